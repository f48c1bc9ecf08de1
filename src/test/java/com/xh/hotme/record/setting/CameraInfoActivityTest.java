package com.xh.hotme.record.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.record.RecordActivity;
import com.xh.hotme.record.RecordScreens;
import com.xh.hotme.utils.RecordLauncher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Record screen -> camera info: renaming the camera through the name dialog reaches the camera and the backend. */
@RunWith(RobolectricTestRunner.class)
public class CameraInfoActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    private CameraInfoActivity openInfo() throws Exception {
        RecordActivity record = RecordScreens.openRecord(bound.link);
        AppDriver.click(record.findViewById(R.id.fl_camera_setting));
        AppDriver.await(() -> shadowOf(record).peekNextStartedActivity() != null);
        return RecordScreens.next(record, CameraInfoActivity.class);
    }

    @Test
    public void renamingTheCamera() throws Exception {
        CameraInfoActivity info = openInfo();

        AppDriver.click(info.findViewById(R.id.title_modify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Pitch 3");
        AppDriver.click(dialog.findViewById(R.id.btn_submit));

        AppDriver.await(() -> "Pitch 3".equals(bound.camera.name));
        TextView title = info.findViewById(R.id.camera_title);
        AppDriver.await(() -> "Pitch 3".equals(title.getText().toString()));
        AppDriver.await(() -> !dialog.isShowing());
    }

    /** Opened as the factory test's screens open the record screen: camera info only, no device, no usage yet. */
    @Test
    public void withoutDeviceOrUsageTheCamerasUsageReplyShowsAndRenamingWorks() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, bound.link);
        AppDriver.await(() -> DeviceManager.getDeviceInfo() != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the home tab opened on its own
        }
        RecordLauncher.startRecordActivity(main, DeviceManager.getDeviceInfo(), null);
        RecordActivity record = RecordScreens.next(main, RecordActivity.class);
        AppDriver.click(record.findViewById(R.id.fl_camera_setting));
        AppDriver.await(() -> shadowOf(record).peekNextStartedActivity() != null);
        CameraInfoActivity info = RecordScreens.next(record, CameraInfoActivity.class);

        // the camera's 80 % of 5 h, not the placeholder
        TextView left = info.findViewById(R.id.tv_usage_left);
        AppDriver.await(() -> " 4.0 h".equals(left.getText().toString()));

        AppDriver.click(info.findViewById(R.id.title_modify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Pitch 4");
        AppDriver.click(dialog.findViewById(R.id.btn_submit));
        AppDriver.await(() -> "Pitch 4".equals(bound.camera.name) && !dialog.isShowing());
    }

    @Test
    public void aboutListsTheCamerasFacts() throws Exception {
        CameraInfoActivity info = openInfo();
        // the settings menu's third entry, "about"
        View about = RecordScreens.rowAt(info.findViewById(R.id.recyclerView), 2);
        AppDriver.click(about.findViewById(R.id.setting_item));
        AppDriver.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        CameraAboutActivity page = RecordScreens.next(info, CameraAboutActivity.class);

        View list = page.findViewById(R.id.recyclerView);
        String[] facts = new String[6];
        for (int i = 0; i < 6; i++) {
            facts[i] = ((TextView) RecordScreens.rowAt(list, i).findViewById(R.id.tv_content)).getText().toString();
        }
        assertTrue(facts[0].contains("0001"));
        assertEquals(bound.camera.deviceId, facts[3]);
        assertEquals(bound.camera.bluetoothId, facts[5]);
    }
}
