/*
 * Exercises the live screen against a connected camera and the backend. The tests cover what the
 * start button opens, the signal and battery readout, and a full live from the form through play,
 * copy, share, resolution, score, pause, resume and end. Each test builds LiveActivity by hand
 * from setUp's main screen, reads the screens it starts from its started-activity queue, and
 * destroys finished screens explicitly. A tap that follows another tap goes through
 * LiveScreens.userPause first, because the app ignores a tap that comes within ClickGuard's
 * interval of the last one.
 */
package com.xh.hotme.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.live.view.CmoIjkVideoView;
import com.xh.hotme.record.score.ScoreCenterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** The live screen: start (task check), signal and battery readout, play the pull stream, copy, share, resolution, score, pause, resume and end, against the camera and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(LiveScreens.PHONE);

    private LiveScreens s;

    @Before
    public void setUp() throws Exception {
        s = LiveScreens.connected(bound);
    }

    @Test
    public void startOpensTheFormWithoutTasksAndTheListWithTasks() {
        // A fresh live screen asks the camera for its state when it is created, which the next
        // wait relies on.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent(s.main, LiveActivity.class)).setup().get();
        // the user waits for the screen to show the camera's battery and storage (the start checks the storage)
        AppDriver.await(() -> !((TextView) live.findViewById(R.id.tv_energy)).getText().toString().isEmpty());
        // screens started before (the home tab's permission request) are not what this test looks for
        while (shadowOf(live).getNextStartedActivity() != null) {
            // drop
        }
        // With no task for this camera, start leads to the form.
        live.findViewById(R.id.btn_recorder).performClick();
        AppDriver.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        assertEquals(AddLiveTaskActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        // A task one minute ahead (60_000 ms) now exists, so the same button opens the task list
        // instead of the form.
        s.addTask("Later Today", new Date(System.currentTimeMillis() + 60_000L));
        live.findViewById(R.id.btn_recorder).performClick();
        AppDriver.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        assertEquals(LiveTaskListActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheCamerasSignalAndEnergy() {
        // the camera is on Wi-Fi and on 4G (full SIM signal): Wi-Fi is shown, with its own level
        // (the camera's net_status gives none for Wi-Fi), not the SIM's
        s.camera.wifiSsid = "HomeWifi";
        s.camera.wifiIp = "192.168.1.88";
        s.camera.simOn = true;
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent(s.main, LiveActivity.class)).setup();
        LiveActivity live = controller.get();
        // tv_signal_type reading WIFI means Wi-Fi wins over the SIM, and the icon is the level-0
        // Wi-Fi image because the camera reports no Wi-Fi level.
        AppDriver.await(() -> "WIFI".equals(((TextView) live.findViewById(R.id.tv_signal_type)).getText().toString()));
        assertEquals(R.mipmap.ic_live_signal_wifi_0,
                shadowOf(((ImageView) live.findViewById(R.id.iv_signal)).getDrawable()).getCreatedFromResId());

        // the battery readout: a tap asks the camera again
        TextView energy = live.findViewById(R.id.tv_energy);
        // 80% is the camera's starting energy. After the camera's value changes to 55, only a tap
        // on the layout makes the screen ask again, so the readout becomes 55%.
        AppDriver.await(() -> "80%".equals(energy.getText().toString()));
        s.camera.energy = 55;
        AppDriver.click(live.findViewById(R.id.layout_energy));
        AppDriver.await(() -> "55%".equals(energy.getText().toString()));
        // the user leaves the screen
        controller.pause().stop().destroy();
    }

    @Test
    public void screenOpenedDuringALivePlaysAndResumesIt() {
        ActivityController<AddLiveTaskActivity> formController = Robolectric.buildActivity(AddLiveTaskActivity.class,
                new Intent(s.main, AddLiveTaskActivity.class)).setup();
        // Starts a live first, so the live screen opened next finds it already running.
        AddLiveTaskActivityTest.fillForm(formController.get(), "Derby");
        formController.get().findViewById(R.id.tv_ok).performClick();
        AppDriver.await(formController.get()::isFinishing);
        formController.pause().stop().destroy();
        // The pull URL is the backend's stream base followed by the competitionId, and the player
        // must end up with exactly this path.
        String streamUrl = s.backend.streamBase() + s.backend.competitionLives(LiveScreens.PHONE).get(0).get("competitionId").getAsString();

        // the live screen opened now asks the backend for the pull stream and plays it
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, new Intent(s.main, LiveActivity.class)).setup();
        LiveActivity live = controller.get();
        CmoIjkVideoView player = live.findViewById(R.id.player);
        AppDriver.await(() -> streamUrl.equals(player.getVideoPath()));
        // The cover over the player is hidden once the stream is set.
        assertEquals(android.view.View.GONE, live.findViewById(R.id.player_cover).getVisibility());

        // paused, left and opened again: resuming fetches the push URL and hands it back to the camera
        LiveScreens.userPause();
        live.findViewById(R.id.btn_pause_resume).performClick();
        LiveScreens.confirm(LiveScreens.dialogShowing(live.getString(R.string.info_pause_live_title)));
        // Paused means the camera holds no push URL. The button is enabled again only once the
        // pause has completed, and the reopened screen relies on that state.
        AppDriver.await(() -> s.camera.liveUrls.isEmpty() && live.findViewById(R.id.btn_pause_resume).isEnabled());
        controller.pause().stop().destroy();
        ActivityController<LiveActivity> againController = Robolectric.buildActivity(LiveActivity.class, new Intent(s.main, LiveActivity.class)).setup();
        LiveActivity again = againController.get();
        // A new screen opened for a paused live labels the button as continue.
        AppDriver.await(() -> again.getString(R.string.live_continue).equals(((TextView) again.findViewById(R.id.tv_pause_resume)).getText().toString()));
        LiveScreens.userPause();
        // Clearing the shown-dialog list means the loading-dialog check below can only match a
        // dialog shown by this resume.
        ShadowDialog.reset();
        again.findViewById(R.id.btn_pause_resume).performClick();
        // Resuming must put streamUrl back into the camera's live URLs.
        AppDriver.await(() -> s.camera.liveUrls.contains(streamUrl));
        AppDriver.await(() -> LiveScreens.dialogShown(live.getString(R.string.loading_live_ready)));
        againController.pause().stop().destroy();
    }

    @Test
    public void playsPausesResumesSharesAndEndsTheLive() {
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent(s.main, LiveActivity.class)).setup();
        LiveActivity live = controller.get();
        // The screen is paused while the form is in front, as it would be behind another activity,
        // and is resumed later with controller.resume.
        controller.pause();

        // start a live through the form, as the start button leads there without tasks
        ActivityController<AddLiveTaskActivity> formController = Robolectric.buildActivity(AddLiveTaskActivity.class,
                new Intent(live, AddLiveTaskActivity.class)).setup();
        AddLiveTaskActivity form = formController.get();
        AddLiveTaskActivityTest.fillForm(form, "Derby");
        form.findViewById(R.id.tv_ok).performClick();
        AppDriver.await(form::isFinishing);
        // the finished form goes away, as Android destroys a finished activity (Robolectric does not by itself)
        formController.pause().stop().destroy();
        String id = s.backend.competitionLives(LiveScreens.PHONE).get(0).get("competitionId").getAsString();
        String streamUrl = s.backend.streamBase() + id;
        // The form's save already handed this URL to the camera before the form finished.
        assertTrue(s.camera.liveUrls.contains(streamUrl));

        // back on the live screen: the camera reports the live and the pull stream plays
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(streamUrl),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Resuming makes the screen load the running live and start the player.
        controller.resume();
        CmoIjkVideoView player = live.findViewById(R.id.player);
        AppDriver.await(() -> streamUrl.equals(player.getVideoPath()));
        // While a live runs, the start button reads as end.
        assertEquals(live.getString(R.string.live_end), ((TextView) live.findViewById(R.id.btn_recorder)).getText().toString());

        // copy the pull URL
        live.findViewById(R.id.tv_copy_pull_stream_without_commentary).performClick();
        ClipboardManager clipboard = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(streamUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // share: the link goes to the clipboard, the QR code opens its dialog
        live.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_link).performClick();
        // The copied share link ends with share/live?cid= followed by the competitionId.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("share/live?cid=" + id));
        live.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_code).performClick();
        // The QR code dialog is found by the competition name it shows.
        assertNotNull(LiveScreens.dialogShowing("Derby"));

        // resolution popup: picking 720P shows it
        live.findViewById(R.id.tv_resolution).performClick();
        // The resolution choices live in a popup window, reached through the application's shadow
        // and not through a dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_720).performClick();
        assertEquals("720", ((TextView) live.findViewById(R.id.tv_resolution)).getText().toString());

        // score control: the score screen opens for the running live
        while (shadowOf(live).getNextStartedActivity() != null) {
            // drop the screens started before
        }
        live.findViewById(R.id.btn_score_control).performClick();
        // The score screen's intent is built into a real activity below, so its taps reach the
        // camera and the backend.
        Intent scoring = shadowOf(live).getNextStartedActivity();
        assertEquals(ScoreCenterActivity.class.getName(), scoring.getComponent().getClassName());
        // a goal in the first stage: its point and the score reach the live on the backend
        ActivityController<ScoreCenterActivity> scoreController = Robolectric.buildActivity(ScoreCenterActivity.class, scoring).setup();
        ScoreCenterActivity score = scoreController.get();
        AppDriver.click(score.findViewById(R.id.tv_tag_btn));
        // Picks row 1 of the tag popup; the camera's label turning non-empty shows that the tag
        // reached the camera.
        AppDriver.click(com.xh.hotme.record.RecordScreens.rowAt(score.tagPopup.getContentView().findViewById(R.id.recyclerView), 1).findViewById(R.id.tvContent));
        AppDriver.await(() -> !s.camera.label.isEmpty());
        AppDriver.click(score.findViewById(R.id.home_team_score).findViewById(R.id.iv_add_score));
        // One home goal must show up three ways: one point on the backend, hostGoal 1 on the
        // camera, and homeTeamScore 1 on the live record. has() guards the get because that field
        // is absent until a score is posted.
        AppDriver.await(() -> s.backend.competitionPoints(id).size() == 1 && s.camera.hostGoal == 1
                && s.backend.competitionLives(LiveScreens.PHONE).get(0).has("homeTeamScore")
                && s.backend.competitionLives(LiveScreens.PHONE).get(0).get("homeTeamScore").getAsInt() == 1);
        scoreController.pause().stop().destroy();

        // pause: the camera stops pushing, recording goes on
        LiveScreens.userPause();
        // Pause asks for confirmation first; the dialog is found by its title and its right button
        // is pressed.
        live.findViewById(R.id.btn_pause_resume).performClick();
        AppDriver.await(() -> LiveScreens.dialogShowing(live.getString(R.string.info_pause_live_title)) != null);
        LiveScreens.confirm(LiveScreens.dialogShowing(live.getString(R.string.info_pause_live_title)));
        AppDriver.await(() -> s.camera.liveUrls.isEmpty());
        // Pausing only removes the push URL, and recording keeps going.
        assertTrue(s.camera.recording);

        // resume: the same push URL goes back to the camera
        AppDriver.await(() -> live.findViewById(R.id.btn_pause_resume).isEnabled());
        LiveScreens.userPause();
        live.findViewById(R.id.btn_pause_resume).performClick();
        AppDriver.await(() -> s.camera.liveUrls.contains(streamUrl));

        // end: URLs removed, recording stopped, the backend told the live ended
        AppDriver.await(() -> streamUrl.equals(player.getVideoPath()));
        LiveScreens.userPause();
        live.findViewById(R.id.btn_recorder).performClick();
        AppDriver.await(() -> LiveScreens.dialogShowing(live.getString(R.string.info_stop_live_title)) != null);
        LiveScreens.confirm(LiveScreens.dialogShowing(live.getString(R.string.info_stop_live_title)));
        // Ending stops recording and clears the URLs on the camera, and the backend status then
        // turns to "2".
        AppDriver.await(() -> !s.camera.recording && s.camera.liveUrls.isEmpty());
        AppDriver.await(() -> "2".equals(s.backend.competitionLives(LiveScreens.PHONE).get(0).get("competitionStatus").getAsString()));
        assertNotNull(live);
    }
}
