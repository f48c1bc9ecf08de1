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
import java.util.List;

/** Phone videos of one match: filter, rename, delete (files and the match's saved list). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class PhoneVideoListDetailActivityTest {

    @org.junit.Before
    public void freshGuard() throws Exception {
        // the app's double-tap guard is static: a tap of an earlier test must not hold this one's
        java.lang.reflect.Field guard = com.xh.hotme.utils.ClickGuard.class.getDeclaredField("lastCountedClick");
        guard.setAccessible(true);
        guard.setLong(null, 0);
    }

    @Test
    public void filterRenameAndDeleteActOnTheVideoFilesAndKeepHiddenVideos() throws Exception {
        CameraVideoListBean.VideosBean match = new CameraVideoListBean.VideosBean();
        match.deviceId = "HM0001";
        match.path = "/videos/m2";
        match.competition_name = "Phone match";
        match.full_video_number = 1;
        match.playback_number = 1;
        match.highlights_number = 1;
        List<CameraVideoDetailListBean.VideosBean> videos = new ArrayList<>(Arrays.asList(
                video("full.mp4", 0), video("replay.mp4", 1), video("top.mp4", 2)));
        for (CameraVideoDetailListBean.VideosBean v : videos) {
            File f = new File(VideoFileUtil.getDetailLinkPath(v));
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), new byte[]{1, 2, 3});
        }
        List<CameraVideoListBean.VideosBean> all = new ArrayList<>();
        all.add(match);
        AppFileUtil.saveAllDevicesJson(all);
        AppFileUtil.saveDeviceVideoJson(match, videos);

        // opened as the phone tab opens it
        Intent intent = new Intent().putExtra("bean", GsonUtil.toJson(match));
        PhoneVideoListDetailActivity screen = Robolectric.buildActivity(PhoneVideoListDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // filter: highlights only
        tap(screen.findViewById(R.id.categoryTop));
        AppDriver.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("top.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // rename the highlight
        tap(screen.findViewById(R.id.tvSelectAll));
        tap(list.getChildAt(0));
        tap(screen.findViewById(R.id.tab_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_content)).setText("goal.mp4");
        tap(rename.findViewById(R.id.tvConfirm));
        AppDriver.await(() -> AppFileUtil.loadDeviceVideoJson(match).stream().anyMatch(v -> "goal.mp4".equals(v.name)));

        // delete the (still selected) highlight
        tap(screen.findViewById(R.id.tab_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm.findViewById(R.id.dlg_right_btn) == null) {
            throw new AssertionError("dialog " + confirm + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        tap(confirm.findViewById(R.id.dlg_right_btn));
        try {
            AppDriver.await(() -> !new File(VideoFileUtil.getDetailLinkPath(videos.get(2))).exists()
                    && AppFileUtil.loadDeviceVideoJson(match).size() == 2);
        } catch (AssertionError e) {
            throw new AssertionError("file " + new File(VideoFileUtil.getDetailLinkPath(videos.get(2))).exists()
                    + " saved " + AppFileUtil.loadDeviceVideoJson(match).size() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // the video file went, the match's other (filtered out) videos and files stay
        assertTrue(new File(VideoFileUtil.getDetailLinkPath(videos.get(0))).exists());
        assertTrue(new File(VideoFileUtil.getDetailLinkPath(videos.get(1))).exists());
        assertFalse(screen.isFinishing());
        assertEquals(1, AppFileUtil.loadAllDevicesJson().size());
        assertEquals(0, AppFileUtil.loadAllDevicesJson().get(0).highlights_number);
    }

    /** A user's tap: not within the app's double-tap guard of the one before. */
    private static void tap(android.view.View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.performClick();
    }

    private static CameraVideoDetailListBean.VideosBean video(String name, int type) {
        CameraVideoDetailListBean.VideosBean v = new CameraVideoDetailListBean.VideosBean();
        v.deviceId = "HM0001";
        v.path = "/videos/m2";
        v.link = "/videos/m2/" + name;
        v.name = name;
        v.type = type;
        v.size = 3;
        return v;
    }
}
