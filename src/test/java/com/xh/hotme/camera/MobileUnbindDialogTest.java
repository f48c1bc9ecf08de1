/*
 * Tests unbinding through MobileUnbindDialog on a camera bound by the CameraLink.Bound rule; setUp
 * marks the camera active and owned by PHONE, so there is something to unbind. openUnbindDialog
 * connects from the home tab, opens camera settings, presses unbind and requests a code. It waits
 * for the camera's "unbind_sms" and for the backend's texted code, then returns the dialog. One
 * test enters that code and checks the camera, the backend and the app's bound-device list are all
 * cleared; the other enters a code that cannot match and checks all three are untouched.
 */
package com.xh.hotme.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.camsetting.CameraSettingsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Camera settings -> unbind: the texted code unbinds the camera on the backend and on the camera; a wrong code does neither. */
@RunWith(RobolectricTestRunner.class)
public class MobileUnbindDialogTest {
    private static final String PHONE = "13500135003";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Before
    public void setUp() throws Exception {
        // Puts the camera in its activated state, matching the backend's binding, so the
        // assertions can see whether unbinding reset it.
        bound.camera.active = true;
        bound.camera.account = PHONE;
    }

    @Test
    public void textedCodeUnbindsTheCamera() throws Exception {
        Dialog dialog = openUnbindDialog();
        ((EditText) dialog.findViewById(R.id.et_sms_code)).setText(Server.lastSmsCode(PHONE));
        AppDriver.click(dialog.findViewById(R.id.btn_unbound));

        // With the right code, the dialog sends "device_unbind" to the camera before it closes.
        CameraScreens.await(() -> "device_unbind".equals(bound.camera.lastCommand()));
        CameraScreens.await(() -> !dialog.isShowing());
        assertFalse(bound.camera.active);
        assertTrue(bound.backend.devices(PHONE).isEmpty());
        // The app's own bound-device list must also lose the camera; Bluetooth ids are compared
        // without regard to case.
        assertTrue(app.ble.DeviceManager.getBoundDevices().stream().noneMatch(d -> bound.camera.bluetoothId.equalsIgnoreCase(d.getBluetoothUuid())));
    }

    @Test
    public void wrongCodeIsReportedAndNothingIsUnbound() throws Exception {
        Dialog dialog = openUnbindDialog();
        String code = Server.lastSmsCode(PHONE);
        ((EditText) dialog.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        AppDriver.click(dialog.findViewById(R.id.btn_unbound));

        TextView status = dialog.findViewById(R.id.login_status);
        // The error appears in the dialog's login_status text, not in a toast; the wait needs it
        // both shown and non-empty.
        CameraScreens.await(() -> status.isShown() && status.getText().length() > 0);
        assertTrue(dialog.isShowing());
        assertTrue(bound.camera.active);
        // Every message the camera received is searched, so no unbind was sent at any point, not
        // just last.
        assertFalse(bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"device_unbind\"")));
        assertFalse(bound.backend.devices(PHONE).isEmpty());

        // the user gives up: the close icon closes the dialog
        AppDriver.click(dialog.findViewById(R.id.iv_close));
        // Checked right after the click with no wait, so the close icon dismisses the dialog at
        // once.
        assertFalse(dialog.isShowing());
    }

    /** Home tab connect, camera settings -> unbind, "send code": the camera accepts and the code is texted. */
    private Dialog openUnbindDialog() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        CameraScreens.connectFromHomeTab(main, bound.link);
        CameraScreens.await(() -> DeviceManager.getCameraInfo("") != null && DeviceManager.getCameraInfo("").deviceInfo != null);
        CameraSettingsActivity settings = CameraScreens.cameraSettings(main);
        AppDriver.click(settings.findViewById(R.id.btn_photo_unbind));
        // getLatestDialog returns the dialog shown most recently, so the unbind click must have
        // shown it by the time the click returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MobileUnbindDialog);
        AppDriver.click(dialog.findViewById(R.id.btn_send_sms_code));
        CameraScreens.await(() -> "unbind_sms".equals(bound.camera.lastCommand()));
        CameraScreens.await(() -> Server.lastSmsCode(PHONE) != null);
        return dialog;
    }
}
