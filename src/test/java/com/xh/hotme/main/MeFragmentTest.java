/*
 * Covers the me tab for a signed-in user: the plan header, the fast-transfer hotspot screen and
 * its share, and the two clip entries. The header test signs in through MeTabDriver.openMeTab. The
 * other tests go through meTabWithCamera, which binds the camera on the backend first, then
 * launches in local mode, waits for the bound list, and only then opens the me tab. Each row tap
 * leads to CameraListActivity, and choosing the row whose name is "0001" opens the next screen.
 */
package com.xh.hotme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraListActivity;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.camera.softap.CameraSoftApInfoActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.storage.VideoClipActivity;

import org.robolectric.RuntimeEnvironment;

import camerastub.CameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/** The me tab's plan header for a signed-in user whose camera has no paid plan. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class MeFragmentTest {

    @Test
    public void planHeaderShowsNoPlanAndOffersPurchase() throws Exception {
        Server server = MeTabDriver.backend();
        // openMeTab binds the device under the name "Cam " plus its id, which is why the header
        // must read "Cam cam-header".
        MainActivity main = MeTabDriver.openMeTab(server, "13800138101", "cam-header");
        TextView expiry = main.findViewById(R.id.vip_expired_time);
        // The expiry text fills in only after the plan lookup, so the test waits until it equals
        // the no-plan string.
        AppDriver.await(() -> main.getString(R.string.no_meal).contentEquals(expiry.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_purchase).getVisibility());
        assertEquals("Cam cam-header", ((TextView) main.findViewById(R.id.tv_select_device)).getText().toString());
        // The backend holds no plan for this camera, which is the case the no-plan header shows.
        assertTrue(server.plans("cam-header").isEmpty());
    }

    /** Signed in with the camera bound (not yet connected), on the me tab. */
    private static MainActivity meTabWithCamera(CameraStandIn camera, String phone) throws Exception {
        // The order matters: the binding and sign-in are set up on the backend before localMain
        // launches, and the bound-device wait makes sure the main screen has loaded them before
        // the me tab is tapped.
        AppDriver.freshApp();
        Server server = MeTabDriver.backend();
        CameraLink.boundAndSignedIn(server, camera, phone);
        MainActivity main = HomeConnectTest.localMain();
        AppDriver.await(() -> !app.ble.DeviceManager.getBoundDevices().isEmpty());
        AppDriver.click(main.findViewById(R.id.tab_me));
        AppDriver.await(() -> MeTabDriver.meFragment(main) != null);
        return main;
    }

    @Test
    public void fastTransferShowsTheCameraHotspotQrCodeAndSharesItToWechat() throws Exception {
        CameraStandIn camera = new CameraStandIn();
        camera.apOn = true;
        MainActivity main = meTabWithCamera(camera, "13800138102");
        // WeChat is installed and takes shared files.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        // The ACTION_SEND filter with a default category and any data type lets a share intent
        // resolve to the registered WeChat activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wechat, filter);

        MeTabDriver.clickSettingRow(main, R.string.ly_me_kuaichuan);
        CameraListActivity list = MeTabDriver.next(main, CameraListActivity.class);
        // The camera is picked by the list row whose device name text is "0001", and that row's
        // connect button opens the next screen.
        AppDriver.click(CameraScreens.row(list, R.id.recyclerView, R.id.tv_device_name, "0001").findViewById(R.id.btn_device_connect));
        CameraScreens.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        CameraSoftApInfoActivity info = MeTabDriver.next(list, CameraSoftApInfoActivity.class);
        assertEquals(camera.apSsid, ((TextView) info.findViewById(R.id.ssid)).getText().toString());
        assertEquals(camera.apPassword, ((TextView) info.findViewById(R.id.password)).getText().toString());
        // The QR bitmap is produced after the screen opens, so the test waits for it before
        // sharing.
        AppDriver.await(() -> info.qrBitmap != null);

        AppDriver.click(info.findViewById(R.id.tv_right));
        Intent share = shadowOf(info).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(wechat, share.getComponent());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is a file named after the hotspot SSID with a ".jpg" suffix.
        assertTrue(image.toString().endsWith(camera.apSsid + ".jpg"));
    }

    @Test
    public void manualAndAiClipRowsOpenTheClipScreenForTheCamera() throws Exception {
        CameraStandIn camera = new CameraStandIn();
        MainActivity main = meTabWithCamera(camera, "13800138103");

        MeTabDriver.clickSettingRow(main, R.string.ly_me_manual_dotting_clip);
        CameraListActivity list = MeTabDriver.next(main, CameraListActivity.class);
        AppDriver.click(CameraScreens.row(list, R.id.recyclerView, R.id.tv_device_name, "0001").findViewById(R.id.btn_device_connect));
        CameraScreens.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent manual = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoClipActivity.class.getName(), manual.getComponent().getClassName());
        // The manual clip row sends clip_type 2, and the list screen finishes once it has started
        // the clip screen.
        assertEquals(2, manual.getIntExtra("clip_type", 0));
        assertTrue(list.isFinishing());

        MeTabDriver.clickSettingRow(main, R.string.ly_me_ai_video_clip);
        // The list finished after the first pick, so the AI row opens a new CameraListActivity;
        // this time clip_type is 1.
        CameraListActivity again = MeTabDriver.next(main, CameraListActivity.class);
        AppDriver.click(CameraScreens.row(again, R.id.recyclerView, R.id.tv_device_name, "0001").findViewById(R.id.btn_device_connect));
        CameraScreens.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent ai = shadowOf(again).getNextStartedActivity();
        assertEquals(VideoClipActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals(1, ai.getIntExtra("clip_type", 0));
    }
}
