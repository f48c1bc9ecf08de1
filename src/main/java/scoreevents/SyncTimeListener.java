/*
 * Queried by a dot panel: isRecording gates adding dots, getRecordTime gives the time in seconds,
 * and getStateList gives the recorded stats.
 */
package scoreevents;

import com.xh.hotme.bean.GameStatusListBean;

import java.util.List;

/**
 * What a dot panel asks its screen: whether dots may be added now, the current time in seconds
 * and the recorded stats.
 */
public interface SyncTimeListener {
    boolean isRecording();

    int getRecordTime();

    List<GameStatusListBean> getStateList();
}
