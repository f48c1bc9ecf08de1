/*
 * Runs the phone-number login screen, which also serves to change the bound number. Callers launch
 * it through the static helpers, which pass a request code and a login type as extras. initView
 * reads these back, sets the title and embeds a LoginView in the matching mode. A successful login
 * triggers fetchUserInfo, which broadcasts a LoginEvent and then closes the screen through
 * finishWithResult, making sure MainActivity exists underneath.
 */
package com.xh.hotme.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.xh.hotme.R;
import com.xh.hotme.base.ActivityStackManager;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.LoginResultBean;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.databinding.ActivityMobileLoginBinding;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

import api.ApiUtil;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import login.LoginView;

public class MobileLoginActivity extends BaseActivity<ActivityMobileLoginBinding> {

    /**
     * Stays -1 only when the intent has no "request_code" extra; any value of 0 or more makes
     * finishWithResult set an activity result instead of showing a toast.
     */
    public int requestCode = -1;// 默认为-1
    /**
     * 1 selects change-phone mode; any other value means ordinary login.
     */
    public int loginType = 0;

    public static void start(Context context) {
        // Passes 0, so even this plain launch takes the result branch in finishWithResult, not the
        // toast branch.
        startWithRequestCode(context, 0);
    }

    public static void startWithRequestCode(Context context, int requestCode) {
        if (context != null) {
            Intent intent = new Intent(context, MobileLoginActivity.class);
            intent.putExtra("request_code", requestCode);
            // 如果该Activity已位于栈顶，则不会创建新的实例，而是复用栈顶实例
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        startForResultWithType(activity, requestCode, 0);
    }

    public static void startForResultWithType(Activity activity, int requestCode, int loginType) {
        if (activity != null) {
            Intent intent = new Intent(activity, MobileLoginActivity.class);
            intent.putExtra("request_code", requestCode);
            intent.putExtra("login_type", loginType);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The same requestCode is both the launch code and the extra, so the caller's
            // onActivityResult receives the code it passed.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // Missing extras fall back to -1 and 0, the same values as the field defaults.
            requestCode = getIntent().getIntExtra("request_code", -1);
            loginType = getIntent().getIntExtra("login_type", 0);
        }

        TextView tvTitle = viewBinding.titleBar.tvTitle;
        // 登录类型为1时表示更换手机号
        if (loginType == 1) {
            tvTitle.setText(getString(R.string.mobile_btn_update));
        } else {
            tvTitle.setText(getString(R.string.login_title));
        }

        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        LoginView loginView = new LoginView(this, R.layout.login_layout_mobile_view);
        if (loginType == 1) {
            loginView.setLoginType("UPDATE_PHONE");
        } else {
            loginView.setLoginType("LOGIN");
        }
        viewBinding.content.addView(loginView);
        // Only a successful login moves on; a failure shows the message and leaves the screen
        // open.
        loginView.setLogListener(new ApiCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean entity) {
                fetchUserInfo();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(String code, String msg) {
                if (!BaseAppUtil.isDestroy(MobileLoginActivity.this)) {
                    // The toast is posted to the UI thread and skipped once the activity is
                    // destroyed, so a late callback does not touch a finished screen.
                    runOnUiThread(() -> ToastUtil.s(msg));
                }
            }
        });
    }

    public final void fetchUserInfo() {
        ApiUtil.getUserInfo(new ApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean entity) {
                // Lets other parts of the app react to the login; posted only when the user info
                // request succeeds.
                EventBus.getDefault().post(new LoginEvent());
            }

            @Override
            public void onFinish() {
                // Closing is tied to onFinish rather than onSuccess and always reports success,
                // since this method is reached only after the login itself succeeded.
                finishWithResult(true);
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    @Override
    public void initData() {

    }

    public void finishWithResult(boolean isLoginSuccess) {
        if (requestCode > -1) {
            Intent intent = new Intent();
            intent.putExtra("result", 0);// 默认为失败
            // The result code is 1 on success and 0 otherwise; the "result" extra is written as 0
            // in both cases, so only the result code tells them apart.
            setResult(isLoginSuccess ? 1 : 0, intent);// 设置返回值
        } else {
            // 未传入请求码时，仅在登录成功后给出提示
            if (isLoginSuccess) ToastUtil.s(getString(R.string.login_success));
        }

        // Starts MainActivity when it is not in the tracked stack, so finishing this screen does
        // not leave the user with no page behind it.
        if (!ActivityStackManager.impl.contains(MainActivity.class)) {
            MainActivity.start(this);
        }
        finish();// 关闭当前页面
    }
}
