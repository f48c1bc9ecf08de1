package app.listener;

import com.xh.hotme.bean.CameraVideoDateListBean;

import java.util.List;

/**
 * onDateList passes an int status along with the list. Failure carries only a message.
 */
public interface VideoDateCallback {
    void onDateFail(String msg);
    void onDateList(int status, List<CameraVideoDateListBean> list);
}
