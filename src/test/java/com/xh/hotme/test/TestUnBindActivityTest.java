/*
 * Drives the hub's unbind screen two ways: tapping the current-device row, and typing a device
 * name into the dialog. Each case checks the toast the screen shows and the backend's device list
 * for PHONE. connect() filled that list with the one camera, and it must become empty only after
 * the matching unbind.
 */
package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Unbind without validation: the current camera leaves the account on the backend and the screens close. */
@RunWith(RobolectricTestRunner.class)
public class TestUnBindActivityTest {
    @Rule
    public final TestScreens screens = new TestScreens();

    @Test
    public void currentDeviceIsUnbound() {
        // The baseline: connect() bound exactly one camera, so an empty list afterwards shows the
        // unbind reached the backend.
        assertEquals(1, screens.backend.devices(TestScreens.PHONE).size());
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_device_unbind));
        TestUnBindActivity unbind = TestScreens.follow(hub, TestUnBindActivity.class);

        AppDriver.click(unbind.findViewById(R.id.ll_current_device));

        // The screen finishes itself after a successful unbind, so the toast and the backend are
        // checked only after that.
        AppDriver.await(unbind::isFinishing);
        assertEquals(unbind.getString(R.string.device_unbind_ok), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(screens.backend.devices(TestScreens.PHONE).isEmpty());
        // The hub is finishing as well, so both screens close after the unbind.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void deviceIsUnboundByItsNameAndAnUnknownNameIsRefused() {
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_device_unbind));
        TestUnBindActivity unbind = TestScreens.follow(hub, TestUnBindActivity.class);

        // An unknown name must be refused with the backend's message and leave the binding in
        // place, so the second step still has a device to remove.
        unbindByName(unbind, "NoSuchCam");
        AppDriver.await(() -> "no device bound by NoSuchCam".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, screens.backend.devices(TestScreens.PHONE).size());

        // The camera's own name, the one connect() bound, removes it.
        unbindByName(unbind, screens.camera.name);
        AppDriver.await(() -> unbind.getString(R.string.device_unbind_ok).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(screens.backend.devices(TestScreens.PHONE).isEmpty());
    }

    /** The "by device name" row, the name typed into its dialog and confirmed. */
    private static void unbindByName(TestUnBindActivity unbind, String name) {
        // The row click shows unbindDialog, which the next two lines fill in and confirm. This
        // helper waits for no answer, so callers await the toast themselves.
        AppDriver.click(unbind.findViewById(R.id.ll_device_name));
        ((android.widget.EditText) unbind.unbindDialog.findViewById(R.id.etContent)).setText(name);
        AppDriver.click(unbind.unbindDialog.findViewById(R.id.tvConfirm));
    }
}
