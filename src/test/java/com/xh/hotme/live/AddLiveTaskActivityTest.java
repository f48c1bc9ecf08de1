/*
 * Drives the add-live-task form end to end against the backend and camera that the rule binds.
 * Each test fills the name and time picker, presses OK, and then watches the backend's competition
 * list and the camera's state. Each test gets a fresh LiveScreens from setUp, which already holds
 * the main screen and a connected camera, so the rule runs first, then setUp, then the test.
 * fillForm is package-visible because LiveActivityTest reuses it to start a live before it opens
 * the live screen.
 */
package com.xh.hotme.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The live task form: saved on the backend, its push URL handed to the camera, recording started, screen closed. */
@RunWith(RobolectricTestRunner.class)
public class AddLiveTaskActivityTest {
    /**
     * The rule signs in PHONE and supplies the backend, camera and link that LiveScreens.connected
     * wires together, so it must be in place before setUp runs.
     */
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(LiveScreens.PHONE);

    private LiveScreens s;

    @Before
    public void setUp() throws Exception {
        s = LiveScreens.connected(bound);
    }

    @Test
    public void savedTaskGoesLiveOnTheCameraAndTheFormCloses() {
        AddLiveTaskActivity form = openForm();
        fillForm(form, "City Cup Final");
        form.findViewById(R.id.tv_ok).performClick();

        // The save is asynchronous, so the test waits for exactly one live under PHONE before
        // reading it; the list starts empty because setUp adds no task.
        AppDriver.await(() -> s.backend.competitionLives(LiveScreens.PHONE).size() == 1);
        JsonObject live = s.backend.competitionLives(LiveScreens.PHONE).get(0);
        assertEquals("City Cup Final", live.get("competitionName").getAsString());
        assertEquals(s.camera.deviceId, live.get("deviceId").getAsString());
        // competitionId ties the backend record to the push URL the camera receives, which must
        // end in /live/ followed by this id.
        String id = live.get("competitionId").getAsString();

        // Each await only needs its condition to become true at some point after the previous one
        // held: rkipc first, then a matching push URL, then recording, then the form finishing.
        AppDriver.await(() -> s.camera.rkipc);
        AppDriver.await(() -> s.camera.liveUrls.stream().anyMatch(u -> u.endsWith("/live/" + id)));
        AppDriver.await(() -> s.camera.recording);
        AppDriver.await(form::isFinishing);
        // while the camera got ready the user saw its loading dialog
        assertTrue(LiveScreens.dialogShown(form.getString(R.string.loading_live_ready)));
        // The backend's competitionStatus must reach "1" once the live runs; LiveActivityTest
        // expects "2" after the live ends.
        AppDriver.await(() -> "1".equals(s.backend.competitionLives(LiveScreens.PHONE).get(0).get("competitionStatus").getAsString()));
    }

    @Test
    public void duplicateNameIsReportedAndNothingIsAdded() {
        // A task with the same name is saved one hour ahead (3_600_000 ms), so the form's save
        // collides with it.
        s.addTask("City Cup Final", new Date(System.currentTimeMillis() + 3_600_000L));

        AddLiveTaskActivity form = openForm();
        fillForm(form, "City Cup Final");
        form.findViewById(R.id.tv_ok).performClick();

        // The duplicate dialog is matched by two substrings, and the following checks show nothing
        // moved: the form is still open, there is still one task, and the camera has no push URL.
        AppDriver.await(() -> LiveScreens.dialogShowing("比赛名称重复") != null);
        assertNotNull(LiveScreens.dialogShowing("competition name already exists"));
        assertFalse(form.isFinishing());
        assertEquals(1, s.backend.competitionLives(LiveScreens.PHONE).size());
        assertTrue(s.camera.liveUrls.isEmpty());
    }

    @Test
    public void savingATaskOnAGonePlatformOffersToUpdateIt() {
        // The task is on platform type "1" with platform id "404" and starts in ten minutes
        // (600_000 ms); the last line of this test expects the expired-URL dialog for it.
        s.addTask("Wx Match", new Date(System.currentTimeMillis() + 600_000L), "1", "404");
        LiveTaskListActivity list = Robolectric.buildActivity(LiveTaskListActivity.class,
                new Intent(s.main, LiveTaskListActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppDriver.await(() -> rows.getAdapter().getItemCount() == 1);
        // RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would return null without these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // Edit starts the form with the task in its intent; that intent is taken from the list's
        // started activities and used to build the form by hand.
        rows.getChildAt(0).findViewById(R.id.menu_edit).performClick();
        AddLiveTaskActivity form = Robolectric.buildActivity(AddLiveTaskActivity.class,
                org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        // the form holds the task as saved, its start time too
        assertEquals("Wx Match", ((EditText) form.findViewById(R.id.et_competition_name)).getText().toString());
        assertFalse(((android.widget.TextView) form.findViewById(R.id.tv_time_select)).getText().toString().isEmpty());
        // Pressing OK on the unchanged task must end in the dialog asking the user to update the
        // expired platform URL.
        form.findViewById(R.id.tv_ok).performClick();
        AppDriver.await(() -> LiveScreens.dialogShowing(form.getString(R.string.wx_live_url_expired_need_update)) != null);
    }

    /**
     * Builds the form from an intent with no extras, so it opens as a new task and not as an edit.
     */
    private AddLiveTaskActivity openForm() {
        return Robolectric.buildActivity(AddLiveTaskActivity.class, new Intent(s.main, AddLiveTaskActivity.class))
                .setup().get();
    }

    /** Types the name and picks a start ten minutes from now on the time picker (city and platform keep their defaults). */
    static void fillForm(AddLiveTaskActivity form, String name) {
        ((EditText) form.findViewById(R.id.et_competition_name)).setText(name);
        // The picker is read as the latest dialog, so any other dialog shown after this tap would
        // be taken in its place.
        form.findViewById(R.id.tv_time_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        List<View> buttons = new ArrayList<>();
        // Wheels and buttons are gathered in depth-first view order. Wheels 0 to 4 must therefore
        // be year, month, day, hour and minute, and buttons.get(1) the confirm button. A layout
        // that reorders these views breaks this helper.
        collect(picker.getWindow().getDecorView(), wheels, buttons);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 10);
        // Calendar.MONTH counts from 0, hence the +1. For example, at 23:55 on 31 March, adding
        // ten minutes rolls over to 00:05 on 1 April, so values become {year, 4, 1, 0, 5}.
        int[] values = {at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH),
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)};
        for (int i = 0; i < values.length; i++) {
            WheelPicker wheel = (WheelPicker) wheels.get(i);
            // indexOf looks up the boxed Integer in the wheel's data and returns -1 if the value
            // is missing, so each wheel's data must hold the ten-minute-ahead value.
            wheel.setSelectedItemPosition(wheel.getData().indexOf(values[i]));
        }
        // The second button confirms the picker, and the assert checks that the form now shows a
        // chosen time.
        buttons.get(1).performClick();
        assertFalse(((android.widget.TextView) form.findViewById(R.id.tv_time_select)).getText().toString().isEmpty());
    }

    /**
     * A depth-first walk that adds every WheelPicker and every Button it finds; a view that is
     * both would land in both lists.
     */
    private static void collect(View v, List<View> wheels, List<View> buttons) {
        if (v instanceof WheelPicker) wheels.add(v);
        if (v instanceof Button) buttons.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), wheels, buttons);
        }
    }
}
