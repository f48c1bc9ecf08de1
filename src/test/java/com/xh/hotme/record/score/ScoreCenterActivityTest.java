package com.xh.hotme.record.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.bluetooth.bean.RecordStatusRequestBean;
import com.xh.hotme.record.RecordActivity;
import com.xh.hotme.record.RecordScreens;
import com.xh.hotme.record.bean.DotTimeEditDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.DeviceApiManager;
import camerastub.CameraStandIn;

/** Record screen -> score center during a recording: goals added and taken back per team reach the camera and show. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCenterActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    /** The camera records "Derby" in the second game stage; the record screen's score button opens the score center. */
    static ScoreCenterActivity openScoreCenter(CameraStandIn camera, CameraLink link) throws Exception {
        camera.recording = true;
        camera.recordName = "Derby";
        camera.recordStart = System.currentTimeMillis();
        camera.label = org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.game_tag_list)[1];
        RecordActivity record = RecordScreens.openRecord(link);
        AppDriver.await(() -> RecordScreens.received(camera, "record_status"));
        RecordScreens.idleFor(2);
        AppDriver.click(record.findViewById(R.id.btn_score_center));
        AppDriver.await(() -> shadowOf(record).peekNextStartedActivity() != null);
        ScoreCenterActivity score = RecordScreens.next(record, ScoreCenterActivity.class);
        // the status the record screen keeps asking for reaches every open scoring screen
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
        AppDriver.await(() -> score.tagLabel != null && score.tagLabel.equals(camera.label));
        return score;
    }

    private static String scoreOf(View counter) {
        return ((TextView) counter.findViewById(R.id.tv_score_number)).getText().toString();
    }

    @Test
    public void aGoalTheCameraRefusesClosesTheLoadingAndSaysSo() throws Exception {
        ScoreCenterActivity score = openScoreCenter(bound.camera, bound.link);
        bound.camera.recording = false; // the camera refuses stats with no recording running
        AppDriver.click(score.findViewById(R.id.home_team_score).findViewById(R.id.iv_add_score));
        AppDriver.await(() -> RecordScreens.received(bound.camera, "add_score_stat"));
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppDriver.await(() -> !loading.isShowing()
                && score.getString(R.string.add_dot_fail).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("0", scoreOf(score.findViewById(R.id.home_team_score)));
    }

    @Test
    public void goalsAddedAndRemovedPerTeam() throws Exception {
        ScoreCenterActivity score = openScoreCenter(bound.camera, bound.link);
        View home = score.findViewById(R.id.home_team_score);
        View guest = score.findViewById(R.id.guest_team_score);

        AppDriver.click(home.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> bound.camera.hostGoal == 1 && "1".equals(scoreOf(home)));
        AppDriver.click(guest.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> bound.camera.guestGoal == 1 && "1".equals(scoreOf(guest)));
        AppDriver.click(home.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> bound.camera.hostGoal == 2 && "2".equals(scoreOf(home)));

        AppDriver.click(home.findViewById(R.id.iv_remove_score));
        AppDriver.await(() -> bound.camera.hostGoal == 1 && "1".equals(scoreOf(home)));
        assertEquals("1", scoreOf(guest));
        assertEquals(2, bound.camera.stats.size());
    }

    @Test
    public void stageTagAndOsdToggles() throws Exception {
        ScoreCenterActivity score = openScoreCenter(bound.camera, bound.link);
        String second = score.getResources().getStringArray(R.array.game_tag_list)[2];

        AppDriver.click(score.findViewById(R.id.tv_tag_btn));
        View tags = score.tagPopup.getContentView().findViewById(R.id.recyclerView);
        AppDriver.click(RecordScreens.rowAt(tags, 2).findViewById(R.id.tvContent));
        AppDriver.await(() -> second.equals(bound.camera.label));
        assertEquals(second.substring(0, 3), ((TextView) score.findViewById(R.id.tv_game_tag)).getText().toString());
        assertFalse(score.tagPopup.isShowing());

        // both start shown; a tap hides the score, another the team names
        AppDriver.click(score.findViewById(R.id.toggle_show_score));
        AppDriver.await(() -> bound.camera.hideScore == 1);
        AppDriver.click(score.findViewById(R.id.toggle_show_team_name));
        AppDriver.await(() -> bound.camera.hideTeam == 1);
        AppDriver.click(score.findViewById(R.id.toggle_show_score));
        AppDriver.await(() -> bound.camera.hideScore == 0);
        assertEquals(1, bound.camera.hideTeam);
    }

    @Test
    public void goalListEditAndDelete() throws Exception {
        ScoreCenterActivity score = openScoreCenter(bound.camera, bound.link);
        View home = score.findViewById(R.id.home_team_score);
        AppDriver.click(home.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> bound.camera.hostGoal == 1);
        AppDriver.click(home.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> bound.camera.hostGoal == 2 && score.goalList.size() == 2);
        View list = score.findViewById(R.id.recyclerView);

        // the first goal's time set to 00:45 on the time wheels
        AppDriver.click(RecordScreens.rowAt(list, 0).findViewById(R.id.tvEdit));
        DotTimeEditDialog edit = (DotTimeEditDialog) ShadowDialog.getLatestDialog();
        RecordScreens.idleFor(1);
        edit.viewBinding.dotTimePicker.secondPicker.setSelectedItemPosition(45);
        AppDriver.click(edit.viewBinding.tvConfirm);
        AppDriver.await(() -> bound.camera.stats.getJSONObject(0).getIntValue("time") == 45);
        AppDriver.await(() -> "00:45".equals(((TextView) RecordScreens.rowAt(list, 0).findViewById(R.id.tvTime)).getText().toString()));

        // the second goal deleted after confirming
        AppDriver.click(RecordScreens.rowAt(list, 1).findViewById(R.id.tvDel));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> bound.camera.hostGoal == 1 && score.goalList.size() == 1);
        assertEquals(1, bound.camera.stats.size());
        assertEquals(45, score.goalList.get(0).getTime());
    }

    @Test
    public void renamingTheMatchAndTeams() throws Exception {
        ScoreCenterActivity score = openScoreCenter(bound.camera, bound.link);
        AppDriver.click(score.findViewById(R.id.tv_edit_name));
        AppDriver.await(() -> shadowOf(score).peekNextStartedActivity() != null);
        CompetitionNameEditActivity edit = RecordScreens.next(score, CompetitionNameEditActivity.class);

        EditText name = edit.findViewById(R.id.etGameName);
        // each field holds at most 20 characters
        name.setText("Derby of the north 2026");
        assertEquals(20, name.getText().length());
        name.setText("North Derby");
        ((EditText) edit.findViewById(R.id.etHostName)).setText("Reds");
        ((EditText) edit.findViewById(R.id.etGuestName)).setText("Blues");
        AppDriver.click(edit.findViewById(R.id.tv_ok));

        AppDriver.await(() -> "North Derby".equals(bound.camera.recordName));
        AppDriver.await(() -> "Reds".equals(bound.camera.hostTeamName) && "Blues".equals(bound.camera.guestTeamName));
        AppDriver.await(edit::isFinishing);
    }
}
