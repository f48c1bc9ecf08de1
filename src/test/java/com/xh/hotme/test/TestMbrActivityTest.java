/*
 * Drives the hub's bitrate screen end to end: setUp puts a rewoo_mbr device setting with avs 4000,
 * fec 3000 and live 2000 on the backend, then connects. The test opens the screen, edits the avs
 * row to 5000 and saves. TestScreens is used by hand here, not as a rule, so setUp can place the
 * setting before connect() runs; tearDown closes it.
 */
package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.camera.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Hub -> MBR setting: the backend's bitrates of a place type are shown, edited and kept for the camera. */
@RunWith(RobolectricTestRunner.class)
public class TestMbrActivityTest {
    private final TestScreens screens = new TestScreens();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        // the backend's camera defaults (device type 2, a normal camera) carry the bitrates of a 5-a-side pitch
        AppDriver.startBackend().setDeviceSetting(2, "rewoo_mbr",
                "[{\"motion_type\":1,\"place_type\":1,\"mbr\":{\"avs_video_mbr\":4000,\"fec_video_mbr\":3000,\"live_mbr\":2000}}]");
        screens.connect();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    @Test
    public void editedBitrateIsKeptForTheCamera() {
        // Waits until the backend's rewoo_mbr setting has reached DeviceManager's config, before
        // the hub and the screen that lists it are opened.
        AppDriver.await(() -> DeviceManager.getConfigValue("rewoo_mbr") != null);
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_mbr_setting));
        TestMbrActivity mbr = TestScreens.follow(hub, TestMbrActivity.class);

        // Finds the list row whose tv_name shows the avs label and takes its value field, which
        // must show the seeded avs_video_mbr of 4000.
        EditText avs = CameraScreens.row(mbr, R.id.rv_mbr_type, R.id.tv_name, "avs码率").findViewById(R.id.et_value);
        assertEquals("4000", avs.getText().toString());
        avs.setText("5000");
        AppDriver.click(mbr.findViewById(R.id.btn_setup));

        assertEquals(mbr.getString(R.string.info_local_update_success), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // (1, 1) is the only motion/place entry seeded in setUp, so reading 5000 there shows the
        // save replaced its 4000.
        assertEquals(5000, DeviceManager.getAvsMbr(1, 1));
    }
}
