package com.xh.hotme.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.xh.hotme.utils.PermissionsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        AppDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** A tap, a moment after the last one (the app drops taps closer than ClickGuard's interval). */
    public static void click(View view) {
        forgetClickFromEarlierTest();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.GUARD_INTERVAL_MS + 100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ClickGuard keeps its last tap in a static; an earlier test in this JVM (whose clock ran
     * further) would make every tap here look too close. A fresh app has no last tap.
     */
    private static void forgetClickFromEarlierTest() {
        try {
            java.lang.reflect.Field last = ClickGuard.class.getDeclaredField("lastCountedClick");
            last.setAccessible(true);
            if (last.getLong(null) > android.os.SystemClock.elapsedRealtime()) {
                last.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A fresh app as a new process has it: no camera connected or current, no firmware cached,
     * no bound list loaded and nobody signed in (this test's app data is empty; these live in
     * statics, which an earlier test in this JVM leaves set), no event of the earlier test waiting
     * for the main thread, and Bluetooth scanning allowed.
     */
    public static void freshApp() {
        app.ble.DeviceManager.getInstance().setConnectedDevice(null);
        app.ble.DeviceManager.getBoundDevices().clear();
        DeviceManager.clearCamera();
        DeviceManager.clearOtaVersions();
        // Else signIn's wait for LoginManager.isSignedIn passes at once on the earlier test's
        // user, whose token this backend refuses (MainActivity's login check then signs out).
        com.xh.hotme.account.LoginManager.clearLoginInfo();
        forgetMainThreadEventsOfEarlierTest();
        grantBluetooth();
    }

    /**
     * EventBus (a static) delivers MAIN-mode events posted off the main thread through one
     * message on the main looper; an event an earlier test posted just before it ended left that
     * message in the looper Robolectric then reset, and the poster, which sends a new message
     * only when none is pending, would hold every later such event. Drops the earlier test's
     * waiting events and lets the poster send again.
     */
    private static void forgetMainThreadEventsOfEarlierTest() {
        try {
            Object bus = org.greenrobot.eventbus.EventBus.getDefault();
            java.lang.reflect.Field posterField = bus.getClass().getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Object poster = posterField.get(bus);
            if (poster == null) {
                return;
            }
            java.lang.reflect.Field queueField = poster.getClass().getDeclaredField("queue");
            queueField.setAccessible(true);
            Object queue = queueField.get(poster);
            java.lang.reflect.Method poll = queue.getClass().getDeclaredMethod("poll");
            poll.setAccessible(true);
            synchronized (poster) {
                while (poll.invoke(queue) != null) {
                    // dropped: posted for the earlier test's screens
                }
                java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
                active.setAccessible(true);
                active.setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user has allowed Bluetooth scanning (the app asks for it on the first scan). */
    public static void grantBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtil.getBlePermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The activity `from` started last, created and resumed; it must be of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The home tab's row for the bound camera: its connect button, until the camera is connected
     * and its info (weldarel_info) has been read.
     */
    public static void connectFromHomeTab(Activity main, CameraLink link) {
        await(() -> main.findViewById(R.id.btn_device_connect) != null && main.findViewById(R.id.btn_device_connect).isShown());
        click(main.findViewById(R.id.btn_device_connect));
        await(link::isConnected);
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
        View[] found = new View[1];
        await(() -> {
            found[0] = findRow(activity.findViewById(listId), textId, text);
            return found[0] != null;
        });
        return found[0];
    }

    private static View findRow(View list, int textId, String text) {
        if (!(list instanceof RecyclerView)) {
            return null;
        }
        ViewGroup group = (ViewGroup) list;
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 1080, 1920);
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView label = group.getChildAt(i).findViewById(textId);
            if (label != null && label.getText().toString().contains(text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }
}
