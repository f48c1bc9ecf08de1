/*
 * Static helpers that stand in for a user and for a new process. startBackend and stopBackend
 * bracket the backend Server, and freshApp clears the static state an earlier test in the same JVM
 * leaves behind. launch and throughSplash go from the launcher to the intent for MainActivity,
 * while click, tap, signIn and call each perform one step and wait for its effect. Nearly
 * everything ends in await, which advances Robolectric's main looper in 20 ms slices while other
 * threads run. That lets network callbacks and delayed posts finish before a test asserts.
 * freshApp belongs before startBackend and signIn, because it clears the preferences and sign-in
 * state they fill.
 */
package com.xh.hotme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import api.ApiUtil;
import callback.ApiCallback;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.bean.LoginResultBean;
import server.Server;

/** Drives the app as a user would, for the tests and the start runner: backend up, launcher, splash. */
public final class AppDriver {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private AppDriver() {
    }

    /**
     * The backend stand-in on this machine (the app's default base URL points here), started once;
     * also lets the transfer queue bind FileDownloader's service, which Robolectric does not run by
     * itself.
     */
    public static Server startBackend() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        // Robolectric creates the service here but never binds it itself.
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(type);
        // The shadow application answers a bindService for this component with the binder returned
        // here, so the app's download queue gets a working binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                service.onBind(new Intent(app, type)));
        // A Server left running by an earlier test is reused; only the first call starts one, on
        // port 8089.
        return Server.current() != null ? Server.current() : Server.start(8089);
    }

    /**
     * Stops the backend, then lets the app's requests still in flight fail and post their answers
     * (toasts) now: posted to the main looper while the next test sets up, they break that set-up.
     */
    public static void stopBackend(Server backend) {
        backend.stop();
        // Waits until the HTTP client has no call running, so every failure callback has been
        // queued before the idle below runs it.
        await(() -> com.xh.hotme.utils.OkHttpUtil.getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, letting background (network) threads work;
     * the looper's clock moves on as real time does, so delayed posts run too.
     */
    public static void await(BooleanSupplier condition) {
        // The 10 second deadline is measured on the wall clock, not on the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Advances the looper's clock by 20 ms and runs whatever falls due. A post delayed by
            // 1000 ms therefore runs after about 50 turns.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The condition is checked only after a turn, so even a condition that is already true
            // gives one turn of posted work.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Real time passes too, so background threads such as network calls make progress
                // between turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is reported as a test failure rather than swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The manifest's launcher, created, started and resumed. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        // Resets ClickGuard before the launcher's first click can be dropped.
        openClickGuard();
        // The launch intent comes from the package manager, so the activity started is whatever
        // the manifest marks as launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xh.hotme");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup creates, starts and resumes the activity; the idle then runs what those callbacks
        // posted.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Agrees to the privacy dialog, steps through the guide and picks local (Bluetooth) mode. */
    public static Intent throughSplash(Activity splash) {
        return throughSplash(splash, R.id.btn_local);
    }

    /** The same, picking the mode of the given button (btn_local or btn_network). */
    public static Intent throughSplash(Activity splash, int modeButton) {
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Clicked only when a dialog is still showing, so a later run with consent already saved
        // goes straight on.
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View start = splash.findViewById(R.id.guide_ib_start);
        // The guide's start button is pressed only if it is on screen.
        if (start.isShown()) {
            start.performClick();
        }
        splash.findViewById(modeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent of the activity the mode button started, or null if none was started.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * A fresh app as a new process has it: no camera connected or current, no firmware cached,
     * no bound list loaded and nobody signed in (this test's app data is empty; these live in
     * statics, which an earlier test in this JVM leaves set), no event of the earlier test waiting
     * for the main thread, and Bluetooth scanning allowed.
     */
    public static void freshApp() {
        // PrefsUtil's holder keeps the first test's SharedPreferences: an earlier test's user (whose
        // token a restarted backend refuses, so MainActivity's login check would sign the next user
        // out), plan usage and last device would still be saved. A fresh install has none.
        com.xh.hotme.utils.PrefsUtil.PrefsHolder.getPreferences().edit().clear().commit();
        // Re-initialised after the clear, while the preferences are empty.
        com.xh.hotme.account.LoginManager.init();
        // These statics of both DeviceManager classes survive between tests in one JVM. Each is
        // reset to what a new process holds.
        app.ble.DeviceManager.getInstance().setConnectedDevice(null);
        app.ble.DeviceManager.getBoundDevices().clear();
        app.ble.DeviceManager.lastBindResult = null;
        app.ble.DeviceManager.selectedDevice = null;
        com.xh.hotme.camera.DeviceManager.clearCamera();
        com.xh.hotme.camera.DeviceManager.clearOtaVersions();
        openClickGuard();
        // Must run before this test posts any event, or the drain below would drop it too.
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
        // Reaches EventBus internals by the field names mainThreadPoster, queue and handlerActive.
        // A library whose fields differ fails here with an AssertionError instead of silently.
        try {
            Object bus = org.greenrobot.eventbus.EventBus.getDefault();
            java.lang.reflect.Field posterField = bus.getClass().getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Object poster = posterField.get(bus);
            // A bus without a main thread poster has nothing pending to drop.
            if (poster == null) {
                return;
            }
            java.lang.reflect.Field queueField = poster.getClass().getDeclaredField("queue");
            queueField.setAccessible(true);
            Object queue = queueField.get(poster);
            java.lang.reflect.Method poll = queue.getClass().getDeclaredMethod("poll");
            poll.setAccessible(true);
            // Draining and resetting happen under the poster's monitor, so no other code locking
            // it sees the queue emptied while the flag is still set.
            synchronized (poster) {
                while (poll.invoke(queue) != null) {
                    // dropped: posted for the earlier test's screens
                }
                java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
                active.setAccessible(true);
                // With the flag cleared, the next enqueue sends a fresh message to the main
                // looper.
                active.setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user has allowed Bluetooth scanning (the app asks for it on the first scan). */
    public static void grantBluetooth() {
        // Grants whatever BLE permissions the app requests, and both location permissions as well,
        // on the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.xh.hotme.utils.PermissionsUtil.getBlePermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Signs in by SMS code through the app's API calls (freshApp first: it starts signed out). */
    public static void signIn(String phone) {
        // A backend kept across tests may still hold an unused earlier code: wait for this send's.
        boolean[] sent = {false};
        // The sending flag is set by the callback, so the wait below also covers the app's own
        // request completing.
        ApiUtil.sendSmsCode(phone, "1", new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                sent[0] = true;
            }
        });
        AppDriver.await(() -> sent[0] && Server.lastSmsCode(phone) != null);
        boolean[] loggedIn = {false};
        // Logs in with the code the backend recorded for this phone; the "1" argument is passed as
        // the app expects it.
        ApiUtil.loginByMobile(phone, Server.lastSmsCode(phone), "1", new ApiCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean data) {
                loggedIn[0] = true;
            }
        });
        // Needs both the callback and LoginManager's state, so whatever the app does on success
        // has run before this returns.
        AppDriver.await(() -> loggedIn[0] && LoginManager.isSignedIn());
    }

    /** A user's tap: a moment after the last one, as the app drops taps closer than ClickGuard's interval. */
    public static void click(View view) {
        // Moves the looper's clock 100 ms past ClickGuard's interval, so this tap counts as a new
        // one whenever the last was.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.xh.hotme.utils.ClickGuard.GUARD_INTERVAL_MS + 100));
        view.performClick();
        // Runs what the click posted, such as activity starts or fragment changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap on the words a user reads: the screen laid out at 1080x2160 (as the layout
     * survey does) and touched in the middle of the first shown view with this text, so the tap
     * reaches whichever view under it takes clicks.
     */
    public static void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.xh.hotme.utils.ClickGuard.GUARD_INTERVAL_MS + 100));
        // laid out and touched with no looper turn between, which could lay the screen out again
        View label = shown(activity, text);
        // A missing label fails the test at once instead of tapping empty space.
        if (label == null) throw new AssertionError("\"" + text + "\" is not shown");
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        // Window coordinates, the same space the decor view's touch dispatch uses.
        label.getLocationInWindow(at);
        // The centre of the label. A label at (100, 400) measuring 200x60 is touched at (200,
        // 430).
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Both events share the down time; the up comes 50 ms later, which the view treats as a
        // tap rather than a long press.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view showing this text on the screen laid out at 1080x2160, or null. */
    public static View shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Laying the tree out at a fixed size gives every view real bounds, which the search needs
        // to skip zero-size views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        return shown(root, text);
    }

    private static View shown(View view, String text) {
        // An invisible or zero-size view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return null;
        // contentEquals compares the characters whatever CharSequence type the TextView holds, so
        // styled text still matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A fresh app process starts with ClickGuard open; within a test class its static keeps an
     * earlier test's tap time, while Robolectric's clock starts again, so it would drop taps.
     */
    public static void openClickGuard() {
        try {
            java.lang.reflect.Field guard = com.xh.hotme.utils.ClickGuard.class.getDeclaredField("lastCountedClick");
            guard.setAccessible(true);
            // The field is static, so set goes through a null target; 0 makes the next tap look
            // far from the last one.
            guard.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An API call of the app made as a test step: its result, or the failure as an AssertionError. */
    public static <T> T call(java.util.function.Consumer<ApiCallback<T>> request) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        // Whichever callback fires first ends the wait below.
        request.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFail(String code, String message) {
                failure.set(code + " " + message);
            }
        });
        AppDriver.await(() -> result.get() != null || failure.get() != null);
        // The failure message is the code and the message joined by a space.
        if (failure.get() != null) throw new AssertionError(failure.get());
        return result.get();
    }

    /** The view tree below a view, one line a view, for the start runner. */
    public static void dump(View view, String indent, StringBuilder out) {
        // Only ids in the app's own resource package (top byte 0x7f) get a name looked up; NO_ID
        // and framework ids print without one.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        out.append(indent).append(view.getClass().getSimpleName())
                .append(id.isEmpty() ? "" : " #" + id)
                .append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        if (view instanceof android.widget.TextView) {
            out.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        }
        out.append('\n');
        // A hidden group is printed, but its children are not.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
