/*
 * Runs the Bluetooth (local mode) path from launcher to a connected camera, and checks that the
 * camera's device and network info reach the app. localMain walks the launch screens into
 * MainActivity, and connectFromHomeTab taps the home tab's connect button and waits for every link
 * layer. Other tests reuse both helpers as their starting point. The test registers a static
 * CommandDispatcher listener, which tearDown must remove again.
 */
package com.xh.hotme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.bean.LoginResultBean;
import com.xh.hotme.bean.WeldarelInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiUtil;
import app.ble.CommandDispatcher;
import app.listener.WeldarelCallback;
import callback.ApiCallback;

/** Local (Bluetooth) mode: the home tab's connect button reaches the camera over BLE and its info comes back. */
@RunWith(RobolectricTestRunner.class)
public class HomeConnectTest {
    private static final String PHONE = "13700137000";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    /**
     * Kept in a field so tearDown can unregister it, because the registration is made through a
     * static method and would otherwise outlive the test.
     */
    private WeldarelCallback listener;

    @After
    public void tearDown() {
        // The field is still null when the test failed before registering, so there is nothing to
        // remove.
        if (listener != null) {
            CommandDispatcher.removeWeldarelListener(listener);
        }
    }

    @Test
    public void connectFromHomeTabReachesCameraAndItsInfoComesBack() throws Exception {
        AtomicReference<WeldarelInfo> info = new AtomicReference<>();
        // Each info the dispatcher delivers overwrites the reference, and the test reads whatever
        // arrived last.
        listener = info::set;
        CommandDispatcher.addWeldarelListener(listener);

        connectFromHomeTab(localMain(), bound.link);

        AppDriver.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"weldarel_info\"")));
        AppDriver.await(() -> info.get() != null);
        assertNotNull(info.get().deviceInfo);
        assertEquals(bound.camera.name, info.get().deviceInfo.device_name);
        assertEquals(bound.camera.deviceId, info.get().deviceInfo.device_id);
        assertEquals(bound.camera.apSsid, info.get().networkInfo.getAp().ssid);
    }

    /** The launcher, consent, guide and "local" (Bluetooth mode), then MainActivity. */
    public static MainActivity localMain() throws Exception {
        // throughSplash returns the intent that the launch screens would start next, so
        // MainActivity is built from that intent.
        Activity splash = AppDriver.launch().get();
        Intent next = AppDriver.throughSplash(splash);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The home tab's row for the bound camera: its connect button, until the GATT link is up. */
    public static void connectFromHomeTab(MainActivity main, CameraLink link) {
        // The connect button exists only once the home tab has laid out the bound camera's row, so
        // the test waits for it to be present and shown.
        AppDriver.await(() -> main.findViewById(R.id.btn_device_connect) != null
                && main.findViewById(R.id.btn_device_connect).isShown());
        main.findViewById(R.id.btn_device_connect).performClick();
        AppDriver.await(link::isConnected);
        AppDriver.await(() -> app.ble.BleManager.getInstance().isConnected());
        assertTrue(api.DeviceApiManager.isConnected());
    }
}
