/*
 * Shows a plain contact screen that has only a title bar. launch starts it from any Context
 * without extras, and initView sets the title and a back action that finishes the activity.
 */
package com.xh.hotme.me.setting;

import android.content.Context;
import android.content.Intent;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.databinding.ActivityContactUsBinding;
import com.xh.hotme.utils.ClickGuard;

public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {
    public static void launch(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The helper receives the bound title view, the localized heading and the back handler, so
        // the title bar is set up in one call.
        TitleBarHelper.initTitleBar(
                viewBinding.title,
                getString(R.string.me_setting_contact),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        finish();
                        return true;
                    }
                }
        );
    }

    @Override
    public void initData() {

    }
}
