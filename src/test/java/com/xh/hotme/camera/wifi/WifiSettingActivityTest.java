/*
 * Tests the camera's Wi-Fi screen, opened from the network screen after the home-tab connect.
 * Switching Wi-Fi on makes the app ask the camera for "wifilist", and every SSID in the camera's
 * wifiAround map must then be shown. Tapping "HomeWifi" opens WifiPasswordDialog. A wrong password
 * raises an error dialog over it and leaves the camera's SSID unchanged. The password stored for
 * "HomeWifi" in wifiAround then joins, and the screen closes.
 */
package com.xh.hotme.camera.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.camera.softap.CameraNetworkSettingActivity;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Camera network -> Wi-Fi: the camera's list, a wrong password reported, the right one joins. */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingActivityTest {
    private static final String PHONE = "13500135004";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Test
    public void cameraJoinsAListedNetworkAndAWrongPasswordIsReported() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        CameraScreens.connectFromHomeTab(main, bound.link);
        // Me -> camera network (as the settings list opens it) -> Wi-Fi
        CameraNetworkSettingActivity network = Robolectric.buildActivity(CameraNetworkSettingActivity.class).setup().get();
        AppDriver.tap(network, network.getString(R.string.network_wifi));
        WifiSettingActivity wifi = CameraScreens.next(network, WifiSettingActivity.class);

        ((CompoundButton) wifi.findViewById(R.id.sb_wifi)).setChecked(true);
        CameraScreens.await(() -> "wifilist".equals(bound.camera.lastCommand()));
        // Used only as a wait: returns once the list shows a row for "HomeWifi"; the row itself is
        // not used.
        CameraScreens.row(wifi, R.id.recyclerView, R.id.ssid, "HomeWifi");
        // every network the camera reports shows on the screen, not only the first
        for (String ssid : bound.camera.wifiAround.keySet()) {
            // The SSID is the assertion message, so a failure names the network that did not show.
            assertNotNull(ssid, AppDriver.shown(wifi, ssid));
        }
        AppDriver.tap(wifi, "HomeWifi");
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password instanceof WifiPasswordDialog);

        ((EditText) password.findViewById(R.id.et_password)).setText("not-the-password");
        // tv_refresh is the dialog's submit control.
        AppDriver.click(password.findViewById(R.id.tv_refresh));
        // The error is shown as a second dialog, so the latest dialog changing away from the
        // password dialog marks its arrival.
        CameraScreens.await(() -> ShadowDialog.getLatestDialog() != password);
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_msg);
        assertEquals("输入密码错误", hint.getText().toString());
        // The camera's SSID stays empty after the wrong password.
        assertEquals("", bound.camera.wifiSsid);
        assertTrue(password.isShowing());

        // Only the error dialog is dismissed; the password dialog stays open and is reused for the
        // second try.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) password.findViewById(R.id.et_password)).setText(bound.camera.wifiAround.get("HomeWifi"));
        AppDriver.click(password.findViewById(R.id.tv_refresh));
        CameraScreens.await(wifi::isFinishing);
        assertEquals("HomeWifi", bound.camera.wifiSsid);
    }
}
