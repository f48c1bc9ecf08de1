/*
 * Edits the live password settings. The on/off flag is stored in preferences at once whenever the
 * switch or its button is tapped, while the password text is stored only when OK is pressed with a
 * non-empty value. Leaving by the back button keeps a toggle but drops unsaved text.
 */
package com.xh.hotme.me.camsetting;

import android.annotation.SuppressLint;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivityConfigLivePasswordBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.PrefsUtil;

public class ConfigLivePasswordActivity extends BaseActivity<ActivityConfigLivePasswordBinding> {


    @Override
    public void initData() {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(R.string.live_password);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        viewBinding.btnLivePassword.setOnClickListener(this::onPasswordButtonClick);
        viewBinding.sbLivePassword.setOnClickListener(this::onSwitchClick);
        // The same stored flag sets both the switch and the container's visibility, so the two
        // start in agreement.
        viewBinding.sbLivePassword.setChecked(PrefsUtil.getInstance().isLivePasswordEnabled());
        viewBinding.livePasswordContainer.setVisibility(PrefsUtil.getInstance().isLivePasswordEnabled() ? View.VISIBLE : View.GONE);
        viewBinding.etLivePassword.setText(PrefsUtil.getInstance().getLivePassword());

        viewBinding.btnOk.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String livePassword = viewBinding.etLivePassword.getText().toString();
                // Only an empty field is refused; the password is saved whatever the flag, even
                // when it is off.
                if (livePassword.isEmpty()) {
                    ToastUtil.s(getString(R.string.info_live_password_is_empty));
                    return false;
                }
                PrefsUtil.getInstance().setLivePassword(livePassword);
                ToastUtil.s(getString(R.string.setup_successful));
                finish();
                return true;
            }
        });
    }

    private void onPasswordButtonClick(View clickedView){
        toggleLivePassword();
    }

    private void onSwitchClick(View clickedView){
        toggleLivePassword();
    }

    public final void toggleLivePassword() {
        // Flips the stored flag rather than reading the switch, so after a switch click its
        // checked state is set again from the new stored value, and both click paths toggle the
        // same way.
        boolean changedValue = !PrefsUtil.getInstance().isLivePasswordEnabled();
        PrefsUtil.getInstance().setLivePasswordEnabled(changedValue);
        viewBinding.sbLivePassword.setChecked(changedValue);
        viewBinding.livePasswordContainer.setVisibility(changedValue ? View.VISIBLE : View.GONE);
    }
}
