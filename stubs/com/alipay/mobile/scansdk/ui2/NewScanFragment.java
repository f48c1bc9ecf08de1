// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.mobile.scansdk.ui2;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.scansdk.activity.a_2;

/** The SDK's newer scan screen; the stand-in holds its router and shows nothing. */
public class NewScanFragment extends Fragment {
    private a_2 router;

    public void setRouter(a_2 router) {
        this.router = router;
    }

    public void reStartAutoScan() {
    }
}
