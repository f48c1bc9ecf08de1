/*
 * Tests the camera hotspot screens in one sequence, each stage starting a new CameraSoftApActivity
 * from the main screen and picking it up with CameraScreens.next. The first stage switches the
 * hotspot on from the settings entry. The second opens the video-transfer entry, which with the
 * hotspot on forwards to CameraSoftApInfoActivity showing the SSID, password and QR image. The
 * third switches it off through a confirm dialog. Later stages rely on the camera state the
 * earlier ones left behind, so their order matters.
 */
package com.xh.hotme.camera.softap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Me -> camera soft AP: switched on, its QR info screen shows the hotspot, switched off again. */
@RunWith(RobolectricTestRunner.class)
public class CameraSoftApActivityTest {
    private static final String PHONE = "13500135005";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Test
    public void softApOnShowsItsQrInfoAndGoesOffAgain() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        CameraScreens.connectFromHomeTab(main, bound.link);
        CameraScreens.await(() -> DeviceManager.getNetworkInfo(null) != null);

        // on, from the settings entry: the fields hold the camera's hotspot
        CameraSoftApActivity.startForResult(main, 2);
        CameraSoftApActivity setup = CameraScreens.next(main, CameraSoftApActivity.class);
        AppDriver.click(setup.findViewById(R.id.btn_setup));
        CameraScreens.await(() -> bound.camera.apOn);
        // The setup screen closes itself once the camera reports the hotspot on.
        CameraScreens.await(setup::isFinishing);

        // the video-transfer entry, with the hotspot on, goes straight to the QR info screen
        CameraSoftApActivity.startSoftAp(main, "", "", 0, 0);
        CameraSoftApActivity transfer = CameraScreens.next(main, CameraSoftApActivity.class);
        // With the hotspot on, the transfer screen starts the info screen itself, which is why
        // next() is called on transfer rather than on main.
        CameraSoftApInfoActivity info = CameraScreens.next(transfer, CameraSoftApInfoActivity.class);
        assertEquals(bound.camera.apSsid, ((TextView) info.findViewById(R.id.ssid)).getText().toString());
        assertEquals(bound.camera.apPassword, ((TextView) info.findViewById(R.id.password)).getText().toString());
        ImageView qr = info.findViewById(R.id.qrcode);
        // The QR image is set after the screen opens, so it is awaited rather than asserted
        // straight away.
        CameraScreens.await(() -> qr.getDrawable() != null);

        // off: the switch asks first
        CameraSoftApActivity.startForResult(main, 2);
        CameraSoftApActivity settings = CameraScreens.next(main, CameraSoftApActivity.class);
        AppDriver.click(settings.findViewById(R.id.soft_ap_switch));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Switching off first shows a confirm dialog; its right button confirms, and only then is
        // "softap_close" sent.
        AppDriver.click(confirm.findViewById(R.id.dlg_right_btn));
        CameraScreens.await(() -> "softap_close".equals(bound.camera.lastCommand()));
        CameraScreens.await(() -> !bound.camera.apOn);
        // The app's cached AP status field st must be 0 after the close.
        assertFalse(DeviceManager.getNetworkInfo(null).getAp().st != 0);
        // With the hotspot off, the screen shows its setup button again.
        assertTrue(settings.findViewById(R.id.btn_setup).isShown());
    }
}
