package app.listener;

import com.xh.hotme.bean.LoginResultBean;

/**
 * Reports a login outcome: a result bean on success, a message string on failure.
 */
public interface LoginCallback {
    void onLoginSuccess(LoginResultBean result);
    void onLoginFail(String message);
}
