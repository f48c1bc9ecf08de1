/*
 * Drives the cloud page's list of matches against a fresh local backend. The first test creates 25
 * matches for one paid camera. It checks that the list loads them 20 and then 5 at a time. It
 * opens the newest match's detail screen from the intent the fragment started and deletes one of
 * its two videos through the UI. It then deletes the other through the API and checks that tapping
 * the emptied match drops its row. The second test checks a row's two video counts, and that
 * starting an analysis queues it and charges exactly one plan.
 */
package com.xh.hotme.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.bean.CompetitionVideoRequestBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.me.MeTabDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import api.ApiUtil;
import callback.ApiCallback;

/** Cloud videos: the competitions with videos come a page at a time; a competition's videos are deleted on the backend. */
@RunWith(RobolectricTestRunner.class)
public class CloudVideoFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.freshApp();
        AppDriver.startBackend();
        AppDriver.openClickGuard();
    }

    @Test
    public void pagesOfCompetitionsAndDeleteOfAVideo() throws Exception {
        // the competitions' camera has the plan that takes videos to the cloud, bought in the app
        MeTabDriver.payBasicService(MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138072", "cam-p1"));
        // Ends holding the id of the last match created, index 24, which the list must show first.
        String first = null;
        for (int i = 0; i < 25; i++) {
            HmCompetition c = new HmCompetition();
            c.setCompetitionName("Match " + i);
            c.setDeviceId("cam-p1");
            String id = AppDriver.call((ApiCallback<HmCompetition> cb) -> ApiUtil.addCompetition(c, cb)).getCompetitionId();
            // Only the last match, i == 24, gets two videos (v0 and v1); every other match gets
            // one, so the opened match can lose a video and still keep its row.
            for (int v = 0; v < (i == 24 ? 2 : 1); v++) {
                HmVideo video = new HmVideo();
                video.setCompetitionId(id);
                video.setVideoName("v" + v + ".mp4");
                video.setVideoUrl("http://127.0.0.1/v" + v + ".mp4");
                AppDriver.call((ApiCallback<HmVideo> cb) -> ApiUtil.addVideo(video, cb));
            }
            first = id;   // newest first: the last one added heads the list
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CloudVideoFragment fragment = new CloudVideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        try {
            // The first load brings 20 of the 25 matches, leaving 5 for the next page.
            AppDriver.await(() -> fragment.competitions.size() == 20);
        } catch (AssertionError e) {
            throw new AssertionError("competitions " + fragment.competitions.size() + " net " + com.xh.hotme.utils.NetUtil.isConnectedAvailableNetwork());
        }
        assertEquals(first, fragment.competitions.get(0).getCompetitionId());

        // the next page, as the list's load-more asks for it
        fragment.loadCompetitions();
        AppDriver.await(() -> fragment.competitions.size() == 25);

        // open the newest competition: its two videos
        fragment.loadCompetitionVideos(fragment.competitions.get(0), 0);
        // started activities are the application's: skip the main screen the sign-in opened
        Intent[] next = {null};
        // Each poll takes one intent off the host's started queue and keeps it only if it targets
        // the detail screen. next[0] persists across polls, so other started screens are dropped
        // and the matching intent is kept once seen.
        AppDriver.await(() -> {
            Intent i = shadowOf(host).getNextStartedActivity();
            if (i != null && i.getComponent() != null
                    && i.getComponent().getClassName().equals(CloudVideoListDetailActivity.class.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        CloudVideoListDetailActivity detail = Robolectric.buildActivity(CloudVideoListDetailActivity.class, next[0]).setup().get();
        assertEquals(2, detail.sourceVideos.size());

        // select one and delete it
        AppDriver.click(detail.findViewById(R.id.tvSelectAll));
        androidx.recyclerview.widget.RecyclerView list = detail.findViewById(R.id.recycleView);
        // The list may have no laid-out rows just after the screen is built, so the click waits
        // for one.
        AppDriver.await(() -> list.getChildCount() > 0);
        AppDriver.click(list.getChildAt(0));
        AppDriver.click(detail.findViewById(R.id.tab_delete));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        String competitionId = first;
        // Both sides are checked: the screen's list drops to one video, and a fresh backend query
        // for the match returns exactly one.
        AppDriver.await(() -> detail.sourceVideos.size() == 1);
        CompetitionVideoRequestBean request = new CompetitionVideoRequestBean();
        request.setCompetitionId(competitionId);
        List<HmVideo> left = AppDriver.call((ApiCallback<List<HmVideo>> cb) -> ApiUtil.queryAllCompetitionVideos(request, cb));
        assertEquals(1, left.size());
        // With one video left, the detail screen stays open.
        assertTrue(!detail.isFinishing());

        // its last video deleted meanwhile (from another phone), a tap on the match drops its row
        androidx.recyclerview.widget.RecyclerView rows = fragment.requireView().findViewById(R.id.rv);
        boolean[] deleted = {false};
        // The last video is removed through the API, not the UI, so the fragment still lists the
        // match until its row is tapped.
        ApiUtil.deleteCompetitionVideos(java.util.Collections.singletonList(left.get(0).getVideoId()), new callback.BaseApiCallback() {
            @Override
            public void onSuccess() {
                deleted[0] = true;
            }
        });
        AppDriver.await(() -> deleted[0]);
        // The second row's name is read before the tap; once the first match's row is dropped,
        // that name must move up to position 0.
        String after = fragment.competitions.get(1).getCompetitionName();
        AppDriver.click(rows.findViewHolderForAdapterPosition(0).itemView);
        // findViewHolderForAdapterPosition can return null while the list rebinds, so it is
        // checked before the title is read.
        AppDriver.await(() -> rows.findViewHolderForAdapterPosition(0) != null && after.equals(((android.widget.TextView)
                rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString()));
    }

    @Test
    public void aiAnalysisOfACompetitionIsEnabledOnThePaidPlanOfItsCamera() throws Exception {
        server.Server backend = MeTabDriver.backend();
        com.xh.hotme.main.MainActivity main = MeTabDriver.openMeTab(backend, "13800138073", "cam-ai-1");
        MeTabDriver.payBasicService(main);
        // a match of that camera with a video in the cloud
        HmCompetition c = new HmCompetition();
        c.setCompetitionName("AI match");
        c.setDeviceId("cam-ai-1");
        String id = AppDriver.call((ApiCallback<HmCompetition> cb) -> ApiUtil.addCompetition(c, cb)).getCompetitionId();
        HmVideo video = new HmVideo();
        video.setCompetitionId(id);
        video.setVideoName("full.mp4");
        // Classify 1 and 2 give the match one video for each of the row's two counters, so both
        // labels read 1.
        video.setVideoClassify(1);
        AppDriver.call((ApiCallback<HmVideo> cb) -> ApiUtil.addVideo(video, cb));
        HmVideo top = new HmVideo();
        top.setCompetitionId(id);
        top.setVideoName("top.mp4");
        top.setVideoClassify(2);
        AppDriver.call((ApiCallback<HmVideo> cb) -> ApiUtil.addVideo(top, cb));

        AppDriver.click(main.findViewById(R.id.tab_icloud));
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AppDriver.await(() -> CloudVideoListDetailActivityTest.cloudRow(main) != null);
        // the row counts the match's playback and top videos
        android.view.View row = CloudVideoListDetailActivityTest.cloudRow(main);
        assertEquals("全场回放:1", ((android.widget.TextView) row.findViewById(R.id.tvGoalNum)).getText().toString());
        assertEquals("精彩视频:1", ((android.widget.TextView) row.findViewById(R.id.tvGoodNum)).getText().toString());
        android.widget.TextView status = CloudVideoListDetailActivityTest.cloudRow(main).findViewById(R.id.tvAnalyseStatus);
        assertEquals(main.getString(R.string.ai_analyse_status_un_start), status.getText().toString());
        AppDriver.click(CloudVideoListDetailActivityTest.cloudRow(main).findViewById(R.id.tvAnalyse));
        // the backend queued the analysis, counted against the plan, and the reloaded row says so
        AppDriver.await(() -> main.getString(R.string.ai_analyse_status_queue)
                .equals(((android.widget.TextView) CloudVideoListDetailActivityTest.cloudRow(main).findViewById(R.id.tvAnalyseStatus)).getText().toString()));
        // The backend reports analyseStatus 0 for the match while the row shows the queued text.
        assertEquals(Integer.valueOf(0), AppDriver.call((ApiCallback<HmCompetition> cb) -> ApiUtil.queryCompetitionView(id, cb)).getAnalyseStatus());
        // Exactly one use is counted, on the plan whose countType is 4; every other plan of the
        // camera keeps a use count of zero.
        for (server.Server.Plan plan : backend.plans("cam-ai-1")) {
            assertEquals(plan.countType == 4 ? 1 : 0, plan.useCount);
        }
    }
}
