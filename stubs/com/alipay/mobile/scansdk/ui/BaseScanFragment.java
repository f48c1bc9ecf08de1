// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.mobile.scansdk.ui;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.scansdk.activity.a_2;

/** The SDK's scan screen; the stand-in holds its settings and shows nothing. */
public class BaseScanFragment extends Fragment {
    private boolean translucentStatusBar;
    private a_2 router;

    public void setTranslucentStatusBar(boolean translucent) {
        this.translucentStatusBar = translucent;
    }

    public void setRouter(a_2 router) {
        this.router = router;
    }
}
