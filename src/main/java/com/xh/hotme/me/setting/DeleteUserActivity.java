/*
 * Confirms account deletion by showing the signed-in mobile number, partly masked, with a submit
 * button that asks the server to delete the account. Both launch methods start the screen with a
 * request_code extra, which is 0 by default. When the delete succeeds, the stored login is
 * cleared, a LoginEvent is posted on EventBus, a toast confirms the deletion and the screen
 * closes.
 */
package com.xh.hotme.me.setting;

import android.content.Context;
import android.content.Intent;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.databinding.ActivityDeleteUserBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import api.ApiUtil;
import callback.BaseApiCallback;

public class DeleteUserActivity extends BaseActivity<ActivityDeleteUserBinding> {

    public final int noCode = -1;
    public final int defaultCode = 0;

    public static void launch(Context context) {
        launchWithCode(context, 0);
    }

    public static void launchWithCode(Context context, int requestCode) {
        // A null context returns quietly and nothing is launched.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DeleteUserActivity.class);
        intent.putExtra("request_code", requestCode);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.delete_account));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        // The mobile number must not be null, because its length is read right below.
        String mobile = LoginManager.getMobile();

        // Mask the middle digits of an 11-digit phone number
        if (mobile.length() == 11) {
            // The first three and last four digits are kept, so "12345678901" becomes
            // "123****8901". Numbers of any other length are shown unmasked.
            String substring1 = mobile.substring(0, 3);
            String substring2 = mobile.substring(7);
            mobile = substring1 + "****" + substring2;
        }

        // account_info is a format string that takes the masked or raw number as its argument.
        viewBinding.account.setText(String.format(getString(R.string.account_info), mobile));

        viewBinding.btnSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // On success the app signs out (as the me tab's log-out does), a toast confirms the
                // deletion and the screen closes.
                ApiUtil.deleteAccount(new BaseApiCallback() {
                    @Override
                    public void onSuccess() {
                        // ApiUtil calls back on the HTTP thread; the toast and finish need the UI thread.
                        runOnUiThread(() -> {
                            // Login is cleared before the event is posted, so a subscriber that
                            // checks LoginManager when it receives LoginEvent finds the user
                            // signed out.
                            LoginManager.clearLoginInfo();
                            EventBus.getDefault().post(new LoginEvent());
                            ToastUtil.s(getString(R.string.delete_account_success));
                            finish();
                        });
                    }
                });
                return true;
            }
        });
    }

    @Override
    public void initData() {

    }


}
