// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.android.phone.scancode.export.ui;

/** The SDK's resource ids; the SDK's resources are not here, so they are unset. */
public final class O {
    public static final class layout {
        public static int mp_scanexport_activity_scan;
    }

    public static final class id {
        public static int scan_frag_container;
    }
}
