// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.mobile.mascanengine;

/** One decoded code: its type and text. */
public class MaScanResult {
    public MaScanType type;
    public String text;
}
