/*
 * One adapter row: type chooses the layout in SetMealListAdapter, which reads only the fields that
 * layout needs.
 */
package com.xh.hotme.me.setmeal.bean;

import java.io.Serializable;

public class SetMealListBean implements Serializable {
    public int packageType;
    public int type;
    public String btn;
    public String title;
    public PackageListBean.DataBean dataBean;
    public boolean isBaseToPro;
}
