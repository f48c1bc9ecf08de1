/*
 * Opens the test device list from the me tab and connects through it. The main screen is built
 * first, and TEST_SERVER is set before the me tab is opened. A long press on the version then
 * opens the list. Picking the camera row connects the bound camera and opens the hub with the
 * camera's name in its title. The pick works a second time on an already-connected camera. The
 * static flag is reset after each test.
 */
package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.utils.Constants;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With TEST_SERVER on, a long press on the me tab's version opens the test device list; its pick opens the hub. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class TestDeviceListActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(TestScreens.PHONE);

    @After
    public void tearDown() {
        // TEST_SERVER is a static flag, so it is reset to keep it from reaching later tests in the
        // same run.
        Constants.TEST_SERVER = false;
    }

    @Test
    public void longPressOnTheVersionOpensTheListWhosePickedCameraOpensTheHub() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        // Set after the main screen exists but before the me tab opens.
        Constants.TEST_SERVER = true;
        AppDriver.click(main.findViewById(R.id.tab_me));
        // The long press only works on a shown view, so the test waits until the me tab has laid
        // out the version row.
        AppDriver.await(() -> main.findViewById(R.id.version_num) != null && main.findViewById(R.id.version_num).isShown());
        main.findViewById(R.id.version_num).performLongClick();
        TestDeviceListActivity list = MeTabDriver.next(main, TestDeviceListActivity.class);

        // Finds the list row whose device name contains 0001 and presses its connect button.
        AppDriver.click(CameraScreens.row(list, R.id.recyclerView, R.id.tv_device_name, "0001").findViewById(R.id.btn_device_connect));

        // The hub is only expected once the link reports connected.
        CameraScreens.await(bound.link::isConnected);
        TestActivity hub = MeTabDriver.next(list, TestActivity.class);
        // The factory button is shown in the hub opened from this list.
        assertTrue(hub.findViewById(R.id.btn_factory).isShown());
        // opened once the camera's info came, as the other connect types are
        assertEquals("测试-" + bound.camera.name, ((TextView) hub.findViewById(R.id.tv_title)).getText().toString());

        // back in the list, the camera (now connected) picked again opens the hub again
        hub.finish();
        // The camera is already connected now, and the same pick is expected to open the hub
        // again.
        AppDriver.click(CameraScreens.row(list, R.id.recyclerView, R.id.tv_device_name, "0001").findViewById(R.id.btn_device_connect));
        MeTabDriver.next(list, TestActivity.class);
    }
}
