// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanError {
}
