package app.listener;

import com.xh.hotme.bean.NetworkBean;

/**
 * A single callback with no failure method, so errors are not reported through it.
 */
public interface NetworkCallback {
    void onNetworkInfo(NetworkBean info);
}
