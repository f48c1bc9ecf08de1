package app.listener;

import com.xh.hotme.bean.WeldarelInfo;

/**
 * A single callback delivering a WeldarelInfo. There is no failure method.
 */
public interface WeldarelCallback {
    void onWeldarelInfo(WeldarelInfo info);
}
