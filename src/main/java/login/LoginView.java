/*
 * Phone login view built from a given layout. It checks the number, asks ApiUtil to send an SMS
 * code, and logs in with the number, the code and the login type. Each request disables its button
 * until that request's onFinish, which re-enables it on the UI thread. Login results go to
 * logListener, if one is set, on whatever thread ApiUtil calls back on.
 */
package login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.xh.hotme.R;
import com.xh.hotme.bean.LoginResultBean;
import com.xh.hotme.databinding.LoginLayoutMobileViewBinding;
import com.xh.hotme.me.setting.SimpleWebActivity;
import com.xh.hotme.utils.ToastUtil;

import api.ApiUtil;
import callback.ApiCallback;

/**
 * Phone number + SMS code login. "Send code" asks the backend to text a code to the number;
 * "login" sends the number and the code, and the backend answers with a token (ApiUtil saves it).
 * The login type (LOGIN or UPDATE_PHONE) is sent as the SMS type.
 */
public class LoginView extends FrameLayout {
    private final Activity activity;
    private final LoginLayoutMobileViewBinding binding;
    private String loginType = "LOGIN";
    private ApiCallback<LoginResultBean> logListener;

    public LoginView(Activity activity, int layoutId) {
        super(activity);
        this.activity = activity;
        // Inflated with this as the parent for layout parameters but not attached, then added
        // explicitly.
        binding = LoginLayoutMobileViewBinding.bind(LayoutInflater.from(activity).inflate(layoutId, this, false));
        addView(binding.getRoot());
        binding.clear.setOnClickListener(v -> binding.etLoginAccount.setText(""));
        binding.btnSendSmsCode.setOnClickListener(v -> sendCode());
        binding.btnLoginSubmit.setOnClickListener(v -> login());
        binding.userAgreement.setOnClickListener(v -> SimpleWebActivity.launch(activity,
                activity.getString(R.string.user_proxy), "https://service.example/api/app/userproxy/default"));
        binding.privacyAgreement.setOnClickListener(v -> SimpleWebActivity.launch(activity,
                activity.getString(R.string.user_agreement), "https://service.example/api/app/private/default"));
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLogListener(ApiCallback<LoginResultBean> logListener) {
        this.logListener = logListener;
    }

    private String mobile() {
        String mobile = binding.etLoginAccount.getText().toString().trim();
        // Requires exactly 11 digits after trimming: " 13800000000 " passes, while a 10-digit
        // number or one with an inner space shows a toast and returns null.
        if (mobile.length() != 11 || !TextUtils.isDigitsOnly(mobile)) {
            ToastUtil.s(activity.getString(R.string.login_error_phone_format));
            return null;
        }
        return mobile;
    }

    private void sendCode() {
        String mobile = mobile();
        if (mobile == null) return;
        // Disabled to block repeated sends while the request runs; onSuccess does nothing else, so
        // the button comes back in onFinish either way.
        binding.btnSendSmsCode.setEnabled(false);
        ApiUtil.sendSmsCode(mobile, loginType, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFail(String code, String message) {
                // Posted to the UI thread because the callback thread is not assumed to be the
                // main one.
                activity.runOnUiThread(() -> ToastUtil.s(activity.getString(R.string.info_send_sms_fail)));
            }

            @Override
            public void onFinish() {
                activity.runOnUiThread(() -> binding.btnSendSmsCode.setEnabled(true));
            }
        });
    }

    private void login() {
        // The checks run in the order agreement, phone, code; the first failure shows its toast
        // and nothing is sent.
        if (!binding.cbAgree.isChecked()) {
            ToastUtil.s(activity.getString(R.string.login_tip));
            return;
        }
        String mobile = mobile();
        if (mobile == null) return;
        String code = binding.etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.s(activity.getString(R.string.login_error_verify_code_null));
            return;
        }
        binding.btnLoginSubmit.setEnabled(false);
        ApiUtil.loginByMobile(mobile, code, loginType, new ApiCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean data) {
                // Forwarded without switching threads, so the listener must post any UI work
                // itself.
                if (logListener != null) logListener.onSuccess(data);
            }

            @Override
            public void onFail(String code, String message) {
                if (logListener != null) logListener.onFail(code, message);
            }

            @Override
            public void onFinish() {
                // The button is re-enabled before the listener's onFinish, and also when
                // logListener is null.
                activity.runOnUiThread(() -> binding.btnLoginSubmit.setEnabled(true));
                if (logListener != null) logListener.onFinish();
            }
        });
    }
}
