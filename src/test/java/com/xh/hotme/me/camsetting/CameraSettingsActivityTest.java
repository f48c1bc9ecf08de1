package com.xh.hotme.me.camsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.utils.PrefsUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The me tab's camera settings (settings list -> camera settings): each screen's change reaches the camera. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class CameraSettingsActivityTest {
    private static final String PHONE = "13800138701";
    /**
     * A scale value has ten comma-separated entries; editing et_num_1 to 0.5 turns it into
     * "0,0.5,1.0,1.0,1.0,1.0,1.0,1.0,1.0,1.0".
     */
    private static final String SCALE = "0,1.0,1.0,1.0,1.0,1.0,1.0,1.0,1.0,1.0";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Before
    public void setUp() throws Exception {
        // the camera is on the venue's Wi-Fi and holds its zoom scales
        bound.camera.wifiSsid = "HomeWifi";
        bound.camera.wifiIp = "127.0.0.1";
        // These extended settings are set before the app connects, so the scale screen reads them
        // from the camera's reply.
        bound.camera.settingsEx.put("video.1:enable_zoom_scale", "1");
        for (String slot : new String[]{"5p", "8p", "11p", "bb"}) bound.camera.settingsEx.put("video.1:scale_" + slot, SCALE);
    }

    /** Home tab connect, then the me tab's "Camera settings" row. */
    private CameraSettingsActivity openCameraSettings() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, bound.link);
        // The test waits for the network info before opening the settings, because the screens
        // that follow depend on the camera's reported state.
        AppDriver.await(() -> com.xh.hotme.camera.DeviceManager.getCameraInfo("") != null
                && com.xh.hotme.camera.DeviceManager.getCameraInfo("").deviceNetworkInfo != null);
        AppDriver.click(main.findViewById(R.id.tab_me));
        AppDriver.await(() -> MeTabDriver.meFragment(main) != null);
        MeTabDriver.clickSettingRow(main, R.string.ly_me_photo_set);
        return MeTabDriver.next(main, CameraSettingsActivity.class);
    }

    @Test
    public void videoAndScaleSettingsReachTheCamera() throws Exception {
        CameraSettingsActivity settings = openCameraSettings();

        AppDriver.tap(settings, settings.getString(R.string.video_settings));
        ConfigVideoActivity video = MeTabDriver.next(settings, ConfigVideoActivity.class);
        // The toggle is tapped only after the camera has received get_settings, so the loaded
        // settings do not overwrite the change.
        AppDriver.await(() -> "get_settings".equals(bound.camera.lastCommand()));
        AppDriver.tap(video, video.getString(R.string.auto_upload));
        assertTrue(((CompoundButton) video.findViewById(R.id.sb_auto_upload)).isChecked());
        // Turning on auto upload also sets auto_upload_fec to 1 on the camera.
        AppDriver.await(() -> bound.camera.settings.get("auto_upload") == 1);
        assertEquals(1, (int) bound.camera.settings.get("auto_upload_fec"));

        AppDriver.tap(settings, settings.getString(R.string.config_scale));
        ConfigScaleActivity scale = MeTabDriver.next(settings, ConfigScaleActivity.class);
        EditText second = scale.findViewById(R.id.et_num_1);
        // The test waits until the second field shows the camera's 1.0, then edits it.
        AppDriver.await(() -> "1.0".contentEquals(second.getText()));
        second.setText("0.5");
        AppDriver.click(scale.findViewById(R.id.btn_ok));
        AppDriver.await(scale::isFinishing);
        // Only the 5p slot's second entry changes; the 8p slot keeps the original value.
        assertEquals("0,0.5,1.0,1.0,1.0,1.0,1.0,1.0,1.0,1.0", bound.camera.settingsEx.get("video.1:scale_5p"));
        assertEquals(SCALE, bound.camera.settingsEx.get("video.1:scale_8p"));
    }

    @Test
    public void tappingAScaleSlotTheCameraDidNotReportKeepsTheScreen() throws Exception {
        // the camera's reply lacks the 8p scale; the user taps the 8p slot and it is selected
        bound.camera.settingsEx.put("video.1:scale_8p", null);
        CameraSettingsActivity settings = openCameraSettings();
        AppDriver.tap(settings, settings.getString(R.string.config_scale));
        ConfigScaleActivity scale = MeTabDriver.next(settings, ConfigScaleActivity.class);
        AppDriver.await(() -> "1.0".contentEquals(((EditText) scale.findViewById(R.id.et_num_1)).getText()));
        AppDriver.tap(scale, scale.getString(R.string.eight_a_side));
        assertTrue(scale.findViewById(R.id.cb_8p).isSelected());
    }

    @Test
    public void apnAndLivePasswordAreKept() throws Exception {
        CameraSettingsActivity settings = openCameraSettings();

        AppDriver.tap(settings, settings.getString(R.string.apn_setting));
        ConfigApnActivity apn = MeTabDriver.next(settings, ConfigApnActivity.class);
        ((EditText) apn.findViewById(R.id.et_apn_name)).setText(" cmnet ");
        AppDriver.click(apn.findViewById(R.id.btn_apn_submit));
        AppDriver.await(() -> "cmnet".equals(bound.camera.apn));
        // Success also shows the setup_successful toast, after the camera has the APN.
        AppDriver.await(() -> apn.getString(R.string.setup_successful).equals(ShadowToast.getTextOfLatestToast()));

        // The live password is the phone's: the live form hands it to the backend, not to the camera.
        AppDriver.tap(settings, settings.getString(R.string.live_password));
        ConfigLivePasswordActivity password = MeTabDriver.next(settings, ConfigLivePasswordActivity.class);
        // Switching the password on reveals its input container.
        AppDriver.click(password.findViewById(R.id.sb_live_password));
        assertEquals(View.VISIBLE, password.findViewById(R.id.live_password_container).getVisibility());
        ((EditText) password.findViewById(R.id.et_live_password)).setText("6688");
        AppDriver.click(password.findViewById(R.id.btn_ok));
        assertTrue(password.isFinishing());
        // Saving stores the flag and the password in PrefsUtil and finishes the screen at once.
        assertTrue(PrefsUtil.getInstance().isLivePasswordEnabled());
        assertEquals("6688", PrefsUtil.getInstance().getLivePassword());
    }

    @Test
    public void videoUploadStartsOnTheCameraAndShowsItsProgress() throws Exception {
        CameraSettingsActivity settings = openCameraSettings();

        AppDriver.tap(settings, settings.getString(R.string.network_config));
        ConfigVideoUploadActivity upload = MeTabDriver.next(settings, ConfigVideoUploadActivity.class);
        // The test waits until the upload screen has asked for live_status, so its state is loaded
        // before the toggle is tapped.
        AppDriver.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"live_status\"")));
        // no AI clips this time: recorded and AVS videos only
        AppDriver.click(upload.findViewById(R.id.btn_ai_video_upload));
        AppDriver.tap(upload, upload.getString(R.string.submit));
        AppDriver.await(() -> bound.camera.autoUploading);
        assertEquals(1, (int) bound.camera.settings.get("auto_upload_fec"));
        assertEquals(1, (int) bound.camera.settings.get("auto_upload_avs"));
        assertEquals(0, (int) bound.camera.settings.get("auto_upload_hl"));

        // Submitting starts the status screen and finishes the upload screen.
        VideoUploadStatusActivity status = MeTabDriver.next(upload, VideoUploadStatusActivity.class);
        assertTrue(upload.isFinishing());
        AppDriver.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"auto_upload_status\"")));
        // The status screen shows its processing layout and hides the empty one only after the
        // camera has received an auto_upload_status query.
        AppDriver.await(() -> status.findViewById(R.id.layout_processing).getVisibility() == View.VISIBLE
                && status.findViewById(R.id.layout_empty).getVisibility() == View.GONE);
    }
}
