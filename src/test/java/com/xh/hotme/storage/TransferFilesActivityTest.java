package com.xh.hotme.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bluetooth.event.CameraFilesDownloadedEvent;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.VideoFileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ble.CommandDispatcher;
import app.listener.VideoDetailCallback;
import app.listener.VideoListCallback;
import camerastub.CameraFileServer;
import camerastub.CameraStandIn;

/** Camera -> phone: the user confirms the download, the files come over the Weldarel session and the phone tab keeps the match. */
@RunWith(RobolectricTestRunner.class)
public class TransferFilesActivityTest implements VideoListCallback, VideoDetailCallback {
    /**
     * Created fresh for each test, serving from a new temporary folder; its resumes map records
     * the start offset each file was requested from.
     */
    private CameraFileServer camera;
    /**
     * Filled by onDownloaded; the wait after the confirm click needs at least one entry here.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Filled by onVideoList through CommandDispatcher; the match is later picked out of it by
     * path.
     */
    private final List<CameraVideoListBean.VideosBean> matches = new ArrayList<>();
    /**
     * Filled by onVideoDetailList; only the first entry is used, since the match folder holds one
     * video.
     */
    private final List<CameraVideoDetailListBean.VideosBean> details = new ArrayList<>();

    @Before
    public void cameraUp() throws Exception {
        File storage = Files.createTempDirectory("camera").toFile();
        // Each test gets its own folder, so files put by one test are never served in another.
        camera = new CameraFileServer(storage, "HotmeCam-0001", 8700, 8703, 8704, 8091);
    }

    @After
    public void cameraDown() {
        // Stops the server, then takes this object off the bus and the dispatcher so that
        // callbacks from a later test cannot land in this instance's lists.
        camera.stop();
        EventBus.getDefault().unregister(this);
        CommandDispatcher.removeVideoListListener(this);
        CommandDispatcher.removeVideoDetailListener(this);
    }

    @Override
    public void onVideoList(List<CameraVideoListBean.VideosBean> list) {
        matches.addAll(list);
    }

    @Override
    public void onVideoListFail(String msg) {
    }

    @Override
    public void onVideoDetailList(List<CameraVideoDetailListBean.VideosBean> list) {
        details.addAll(list);
    }

    @Override
    public void onVideoDetailFail(String msg) {
    }

    @Subscribe
    public void onDownloaded(CameraFilesDownloadedEvent event) {
        events.add(event);
    }

    @Test
    public void confirmedDownloadResumesAPartFileAndRecordsTheMatch() throws Exception {
        byte[] video = new byte[300_000];
        // A repeating but position-dependent pattern, so a resume at a wrong offset shows up as a
        // byte mismatch; for example, byte 100000 is (byte) 3100000, which is 96.
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 31);
        byte[] thumb = "jpeg".getBytes();
        camera.put("/videos/m1/full.mp4", video);
        camera.put("/videos/m1/thumb.jpg", thumb);
        EventBus.getDefault().register(this);
        // the phone tab is open
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhoneVideoFragment phoneTab = new PhoneVideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, phoneTab).commitNow();

        ConnectLogic logic = ConnectLogic.getInstance();
        logic.setDeviceId("HM0001");
        logic.setServiceConnected(true);
        // the match and its video as the camera lists them (videolist, video_detail_list)
        CameraStandIn cameraSide = new CameraStandIn();
        cameraSide.files.put("/videos/m1", new ArrayList<>(Arrays.asList("full.mp4", "thumb.jpg")));
        cameraSide.sizes.put("/videos/m1/full.mp4", (long) video.length);
        CommandDispatcher.addVideoListListener(this);
        CommandDispatcher.addVideoDetailListener(this);
        CommandDispatcher.handleVideoList(JSONObject.parseObject(cameraSide.handle("{\"c\":\"videolist\"}")));
        CommandDispatcher.handleVideoDetailList(JSONObject.parseObject(cameraSide.handle("{\"c\":\"video_detail_list\",\"p\":\"/videos/m1\"}")));
        // Throws NoSuchElementException if the dispatcher reported no match for this path, which
        // fails the test here.
        CameraVideoListBean.VideosBean match = matches.stream().filter(m -> "/videos/m1".equals(m.path)).findFirst().get();
        CameraVideoDetailListBean.VideosBean detail = details.get(0);
        // The folder lists two names, but the count is expected to be 1, so only the mp4 counts as
        // a video.
        assertEquals(1, match.getVideoTotalCount());
        assertEquals(video.length, detail.size);

        // an earlier, broken-off transfer left the first 100000 bytes on the phone
        match.deviceId = "HM0001";
        // Built from a copy, so the detail handed to addDownloadTask keeps its own fields
        // unchanged.
        File local = new File(VideoFileUtil.getDetailLinkPath(withDevice(detail)));
        local.getParentFile().mkdirs();
        // Writes the first 100000 of the 300000 bytes, so the download should only fetch the
        // remaining 200000.
        Files.write(local.toPath(), Arrays.copyOf(video, 100_000));

        String base = logic.getDownloadBaseUrl();
        // The total size and the two URLs are given in the same order as the server's paths, video
        // first and thumbnail second.
        logic.addDownloadTask(match, video.length, Arrays.asList(detail),
                Arrays.asList(base + "/videos/m1/full.mp4", base + "/videos/m1/thumb.jpg"));

        ConfirmDownloadActivity confirm = Robolectric.buildActivity(ConfirmDownloadActivity.class).setup().get();
        // Starting the transfer is left to the confirm button; the next started activity shows
        // which screen it opens.
        confirm.findViewById(R.id.tvConfirm).performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(TransferFilesActivity.class.getName(), next.getComponent().getClassName());

        // Waits for both conditions, since the task can stop downloading before the event has been
        // posted and received.
        AppDriver.await(() -> !logic.isDownloading() && !events.isEmpty());
        // The video was requested from offset 100000, the length of the partial file. The
        // thumbnail had no partial file and was requested from 0.
        assertEquals(Long.valueOf(100_000), camera.resumes.get("/videos/m1/full.mp4"));
        assertEquals(Long.valueOf(0), camera.resumes.get("/videos/m1/thumb.jpg"));
        // The 100000 bytes kept on the phone plus the 200000 bytes fetched must equal the whole
        // source array.
        assertArrayEquals(video, Files.readAllBytes(local.toPath()));
        assertArrayEquals(thumb, Files.readAllBytes(new File(VideoFileUtil.getThumbPath(match)).toPath()));

        // the phone tab, reloaded on the transfer's end, keeps the match
        AppDriver.await(() -> phoneTab.videos.size() == 1);
        CameraVideoListBean.VideosBean saved = null;
        // Keeps the last entry that matches both path and device; if none matches, saved stays
        // null and the next assert throws.
        for (CameraVideoListBean.VideosBean m : AppFileUtil.loadAllDevicesJson()) {
            if ("/videos/m1".equals(m.path) && "HM0001".equals(m.deviceId)) saved = m;
        }
        // The saved name is the last part of the match path.
        assertEquals("m1", saved.competition_name);
        List<CameraVideoDetailListBean.VideosBean> videos = AppFileUtil.loadDeviceVideoJson(saved);
        assertEquals("/videos/m1/full.mp4", videos.get(0).link);
        assertTrue(VideoFileUtil.fileExists(videos.get(0)));
        assertFalse(logic.isDownloading());
    }

    /**
     * Returns a copy of the detail with the device set, so that the local path can be worked out
     * without changing the object passed to the task.
     */
    private static CameraVideoDetailListBean.VideosBean withDevice(CameraVideoDetailListBean.VideosBean v) {
        CameraVideoDetailListBean.VideosBean copy = new CameraVideoDetailListBean.VideosBean(v);
        copy.deviceId = "HM0001";
        return copy;
    }
}
