/*
 * Lets the signed-in user edit their nickname and save it to the server. initData fills the field
 * from the cached login info, and the Save button in the title bar checks the text before calling
 * updateNickname. updateNickname sends the name through ApiUtil. Only on success does it write the
 * name back into the shared userInfo, save it with LoginManager, post an UpdateNameEvent and close
 * the screen. Failure callbacks do nothing, so the screen stays open with the text as entered.
 */
package com.xh.hotme.me.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.bluetooth.event.UpdateNameEvent;
import com.xh.hotme.databinding.ActivityUserNicknameBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

import api.ApiUtil;

import callback.BaseApiCallback;
import org.greenrobot.eventbus.EventBus;

public class SetNicknameActivity extends BaseActivity<ActivityUserNicknameBinding> {
    /**
     * Cached login record loaded in initData; updateNickname changes and saves this same object,
     * so it can be null when nobody is logged in.
     */
    public UserInfoBean userInfo;
    /**
     * Stays -1 when the intent has no "request_code" extra, which is always the case when the
     * screen is opened through launch.
     */
    public int requestCode = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The value is read before super.onCreate, so it is already set by the time the base
        // class's creation work runs.
        if (getIntent() != null)
            requestCode = getIntent().getIntExtra("request_code", -1);
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing for a null context. It passes no extras, so requestCode keeps its default.
     */
    public static void launch(Context context) {
        if (null != context) {
            Intent intent = new Intent(context, SetNicknameActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.me_setting_userinfo));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        viewBinding.titleBar.tvRight.setText(getText(R.string.save));
        viewBinding.titleBar.tvRight.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // TextUtils.isEmpty only rejects zero-length text, so a name of spaces alone
                // passes this check and is sent as typed.
                String nickname = viewBinding.etNickname.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.s(getString(R.string.info_nickname_is_null));
                    return true;
                }
                updateNickname(nickname);
                return true;
            }
        });
        viewBinding.titleBar.ivRight.setVisibility(View.GONE);
        viewBinding.ivClear.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Clears the field in place, not by setting new text.
                viewBinding.etNickname.getText().clear();
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Prefills the field only when a login record exists; otherwise the field keeps whatever
        // the layout gives it.
        userInfo = LoginManager.getUserLoginInfo();
        if (null!= userInfo){
            viewBinding.etNickname.setText(userInfo.nickName);
        }

    }

    /**
     * The name is only sent to the server here. The local cache, the event and closing the screen
     * all wait for onSuccess.
     */
    public final void updateNickname(String nickname){
        ApiUtil.setNickName(nickname, new BaseApiCallback() {
            @Override
            public void onSuccess() {
                // With no cached user the server update still stands, but nothing is saved
                // locally.
                if (null!=userInfo){
                    userInfo.nickName = nickname;
                    LoginManager.saveLoginInfo(userInfo);
                }
                // Posted even when userInfo is null, so listeners learn the new name either way.
                EventBus.getDefault().post(new UpdateNameEvent(nickname));
                // ApiUtil calls back on the HTTP thread; the toast and finish need the UI thread.
                runOnUiThread(() -> {
                    ToastUtil.s(getString(R.string.info_nickname_update_suc));
                    finish();
                });
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
    }

}
