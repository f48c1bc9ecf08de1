/*
 * Drives the phone list page of the cloud tab. A match with two videos is saved on the phone, and
 * one video's file is deleted after the row appears. The match is then uploaded from the row's
 * button. The app must ask whether to go on with the remaining video, and once that is confirmed,
 * the stub must receive full.mp4.
 */
package com.xh.hotme.storage;

import static com.xh.hotme.storage.PhoneVideoListDetailActivityTest.match;
import static com.xh.hotme.storage.PhoneVideoListDetailActivityTest.video;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.record.RecordScreens;
import com.xh.hotme.utils.VideoFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import obsstub.ObjectStorageServer;

/** The phone tab of the cloud page: a match's videos go up to the cloud from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class PhoneVideoFragmentTest {
    /**
     * Started fresh in each test on the fixed stub port and stopped after it.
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
        storage.stop();
    }

    @Test
    public void uploadOfAMatchWithAFileGoneAsksToGoOnWithTheOther() throws Exception {
        // the camera has the plan that takes videos to the cloud, bought in the app
        MainActivity main = MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138078", "HM0001");
        MeTabDriver.payBasicService(main);
        com.xh.hotme.bean.CameraVideoListBean.VideosBean match = match("/videos/p1", video("/videos/p1", "full.mp4", 0), video("/videos/p1", "gone.mp4", 1));
        // match() already saved the devices list before these counts were set, so the list is
        // saved again to store them.
        match.full_video_number = 1;
        match.playback_number = 1;
        com.xh.hotme.utils.AppFileUtil.saveAllDevicesJson(new java.util.ArrayList<>(java.util.Collections.singletonList(match)));
        AppDriver.click(main.findViewById(R.id.tab_icloud));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        AppDriver.await(() -> phoneRow(main) != null);
        // one of the match's files is gone by the time the user uploads it
        assertTrue(new File(VideoFileUtil.getDetailLinkPath(video("/videos/p1", "gone.mp4", 1))).delete());
        AppDriver.click(phoneRow(main).findViewById(R.id.tvUpload));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        String goOn = main.getString(R.string.video_already_upload_continue_upload_other_videos);
        AppDriver.await(() -> goOn.equals(RecordScreens.latestDialogMessage()));
        // Confirms going on with the video whose file still exists.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        // The key's doubled slash comes from joining the camera prefix, which ends in a slash,
        // with the match path, which starts with one.
        AppDriver.await(() -> storage.objects.containsKey("hotme/HM0001//videos/p1/full.mp4"));
    }

    private static View phoneRow(MainActivity main) {
        // Same lookup as cloudRow, for PhoneVideoFragment; it returns null until that fragment has
        // a view and a row.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof PhoneVideoFragment && child.getView() != null) {
                    RecyclerView rv = child.getView().findViewById(R.id.rv);
                    return rv.getChildCount() > 0 ? rv.getChildAt(0) : null;
                }
            }
        }
        return null;
    }
}
