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

import java.util.function.BooleanSupplier;

import server.Server;

/** Drives the app as a user would, for the tests and the start runner: backend up, launcher, splash. */
public final class AppDriver {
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
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(type);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                service.onBind(new Intent(app, type)));
        return Server.current() != null ? Server.current() : Server.start(8089);
    }

    /**
     * Runs the main looper until the condition holds, letting background (network) threads work;
     * the looper's clock moves on as real time does, so delayed posts run too.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The manifest's launcher, created, started and resumed. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        // A fresh app process starts with ClickGuard open; within a test class its static keeps an
        // earlier test's tap time, while Robolectric's clock starts again, so it would drop taps.
        java.lang.reflect.Field guard = com.xh.hotme.utils.ClickGuard.class.getDeclaredField("lastCountedClick");
        guard.setAccessible(true);
        guard.setLong(null, 0L);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xh.hotme");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Agrees to the privacy dialog, steps through the guide and picks local (Bluetooth) mode. */
    public static Intent throughSplash(Activity splash) {
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View start = splash.findViewById(R.id.guide_ib_start);
        if (start.isShown()) {
            start.performClick();
        }
        splash.findViewById(R.id.btn_local).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The view tree below a view, one line a view, for the start runner. */
    public static void dump(View view, String indent, StringBuilder out) {
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        out.append(indent).append(view.getClass().getSimpleName())
                .append(id.isEmpty() ? "" : " #" + id)
                .append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        if (view instanceof android.widget.TextView) {
            out.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
