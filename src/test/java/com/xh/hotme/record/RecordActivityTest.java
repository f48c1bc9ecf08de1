package com.xh.hotme.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The record screen: its title, the camera's storage rule on the record button, start and stop. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    /**
     * One gibibyte, 1,073,741,824 bytes. It is a long, so products like 20 * GIB do not overflow
     * int.
     */
    private static final long GIB = 1024L * 1024 * 1024;

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    /** Opens the screen with `free` bytes free on the camera and waits for its usage report. */
    private RecordActivity openWithFree(long free) throws Exception {
        // Free space is set by making used equal total minus free. For example, 2 * GIB free puts
        // storageUsed 2,147,483,648 below storageTotal.
        bound.camera.storageUsed = bound.camera.storageTotal - free;
        RecordActivity record = RecordScreens.openRecord(bound.link);
        // Idles three seconds so the screen's delayed usage polling fires before the wait for
        // usage_info.
        RecordScreens.idleFor(3);
        AppDriver.await(() -> RecordScreens.received(bound.camera, "usage_info"));
        TextView energy = record.findViewById(R.id.tv_energy);
        // The label matching the camera's energy as a percentage shows that the usage reply has
        // been applied, not only sent.
        AppDriver.await(() -> (bound.camera.energy + "%").equals(energy.getText().toString()));
        return record;
    }

    @Test
    public void titleIsTheCamerasName() throws Exception {
        RecordActivity record = RecordScreens.openRecord(bound.link);
        TextView title = record.findViewById(R.id.tv_title);
        // Only a substring is checked, so the title passes as long as it contains 0001 anywhere.
        assertTrue(title.getText().toString().contains("0001"));
    }

    @Test
    public void twoGibFreeRefusesToRecord() throws Exception {
        RecordActivity record = openWithFree(2 * GIB);
        AppDriver.click(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> true);
        // At 2 GiB free the record button shows the no-storage message instead of starting.
        assertEquals(record.getString(R.string.cannot_record_because_no_storage), RecordScreens.latestDialogMessage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back must not close this dialog, and the camera must not have received record_start.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(RecordScreens.received(bound.camera, "record_start"));
    }

    @Test
    public void fiveGibFreeWarnsAndTheUserMayGoOn() throws Exception {
        // The phone is first put on the camera's hotspot as its active Wi-Fi, as in the other
        // tests that go on to record.
        RecordScreens.joinSoftAp(bound.camera);
        RecordActivity record = openWithFree(5 * GIB);
        AppDriver.click(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> true);
        assertEquals(record.getString(R.string.cannot_record_because_low_storage), RecordScreens.latestDialogMessage());
        // The left button dismisses the low-storage warning shown at 5 GiB free.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_left_btn));

        // dismissed: the next tap goes on to the recording (the camera is asked for its status, then the task form opens)
        AppDriver.click(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> RecordScreens.received(bound.camera, "record_status"));
        AppDriver.await(() -> org.robolectric.Shadows.shadowOf(record).peekNextStartedActivity() != null);
        assertEquals(AddRecordTaskActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRunningRecordingIsStoppedAfterConfirming() throws Exception {
        RecordScreens.joinSoftAp(bound.camera);
        bound.camera.recording = true;
        bound.camera.recordName = "Final";
        bound.camera.recordStart = System.currentTimeMillis();
        RecordActivity record = openWithFree(20 * GIB);
        AppDriver.await(() -> RecordScreens.received(bound.camera, "record_status"));

        AppDriver.click(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> record.getString(R.string.stop_record_title).equals(RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> RecordScreens.received(bound.camera, "record_stop"));
        AppDriver.await(() -> !bound.camera.recording);
        // Stopping must leave a file at /videos/Final, named after the recording.
        assertTrue(bound.camera.files.containsKey("/videos/Final"));
    }

    @Test
    public void landscapeControlsTrainingModeRoiAndIsp() throws Exception {
        RecordActivity record = RecordScreens.openRecord(bound.link);
        AppDriver.await(() -> RecordScreens.received(bound.camera, "record_status"));
        AppDriver.click(record.findViewById(R.id.btn_fullscreen));
        AppDriver.click(record.findViewById(R.id.btn_show_video_control));
        TextView mode = record.findViewById(R.id.label_video_mode);
        View joystick = record.findViewById(R.id.joystick);
        // Before training mode, the mode label shows its normal text and the joystick is hidden.
        assertEquals("正常", mode.getText().toString());
        assertEquals(View.GONE, joystick.getVisibility());

        // training mode: zoom, reset and the joystick appear
        AppDriver.click(record.findViewById(R.id.btn_toggle_training_mode));
        AppDriver.await(() -> RecordScreens.received(bound.camera, "set_training_mode") && "训练".equals(mode.getText().toString()));
        assertEquals(View.VISIBLE, joystick.getVisibility());

        AppDriver.click(record.findViewById(R.id.scale_roi));
        TextView ratio = record.findViewById(R.id.tv_scale_ratio);
        // One zoom tap reads 2X, and the camera must receive an op 8 message with p1 2.0.
        assertEquals("2X", ratio.getText().toString());
        AppDriver.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"op\":8") && r.contains("\"p1\":2.0")));
        // the joystick pushed fully right moves the region right
        joystick.layout(0, 0, 200, 200);
        long now = SystemClock.uptimeMillis();
        joystick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        AppDriver.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"op\":7") && r.contains("\"p1\":100.0")));
        // The up event at the same spot ends the drag.
        joystick.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, 100, 0));
        AppDriver.click(record.findViewById(R.id.reset_roi));
        // Reset brings the label back to 1X and sends an op 6 message.
        assertEquals("1X", ratio.getText().toString());
        AppDriver.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"op\":6")));

        // ISP: a slider released at 70 sets the camera's brightness; the reset puts all back to 50
        AppDriver.click(record.findViewById(R.id.btn_isp_settings));
        assertEquals(View.VISIBLE, record.findViewById(R.id.isp_settings_container).getVisibility());
        SeekBar brightness = record.findViewById(R.id.slider_brightness);
        SeekBar.OnSeekBarChangeListener drag = org.robolectric.Shadows.shadowOf(brightness).getOnSeekBarChangeListener();
        // The listener's start and stop calls are made around setProgress as a drag would make
        // them, since the value is expected to reach the camera on release.
        drag.onStartTrackingTouch(brightness);
        brightness.setProgress(70);
        drag.onStopTrackingTouch(brightness);
        AppDriver.await(() -> "70".equals(bound.camera.settingsEx.get("isp.0.adjustment:brightness")));
        assertEquals("70", ((TextView) record.findViewById(R.id.tv_brightness)).getText().toString());
        // The reset must set both brightness and sharpness back to "50".
        AppDriver.click(record.findViewById(R.id.btn_reset_default_isp_settings));
        AppDriver.await(() -> "50".equals(bound.camera.settingsEx.get("isp.0.adjustment:brightness"))
                && "50".equals(bound.camera.settingsEx.get("isp.0.adjustment:sharpness")));
    }

    @Test
    public void newFirmwarePromptDownloadsAndInstalls() throws Exception {
        bound.backend.setOtaVersion("1.1.0", 110, "faster start");
        bound.camera.wifiSsid = "HomeWifi";
        bound.camera.wifiIp = "192.168.1.88";
        RecordScreens.openRecord(bound.link);
        // the camera is idle and online, the backend knows newer firmware: the prompt shows
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof app.ota.dialog.OtaUpgradeDialog
                && ShadowDialog.getLatestDialog().isShowing() && RecordScreens.received(bound.camera, "get_ota_status"));
        Dialog ota = ShadowDialog.getLatestDialog();
        AppDriver.click(ota.findViewById(R.id.tvUpgradeConfirm));
        AppDriver.await(() -> bound.camera.otaStatus == 7 && ota.findViewById(R.id.installLayout).isShown());
        AppDriver.click(ota.findViewById(R.id.tvInstallConfirm));
        AppDriver.click(ota.findViewById(R.id.tvInstallHintConfirm));
        AppDriver.await(() -> "1.1.0".equals(bound.camera.version));
        AppDriver.await(() -> ota.findViewById(R.id.installSuccessLayout).isShown());
    }

    @Test
    public void energyAndTheCamerasPrompts() throws Exception {
        // autoUploading is set before the screen opens, so the screen asks to stop the upload once
        // it connects, and confirming turns it off.
        bound.camera.autoUploading = true;
        RecordActivity record = RecordScreens.openRecord(bound.link);
        // an auto upload is running: the camera is asked to stop it
        AppDriver.await(() -> record.getString(R.string.stop_auto_upload_during_recording).equals(RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> !bound.camera.autoUploading);

        bound.camera.energy = 42;
        // Tapping the energy area has to bring the new 42 into the label.
        AppDriver.click(record.findViewById(R.id.layout_energy));
        TextView energy = record.findViewById(R.id.tv_energy);
        AppDriver.await(() -> "42%".equals(energy.getText().toString()));

        bound.camera.emitRecordStoppedOnLowStorage();
        AppDriver.await(() -> record.getString(R.string.info_record_stopped_on_low_storage).equals(RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));

        bound.camera.emitPowerOff();
        AppDriver.await(() -> record.getString(R.string.info_device_power_off).equals(RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        // Confirming the power-off dialog must finish the record screen.
        assertTrue(record.isFinishing());
    }
}
