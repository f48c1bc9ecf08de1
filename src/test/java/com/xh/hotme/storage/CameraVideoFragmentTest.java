package com.xh.hotme.storage;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.record.RecordScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import camerastub.CameraStandIn;
import server.Server;

/** Cloud tab -> camera page: the connected camera's matches are listed over BLE. */
@RunWith(RobolectricTestRunner.class)
public class CameraVideoFragmentTest {
    private Server backend;
    private CameraStandIn camera;
    private CameraLink link;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        // the transfer queue's download service (the library's, not in the app's manifest) runs in this process
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService service =
                org.robolectric.Robolectric.setupService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class),
                service.onBind(new android.content.Intent(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class)));
        camera = new CameraStandIn();
        camera.apOn = true;
        camera.files.clear(); // the stand-in starts with a recording of its own; this camera holds one match
        camera.files.put("/videos/Afternoon", new ArrayList<>(Arrays.asList("full.mp4", "thumb.jpg")));
        link = RecordScreens.setUp(backend, camera);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTheCamerasMatchesOnTheCameraPage() throws Exception {
        RecordScreens.joinSoftAp(camera);
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, link);
        AppDriver.await(() -> com.xh.hotme.camera.DeviceManager.getDeviceInfo() != null);

        RecordScreens.tap(main.findViewById(R.id.tab_icloud));
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        AppDriver.await(() -> RecordScreens.received(camera, "videolist"));
        // the camera's one match, with its thumbnail from the camera's file server
        AppDriver.await(() -> cameraPage(main).videoList.size() == 1);
        assertTrue(cameraPage(main).videoList.get(0).path.equals("/videos/Afternoon"));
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
