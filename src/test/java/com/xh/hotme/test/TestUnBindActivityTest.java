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
        assertEquals(1, screens.backend.devices(TestScreens.PHONE).size());
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_device_unbind));
        TestUnBindActivity unbind = TestScreens.follow(hub, TestUnBindActivity.class);

        AppDriver.click(unbind.findViewById(R.id.ll_current_device));

        AppDriver.await(unbind::isFinishing);
        assertEquals(unbind.getString(R.string.device_unbind_ok), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(screens.backend.devices(TestScreens.PHONE).isEmpty());
        assertTrue(hub.isFinishing());
    }
}
