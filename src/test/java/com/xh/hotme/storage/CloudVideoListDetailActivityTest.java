/*
 * Drives a match's cloud-video detail screen against a fresh backend and an object-storage stub.
 * The single test creates a match with two videos, one backed by bytes placed in the stub, and
 * opens it from the cloud tab's first row. It renames that video on the backend, tries a share
 * with no app to take it, and downloads it into the phone's video file and saved lists. Finally it
 * deletes it. cloudRow finds the cloud list's first row and is also used by
 * CloudVideoFragmentTest. started finds the intent of a screen the main activity launched.
 */
package com.xh.hotme.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.live.dialog.ShareDialog;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.VideoFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import api.ApiUtil;
import callback.ApiCallback;
import obsstub.ObjectStorageServer;

/** Cloud tab -> a match's videos: rename on the backend, share, download to the phone from the object storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CloudVideoListDetailActivityTest {
    /**
     * One stub per test, on the fixed ObjectStorageServer.port() that the video URL below also
     * uses; stopped after each test.
     */
    private ObjectStorageServer storage;

    @Before
    public void up() throws Exception {
        AppDriver.freshApp();
        AppDriver.startBackend();
        storage = new ObjectStorageServer(ObjectStorageServer.port());
    }

    @After
    public void down() {
        // Stays null if setup throws before the stub is built, so teardown checks before stopping
        // it.
        if (storage != null) storage.stop();
    }

    @Test
    public void renameShareAndDownloadToThePhone() throws Exception {
        // the camera has the plan that takes videos to the cloud, bought in the app
        MainActivity main = MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138074", "HM0009");
        MeTabDriver.payBasicService(main);
        HmCompetition competition = new HmCompetition();
        competition.setCompetitionName("Cloud match");
        competition.setDeviceId("HM0009");
        String id = AppDriver.call((ApiCallback<HmCompetition> cb) -> ApiUtil.addCompetition(competition, cb)).getCompetitionId();
        // 120,000 bytes of a varying pattern, so the byte-for-byte comparison after download
        // catches shifted or cut data and not only a wrong length.
        byte[] bytes = new byte[120_000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 13);
        // The key matches the path part of the video URL set below.
        storage.objects.put("hotme/HM0009/videos/m9/full.mp4", bytes);
        HmVideo video = new HmVideo();
        video.setCompetitionId(id);
        video.setDeviceId("HM0009");
        video.setPath("/videos/m9");
        video.setVideoName("full.mp4");
        video.setVideoUrl("http://127.0.0.1:" + ObjectStorageServer.port() + "/hotme/HM0009/videos/m9/full.mp4");
        video.setVideoStatus(4);
        // The declared size equals the stored byte count, which is also the file length the
        // download wait compares against.
        video.setVideoSize(bytes.length);
        String videoId = AppDriver.call((ApiCallback<HmVideo> cb) -> ApiUtil.addVideo(video, cb)).getVideoId();
        // A second video with no URL, so the list shows two rows and one is left after the delete
        // at the end.
        HmVideo other = new HmVideo();
        other.setCompetitionId(id);
        other.setVideoName("other.mp4");
        AppDriver.call((ApiCallback<HmVideo> cb) -> ApiUtil.addVideo(other, cb));

        // the cloud tab's row of the match opens its videos
        AppDriver.click(main.findViewById(R.id.tab_icloud));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AppDriver.await(() -> cloudRow(main) != null);
        AppDriver.click(cloudRow(main));
        // started() skips any other screens the main activity launched and returns the detail
        // screen's intent.
        CloudVideoListDetailActivity detail = Robolectric.buildActivity(CloudVideoListDetailActivity.class,
                started(main, CloudVideoListDetailActivity.class)).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycleView);
        AppDriver.await(() -> list.getChildCount() == 2);

        // rename the selected video
        AppDriver.click(detail.findViewById(R.id.tvSelectAll));
        AppDriver.click(list.getChildAt(0));
        AppDriver.click(detail.findViewById(R.id.tab_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_content)).setText("goal.mp4");
        AppDriver.click(rename.findViewById(R.id.tvConfirm));
        // Each poll fetches the backend copy afresh; both it and row 0's title must show the new
        // name.
        AppDriver.await(() -> "goal.mp4".equals(AppDriver.call((ApiCallback<HmVideo> cb) -> ApiUtil.queryCompetitionVideo(videoId, cb)).getVideoName())
                && "goal.mp4".equals(((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString()));

        // share it: to WeChat, which this phone does not have
        AppDriver.click(detail.findViewById(R.id.tab_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        AppDriver.click(share.findViewById(R.id.iv_wx));
        // Unlike the phone-side share test, no activity is registered to take a share here, so the
        // tap ends in the failure toast.
        assertEquals(detail.getString(R.string.info_share_fail), ShadowToast.getTextOfLatestToast());

        // download it to the phone
        AppDriver.click(detail.findViewById(R.id.tab_download_to_phone));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        // These beans are built only to ask the app's own helpers where it keeps the match's
        // downloaded file and video list, from device HM0009 plus the path or link.
        CameraVideoListBean.VideosBean match = new CameraVideoListBean.VideosBean();
        match.deviceId = "HM0009";
        match.path = "/videos/m9";
        CameraVideoDetailListBean.VideosBean local = new CameraVideoDetailListBean.VideosBean();
        local.deviceId = "HM0009";
        local.link = "/videos/m9/full.mp4";
        File file = new File(VideoFileUtil.getDetailLinkPath(local));
        // Polls until the file holds all 120,000 bytes and the match's saved list has one entry,
        // so the reads below see a finished download.
        AppDriver.await(() -> file.exists() && file.length() == bytes.length
                && AppFileUtil.loadDeviceVideoJson(match).size() == 1);
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // The saved entry carries the renamed title, not the name the video was created with.
        assertEquals("goal.mp4", AppFileUtil.loadDeviceVideoJson(match).get(0).name);
        // The phone's list of matches records the backend match name.
        assertEquals("Cloud match", AppFileUtil.loadAllDevicesJson().get(0).competition_name);

        // delete it: the other video stays listed and the bar with Share goes with the emptied selection
        AppDriver.click(detail.findViewById(R.id.tvSelectAll));
        AppDriver.click(list.getChildAt(0));
        AppDriver.click(detail.findViewById(R.id.tab_delete));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        // Only the other.mp4 row remains, and with nothing selected the action bar holding
        // tab_share is hidden.
        AppDriver.await(() -> list.getChildCount() == 1);
        assertFalse(detail.findViewById(R.id.tab_share).isShown());
    }

    /** The cloud page's first row, once the list shows one. */
    static View cloudRow(MainActivity main) {
        // Walks each top-level fragment's children, since the cloud list sits inside a page of the
        // main screen. Returns null both before the fragment has a view and while its list has no
        // rows, so callers can poll it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof CloudVideoFragment && child.getView() != null) {
                    RecyclerView rv = child.getView().findViewById(R.id.rv);
                    return rv.getChildCount() > 0 ? rv.getChildAt(0) : null;
                }
            }
        }
        return null;
    }

    /** The activity of this type the app started from the main screen (others it started are skipped). */
    static Intent started(MainActivity main, Class<?> type) {
        // found[0] survives between polls. Each poll drains queued started intents until one of
        // the requested class appears, discarding those before it.
        Intent[] found = {null};
        AppDriver.await(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
