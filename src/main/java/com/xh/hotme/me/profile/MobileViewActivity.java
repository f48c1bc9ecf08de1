/*
 * Shows the user's phone number, masked when it is eleven characters long, and offers a button
 * that hands off to the login screen to change it. start passes the number through the intent
 * extra "request_mobile", and initView reads it back before building the screen. initData does
 * nothing.
 */
package com.xh.hotme.me.profile;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xh.hotme.R;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivityMobileViewBinding;
import com.xh.hotme.utils.ClickGuard;

public class MobileViewActivity extends BaseActivity<ActivityMobileViewBinding> {
    public final int defaultCode = -1;
    public String mobileNumber;

    /**
     * A null context makes this a no-op.
     */
    public static void start(Context context, String mobileNumber){
        if (context != null) {
            Intent intent = new Intent(context, MobileViewActivity.class);
            intent.putExtra("request_mobile", mobileNumber);
            context.startActivity(intent);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            mobileNumber = getIntent().getStringExtra("request_mobile");
        }
        viewBinding.titleBar.tvTitle.setText(R.string.mobile);
        // The back button simply closes this screen.
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // A null or empty number leaves the text view as laid out. An 11-character value keeps its
        // first three and last four characters, so "12345678901" becomes "123****8901". Any other
        // length is shown as given.
        if (!TextUtils.isEmpty(mobileNumber)) {
            if (mobileNumber.length() == 11) {
                mobileNumber = mobileNumber.substring(0, 3) + "****" + mobileNumber.substring(7);
            }
            viewBinding.tvMobile.setText(mobileNumber);
        }
        viewBinding.btnLoginSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Opens the login screen in its change-phone mode (login type 1) with request code
                // 1 and closes this view, so back does not return here.
                MobileLoginActivity.startForResultWithType(MobileViewActivity.this, 1, 1);
                finish();
                return true;
            }
        });
    }
}
