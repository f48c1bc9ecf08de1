/*
 * Confirmation screen shown briefly before moving on to LiveActivity. initView sets the title,
 * hides the back icon and schedules the jump for 3 seconds later.
 */
package com.xh.hotme.live;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivityConnectWifiOkBinding;

public class ConnectWifiOkActivity extends BaseActivity<ActivityConnectWifiOkBinding> {

    public final void jumpToLive() {
        Intent intent = new Intent(ConnectWifiOkActivity.this, LiveActivity.class);
        ConnectWifiOkActivity.this.startActivity(intent);
        ConnectWifiOkActivity.this.finish();
    }

    @Override
    public void initView() {
        viewBinding.titlebar.tvTitle.setText(getString(R.string.player_title));
        findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
        // 3 * 1000 ms = 3000 ms. jumpToLive finishes this activity, so it leaves the back stack.
        new Handler().postDelayed(this::jumpToLive, 3 * 1000);
    }

    @Override
    public void initData() {

    }

    /**
     * Empty override, so the back key is ignored and the only exit is the scheduled jump.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
