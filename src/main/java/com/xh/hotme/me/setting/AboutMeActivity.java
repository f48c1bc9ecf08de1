/*
 * Fills the about screen with the app name and a version label and makes the back arrow close it.
 * Two rows open web pages in SimpleWebActivity, each with a localized title and a fixed address.
 */
package com.xh.hotme.me.setting;

import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivityAboutMeBinding;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {
    @Override
    public void initView() {

        String appVersionName = BaseAppUtil.getAppVersionName();
        // The version name gets a V prefix, so "1.2.3" is shown as "V1.2.3".
        viewBinding.tvAppVersion.setText(String.format("V%s", appVersionName));
        viewBinding.titlebar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.titlebar.tvTitle.setText(getString(R.string.about_me));

        // The row bound as userAgreement opens the page titled user_proxy, and the privacy row
        // opens the page titled user_agreement. The handler names follow the page titles, not the
        // row ids.
        viewBinding.userAgreement.setOnClickListener(this::openUserProxy);

        viewBinding.privacy.setOnClickListener(this::openUserAgreement);

        String appName = String.valueOf(getResources().getText(R.string.app_name));
        viewBinding.appName.setText(appName);
    }


    private void openUserProxy(View view) {
        SimpleWebActivity.launch(this, getString(R.string.user_proxy), "https://service.example/api/app/userproxy/default");
    }

    private void openUserAgreement(View view) {
        SimpleWebActivity.launch(this, getString(R.string.user_agreement), "https://service.example/api/app/private/default");
    }

    @Override
    public void initData() {

    }
}
