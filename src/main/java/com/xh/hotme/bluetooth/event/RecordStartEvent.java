/*
 * Wraps a RecordInfoBean reference that stays replaceable after construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.record.bean.RecordInfoBean;

@Keep
public class RecordStartEvent {
    /**
     * Package-private, so code outside this package must use the getter and setter below.
     */
    RecordInfoBean recordInfoBean;

    public RecordStartEvent(RecordInfoBean bean) {
        recordInfoBean = bean;
    }

    public RecordInfoBean getRecordInfoBean() {
        return recordInfoBean;
    }

    public void setRecordInfoBean(RecordInfoBean recordInfoBean) {
        this.recordInfoBean = recordInfoBean;
    }
}
