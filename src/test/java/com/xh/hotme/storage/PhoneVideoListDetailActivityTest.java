/*
 * Drives the phone-side screen for one match's videos against a fresh backend and object-storage
 * stub. match and video build the fixtures: 3-byte files at the app's own paths, plus the saved
 * device and video lists. open starts the screen from a JSON extra and waits for every row. Tests
 * cover sharing under a size limit, an upload refused and then allowed once a plan is bought,
 * playback with score points synced to the backend, and filter, rename and delete acting on files
 * and saved lists. PhoneVideoFragmentTest reuses match and video.
 */
package com.xh.hotme.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.VideoFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Phone videos of one match: filter, rename, delete (files and the match's saved list). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class PhoneVideoListDetailActivityTest {

    /**
     * Built in setup on the fixed stub port and stopped in teardown.
     */
    private obsstub.ObjectStorageServer storage;

    @org.junit.Before
    public void freshGuard() throws Exception {
        AppDriver.freshApp();
        AppDriver.startBackend();
        storage = new obsstub.ObjectStorageServer(obsstub.ObjectStorageServer.port());
    }

    @org.junit.After
    public void storageDown() {
        storage.stop();
        // the next test's camera has bought no plan yet
        AppDriver.stopBackend(server.Server.current());
    }

    @Test
    public void shareToWechatSendsTheVideoFileUnder200MB() throws Exception {
        // WeChat is installed and takes shared videos
        android.content.ComponentName wechat = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        android.content.pm.PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        org.robolectric.Shadows.shadowOf(pm).addActivityIfNotPresent(wechat);
        org.robolectric.Shadows.shadowOf(pm).addIntentFilterForActivity(wechat, filter);
        // small.mp4 is type 0 and big.mp4 is type 2; they show as row 0 and row 1, the indexes
        // clicked below.
        CameraVideoListBean.VideosBean match = match("/videos/m5", video("/videos/m5", "small.mp4", 0), video("/videos/m5", "big.mp4", 2));
        // setLength grows the 3-byte file written by match() to exactly 200 * 1024 * 1024 =
        // 209,715,200 bytes, and a file of exactly that size is refused.
        try (java.io.RandomAccessFile big = new java.io.RandomAccessFile(VideoFileUtil.getDetailLinkPath(video("/videos/m5", "big.mp4", 2)), "rw")) {
            big.setLength(200L * 1024 * 1024);
        }
        PhoneVideoListDetailActivity screen = open(match);
        RecyclerView list = screen.findViewById(R.id.recycleView);

        // the 200 MB highlight is refused
        AppDriver.click(screen.findViewById(R.id.tvSelectAll));
        AppDriver.click(list.getChildAt(1));
        AppDriver.click(screen.findViewById(R.id.tab_share));
        assertEquals(screen.getString(R.string.info_share_file_size_limit_200M), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No share intent is started for the refused file.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());

        // the small one goes to WeChat as the file itself
        AppDriver.click(list.getChildAt(1));
        AppDriver.click(list.getChildAt(0));
        AppDriver.click(screen.findViewById(R.id.tab_share));
        Intent share = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(wechat, share.getComponent());
        android.net.Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.xh.hotme.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/videos/m5/small.mp4"));
    }

    @Test
    public void uploadIsRefusedWithoutAPlanAndPutsTheSelectedVideoIntoTheCloudOnceOneIsBought() throws Exception {
        // signed in on the main screen, which starts the transfer queue, then the match's screen
        com.xh.hotme.main.MainActivity main = MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138075", "HM0001");
        CameraVideoListBean.VideosBean match = match("/videos/m6", video("/videos/m6", "full.mp4", 0), video("/videos/m6", "gone.mp4", 1));
        PhoneVideoListDetailActivity screen = open(match);
        RecyclerView list = screen.findViewById(R.id.recycleView);
        // one of the two videos' files is gone by the time the user uploads both
        assertTrue(new File(VideoFileUtil.getDetailLinkPath(video("/videos/m6", "gone.mp4", 1))).delete());
        AppDriver.click(screen.findViewById(R.id.tvSelectAll));
        AppDriver.click(list.getChildAt(0));
        AppDriver.click(list.getChildAt(1));
        AppDriver.click(screen.findViewById(R.id.tab_upload));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        // no plan of the camera covers cloud storage: the backend refuses the match, the app says so
        AppDriver.await(() -> "no plan covers cloud storage".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(storage.objects.isEmpty());

        // the plan bought in the app, the same upload again
        MeTabDriver.payBasicService(main);
        // No new selection is made: the second tap uploads what was selected for the first.
        AppDriver.click(screen.findViewById(R.id.tab_upload));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        // the app asks whether to go on with the other one
        String goOn = screen.getString(R.string.video_already_upload_continue_upload_other_videos);
        // The missing file makes the app stop and ask before going on with the video that still
        // exists.
        AppDriver.await(() -> goOn.equals(com.xh.hotme.record.RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        String object = "hotme/HM0001/" + "/videos/m6/full.mp4";   // the object key the transfer list test knows
        try {
            // On timeout, the rethrown error lists the stub's keys, the last toast, the last
            // dialog message and the saved video list.
            AppDriver.await(() -> storage.objects.containsKey(object));
        } catch (AssertionError e) {
            throw new AssertionError("objects " + storage.objects.keySet() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " dialog " + com.xh.hotme.record.RecordScreens.latestDialogMessage() + " saved " + GsonUtil.toJson(AppFileUtil.loadDeviceVideoJson(match)));
        }
        // match() writes 3 bytes per file, so the stored object must hold all 3.
        assertEquals(3, storage.objects.get(object).length);
        // the backend holds the match and the video, which now has its address in the cloud
        String competitionId = AppFileUtil.loadDeviceVideoJson(match).get(0).competitionId;
        String videoId = AppFileUtil.loadDeviceVideoJson(match).get(0).videoId;
        assertTrue(competitionId != null && videoId != null);
        // Each outer poll sends a new query and waits in an inner await for its callback, then
        // checks whether the stored URL ends with the object key.
        AppDriver.await(() -> {
            com.xh.hotme.bean.HmVideo[] v = {null};
            api.ApiUtil.queryCompetitionVideo(videoId, new callback.ApiCallback<com.xh.hotme.bean.HmVideo>() {
                @Override
                public void onSuccess(com.xh.hotme.bean.HmVideo data) {
                    v[0] = data;
                }
            });
            AppDriver.await(() -> v[0] != null);
            return v[0].getVideoUrl() != null && v[0].getVideoUrl().endsWith(object);
        });
    }

    @Test
    public void playbackPlaysWithItsMarksAndPointsSyncedOtherVideosInThePlainPlayer() throws Exception {
        // the backend keeps matches of a camera with a plan, bought in the app
        MeTabDriver.payBasicService(MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138076", "HM0001"));
        CameraVideoDetailListBean.VideosBean replay = video("/videos/m7", "replay.mp4", 1);
        replay.duration = 1800;
        CameraVideoListBean.VideosBean match = match("/videos/m7", replay, video("/videos/m7", "top.mp4", 2));
        // the match's score log: two goals of the first half, one of the home team, one of the guests
        File log = new File(VideoFileUtil.getStatLogPath(match));
        Files.write(log.toPath(), "0,1,1,0,12,30,goal||first half|\n0,1,0,0,20,5,goal||first half|\n".getBytes());
        PhoneVideoListDetailActivity screen = open(match);
        RecyclerView list = screen.findViewById(R.id.recycleView);

        // Row 0 is the type 1 replay, which must open VideoPlaySuperActivity; row 1, type 2, opens
        // VideoPlayActivity further down.
        AppDriver.click(list.getChildAt(0));
        Intent play = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlaySuperActivity.class.getName(), play.getComponent().getClassName());
        // The controller is kept, not just the activity, so the player can be paused and resumed
        // later.
        org.robolectric.android.controller.ActivityController<VideoPlaySuperActivity> player =
                Robolectric.buildActivity(VideoPlaySuperActivity.class, play).setup();
        // the match is created on the backend and the log's mark and points are stored against it
        AppDriver.await(() -> {
            String id = AppFileUtil.loadDeviceVideoJson(match).get(0).competitionId;
            return id != null && server.Server.current().competitionPoints(id).size() == 2;
        });
        String id = AppFileUtil.loadDeviceVideoJson(match).get(0).competitionId;
        List<com.google.gson.JsonObject> points = server.Server.current().competitionPoints(id);
        for (com.google.gson.JsonObject point : points) {
            assertEquals("replay.mp4", point.get("videoName").getAsString());
            assertFalse(point.get("markId").getAsString().isEmpty());
        }
        assertTrue(points.stream().anyMatch(p -> p.get("pointTimeOffset").getAsInt() == 750));
        // synced: back in the player, no second offer to sync, and the points' dots on the seek bar
        AppDriver.await(() -> ((android.view.ViewGroup) player.get().findViewById(R.id.layout_seek_dot)).getChildCount() == 2);
        Dialog offered = ShadowDialog.getLatestDialog();
        if (offered != null && offered.isShowing()) {
            AppDriver.click(offered.findViewById(R.id.dlg_left_btn));   // the offer made at the start, while the sync already ran
        }
        // Pausing and resuming reruns the player's resume work; the check after it shows the sync
        // offer was not raised again.
        player.pause().resume();
        AppDriver.await(() -> true);
        assertFalse(screen.getString(R.string.dialog_sync_point_info_to_server).equals(com.xh.hotme.record.RecordScreens.latestDialogMessage()));

        // the player's score editor: clearing the home side's point on the backend empties its list
        AppDriver.click(player.get().findViewById(R.id.iv_edit));
        Dialog editor = ShadowDialog.getLatestDialog();
        RecyclerView stats = editor.findViewById(R.id.stateRecyclerView);
        AppDriver.await(() -> stats.getChildCount() > 0 && stats.getChildAt(0).findViewById(R.id.tv_state_name) != null);
        AppDriver.click(editor.findViewById(R.id.tv_clear_state));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> server.Server.current().competitionPoints(id).size() == 1);
        AppDriver.await(() -> stats.getChildCount() == 1 && stats.getChildAt(0).findViewById(R.id.tvEmptyContent) != null);
        editor.dismiss();

        // a highlight plays in the plain player, from its file
        AppDriver.click(list.getChildAt(1));
        Intent plain = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), plain.getComponent().getClassName());
        // The plain player gets the absolute file path from getDetailLinkPath through
        // EXTRA_VIDEO_PATH.
        assertEquals(VideoFileUtil.getDetailLinkPath(video("/videos/m7", "top.mp4", 2)), plain.getStringExtra(VideoPlayActivity.EXTRA_VIDEO_PATH));
    }

    /** A match of camera HM0001 on the phone: its video files (3 bytes each) and its saved lists. */
    static CameraVideoListBean.VideosBean match(String path, CameraVideoDetailListBean.VideosBean... videos) throws Exception {
        CameraVideoListBean.VideosBean match = new CameraVideoListBean.VideosBean();
        match.deviceId = "HM0001";
        match.path = path;
        match.competition_name = "Match " + path;
        match.time = "2026-03-01 10:00:00";
        match.host_team = "Home";
        match.guest_team = "Away";
        for (CameraVideoDetailListBean.VideosBean v : videos) {
            // Each video's file goes at getDetailLinkPath of that video, with its parent folders
            // created first. It holds 3 bytes, which every size check in these tests counts on.
            File f = new File(VideoFileUtil.getDetailLinkPath(v));
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), new byte[]{1, 2, 3});
        }
        // The saved list of matches holds only this one; callers that set counts afterwards must
        // save it again.
        List<CameraVideoListBean.VideosBean> all = new ArrayList<>();
        all.add(match);
        AppFileUtil.saveAllDevicesJson(all);
        // Saved in the order given; the tests click rows by that order.
        AppFileUtil.saveDeviceVideoJson(match, new ArrayList<>(Arrays.asList(videos)));
        return match;
    }

    /** The match's screen, opened as the phone tab opens it, its rows laid out. */
    private static PhoneVideoListDetailActivity open(CameraVideoListBean.VideosBean match) {
        // The match goes in as JSON under the "bean" extra, as the phone tab sends it.
        Intent intent = new Intent().putExtra("bean", GsonUtil.toJson(match));
        PhoneVideoListDetailActivity screen = Robolectric.buildActivity(PhoneVideoListDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        // Waits until every adapter item has a laid-out row, which the class's tall screen
        // qualifier leaves room for, so getChildAt(i) is item i.
        AppDriver.await(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return screen;
    }

    @Test
    public void filterRenameAndDeleteActOnTheVideoFilesAndKeepHiddenVideos() throws Exception {
        // Types 0, 1 and 2, one of each, matching the three counts set below.
        List<CameraVideoDetailListBean.VideosBean> videos = Arrays.asList(
                video("full.mp4", 0), video("replay.mp4", 1), video("top.mp4", 2));
        CameraVideoListBean.VideosBean match = match("/videos/m2", videos.toArray(new CameraVideoDetailListBean.VideosBean[0]));
        match.full_video_number = 1;
        match.playback_number = 1;
        match.highlights_number = 1;
        // Saved again so the counts set after match() are stored.
        AppFileUtil.saveAllDevicesJson(new ArrayList<>(Collections.singletonList(match)));

        // opened as the phone tab opens it
        Intent intent = new Intent().putExtra("bean", GsonUtil.toJson(match));
        PhoneVideoListDetailActivity screen = Robolectric.buildActivity(PhoneVideoListDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // filter: highlights only
        AppDriver.click(screen.findViewById(R.id.categoryTop));
        // After the top filter only the type 2 video is left, both in the adapter and as laid-out
        // rows.
        AppDriver.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("top.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // rename the highlight
        AppDriver.click(screen.findViewById(R.id.tvSelectAll));
        AppDriver.click(list.getChildAt(0));
        AppDriver.click(screen.findViewById(R.id.tab_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_content)).setText("goal.mp4");
        AppDriver.click(rename.findViewById(R.id.tvConfirm));
        // The rename must reach the saved video list, not only the row.
        AppDriver.await(() -> AppFileUtil.loadDeviceVideoJson(match).stream().anyMatch(v -> "goal.mp4".equals(v.name)));

        // delete the (still selected) highlight
        AppDriver.click(screen.findViewById(R.id.tab_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // If the delete opened no confirm dialog, the error reports the dialog and the latest
        // toast.
        if (confirm.findViewById(R.id.dlg_right_btn) == null) {
            throw new AssertionError("dialog " + confirm + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        AppDriver.click(confirm.findViewById(R.id.dlg_right_btn));
        try {
            // Deleting the one visible video must remove its file and shrink the saved list from 3
            // entries to 2.
            AppDriver.await(() -> !new File(VideoFileUtil.getDetailLinkPath(videos.get(2))).exists()
                    && AppFileUtil.loadDeviceVideoJson(match).size() == 2);
        } catch (AssertionError e) {
            throw new AssertionError("file " + new File(VideoFileUtil.getDetailLinkPath(videos.get(2))).exists()
                    + " saved " + AppFileUtil.loadDeviceVideoJson(match).size() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // the video file went, the match's other (filtered out) videos and files stay
        assertTrue(new File(VideoFileUtil.getDetailLinkPath(videos.get(0))).exists());
        assertTrue(new File(VideoFileUtil.getDetailLinkPath(videos.get(1))).exists());
        // The screen stays open with the two filtered-out videos left.
        assertFalse(screen.isFinishing());
        assertEquals(1, AppFileUtil.loadAllDevicesJson().size());
        // The match stays listed, and its highlight count goes from 1 to 0.
        assertEquals(0, AppFileUtil.loadAllDevicesJson().get(0).highlights_number);
    }

    private static CameraVideoDetailListBean.VideosBean video(String name, int type) {
        // Shorthand for the /videos/m2 match of the filter test.
        return video("/videos/m2", name, type);
    }

    static CameraVideoDetailListBean.VideosBean video(String path, String name, int type) {
        CameraVideoDetailListBean.VideosBean v = new CameraVideoDetailListBean.VideosBean();
        v.deviceId = "HM0001";
        v.path = path;
        // The link is the path plus "/" plus the name: "/videos/m5" and "small.mp4" give
        // "/videos/m5/small.mp4", the suffix the share test checks.
        v.link = path + "/" + name;
        v.name = name;
        v.type = type;
        // Size 3 matches the 3 bytes match() writes for each file.
        v.size = 3;
        return v;
    }
}
