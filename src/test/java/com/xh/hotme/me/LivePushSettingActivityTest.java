/*
 * Checks the push settings screen in two states of the camera's info. With the camera switched
 * off, the link comes up but no info arrives, so the screen asks the user to connect. After the
 * camera powers on and the row is tapped again, the info arrives. The me tab's live row then shows
 * the saved platforms, and a change saved there preselects the live task form. The order of steps
 * is the point of the test: the screen opened before the info arrived must not show the platforms.
 */
package com.xh.hotme.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.live.AddLiveTaskActivity;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import camerastub.CameraStandIn;

/** Opened before the camera's info came, the push settings ask to connect; once it came, the me tab's live row opens them and the camera's saved platforms preselect the live task form. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class LivePushSettingActivityTest {
    private static final String PHONE = "13800138016";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Test
    public void savedPlatformsPreselectTheLiveForm() throws Exception {
        CameraStandIn camera = bound.camera;
        // switched off: its Bluetooth side is up but answers nothing, so the app gets no info of it yet
        camera.poweredOn = false;
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, bound.link);
        Intent open = new Intent(main, LivePushSettingActivity.class);
        // The screen is opened directly with "type" set to 1, the way the test opens it before the
        // info arrives.
        open.putExtra("type", 1);
        LivePushSettingActivity early = Robolectric.buildActivity(LivePushSettingActivity.class, open).setup().get();
        assertEquals(early.getString(R.string.info_please_connect_device),
                ((TextView) early.findViewById(R.id.photo_name)).getText().toString());
        // The early screen is closed, so only the one opened from the me tab is checked below.
        early.finish();

        // the camera is switched on and the user taps its row on the home tab again: its info comes
        camera.emitPowerOn();
        AppDriver.click(main.findViewById(R.id.btn_device_connect));
        // The test waits for the camera info and its device info before opening the me tab,
        // because the settings screen reads the platforms from them.
        AppDriver.await(() -> com.xh.hotme.camera.DeviceManager.getCameraInfo("") != null
                && com.xh.hotme.camera.DeviceManager.getCameraInfo("").deviceInfo != null);
        // the me tab's live row
        AppDriver.click(main.findViewById(R.id.tab_me));
        MeTabDriver.clickSettingRow(main, R.string.ly_me_live);
        LivePushSettingActivity settings = MeTabDriver.next(main, LivePushSettingActivity.class);
        // The name field stays empty until the screen has loaded the camera info, so its text
        // shows that the checkboxes are final.
        AppDriver.await(() -> !((TextView) settings.findViewById(R.id.photo_name)).getText().toString().isEmpty());
        CompoundButton rewoo = settings.findViewById(R.id.cb_hotme_miniprogram);
        CompoundButton mgc = settings.findViewById(R.id.cb_mgc);
        // The camera's saved platforms show as rewoo checked and mgc unchecked.
        assertTrue(rewoo.isChecked());
        assertFalse(mgc.isChecked());
        // The choice is swapped and saved with tv_ok, which finishes the screen at once, with no
        // wait needed.
        rewoo.setChecked(false);
        mgc.setChecked(true);
        AppDriver.click(settings.findViewById(R.id.tv_ok));
        assertTrue(settings.isFinishing());

        // A new form reads the saved choice: only the mgc tile is selected, and rewoo and wx_dy
        // are not.
        AddLiveTaskActivity form = Robolectric.buildActivity(AddLiveTaskActivity.class,
                new Intent(main, AddLiveTaskActivity.class)).setup().get();
        assertFalse(form.findViewById(R.id.plt_rewoo).isSelected());
        assertTrue(form.findViewById(R.id.plt_mgc).isSelected());
        assertFalse(form.findViewById(R.id.plt_wx_dy).isSelected());
    }
}
