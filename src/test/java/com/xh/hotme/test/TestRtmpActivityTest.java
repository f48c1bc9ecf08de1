/*
 * Checks the RTMP screen's 4G switch against the camera's SIM state. With a SIM present and on,
 * the switch opens checked. Turning it off and then on sends each change to the camera, whose
 * simOn must follow, and the status text must show the matching result.
 */
package com.xh.hotme.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RTMP test screen's 4G switch: the camera's answers show as the matching result texts. */
@RunWith(RobolectricTestRunner.class)
public class TestRtmpActivityTest {
    @Rule
    public final TestScreens screens = new TestScreens();

    @Test
    public void fourGSwitchShowsClosedThenOpened() {
        // Both flags are set before the hub opens, so the screen's first read of the camera finds
        // a SIM that is on.
        screens.camera.simCard = true;
        screens.camera.simOn = true;
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_rtmp));
        TestRtmpActivity rtmp = TestScreens.follow(hub, TestRtmpActivity.class);
        CompoundButton fourG = rtmp.findViewById(R.id.sb_fourG);
        assertTrue(fourG.isChecked());

        fourG.setChecked(false);
        // Waits for the closed text, then checks that the camera's flag followed and that no
        // open-success text is shown yet.
        AppDriver.await(() -> status(rtmp).contains("4G 已关闭"));
        assertFalse(screens.camera.simOn);
        assertFalse(status(rtmp).contains("4G打开成功"));

        fourG.setChecked(true);
        AppDriver.await(() -> status(rtmp).contains("4G打开成功"));
        assertTrue(screens.camera.simOn);
        assertTrue(fourG.isChecked());
    }

    /**
     * Reads tv_status afresh on every call, so the await lambdas see the latest text.
     */
    private static String status(TestRtmpActivity rtmp) {
        return ((TextView) rtmp.findViewById(R.id.tv_status)).getText().toString();
    }
}
