package com.xh.hotme.record.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.record.RecordScreens;
import com.xh.hotme.record.bean.DotTimeEditDialog;
import com.xh.hotme.record.bean.PickerNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Score center -> advanced: the event grid tags events for either team, custom dots included. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCenterSuperActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    /**
     * The rule's camera is already recording when the grid opens, because openScoreCenter sets
     * that up.
     */
    private ScoreCenterSuperActivity openGrid() throws Exception {
        ScoreCenterActivity score = ScoreCenterActivityTest.openScoreCenter(bound.camera, bound.link);
        AppDriver.click(score.findViewById(R.id.tv_right));
        AppDriver.await(() -> shadowOf(score).peekNextStartedActivity() != null);
        return RecordScreens.next(score, ScoreCenterSuperActivity.class);
    }

    /** The + dot button, a name typed into the dialog it opens, confirm. */
    private static void addCustomDot(View grid, String name) {
        // The dialog is fetched right after the tap, so ShadowDialog.getLatestDialog returns the
        // one this tap opened.
        AppDriver.click(grid.findViewById(R.id.iv_dot));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etGameTag)).setText(name);
        AppDriver.click(dialog.findViewById(R.id.tvConfirm));
    }

    private static PickerNode nodeOf(View grid, int cellId) {
        // Each custom cell holds its PickerNode as its view tag, which lets the test read a cell's
        // name and id without access to the grid's internals.
        return (PickerNode) grid.findViewById(cellId).getTag();
    }

    @Test
    public void aGoalOnTheGridReachesTheCamera() throws Exception {
        ScoreCenterSuperActivity grid = openGrid();
        View view = grid.findViewById(R.id.hm_score_view);
        // the goal category opens its kinds; "进球" (a goal) is tagged
        AppDriver.click(view.findViewById(R.id.cell_host_goal));
        AppDriver.click(view.findViewById(R.id.second_cell_host_5));
        // A kind cell tags the event only after its category cell has been tapped, so every tag
        // here is a pair of taps.
        AppDriver.await(() -> bound.camera.hostGoal == 1);
        AppDriver.click(view.findViewById(R.id.cell_guest_goal));
        AppDriver.click(view.findViewById(R.id.second_cell_guest_6));
        AppDriver.await(() -> bound.camera.guestGoal == 1);
        // The latest-dot label shows the kind most recently tagged for the home side.
        assertEquals("进球", ((TextView) grid.findViewById(R.id.tv_host_latest_dot)).getText().toString());
    }

    @Test
    public void customDotsGetDistinctIdsAfterADelete() throws Exception {
        ScoreCenterSuperActivity grid = openGrid();
        View view = grid.findViewById(R.id.hm_score_view);
        addCustomDot(view, "Save");
        addCustomDot(view, "Tack");
        addCustomDot(view, "Pass");
        assertEquals("Pass", ((TextView) view.findViewById(R.id.cell_host_custom3)).getText().toString());
        // Custom ids start at 100 and go up in order of adding, so the third dot gets 102.
        assertEquals(102, nodeOf(view, R.id.cell_host_custom3).getNodeId());

        // full: the dot button opens the editor; tapping "Save" deletes it
        AppDriver.click(view.findViewById(R.id.iv_dot));
        Dialog editor = ShadowDialog.getLatestDialog();
        ViewGroup list = editor.findViewById(R.id.ll_dot_list);
        // The editor's rows are matched by their text, so the test does not depend on the order
        // the dots are listed in.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tvContent);
            if ("Save".equals(item.getText().toString())) {
                AppDriver.click(item);
                break;
            }
        }
        // Once Save is deleted, the remaining dots move up a slot, which puts Tack in the first
        // custom cell.
        AppDriver.click(editor.findViewById(R.id.tvConfirm));
        assertEquals("Tack", ((TextView) view.findViewById(R.id.cell_host_custom1)).getText().toString());

        addCustomDot(view, "Dive");
        PickerNode press = nodeOf(view, R.id.cell_host_custom3);
        assertEquals("Dive", press.getNodeName());
        // The new dot takes id 100, the one freed by deleting Save, and so does not collide with
        // the ids still held by the remaining dots.
        assertEquals(100, press.getNodeId());
        assertNotEquals(nodeOf(view, R.id.cell_host_custom2).getNodeId(), press.getNodeId());

        // a custom dot is tagged like any other event
        AppDriver.click(view.findViewById(R.id.cell_guest_custom3));
        // The camera's received messages are searched for an add_stat command that names the
        // custom dot, which proves custom dots use the same command as built-in events.
        AppDriver.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"add_stat\"") && r.contains("Dive")));
        assertTrue(bound.camera.stats.toJSONString().contains("Dive"));
    }

    @Test
    public void statsEditorEditsDeletesAndClearsASide() throws Exception {
        ScoreCenterSuperActivity grid = openGrid();
        View view = grid.findViewById(R.id.hm_score_view);
        for (int i = 1; i <= 2; i++) {
            AppDriver.click(view.findViewById(R.id.cell_host_goal));
            AppDriver.click(view.findViewById(R.id.second_cell_host_5));
            // A copy of the loop counter is made because the lambda needs an effectively final
            // value.
            int goals = i;
            AppDriver.await(() -> bound.camera.hostGoal == goals);
        }
        AppDriver.click(view.findViewById(R.id.cell_guest_goal));
        AppDriver.click(view.findViewById(R.id.second_cell_guest_6));
        AppDriver.await(() -> bound.camera.guestGoal == 1 && grid.goalListItems.size() == 3);

        // the editor opens on the home side's entries
        AppDriver.click(view.findViewById(R.id.iv_edit));
        ScoreEditDialog editor = (ScoreEditDialog) ShadowDialog.getLatestDialog();
        View list = editor.findViewById(R.id.stateRecyclerView);
        // The editor lists only the home side's entries, so two of the three goals are visible.
        AppDriver.await(() -> editor.visibleStats.size() == 2);

        // first entry's time set to 00:30 on the time wheels
        AppDriver.click(RecordScreens.rowAt(list, 0).findViewById(R.id.tvEdit));
        DotTimeEditDialog time = editor.timeEditDialog;
        RecordScreens.idleFor(1);
        time.viewBinding.dotTimePicker.secondPicker.setSelectedItemPosition(30);
        AppDriver.click(time.viewBinding.tvConfirm);
        // Wheel position 30 sets the first entry's time to 30 on both the camera and the editor's
        // list.
        AppDriver.await(() -> bound.camera.stats.getJSONObject(0).getIntValue("time") == 30 && editor.visibleStats.get(0).getTime() == 30);

        // second entry deleted after confirming
        AppDriver.click(RecordScreens.rowAt(list, 1).findViewById(R.id.tvDel));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> bound.camera.hostGoal == 1 && editor.visibleStats.size() == 1);

        // the home side cleared after confirming; the guest's entry stays
        AppDriver.click(editor.findViewById(R.id.tv_clear_state));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
        // Clearing removes only the home side: the camera's home count falls to 0 while the
        // guest's single stat and goal stay.
        AppDriver.await(() -> bound.camera.hostGoal == 0 && editor.visibleStats.isEmpty());
        assertEquals(1, bound.camera.stats.size());
        assertEquals(1, bound.camera.guestGoal);
    }
}
