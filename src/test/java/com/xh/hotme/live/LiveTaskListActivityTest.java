/*
 * Checks the task list screen for the connected camera: which tasks it shows, where edit and
 * delete lead, and what start does. Tasks are posted through LiveScreens.addTask before the list
 * is built, so the list loads them when it is created. The rows are then laid out by hand so that
 * they exist as child views.
 */
package com.xh.hotme.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.live.bean.HmCompetitionLive;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** Today's live tasks: listed from the backend, edited through the form, deleted after confirming, started in their window. */
@RunWith(RobolectricTestRunner.class)
public class LiveTaskListActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(LiveScreens.PHONE);

    private LiveScreens s;

    @Before
    public void setUp() throws Exception {
        s = LiveScreens.connected(bound);
    }

    @Test
    public void listsTodaysTasksEditsAndDeletes() {
        // Tasks at 00:01 and 23:58 today bracket the day, while the task a day ahead must be left
        // out. The list therefore shows two rows, Morning first.
        String keepId = s.addTask("Morning Match", todayAt(0, 1));
        String dropId = s.addTask("Evening Match", todayAt(23, 58));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        s.addTask("Tomorrow Match", tomorrow.getTime());

        LiveTaskListActivity list = Robolectric.buildActivity(LiveTaskListActivity.class,
                new Intent(s.main, LiveTaskListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so reading rows before the count reaches 2 would find an
        // empty adapter.
        AppDriver.await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertEquals("Morning Match", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Evening Match", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.menu_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddLiveTaskActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the row's task as the serializable edit_bean extra, and its competitionId
        // must be the first task's.
        assertEquals(keepId, ((HmCompetitionLive) edit.getSerializableExtra("edit_bean")).competitionId);

        rows.getChildAt(1).findViewById(R.id.menu_delete).performClick();
        // Delete first asks in a dialog naming the task, and only the confirm removes it.
        AppDriver.await(() -> LiveScreens.dialogShowing("Evening Match") != null);
        LiveScreens.confirm(LiveScreens.dialogShowing("Evening Match"));
        // Of the three tasks, two remain on the backend and none of them is dropId; the list then
        // shrinks to one row.
        AppDriver.await(() -> s.backend.competitionLives(LiveScreens.PHONE).size() == 2);
        assertTrue(s.backend.competitionLives(LiveScreens.PHONE).stream()
                .noneMatch(l -> l.get("competitionId").getAsString().equals(dropId)));
        AppDriver.await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void startInsideTheWindowHandsThePushUrlToTheCamera() {
        // Ten minutes ahead (600_000 ms) falls inside the window in which start is enabled, as the
        // next assert checks.
        String id = s.addTask("Now Match", new Date(System.currentTimeMillis() + 600_000L));
        LiveTaskListActivity list = Robolectric.buildActivity(LiveTaskListActivity.class,
                new Intent(s.main, LiveTaskListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppDriver.await(() -> rows.getAdapter().getItemCount() >= 1);
        layout(rows);
        TextView start = rows.getChildAt(0).findViewById(R.id.tv_start);
        assertTrue(start.isEnabled());
        start.performClick();
        AppDriver.await(() -> s.camera.liveUrls.stream().anyMatch(u -> u.endsWith("/live/" + id)));
        AppDriver.await(() -> s.camera.recording);
        // The loading dialog may have closed by now, so dialogShown is used rather than
        // dialogShowing.
        assertTrue(LiveScreens.dialogShown(list.getString(R.string.loading_live_ready)));
    }

    @Test
    public void startOnAGonePlatformOffersToUpdateIt() {
        // Uses the same platform type and id as AddLiveTaskActivityTest; starting this task must
        // end in the expired-URL dialog.
        s.addTask("Wx Match", new Date(System.currentTimeMillis() + 600_000L), "1", "404");
        LiveTaskListActivity list = Robolectric.buildActivity(LiveTaskListActivity.class,
                new Intent(s.main, LiveTaskListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppDriver.await(() -> rows.getAdapter().getItemCount() >= 1);
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.tv_start).performClick();
        AppDriver.await(() -> LiveScreens.dialogShowing(list.getString(R.string.wx_live_url_expired_need_update)) != null);
    }

    /**
     * Today's date at the given hour and minute with seconds set to zero; milliseconds keep their
     * current value.
     */
    private static Date todayAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    /**
     * RecyclerView creates child views only after measure and layout; 0 is an UNSPECIFIED measure
     * spec, and the fixed box leaves room for the rows.
     */
    private static void layout(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
    }
}
