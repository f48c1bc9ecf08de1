// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.mobile.scansdk.activity;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.mobile.mascanengine.MaScanResult;

/** The scan fragments' router: results, errors and cancel go back through it. */
public interface a_2 {
    boolean a(MaScanResult result);

    void a(MaScanResult result, boolean scanOnly);

    void a(MPScanError error);

    void a();
}
