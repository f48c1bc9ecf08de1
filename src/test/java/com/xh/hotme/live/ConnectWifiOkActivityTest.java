/*
 * Walks a signed-in user from the main screen through buying a plan, then from the live tab's
 * connect button through the camera's Wi-Fi setup, and checks the screen shown once Wi-Fi is
 * joined. Robolectric does not launch started activities by itself, so each step takes the next
 * started intent with open or CameraScreens.next and builds that screen by hand. The payment
 * plugin is told to answer paid during the test and is reset in tearDown, so later tests see the
 * unpaid answer.
 */
package com.xh.hotme.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.camera.ConnectActivity;
import com.xh.hotme.camera.wifi.WifiSettingActivity;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.HomeDeviceListLiveFragment;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.me.setmeal.PayDetailsActivity;
import com.xh.hotme.me.setmeal.SetMealListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Live tab, camera without a network: connect flow -> Wi-Fi set up -> the "connected" screen, which moves on to the live screen. */
@RunWith(RobolectricTestRunner.class)
public class ConnectWifiOkActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(LiveScreens.PHONE);

    private LiveScreens s;

    @Before
    public void setUp() throws Exception {
        // signedIn does not start the app; localMain starts it inside the test, because this flow
        // begins before any camera is connected.
        s = LiveScreens.signedIn(bound);
    }

    @After
    public void tearDown() {
        // Resets the plugin's static answer, so a test that fails midway cannot leave payments
        // answering paid for the next test.
        IpaynowPlugin.answerPaid(false);
    }

    @Test
    public void afterTheCameraJoinsWifiTheLiveScreenOpens() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        // a live needs a plan: the user buys the basic service on the me tab
        AppDriver.click(main.findViewById(R.id.tab_me));
        // The purchase button exists only once the me tab's view is in place, so the wait checks
        // both that it exists and that it is shown.
        AppDriver.await(() -> main.findViewById(R.id.vip_purchase) != null && main.findViewById(R.id.vip_purchase).isShown());
        AppDriver.click(main.findViewById(R.id.vip_purchase));
        ActivityController<SetMealListActivity> plans = open(main, SetMealListActivity.class);
        RecyclerView rows = plans.get().findViewById(R.id.recyclerView);
        AppDriver.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Taps the buy button on the row whose text is "Basic service".
        AppDriver.click(MeTabDriver.rowInList(rows, "Basic service", R.id.tv_buy));
        ActivityController<PayDetailsActivity> pay = open(plans.get(), PayDetailsActivity.class);
        // The answer is set before the pay tap, so the payment result comes back paid and the pay
        // screen finishes.
        IpaynowPlugin.answerPaid(true);
        AppDriver.click(pay.get().findViewById(R.id.tv_pay));
        AppDriver.await(pay.get()::isFinishing);
        // back on the main screen (Android destroys the closed screens; Robolectric does not by itself)
        pay.pause().stop().destroy();
        plans.pause().stop().destroy();

        AppDriver.click(main.findViewById(R.id.tab_live));
        AppDriver.await(() -> liveTab(main) != null && liveTab(main).getView() != null
                && liveTab(main).getView().findViewById(R.id.btn_device_connect) != null
                && liveTab(main).getView().findViewById(R.id.btn_device_connect).isShown());
        // With the camera offline, this tap starts ConnectActivity from main instead of the live
        // screen.
        AppDriver.click(liveTab(main).getView().findViewById(R.id.btn_device_connect));
        // the camera has no network yet: the live tab starts the connect flow
        ConnectActivity connect = open(main, ConnectActivity.class).get();
        AppDriver.await(() -> connect.findViewById(R.id.tv_setting).isShown());
        AppDriver.click(connect.findViewById(R.id.tv_setting));
        WifiSettingActivity wifi = CameraScreens.next(connect, WifiSettingActivity.class);

        ((CompoundButton) wifi.findViewById(R.id.sb_wifi)).setChecked(true);
        // Turning the switch on makes the app send wifilist to the camera, and the HomeWifi row
        // appears only after the camera replies.
        CameraScreens.await(() -> "wifilist".equals(s.camera.lastCommand()));
        AppDriver.click(CameraScreens.row(wifi, R.id.recyclerView, R.id.ssid, "HomeWifi"));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_password)).setText(s.camera.wifiAround.get("HomeWifi"));
        AppDriver.click(password.findViewById(R.id.tv_refresh));
        // The Wi-Fi screen finishing marks a successful join, and the screen it started is read
        // next.
        CameraScreens.await(wifi::isFinishing);

        ConnectWifiOkActivity ok = CameraScreens.next(wifi, ConnectWifiOkActivity.class);
        // back does nothing; after three seconds the live screen opens
        ok.onBackPressed();
        assertFalse(ok.isFinishing());
        // Advancing the main looper's clock by three seconds runs the delayed move to
        // LiveActivity; before that, the back press did not finish the screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(ok.isFinishing());
        assertEquals(LiveActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen from started last (not the system's permission prompt), brought up. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent;
        do {
            AppDriver.await(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Returns the live tab fragment from main's fragment manager, or null while it is not yet
     * added; the awaits above call this again until it appears.
     */
    private static Fragment liveTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeDeviceListLiveFragment) return f;
        }
        return null;
    }
}
