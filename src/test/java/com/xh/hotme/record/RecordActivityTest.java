package com.xh.hotme.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import camerastub.CameraStandIn;
import server.Server;

/** The record screen: its title, the camera's storage rule on the record button, start and stop. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private static final long GIB = 1024L * 1024 * 1024;

    private Server backend;
    private CameraStandIn camera;
    private CameraLink link;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        camera = new CameraStandIn();
        link = RecordScreens.setUp(backend, camera);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the screen with `free` bytes free on the camera and waits for its usage report. */
    private RecordActivity openWithFree(long free) throws Exception {
        camera.storageUsed = camera.storageTotal - free;
        RecordActivity record = RecordScreens.openRecord(link);
        RecordScreens.idleFor(3);
        AppDriver.await(() -> RecordScreens.received(camera, "usage_info"));
        TextView energy = record.findViewById(R.id.tv_energy);
        AppDriver.await(() -> (camera.energy + "%").equals(energy.getText().toString()));
        return record;
    }

    @Test
    public void titleIsTheCamerasName() throws Exception {
        RecordActivity record = RecordScreens.openRecord(link);
        TextView title = record.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("0001"));
    }

    @Test
    public void twoGibFreeRefusesToRecord() throws Exception {
        RecordActivity record = openWithFree(2 * GIB);
        RecordScreens.tap(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> true);
        assertEquals(record.getString(R.string.cannot_record_because_no_storage), RecordScreens.latestDialogMessage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(RecordScreens.received(camera, "record_start"));
    }

    @Test
    public void fiveGibFreeWarnsAndTheUserMayGoOn() throws Exception {
        RecordScreens.joinSoftAp(camera);
        RecordActivity record = openWithFree(5 * GIB);
        RecordScreens.tap(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> true);
        assertEquals(record.getString(R.string.cannot_record_because_low_storage), RecordScreens.latestDialogMessage());
        RecordScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_left_btn));

        // dismissed: the next tap goes on to the recording (the camera is asked for its status, then the task form opens)
        RecordScreens.tap(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> RecordScreens.received(camera, "record_status"));
        AppDriver.await(() -> org.robolectric.Shadows.shadowOf(record).peekNextStartedActivity() != null);
        assertEquals(AddRecordTaskActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRunningRecordingIsStoppedAfterConfirming() throws Exception {
        RecordScreens.joinSoftAp(camera);
        camera.recording = true;
        camera.recordName = "Final";
        camera.recordStart = System.currentTimeMillis();
        RecordActivity record = openWithFree(20 * GIB);
        AppDriver.await(() -> RecordScreens.received(camera, "record_status"));

        RecordScreens.tap(record.findViewById(R.id.btn_recorder));
        AppDriver.await(() -> record.getString(R.string.stop_record_title).equals(RecordScreens.latestDialogMessage()));
        RecordScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> RecordScreens.received(camera, "record_stop"));
        AppDriver.await(() -> !camera.recording);
        assertTrue(camera.files.containsKey("/videos/Final"));
    }
}
