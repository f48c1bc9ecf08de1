package com.xh.hotme.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.record.bean.CameraRecordInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import api.ContextCompetitionNameStore;

/** The task form the record button opens: filled in, it starts the camera's recording and remembers the name. */
@RunWith(RobolectricTestRunner.class)
public class AddRecordTaskActivityTest {
    /**
     * The rule's link opens the screens, and its camera is what the assertions inspect for
     * received commands and recording state.
     */
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    private AddRecordTaskActivity openForm() throws Exception {
        RecordActivity record = RecordScreens.openRecord(bound.link);
        AddRecordTaskActivity.start(record);
        return RecordScreens.next(record, AddRecordTaskActivity.class);
    }

    @Test
    public void theFilledFormStartsTheRecording() throws Exception {
        AddRecordTaskActivity form = openForm();
        ((TextView) form.findViewById(R.id.tv_game_name)).setText("Cup Final");
        ((TextView) form.findViewById(R.id.home_team_name)).setText("Lions");
        ((TextView) form.findViewById(R.id.guest_team_name)).setText("Tigers");
        AppDriver.click(form.findViewById(R.id.btn_record));

        AppDriver.await(() -> bound.camera.recording);
        assertEquals("Cup Final", bound.camera.recordName);
        // The first received message with the record_start command must also carry both teams, as
        // host_team and guest_team.
        String start = bound.camera.getReceived().stream().filter(r -> r.contains("\"record_start\"")).findFirst().get();
        assertEquals(true, start.contains("\"host_team\":\"Lions\"") && start.contains("\"guest_team\":\"Tigers\""));
        // Starting also stores the game name in the recent-name store, and index 0 must hold the
        // name just used.
        List<CameraRecordInfoBean> recent = ContextCompetitionNameStore.loadRecent(form);
        assertEquals("Cup Final", recent.get(0).getName());
    }

    @Test
    public void anEmptyNameStartsNothing() throws Exception {
        AddRecordTaskActivity form = openForm();
        AppDriver.click(form.findViewById(R.id.btn_record));
        AppDriver.await(() -> true);
        // With no game name, the form shows the team-name hint as a toast, and no record_start
        // reaches the camera.
        assertEquals(form.getString(R.string.hint_record_info_team_name), ShadowToast.getTextOfLatestToast());
        assertFalse(RecordScreens.received(bound.camera, "record_start"));
    }

    @Test
    public void pickingAFilteredHistoryNameFillsTheFormFromThatRecord() throws Exception {
        // the user types the start of the older history name, picks the one suggestion and gets that record's teams
        for (String[] r : new String[][]{{"SpringCup", "Lions"}, {"AutumnCup", "Eagles"}}) {
            // Two history records are stored before the form opens. Only SpringCup starts with
            // "Spr", so typing that must leave exactly one suggestion.
            CameraRecordInfoBean rec = new CameraRecordInfoBean(r[0], 0);
            rec.hostTeam = r[1];
            ContextCompetitionNameStore.addRecent(RuntimeEnvironment.getApplication(), rec);
        }
        AddRecordTaskActivity form = openForm();
        // Lets the form's delayed work run for a second before anything is typed.
        RecordScreens.idleFor(1);
        AutoCompleteTextView name = form.findViewById(R.id.tv_game_name);
        name.setText("Spr");
        AppDriver.await(() -> name.getAdapter().getCount() == 1 && name.isPopupShowing());
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // performItemClick with the adapter's first view stands in for a tap on the only
        // suggestion. The form then copies that record's host team, Lions.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("Lions", ((TextView) form.findViewById(R.id.home_team_name)).getText().toString());
    }
}
