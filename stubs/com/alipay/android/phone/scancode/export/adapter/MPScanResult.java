// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.android.phone.scancode.export.adapter;

import com.alipay.mobile.mascanengine.MaScanResult;

public class MPScanResult {
    private String text;
    private String type;

    public static MPScanResult fromMaScanResult(MaScanResult result) {
        MPScanResult r = new MPScanResult();
        if (result != null) {
            r.text = result.text;
            r.type = result.type == null ? null : result.type.name();
        }
        return r;
    }
}
