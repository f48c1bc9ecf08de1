/*
 * Groups string entries into four public lists: done, ongoing, wait and error.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PostProc implements Serializable {

    public List<String> done;
    public List<String> ongoing;
    public List<String> wait;
    public List<String> error;

}
