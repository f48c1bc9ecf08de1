package app.listener;

import com.xh.hotme.bean.CameraVideoDetailListBean;

import java.util.List;

/**
 * Delivers the nested VideosBean items of CameraVideoDetailListBean, or a failure message.
 */
public interface VideoDetailCallback {
    void onVideoDetailList(List<CameraVideoDetailListBean.VideosBean> list);
    void onVideoDetailFail(String msg);
}
