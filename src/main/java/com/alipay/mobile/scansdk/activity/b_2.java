/*
 * Hosts the scan screen inside a FragmentActivity and passes every outcome to a scan service.
 * a(Bundle) builds the start arguments from the activity's intent extras, chooses NewScanFragment
 * or BaseScanFragment by the useNewUI extra, registers this object as the fragment's router, and
 * places the fragment in the container. Results, finishes, errors and cancels go either to the
 * ScanService found through LauncherApplicationAgent or to MPScanServiceImpl, depending on the
 * constructor flag. With the old UI, d() and e() send a failure only while b is false and then set
 * it, and b() drops the activity reference.
 */
package com.alipay.mobile.scansdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import compat.WindowLayoutHelper;

import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.android.phone.scancode.export.ui.O;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scansdk.e.g_2;
import com.alipay.mobile.scansdk.service.MPScanServiceImpl;
import com.alipay.mobile.scansdk.ui.BaseScanFragment;
import com.alipay.mobile.scansdk.ui2.NewScanFragment;

public class b_2 implements a_2 {

    /**
     * Host activity, cleared by b(); a(Bundle) returns early when it is null.
     */
    private FragmentActivity a;
    /**
     * Only one of g and h is created, chosen by d; the other stays null, which is why f() and
     * a(int, int, Intent) check d before using them.
     */
    private BaseScanFragment g;
    private NewScanFragment h;

    // 透明状态栏
    private boolean c_4;
    // 使用新版扫码界面
    private boolean d;
    // 沉浸式
    private boolean e;

    // 结果已通知
    private boolean b;

    // 通过ScanService通知结果
    private boolean f;

    public b_2(FragmentActivity activity, boolean useExternalService) {
        this.a = activity;
        // f chooses the external ScanService over MPScanServiceImpl for every notification.
        this.f = useExternalService;
    }

    public void a(final Bundle savedInstanceState) {
        if (this.a == null) {
            return;
        }
        this.a.setContentView(O.layout.mp_scanexport_activity_scan);
        // Zero animation resources turn off the transition animation.
        this.a.overridePendingTransition(0, 0);
        b = false;
        Intent intent = this.a.getIntent();
        // The extras are copied into a new bundle, so the values put below do not change the
        // intent.
        final Bundle startBundle = new Bundle();
        if (intent != null && intent.getExtras() != null) {
            startBundle.putAll(intent.getExtras());
        }
        // The scan type and the "qr" UI type are put after the copy, so they override any extras
        // with the same names; only a scanType of "bar", in any case, switches the UI type to bar.
        startBundle.putString("key_scan_type", "scan_type_ma");
        // 默认设置为qr
        startBundle.putString("key_ma_ui_type", "qr");
        if ("bar".equalsIgnoreCase(startBundle.getString("scanType"))) {

            startBundle.putString("key_ma_ui_type", "bar");
        }
        // Both flags are false when the extra is missing.
        c_4 = startBundle.getBoolean("translucentStatusBar", false);
        d = startBundle.getBoolean("useNewUI", false);
        if (d) {
            // e and the immersion argument are set only when g_2.b() returns true.
            if (g_2.b()) {
                e = true;
                startBundle.putString("scan_support_immersion", "yes");
            }
            h = new NewScanFragment();
            h.setArguments(startBundle);
            h.setRouter(this);
        } else {
            if (c_4) {
                // The translucent status flag is applied here only for the old UI; the new UI's
                // window is set up in c().
                a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            g = new BaseScanFragment();
            g.setTranslucentStatusBar(c_4);
            g.setArguments(startBundle);
            g.setRouter(this);
        }
        // replace removes any fragment already in the container before adding the chosen one.
        a.getSupportFragmentManager().beginTransaction().replace(O.id.scan_frag_container,
                (d?h:g)).commit();
    }

    public void b() {
        a = null;
    }

    // 新版界面的沉浸式窗口设置
    public void c() {
        // Runs only for the new UI, and only when immersion was turned on in a(Bundle).
        if (d) {
            if (e) {
                // Cutout mode exists from API 28 (P) on; short-edges mode lets the content reach
                // into the display cutout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams attributes = a.getWindow().getAttributes();
                    WindowLayoutHelper.setCutoutMode(attributes,
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                    a.getWindow().setAttributes(attributes);
                }

                a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                a.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
                a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            }
        }
    }

    public void d() {
        // The new UI reports a cancel; the old UI reports one failure and marks it as sent.
        if (d) {
            a();
        } else {
            if (!b) {
                a(false, null);
                b = true;
            }
        }
    }

    public void e() {
        if (!d && !b) {
            a(false, null);
            b = true;
        }
        // The transition is suppressed whether or not a failure was reported.
        a.overridePendingTransition(0, 0);
    }

    public void f() {
        if (d) {
            // Only the new UI fragment is restarted; with the old UI this call does nothing.
            h.reStartAutoScan();
        }
    }

    // 由码类型得出结果类型
    private String b(MaScanResult result) {
        String maType;
        // For example, a PRODUCT result maps to "barCode", a QR result maps to "qrCode", and any
        // type not listed here maps to "error".
        if (MaScanType.PRODUCT == result.type || MaScanType.MEDICINE == result.type || MaScanType.EXPRESS == result.type) {
            maType = "barCode";
        } else if (MaScanType.QR == result.type || MaScanType.TB_ANTI_FAKE == result.type) {
            maType = "qrCode";
        } else {
            maType = "error";
        }
        return maType;
    }

    public void a(int requestCode, int resultCode, Intent data) {
        if (d) {
            // Forwards the result to whichever fragment a(Bundle) created.
            h.onActivityResult(requestCode, resultCode, data);
        } else {
            g.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void a(boolean success, Intent data) {
        if (f) {
            ((ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(ScanService.class.getName()))
                        .notifyScanResult(success, data);
        } else {
            MPScanServiceImpl.getInstance().notifyScanResult(success, data);
        }
    }

    @Override
    public boolean a(MaScanResult result) {
        // A null result is still reported as a success, but with no data, and the method returns
        // false.
        if (result == null) {
            a(true, null);
            a.finish();
            return false;
        }

        String resultType = b(result);

        Intent data = new Intent();
        // The decoded text becomes the intent's data URI; the raw type is sent as a string in
        // etaoResultType, and its barCode/qrCode/error class is sent in MaType.
        data.setData(Uri.parse(result.text));
        data.putExtra("etaoResultType", String.valueOf(result.type));
        data.putExtra("MaType", resultType);
        // The same intent is set as the activity result and passed to the service before the
        // activity finishes.
        a.setResult(Activity.RESULT_OK, data);

        a(true, data);
        a.finish();
        return true;
    }

    @Override
    public void a(MaScanResult result, boolean scanOnly) {
        // Reports the scan without finishing the activity, unlike a(MaScanResult).
        if (f) {
            ((ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(ScanService.class.getName()))
                        .notifyScanFinish(a, MPScanResult.fromMaScanResult(result), (MPScanStarter)a);
        } else {
            // The host activity is cast to MPScanStarter, so it must implement that interface or
            // the cast throws ClassCastException.
            MPScanServiceImpl.getInstance().notifyScanFinish(a, MPScanResult.fromMaScanResult(result), (MPScanStarter)a);
        }

    }

    @Override
    public void a(MPScanError error) {
        // Errors go to the same service choice, by f, as every other report.
        if (f) {
            ((ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(ScanService.class.getName()))
                        .notifyScanError(a, error);
        } else {
            MPScanServiceImpl.getInstance().notifyScanError(a, error);
        }
    }

    @Override public void a() {
        // A cancel is sent to the service chosen by f.
        if (f) {
            ((ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .getExtServiceByInterface(ScanService.class.getName()))
                        .notifyScanCancel(a);
        } else {
            MPScanServiceImpl.getInstance().notifyScanCancel(a);
        }
    }
}
