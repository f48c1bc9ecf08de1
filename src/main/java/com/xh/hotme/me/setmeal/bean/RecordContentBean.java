/*
 * A titled group of usage rows with a retract flag; the list is final, starts empty and is filled
 * by callers.
 */
package com.xh.hotme.me.setmeal.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordContentBean implements Serializable {

    public boolean retract;
    public String title;
    public final List<UsageRecordBean.DataBean.RowsBean> list = new ArrayList<>();

}
