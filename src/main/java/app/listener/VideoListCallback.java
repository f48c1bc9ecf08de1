package app.listener;

import com.xh.hotme.bean.CameraVideoListBean;

import java.util.List;

/**
 * Delivers CameraVideoListBean.VideosBean items. A failure reports only a message.
 */
public interface VideoListCallback {
    void onVideoList(List<CameraVideoListBean.VideosBean> list);
    void onVideoListFail(String msg);
}
