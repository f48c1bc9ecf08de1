// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.mobile.scansdk.e;

public class g_2 {
    /** Whether the new scan UI may go immersive; the stand-in has no immersive UI. */
    public static boolean b() {
        return false;
    }
}
