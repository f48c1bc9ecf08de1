package com.xh.hotme.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.record.RecordScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Cloud tab -> camera page: the connected camera's matches are listed over BLE. */
@RunWith(RobolectricTestRunner.class)
public class CameraVideoFragmentTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    @Before
    public void setUp() throws Exception {
        // the transfer queue's download service (the library's, not in the app's manifest) runs in this process
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService service =
                org.robolectric.Robolectric.setupService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class),
                service.onBind(new android.content.Intent(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class)));
        bound.camera.apOn = true;
        bound.camera.files.clear(); // the stand-in starts with a recording of its own; this camera holds one match
        bound.camera.files.put("/videos/Afternoon", new ArrayList<>(Arrays.asList("full.mp4", "thumb.jpg")));
    }

    @Test
    public void listsTheCamerasMatchesOnTheCameraPage() throws Exception {
        RecordScreens.joinSoftAp(bound.camera);
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, bound.link);
        AppDriver.await(() -> com.xh.hotme.camera.DeviceManager.getDeviceInfo() != null);

        AppDriver.click(main.findViewById(R.id.tab_icloud));
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        AppDriver.await(() -> RecordScreens.received(bound.camera, "videolist"));
        // the camera's one match, with its thumbnail from the camera's file server
        AppDriver.await(() -> cameraPage(main).videoList.size() == 1);
        assertTrue(cameraPage(main).videoList.get(0).path.equals("/videos/Afternoon"));
        // recorded today, as the camera's time says (not 1970)
        assertTrue(com.xh.hotme.utils.TimeUtil.isToday(cameraPage(main).videoList.get(0).getTimeInMillis()));
    }

    @Test
    public void clipPromptOpensTheClipScreenWhichClipsOnTheCamera() throws Exception {
        bound.camera.postprocWait.add("/videos/Afternoon");
        MainActivity main = onCameraPage();
        AppDriver.await(() -> main.getString(R.string.video_clip_content).equals(RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, started(main, VideoClipActivity.class)).setup().get();
        // the camera's waiting job: the settings layout
        AppDriver.await(() -> clip.findViewById(R.id.layout_setting).isShown());
        ((android.widget.EditText) clip.findViewById(R.id.et_video_duration)).setText("45");
        AppDriver.click(clip.findViewById(R.id.btn_start_post_proc));
        AppDriver.await(() -> RecordScreens.received(bound.camera, "start_postproc"));
        assertTrue(bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"start_postproc\"") && r.contains("45000")));
        // progress polled until the camera reports the clip done
        android.widget.TextView status = clip.findViewById(R.id.tv_status);
        AppDriver.await(() -> clip.getString(R.string.info_video_clip_finish).equals(status.getText().toString()));
        assertEquals(1, bound.camera.postprocDone.size());
        assertEquals("100%", ((android.widget.TextView) clip.findViewById(R.id.tvProgress)).getText().toString());
        AppDriver.click(clip.findViewById(R.id.btn_ok));
        assertTrue(clip.findViewById(R.id.layout_finish).isShown());
    }

    @Test
    public void pausingAutoUploadStopsItOnTheCameraAndKeepsItStopped() throws Exception {
        bound.camera.autoUploading = true;
        MainActivity main = onCameraPage();
        AppDriver.await(() -> main.getString(R.string.stop_auto_upload_during_access_camera_video).equals(RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> !bound.camera.autoUploading);
        // the camera may start uploading again: the page says stop again a minute later, and keeps doing so
        for (int i = 0; i < 2; i++) {
            bound.camera.autoUploading = true;
            RecordScreens.idleFor(61);
            AppDriver.await(() -> !bound.camera.autoUploading);
        }
        assertEquals(3, bound.camera.getReceived().stream().filter(r -> r.contains("\"stop_auto_upload\"")).count());
    }

    @Test
    public void aRowReusedForAMatchWithoutAPathDropsTheMatchItShowed() throws Exception {
        MainActivity main = onCameraPage();
        CameraVideoFragment page = cameraPage(main);
        android.view.View list = page.getView().findViewById(R.id.recycleView);
        AppDriver.await(() -> page.videoList.size() == 1
                && "Afternoon".contentEquals(((TextView) RecordScreens.rowAt(list, 0).findViewById(R.id.tvTitle)).getText()));
        // the camera now lists one match, which has no path; the list is pulled again
        bound.camera.files.clear();
        bound.camera.files.put("", new ArrayList<>(Arrays.asList("full.mp4", "thumb.jpg")));
        page.onRefresh(null);
        AppDriver.await(() -> page.videoList.size() == 1 && page.videoList.get(0).path.isEmpty());
        assertEquals("", ((TextView) RecordScreens.rowAt(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Connected from the home tab, the phone on the camera's hotspot, the cloud tab's camera page shown. */
    private MainActivity onCameraPage() throws Exception {
        RecordScreens.joinSoftAp(bound.camera);
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, bound.link);
        AppDriver.await(() -> com.xh.hotme.camera.DeviceManager.getDeviceInfo() != null);
        AppDriver.click(main.findViewById(R.id.tab_icloud));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        AppDriver.await(() -> RecordScreens.received(bound.camera, "videolist"));
        return main;
    }

    /** The activity of this type the app started from the main screen (others it started are skipped). */
    private static android.content.Intent started(MainActivity main, Class<?> type) {
        android.content.Intent[] found = {null};
        AppDriver.await(() -> {
            android.content.Intent i;
            while (found[0] == null && (i = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static CameraVideoFragment cameraPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof CameraVideoFragment) return (CameraVideoFragment) c;
            }
        }
        throw new AssertionError("no camera page");
    }
}
