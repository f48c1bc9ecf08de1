/*
 * Runs a phone-to-cloud upload and then the transfer list's mark and delete. It starts the backend
 * and a local object storage server, buys the cloud plan, waits for the storage config, and then
 * registers a match, its video and an upload-progress record with the backend. It writes a
 * 150000-byte local file and queues the upload. It waits until the object arrives and the backend
 * reports the video as uploaded. It then opens the upload page of the transfer list, marks the
 * finished row, and deletes it. The waits are needed because each step runs asynchronously and the
 * next step needs its result.
 */
package com.xh.hotme.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.bean.HmVideoUploadProgress;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.storage.filetransfer.TaskModel;
import com.xh.hotme.utils.VideoFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import api.ApiUtil;
import app.download.TransferTaskManager;
import obs.ObsConfigStore;
import obsstub.ObjectStorageServer;

/** Phone -> cloud: an upload task puts the file into the object storage; the transfer list then lets it be marked and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class TransferListActivityTest {
    /**
     * Started per test on the port ObjectStorageServer reports, which also appears in the expected
     * video URL.
     */
    private ObjectStorageServer storage;

    @Before
    public void up() throws Exception {
        AppDriver.startBackend();
        AppDriver.openClickGuard();
        storage = new ObjectStorageServer(ObjectStorageServer.port());
    }

    @After
    public void down() {
        // The check covers a setup that threw before the server was assigned.
        if (storage != null) storage.stop();
    }

    @Test
    public void uploadReachesTheStorageAndTheFinishedRowCanBeMarkedAndDeleted() throws Exception {
        // the camera has the plan that takes videos to the cloud, bought in the app
        MeTabDriver.payBasicService(MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138071", "HM0001"));
        // No callback is passed, so completion is detected by polling ObsConfigStore instead.
        ApiUtil.getObsInfo(null);
        AppDriver.await(() -> ObsConfigStore.getConfig() != null);

        // the backend's records of the match and its video, as the phone tab makes them before an upload
        HmCompetition competition = new HmCompetition();
        competition.setCompetitionName("Upload match");
        competition.setDeviceId("HM0001");
        // AppDriver.call turns the callback-style API into a returned value; the competition id it
        // returns links the video record to it.
        HmCompetition added = AppDriver.call(cb -> ApiUtil.addCompetition(competition, cb));
        HmVideo video = new HmVideo();
        video.setCompetitionId(added.getCompetitionId());
        video.setDeviceId("HM0001");
        video.setVideoName("full.mp4");
        HmVideo addedVideo = AppDriver.call(cb -> ApiUtil.addVideo(video, cb));
        // The progress record supplies the domain id that the upload detail carries.
        HmVideoUploadProgress progress = AppDriver.call(cb -> ApiUtil.addVideoUploadProgress(addedVideo.getVideoId(), cb));

        CameraVideoDetailListBean.VideosBean detail = new CameraVideoDetailListBean.VideosBean();
        detail.deviceId = "HM0001";
        detail.link = "/videos/m1/full.mp4";
        detail.name = "full.mp4";
        detail.competitionId = added.getCompetitionId();
        detail.videoId = addedVideo.getVideoId();
        detail.domainId = progress.getDomainId();
        // The local path is derived from the detail, so it must be worked out after the device id
        // and link are set.
        detail.path = VideoFileUtil.getDetailLinkPath(detail);
        byte[] bytes = new byte[150_000];
        // Position-dependent bytes, so any reordering or truncation during upload fails the array
        // comparison.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        new File(detail.path).getParentFile().mkdirs();
        Files.write(new File(detail.path).toPath(), bytes);
        detail.size = bytes.length;

        TaskModel task = TransferTaskManager.getSharedManager().addVideoUploadTask(detail, "Upload match");
        // The key joins the prefix and the link as they are; because the link starts with a slash,
        // the result is "hotme/HM0001//videos/m1/full.mp4".
        String object = "hotme/HM0001/" + detail.link;
        // Waits for the stored object and the task's completed state together, because either can
        // come first.
        AppDriver.await(() -> storage.objects.containsKey(object)
                && TransferTaskManager.getSharedManager().isTaskCompleted(task));
        assertArrayEquals(bytes, storage.objects.get(object));
        // the backend now knows where the video is, and that it is uploaded (status 4, as the app reads it)
        AppDriver.await(() -> {
            // Returns null while the query fails, so the poll keeps going instead of failing.
            HmVideo v = callQuietly(addedVideo.getVideoId());
            return v != null && v.getVideoUrl() != null && v.getVideoStatus() == 4;
        });
        // The stored URL is the local storage server's address followed by the object key.
        assertEquals("http://127.0.0.1:" + ObjectStorageServer.port() + "/" + object,
                callQuietly(addedVideo.getVideoId()).getVideoUrl());

        TransferListActivity list = Robolectric.buildActivity(TransferListActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Two items means the finished group's header plus its single row. The list is null until
        // the fragment has a view.
        AppDriver.await(() -> uploadList(list) != null && uploadList(list).getAdapter().getItemCount() == 2);
        // the finished group: its header, then the row
        assertFalse(holderView(list, 0).findViewById(R.id.tv_delete).isEnabled());
        AppDriver.click(holderView(list, 1));   // marks the finished upload
        AppDriver.await(() -> holderView(list, 0).findViewById(R.id.tv_delete).isEnabled());
        AppDriver.click(holderView(list, 0).findViewById(R.id.tv_delete));
        AppDriver.await(() -> uploadList(list).getAdapter().getItemCount() == 0);
        // After delete, the row is gone from the adapter and the shared manager's upload list is
        // empty too.
        assertTrue(TransferTaskManager.getSharedManager().getUploadTaskList().isEmpty());
    }

    /** The row at this position, scrolled into view. */
    private static View holderView(TransferListActivity list, int position) {
        RecyclerView rv = uploadList(list);
        rv.scrollToPosition(position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches the activity's fragments for the upload fragment that has a view. It returns null
     * before that fragment is created or laid out, which the caller's wait allows for.
     */
    private static RecyclerView uploadList(TransferListActivity list) {
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadListFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    /**
     * A failed query surfaces as an AssertionError from AppDriver.call; turning it into null lets
     * polling retry.
     */
    private static HmVideo callQuietly(String videoId) {
        try {
            return AppDriver.call(cb -> ApiUtil.queryCompetitionVideo(videoId, cb));
        } catch (AssertionError e) {
            return null;
        }
    }
}
