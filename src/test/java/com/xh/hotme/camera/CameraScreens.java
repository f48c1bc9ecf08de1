/*
 * Static helpers shared by the camera tests. Every wait goes through await, which advances the
 * main looper by 50 ms before each check, so work the screens post with a delay actually runs.
 * next turns the last intent an activity started into a created and resumed activity of the
 * expected type. row finds a list item by forcing a layout pass on a RecyclerView and reading a
 * TextView in each child. connectFromHomeTab and cameraSettings combine these into the steps the
 * tests repeat.
 */
package com.xh.hotme.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.me.camsetting.CameraSettingsActivity;
import com.xh.hotme.utils.ClickGuard;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the camera-control tests: the screens the app opens next, rows of lists. */
public final class CameraScreens {
    private CameraScreens() {
    }

    /**
     * AppDriver.await that also lets the app's clock run (50 ms a poll), so the delayed steps the
     * screens post (connect follow-ups, status polls) happen.
     */
    public static void await(BooleanSupplier condition) {
        // Robolectric's main looper does not advance by itself, so without this idle step, delayed
        // posts would never run and every wait on them would keep polling.
        AppDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The activity `from` started last, created and resumed; it must be of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so calling next twice on the same
        // activity yields the starts in order; the start must already have happened, or there is
        // no intent to read.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be found and clicked right away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The home tab's row for the bound camera: its connect button, until the camera is connected
     * and its info (weldarel_info) has been read.
     */
    public static void connectFromHomeTab(Activity main, CameraLink link) {
        await(() -> main.findViewById(R.id.btn_device_connect) != null && main.findViewById(R.id.btn_device_connect).isShown());
        AppDriver.click(main.findViewById(R.id.btn_device_connect));
        await(link::isConnected);
        // Waits for cached camera info that carries deviceInfo and for network info, so callers
        // can rely on both after this returns.
        await(() -> DeviceManager.getCameraInfo("") != null && DeviceManager.getCameraInfo("").deviceInfo != null
                && DeviceManager.getNetworkInfo(null) != null);
    }

    /** Me -> camera settings, from the main screen. */
    public static CameraSettingsActivity cameraSettings(Activity main) {
        CameraSettingsActivity.start(main);
        return next(main, CameraSettingsActivity.class);
    }

    /** The row of a list whose TextView `textId` reads `text`, once the list shows it. */
    public static View row(Activity activity, int listId, int textId, String text) {
        // A one-element array lets the polling lambda hand the found row back out, because
        // captured locals must be effectively final.
        View[] found = new View[1];
        await(() -> {
            found[0] = findRow(activity.findViewById(listId), textId, text);
            return found[0] != null;
        });
        return found[0];
    }

    private static View findRow(View list, int textId, String text) {
        // A missing view or a view that is not a RecyclerView gives null, so row() keeps polling
        // until the list exists.
        if (!(list instanceof RecyclerView)) {
            return null;
        }
        ViewGroup group = (ViewGroup) list;
        // A RecyclerView creates child views only during layout, so it is measured and laid out at
        // exactly 1080 by 1920 px; only rows that fit in that height become children and can be
        // found.
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 1080, 1920);
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView label = group.getChildAt(i).findViewById(textId);
            // A row matches if its label contains the text, so "0001" matches any name that
            // includes it.
            if (label != null && label.getText().toString().contains(text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }
}
