package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The timed record loop: rkipc on, one 2-second round set in the dialog runs on the camera. */
@RunWith(RobolectricTestRunner.class)
public class TestAutoActivityTest {
    @Rule
    public final TestScreens screens = new TestScreens();

    @Test
    public void oneTimedRoundRecordsAndStops() {
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_auto_rkipc));
        TestAutoActivity auto = TestScreens.follow(hub, TestAutoActivity.class);

        // both buttons say what they do before the camera's state arrives
        assertEquals(auto.getString(R.string.timed_record), ((TextView) auto.findViewById(R.id.btn_record)).getText().toString());
        // Checked before any click, so both labels come from the resources and not from a camera
        // reply.
        assertEquals(auto.getString(R.string.start_rkipc), ((TextView) auto.findViewById(R.id.btn_rkipc)).getText().toString());
        AppDriver.click(auto.findViewById(R.id.btn_rkipc));
        // The record button is enabled only once rkipc is running, so both are awaited together.
        AppDriver.await(() -> screens.camera.rkipc && auto.findViewById(R.id.btn_record).isEnabled());

        AppDriver.click(auto.findViewById(R.id.btn_record));
        // The latest dialog is the one that the record click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_loop_time)).setText("1");
        ((EditText) dialog.findViewById(R.id.et_run_duration)).setText("2");
        ((EditText) dialog.findViewById(R.id.et_sleep_time)).setText("1");
        // One loop of two seconds of recording and one second of sleep.
        AppDriver.click(dialog.findViewById(R.id.btn_submit));

        // The status line already holds the start text when recording is seen.
        AppDriver.await(() -> screens.camera.recording);
        assertTrue(status(auto).contains("视频开始录制..."));
        // Advances the main looper's clock by the two-second run, so work posted with a delay runs
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.await(() -> status(auto).contains("执行结束"));
        assertFalse(screens.camera.recording);
    }

    /**
     * Reads the screen's status text, to which each step's message is added.
     */
    private static String status(TestAutoActivity auto) {
        return ((TextView) auto.findViewById(R.id.tv_status)).getText().toString();
    }
}
