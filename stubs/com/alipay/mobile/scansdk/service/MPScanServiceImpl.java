// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.mobile.scansdk.service;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;

/** The SDK's own result delivery; without the SDK nobody waits for these, so they go nowhere. */
public class MPScanServiceImpl implements ScanService {
    private static final MPScanServiceImpl INSTANCE = new MPScanServiceImpl();

    public static MPScanServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyScanResult(boolean success, Intent data) {
    }

    @Override
    public void notifyScanFinish(Activity activity, MPScanResult result, MPScanStarter starter) {
    }

    @Override
    public void notifyScanError(Activity activity, MPScanError error) {
    }

    @Override
    public void notifyScanCancel(Activity activity) {
    }
}
