package app.listener;

import com.xh.hotme.bean.RecordStatusResultBean;

/**
 * Status queries report a bean or a message. Start and stop have their own notifications.
 */
public interface RecordStatusCallback {
    void onRecordStatusFail(String msg);
    void onRecordStatus(RecordStatusResultBean record);
    void onRecordStart();
    void onRecordStop();
}
