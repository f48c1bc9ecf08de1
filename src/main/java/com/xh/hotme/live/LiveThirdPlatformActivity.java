/*
 * Shows a form that turns a chosen platform and three typed addresses into a saved live platform.
 * initView wires the title, the picker and the confirm button, then applies the preselected type.
 * Both the popup and the preselect go through selectPlatform, which sets platformType, the one
 * piece of state that fields() and save() read to find the active inputs. Types 1 and 2 each have
 * their own input group, while 3 and 4 share groupXqm. save validates the inputs, shows a progress
 * dialog and posts them through ApiUtil.addLivePlatform; only success closes the screen with a
 * result.
 */
package com.xh.hotme.live;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityLiveThirdPlatformBinding;
import com.xh.hotme.databinding.PopLivePlatformBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.ApiUtil;
import callback.ApiCallback;

/**
 * Sets up a third-party live platform for a live task: pick the platform, enter the push address,
 * stream key and pull address it gave, and save. The addresses are stored on the backend as a live
 * platform, and the screen returns RESULT_OK with plt_type, push_url, push_key, pull_url,
 * live_plt_id and cover_url. Extras: competition_name (shown in the title), preselect_plt_type.
 */
public class LiveThirdPlatformActivity extends BaseActivity<ActivityLiveThirdPlatformBinding> {

    /**
     * These codes are sent to the backend as the platform type and returned as plt_type; 0 means
     * no platform has been chosen.
     */
    public static final int PLT_WX = 1;
    public static final int PLT_DY = 2;
    public static final int PLT_KS = 3;
    public static final int PLT_OTHER = 4;

    /**
     * Stays 0 until a platform is picked or preselected, and save refuses to submit while it is 0.
     */
    private int platformType = 0;
    private String competitionName;

    @Override
    protected void initView() {
        competitionName = getIntent().getStringExtra("competition_name");
        viewBinding.titlebar.tvTitle.setText(TextUtils.isEmpty(competitionName)
                ? getString(R.string.third_platform) : competitionName);
        viewBinding.titlebar.ivBack.setOnClickListener(v -> finish());
        // Not focusable, so tapping the name opens the picker popup instead of the keyboard.
        viewBinding.pltName.setFocusable(false);
        viewBinding.pltName.setHint(R.string.live_platform);
        viewBinding.pltName.setOnClickListener(v -> showPlatformPopup());
        viewBinding.groupPlt.setOnClickListener(v -> showPlatformPopup());
        viewBinding.btnOk.setText(R.string.confirm);
        viewBinding.btnOk.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                save();
                return true;
            }
        });
        // Without the extra the default 0 applies: the name is cleared and all three input groups
        // are hidden.
        selectPlatform(getIntent().getIntExtra("preselect_plt_type", 0));
    }

    @Override
    protected void initData() {
    }

    private void showPlatformPopup() {
        PopLivePlatformBinding pop = PopLivePlatformBinding.inflate(LayoutInflater.from(this));
        // The last argument makes the popup focusable; together with setOutsideTouchable a touch
        // outside closes it without choosing.
        PopupWindow popup = new PopupWindow(pop.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        pop.tvWx.setOnClickListener(v -> {
            popup.dismiss();
            selectPlatform(PLT_WX);
        });
        pop.tvDy.setOnClickListener(v -> {
            popup.dismiss();
            selectPlatform(PLT_DY);
        });
        pop.tvKs.setOnClickListener(v -> {
            popup.dismiss();
            selectPlatform(PLT_KS);
        });
        pop.tvOther.setOnClickListener(v -> {
            popup.dismiss();
            selectPlatform(PLT_OTHER);
        });
        // Anchored below the platform name field, whichever of the two click targets opened it.
        popup.showAsDropDown(viewBinding.pltName);
    }

    /** Shows the address fields of the platform type (0: none chosen yet). */
    void selectPlatform(int type) {
        platformType = type;
        // For types 1 to 4 exactly one group is visible. Because 3 and 4 share groupXqm, switching
        // between them keeps whatever was already typed.
        viewBinding.groupWx.getRoot().setVisibility(type == PLT_WX ? View.VISIBLE : View.GONE);
        viewBinding.groupDy.getRoot().setVisibility(type == PLT_DY ? View.VISIBLE : View.GONE);
        viewBinding.groupXqm.getRoot().setVisibility(type == PLT_KS || type == PLT_OTHER ? View.VISIBLE : View.GONE);
        switch (type) {
            case PLT_WX:
                viewBinding.pltName.setText(R.string.wx_video);
                break;
            case PLT_DY:
                viewBinding.pltName.setText(R.string.douyin);
                break;
            case PLT_KS:
                viewBinding.pltName.setText(R.string.kuaishou);
                break;
            case PLT_OTHER:
                viewBinding.pltName.setText(R.string.other);
                break;
            // Any other value, such as 0, clears the name; together with the visibility lines
            // above, no group is shown.
            default:
                viewBinding.pltName.setText("");
                break;
        }
    }

    /**
     * Returns the inputs in the fixed order push URL, stream key, pull URL, which save relies on
     * for indices 0 to 2. The default branch covers types 3, 4 and any unknown value.
     */
    private EditText[] fields() {
        switch (platformType) {
            case PLT_WX:
                return new EditText[]{viewBinding.groupWx.etPushUrl, viewBinding.groupWx.etPushKey, viewBinding.groupWx.etPullUrl};
            case PLT_DY:
                return new EditText[]{viewBinding.groupDy.etPushUrl, viewBinding.groupDy.etPushKey, viewBinding.groupDy.etPullUrl};
            default:
                return new EditText[]{viewBinding.groupXqm.etPushUrl, viewBinding.groupXqm.etPushKey, viewBinding.groupXqm.etPullUrl};
        }
    }

    private void save() {
        // The field's hint strings double as the toast messages that name what is missing.
        if (platformType == 0) {
            ToastUtil.s(getString(R.string.live_platform));
            return;
        }
        EditText[] fields = fields();
        String pushUrl = fields[0].getText().toString().trim();
        String pushKey = fields[1].getText().toString().trim();
        String pullUrl = fields[2].getText().toString().trim();
        // Only the push and pull URLs are required; the stream key may be left empty.
        if (TextUtils.isEmpty(pushUrl)) {
            ToastUtil.s(getString(R.string.push_url));
            return;
        }
        if (TextUtils.isEmpty(pullUrl)) {
            ToastUtil.s(getString(R.string.pull_url));
            return;
        }
        DialogUtil.showDialog("");
        // Captured when the request is sent, so the result reports the platform that was actually
        // saved.
        final int type = platformType;
        ApiUtil.addLivePlatform(type, DeviceManager.getCurrentDeviceId(), pushUrl + pushKey, pullUrl, new ApiCallback<String>() {
            @Override
            public void onSuccess(String platformId) {
                // The callbacks touch views and finish the activity, so the work is posted to the
                // main thread whatever thread delivers them.
                runOnUiThread(() -> {
                    Intent result = new Intent();
                    result.putExtra("plt_type", type);
                    result.putExtra("push_url", pushUrl);
                    result.putExtra("push_key", pushKey);
                    result.putExtra("pull_url", pullUrl);
                    result.putExtra("live_plt_id", platformId);
                    // No cover is chosen on this screen, so the key is always present but empty.
                    result.putExtra("cover_url", "");
                    setResult(Activity.RESULT_OK, result);
                    finish();
                });
            }

            @Override
            public void onFail(String code, String message) {
                // A failure only shows the server's message; the form stays open with its input so
                // the user can retry.
                runOnUiThread(() -> ToastUtil.s(message));
            }

            @Override
            public void onFinish() {
                // Runs after either outcome and closes the progress dialog opened before the
                // request.
                runOnUiThread(DialogUtil::dismissDialog);
            }
        });
    }
}
