/*
 * A title paired with a selected flag.
 */
package com.xh.hotme.me.setmeal.bean;

import java.io.Serializable;

public class RecordTopBean implements Serializable {
    public String title;
    public boolean isSelect;
}
