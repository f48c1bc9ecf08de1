/*
 * Static helpers shared by the recording tests. openRecord is their common entry: it gets a main
 * screen from HomeConnectTest and connects the camera link from the home tab. It then waits for
 * the device info, drains intents the home tab started, and starts and builds the record screen
 * the way the home tab does. The remaining helpers make the phone appear joined to the camera's
 * hotspot and advance the main looper. They also read the showing dialog's message, search the
 * camera's received messages for a command, build the next started activity and lay out a
 * RecyclerView row.
 */
package com.xh.hotme.record;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.utils.RecordLauncher;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ble.BleManager;
import camerastub.CameraStandIn;

/** Shared steps of the recording tests: signed in, camera connected from the home tab, record screen open. */
public final class RecordScreens {
    /**
     * The phone number that every record test binds through CameraLink.Bound.
     */
    public static final String PHONE = "13600136005";

    private RecordScreens() {
    }

    /** Home tab -> connect; the camera's info comes back; the record screen opens as the home tab opens it. */
    public static RecordActivity openRecord(CameraLink link) throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, link);
        AppDriver.await(() -> DeviceManager.getDeviceInfo() != null);
        // Empties the started-intent queue, so CameraScreens.next reads the record screen's intent
        // and not one the home tab queued.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the home tab opened on its own (plan checks...) are not under test here
        }
        // Starts RecordActivity with the connected device's info, the current BLE device and the
        // network info.
        RecordLauncher.startRecordActivityWithNetwork(main, DeviceManager.getDeviceInfo(), BleManager.getCurrentDevice(),
                DeviceManager.getNetworkInfo(null));
        return CameraScreens.next(main, RecordActivity.class);
    }

    /**
     * The camera's hotspot is on and the phone has joined it (Wi-Fi SSID camera.apSsid, Wi-Fi the
     * active network); a phone cannot join a hotspot that is off.
     */
    public static void joinSoftAp(CameraStandIn camera) {
        // The hotspot is switched on before the phone's Wi-Fi state is set to match it.
        camera.apOn = true;
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        // The Wi-Fi connection info carries the camera's apSsid.
        shadowOf(info).setSSID(camera.apSsid);
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
        // A connected TYPE_WIFI network made active, so the app sees Wi-Fi as the phone's current
        // network.
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED);
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
    }

    /** Lets the screen's delayed work (usage polling after 2 s...) run. */
    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The message of the dialog shown last, or null. */
    public static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog has been shown and when the latest one is dismissed, so
        // a wait on a message succeeds only while a dialog is up.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.dlg_msg);
        // A dialog without a dlg_msg view also gives null.
        return message == null ? null : message.getText().toString();
    }

    /** True once the camera has received command c. */
    public static boolean received(CameraStandIn camera, String c) {
        // Looks for the fragment "c":"name" in each raw message; for example, received(camera,
        // "usage_info") matches any message containing "c":"usage_info".
        return camera.getReceived().stream().anyMatch(r -> r.contains("\"c\":\"" + c + "\""));
    }

    /** The next activity `from` started, created and resumed, of the given type. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so every call consumes one intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        AppDriver.await(() -> true);
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at position of a list (a RecyclerView), scrolled to and laid out as on a phone screen. */
    public static android.view.View rowAt(android.view.View list, int position) {
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
        rows.scrollToPosition(position);
        // Measured at exactly 1080 by 1920 and laid out after scrolling, so the RecyclerView binds
        // a holder for the requested position.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
