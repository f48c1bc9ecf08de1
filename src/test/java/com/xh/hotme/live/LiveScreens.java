/*
 * Shared setup and lookups for the live tests. connected starts the main screen, connects the
 * camera from the home tab and waits for the camera's info; signedIn only wraps what the rule
 * bound. Both copy the rule's backend, camera and link into final fields. addTask posts through
 * the app's own HTTP client, so tasks reach the backend the way the app sends them, and it blocks
 * until the id comes back. The dialog helpers search each shown dialog's view tree for a text.
 */
package com.xh.hotme.live;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.LiveTaskBean;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.utils.OkHttpUtil;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import camerastub.CameraStandIn;
import server.Server;

/** Test glue for the live screens: a signed-in phone with its camera connected from the home tab. */
final class LiveScreens {
    /**
     * The phone number the rule signs in with; every backend lookup in these tests is keyed by it.
     */
    static final String PHONE = "13800138006";

    final Server backend;
    final CameraStandIn camera;
    final CameraLink link;
    /**
     * Null when built through signedIn; only connected sets it.
     */
    MainActivity main;

    private LiveScreens(CameraLink.Bound bound) {
        backend = bound.backend;
        camera = bound.camera;
        link = bound.link;
    }

    /** Backend up, signed in (bound, the class's rule), the app started and the camera connected from the home tab. */
    static LiveScreens connected(CameraLink.Bound bound) throws Exception {
        LiveScreens s = new LiveScreens(bound);
        s.main = HomeConnectTest.localMain();
        // Connects through the home tab, so the camera reaches the app the same way a user's tap
        // would bring it.
        HomeConnectTest.connectFromHomeTab(s.main, s.link);
        // as a user waits for the home tab to show the camera: its info (weldarel_info) has come back
        AppDriver.await(() -> com.xh.hotme.camera.DeviceManager.getCameraInfo("") != null
                && com.xh.hotme.camera.DeviceManager.getCameraInfo("").deviceInfo != null);
        // and the next tap comes later than the connect tap's double-tap guard
        userPause();
        return s;
    }

    /** Backend up and signed in, camera advertising; the app is not started. */
    static LiveScreens signedIn(CameraLink.Bound bound) {
        return new LiveScreens(bound);
    }

    /** Adds a live task for the camera through the app's HTTP client; returns its id. */
    String addTask(String name, Date time) {
        return addTask(name, time, "0", null);
    }

    /** Adds a live task on a third-party platform of the given type and id. */
    String addTask(String name, Date time, String platformType, String platformId) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", camera.deviceId);
        params.put("competitionName", name);
        // Locale.US keeps the digits ASCII whatever the default locale is; the pattern keeps
        // seconds and drops milliseconds.
        params.put("competitionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time));
        params.put("motionType", "1");
        params.put("placeType", "0");
        params.put("livePlatformType", platformType);
        // livePlatformId is sent only when given; the two-argument overload passes platform type
        // "0" and no id.
        if (platformId != null) params.put("livePlatformId", platformId);
        params.put("commentate", "0");
        AtomicReference<String> id = new AtomicReference<>();
        // The callback runs later, so the id is handed over through an AtomicReference and the
        // method waits for it. Only onDataSuccess sets the reference, so a failed post leaves it
        // null.
        OkHttpUtil.postData(SdkApi.competitionLive_add, params, null, new OkHttpCallbackDecode<LiveTaskBean>(LiveTaskBean.class) {
            @Override
            public void onDataSuccess(LiveTaskBean result) {
                id.set(result.data.competitionId);
            }
        });
        AppDriver.await(() -> id.get() != null);
        return id.get();
    }

    /** The moment a user takes between two taps: longer than the app's double-tap guard (ClickGuard). */
    static void userPause() {
        // Advancing the main looper's clock by the guard interval also runs any posted work that
        // falls due in that time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(
                java.time.Duration.ofMillis(com.xh.hotme.utils.ClickGuard.GUARD_INTERVAL_MS));
    }

    /** The first shown dialog holding a text view whose text contains text, or null. */
    static Dialog dialogShowing(String text) {
        // Returns the first match in shown order; isShowing skips dialogs that have since closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && find(d.getWindow().getDecorView(), v -> v instanceof TextView
                    && ((TextView) v).getText().toString().contains(text)) != null) {
                return d;
            }
        }
        return null;
    }

    /** Whether a dialog holding a text view whose text contains text was shown (it may be closed again since). */
    static boolean dialogShown(String text) {
        // Unlike dialogShowing, dialogs that have closed still count, so a test can check a
        // loading dialog that is already gone.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getWindow() != null && find(d.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null);
    }

    /** Presses the positive (right) button of a ModalDialog. */
    static void confirm(Dialog dialog) {
        // dlg_right_btn is the positive button; a null dialog makes this throw.
        dialog.findViewById(R.id.dlg_right_btn).performClick();
    }

    /**
     * A depth-first search that returns the first view passing the test, the root included, or
     * null if none does.
     */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
