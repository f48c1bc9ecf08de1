// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.android.phone.scancode.export;

import android.app.Activity;
import android.content.Intent;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;

public interface ScanService {
    void notifyScanResult(boolean success, Intent data);

    void notifyScanFinish(Activity activity, MPScanResult result, MPScanStarter starter);

    void notifyScanError(Activity activity, MPScanError error);

    void notifyScanCancel(Activity activity);
}
