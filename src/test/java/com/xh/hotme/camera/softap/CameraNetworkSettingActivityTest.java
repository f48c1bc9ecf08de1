/*
 * Tests the camera network screen against a bound camera that setUp puts on Wi-Fi. After the
 * home-tab connect, the screen is built directly and must ask the camera for "net_status". The
 * test then checks the Wi-Fi and SIM fields it shows and switches 4G on. It sets an APN through
 * ConfigApnActivity and opens the Wi-Fi screen. Each change is checked on the camera's own fields.
 */
package com.xh.hotme.camera.softap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.camera.wifi.WifiSettingActivity;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.camsetting.ConfigApnActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Me -> camera network: the camera's links shown, 4G switched on, the APN set, Wi-Fi opens its list. */
@RunWith(RobolectricTestRunner.class)
public class CameraNetworkSettingActivityTest {
    private static final String PHONE = "13500135006";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Before
    public void setUp() throws Exception {
        // The camera reports this Wi-Fi link, which both the network screen and the Wi-Fi screen
        // are expected to show.
        bound.camera.wifiSsid = "HomeWifi";
        bound.camera.wifiIp = "192.168.1.88";
    }

    @Test
    public void showsTheCamerasLinksAndSwitches4gAndApn() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        CameraScreens.connectFromHomeTab(main, bound.link);
        // opened as the Me tab's settings list opens it
        CameraNetworkSettingActivity network = Robolectric.buildActivity(CameraNetworkSettingActivity.class).setup().get();
        CameraScreens.await(() -> "net_status".equals(bound.camera.lastCommand()));
        TextView ssid = network.findViewById(R.id.wifi_ssid);
        // The SSID is filled in only after the camera answers, so it is awaited; the ICCID is read
        // after that, once the screen has shown the camera's status.
        CameraScreens.await(() -> "HomeWifi".equals(ssid.getText().toString()));
        assertEquals("89860000000000000001", ((TextView) network.findViewById(R.id.sim_iccid)).getText().toString());

        ((CompoundButton) network.findViewById(R.id.sb_fourG)).setChecked(true);
        CameraScreens.await(() -> bound.camera.simOn);

        // AppDriver.tap finds the entry by its displayed text, here the APN setting label.
        AppDriver.tap(network, network.getString(R.string.apn_setting));
        ConfigApnActivity apn = CameraScreens.next(network, ConfigApnActivity.class);
        ((EditText) apn.findViewById(R.id.et_apn_name)).setText("cmnet");
        AppDriver.click(apn.findViewById(R.id.btn_apn_submit));
        // The APN entered on the second screen must reach the camera once submitted.
        CameraScreens.await(() -> "cmnet".equals(bound.camera.apn));

        AppDriver.tap(network, network.getString(R.string.network_wifi));
        WifiSettingActivity wifi = CameraScreens.next(network, WifiSettingActivity.class);
        // The Wi-Fi screen opens with its switch on and the connected SSID taken from the camera's
        // status.
        assertTrue(((CompoundButton) wifi.findViewById(R.id.sb_wifi)).isChecked());
        assertEquals("HomeWifi", ((TextView) wifi.findViewById(R.id.tv_connected_ssid)).getText().toString());
    }
}
