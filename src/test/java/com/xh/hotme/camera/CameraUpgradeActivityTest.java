/*
 * Tests the firmware upgrade against a camera from the CameraLink.Bound rule. setUp gives the
 * backend an OTA release "1.1.0" with version code 110 and gives the camera a Wi-Fi link. The test
 * connects from the home tab and checks that the app fetched the offer. It then opens the upgrade
 * screen from camera settings and clicks its single download button twice, first to download and
 * then to install. Each click waits for camera or screen state first.
 */
package com.xh.hotme.camera;

import static org.junit.Assert.assertEquals;

import android.view.View;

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

/** Camera settings -> upgrade: the backend's newer firmware is found, downloaded by the camera and installed. */
@RunWith(RobolectricTestRunner.class)
public class CameraUpgradeActivityTest {
    private static final String PHONE = "13500135007";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Before
    public void setUp() throws Exception {
        // Arguments are the version name, the version code and the release notes; the test expects
        // to see 110 back and "1.1.0" on the camera.
        bound.backend.setOtaVersion("1.1.0", 110, "faster start");
        // The camera reports itself on Wi-Fi with this SSID and address.
        bound.camera.wifiSsid = "HomeWifi";
        bound.camera.wifiIp = "192.168.1.88";
    }

    @Test
    public void newFirmwareIsDownloadedAndInstalled() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        CameraScreens.connectFromHomeTab(main, bound.link);
        // the camera's info makes the app ask the backend for the latest firmware
        CameraScreens.await(() -> DeviceManager.getOtaVersion() != null);
        assertEquals(110, DeviceManager.getOtaVersion().versionCode);

        CameraSettingsActivity settings = CameraScreens.cameraSettings(main);
        AppDriver.click(settings.findViewById(R.id.btn_upgrade));
        CameraUpgradeActivity upgrade = CameraScreens.next(settings, CameraUpgradeActivity.class);
        // The upgrade screen asks the camera for its OTA status when it opens; waiting for that
        // command keeps the first click from racing it.
        CameraScreens.await(() -> "get_ota_status".equals(bound.camera.lastCommand()));

        View button = upgrade.findViewById(R.id.layout_downloadingLayout);
        AppDriver.click(button);
        // The first click only starts the download; the test waits for the camera's otaStatus to
        // reach 7 before looking at the screen.
        CameraScreens.await(() -> bound.camera.otaStatus == 7);
        // downloaded: the same button now installs
        CameraScreens.await(() -> upgrade.state == CameraUpgradeActivity.LAYOUT_STATE.UPGRADE_BEGIN);
        AppDriver.click(button);
        // The camera's version becoming the offered name shows the install reached the camera,
        // before the screen's success layout is checked.
        CameraScreens.await(() -> "1.1.0".equals(bound.camera.version));
        CameraScreens.await(() -> upgrade.findViewById(R.id.installSuccessLayout).isShown());
    }
}
