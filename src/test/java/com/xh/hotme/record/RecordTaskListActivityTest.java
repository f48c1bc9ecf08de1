/*
 * Robolectric tests of the task list that the record button opens when the role is greenKeeper and
 * the camera has tasks for today. setUp switches Constants.ROLE and tearDown restores it. addTask
 * puts a competition timed now on the backend. openList opens the record screen and waits until
 * the daily store holds the expected number of tasks before tapping record. Rows are found by
 * title after a fixed layout, and are then edited, deleted through a confirm dialog, or started.
 */
package com.xh.hotme.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.record.bean.HmCompetitionRecordBean;
import com.xh.hotme.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import api.DailyRecordStore;

/** The greenKeeper build: today's record tasks of the camera, listed from the record button, edited, deleted, started. */
@RunWith(RobolectricTestRunner.class)
public class RecordTaskListActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    private String role;

    @Before
    public void setUp() throws Exception {
        // ROLE is a static field, so its earlier value is saved here and put back in tearDown;
        // otherwise later tests would still run as greenKeeper.
        role = Constants.ROLE;
        Constants.ROLE = "greenKeeper";
    }

    @After
    public void tearDown() {
        Constants.ROLE = role;
    }

    private void addTask(String name) {
        JsonObject task = new JsonObject();
        task.addProperty("competitionName", name);
        task.addProperty("deviceId", bound.camera.deviceId);
        // The time is formatted as yyyy-MM-dd HH:mm:ss at the moment of the call, so the task
        // falls on today.
        task.addProperty("competitionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        task.addProperty("motionType", "0");
        task.addProperty("placeType", "0");
        task.addProperty("homeTeamName", "Lions");
        task.addProperty("awayTeamName", "Tigers");
        // Stored on the backend under PHONE, against this camera's device id.
        bound.backend.addCompetition(RecordScreens.PHONE, task);
    }

    private static View row(RecordTaskListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1080 by 1920 layout then creates the
        // visible rows. Only laid-out children are searched, and null means no row has that title.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Record screen, today's tasks fetched; the record button opens the task list instead of the empty form. */
    private RecordTaskListActivity openList(int tasks) throws Exception {
        RecordScreens.joinSoftAp(bound.camera);
        RecordActivity record = RecordScreens.openRecord(bound.link);
        RecordScreens.idleFor(3);
        AppDriver.await(() -> RecordScreens.received(bound.camera, "usage_info"));
        // Waits for the daily store to hold exactly the added tasks, so the record button opens
        // the list instead of the empty form.
        AppDriver.await(() -> DailyRecordStore.loadDailyRecords().size() == tasks);
        AppDriver.click(record.findViewById(R.id.btn_recorder));
        // peekNextStartedActivity waits without consuming the intent, which RecordScreens.next
        // then takes.
        AppDriver.await(() -> shadowOf(record).peekNextStartedActivity() != null);
        return RecordScreens.next(record, RecordTaskListActivity.class);
    }

    /** The dialog's confirm button after the row's delete. */
    private static void delete(RecordTaskListActivity list, String name) {
        AppDriver.click(row(list, name).findViewById(R.id.menu_delete));
        // The dialog's right-hand button confirms the delete.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));
    }

    @Test
    public void todaysTasksAreListedEditedDeletedAndStarted() throws Exception {
        addTask("Morning");
        addTask("Evening");
        RecordTaskListActivity list = openList(2);
        // Both added tasks must appear in todayRecords.
        assertEquals(2, list.todayRecords.size());

        // edit opens the task form filled with that task
        AppDriver.click(row(list, "Evening").findViewById(R.id.menu_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddRecordTaskActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the task as the serializable extra edit_bean.
        assertEquals("Evening", ((HmCompetitionRecordBean) edit.getSerializableExtra("edit_bean")).competitionName);

        // delete, confirmed: gone from the backend and from the list
        delete(list, "Evening");
        // The delete must show on both sides: one task left on the backend and one in the list.
        AppDriver.await(() -> bound.backend.competitionLives(RecordScreens.PHONE).size() == 1 && list.todayRecords.size() == 1);
        assertEquals("Morning", list.todayRecords.get(0).competitionName);

        // start: the camera records the task, and the list closes once it does
        AppDriver.click(row(list, "Morning").findViewById(R.id.tv_start));
        AppDriver.await(() -> bound.camera.recording);
        assertEquals("Morning", bound.camera.recordName);
        AppDriver.await(list::isFinishing);
    }

    @Test
    public void deletingTheLastTaskEmptiesTheList() throws Exception {
        addTask("Only");
        RecordTaskListActivity list = openList(1);
        delete(list, "Only");
        AppDriver.await(() -> bound.backend.competitionLives(RecordScreens.PHONE).isEmpty());
        AppDriver.await(() -> list.todayRecords.isEmpty());
        // After the last delete no laid-out row has the title, so row returns null.
        assertNull(row(list, "Only"));
    }
}
