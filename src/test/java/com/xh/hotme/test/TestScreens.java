/*
 * A JUnit rule that brings the app to its engineering hub with a connected camera and tears it all
 * down afterwards. connect() resets the app, starts the backend, attaches the camera over
 * CameraLink, binds it to PHONE, signs in, walks the splash to MainActivity and waits until the
 * connect has finished. openHub() and follow() then start screens, and each one is recorded in the
 * static opened list. close() destroys those screens newest first and stops the backend. Tests may
 * also call connect() and close() by hand instead of using the rule.
 */
package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.utils.Constants;

import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import camerastub.CameraStandIn;
import server.Server;

/**
 * The way to the engineering screens as a tester goes: TEST_SERVER on, backend and camera up, sign
 * in, the launcher to MainActivity in local (Bluetooth) mode, connect the camera from the home tab,
 * then TestActivity as the type-99 pick in the test device list opens it.
 */
public final class TestScreens extends ExternalResource {
    /**
     * The account every test signs in with. The camera is bound to it, and the tests count its
     * devices on the backend.
     */
    static final String PHONE = "13900139009";

    /**
     * These fields are set by connect() and stay null until it runs, so tests read them only after
     * the rule's before().
     */
    Server backend;
    CameraStandIn camera;
    CameraLink link;
    MainActivity main;
    /** The screens this test opened, closed again in close() (newest first). */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** As a rule: connected before each test, its screens closed after it. */
    @Override
    protected void before() throws Throwable {
        connect();
    }

    @Override
    protected void after() {
        close();
    }

    void connect() throws Exception {
        AppDriver.freshApp();
        // A static flag, so close() sets it back to false for the next test.
        Constants.TEST_SERVER = true;
        backend = AppDriver.startBackend();
        camera = new CameraStandIn();
        link = CameraLink.attach(camera);
        link.advertise();
        // Binds the camera to PHONE with the same ids the camera advertises, so the signed-in
        // account owns exactly one device, the count the unbind tests start from.
        backend.bindDevice(PHONE, new Server.Device(camera.deviceId, camera.name, camera.bluetoothId, 1));
        AppDriver.signIn(PHONE);
        org.robolectric.android.controller.ActivityController<? extends Activity> splashController = AppDriver.launch();
        // Recorded so that close() destroys the splash screen as well.
        opened.add(splashController);
        Activity splash = splashController.get();
        // throughSplash yields the intent the splash would start, and MainActivity is built from
        // it, so it gets whatever extras the splash sets.
        Intent next = AppDriver.throughSplash(splash);
        org.robolectric.android.controller.ActivityController<MainActivity> mainController =
                Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(mainController);
        main = mainController.get();
        // Waits for the home tab's connect button to exist and be shown before clicking it.
        AppDriver.await(() -> main.findViewById(R.id.btn_device_connect) != null
                && main.findViewById(R.id.btn_device_connect).isShown());
        AppDriver.click(main.findViewById(R.id.btn_device_connect));
        // Both sides must report the link: first CameraLink on the camera side, then the app's
        // BleManager.
        AppDriver.await(link::isConnected);
        AppDriver.await(() -> app.ble.BleManager.getInstance().isConnected());
        // The info must be this camera's answer (its nonce signs start_usb/stop_usb), not one the
        // app kept from an earlier session.
        AppDriver.await(() -> com.xh.hotme.camera.DeviceManager.getCameraInfo("") != null
                && com.xh.hotme.camera.DeviceManager.getCameraInfo("").deviceInfo != null
                && !camera.nonce.isEmpty()
                && camera.nonce.equals(com.xh.hotme.camera.DeviceManager.getCameraInfo("").deviceInfo.nonce));
    }

    /** TestActivity, started as the test device list's type-99 pick starts it. */
    TestActivity openHub() {
        TestActivity.start(main);
        return follow(main, TestActivity.class);
    }

    /** The activity the screen just started, created and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Reads and consumes the next intent the activity started. If nothing was started, intent
        // is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the screen started a class other than the expected one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Every followed screen is recorded so that close() tears it down.
        opened.add(controller);
        return controller.get();
    }

    /** The number of commands named c the camera has received so far. */
    int received(String c) {
        // Parses each received message as JSON and counts those whose "c" field equals c. A
        // message that is not JSON makes parseObject throw, and c must not be null.
        return (int) camera.getReceived().stream().filter(m -> c.equals(com.alibaba.fastjson.JSONObject.parseObject(m).getString("c"))).count();
    }

    /**
     * Closes the test's screens, as leaving the app does: without this they stay registered on the
     * (static) EventBus, and an earlier test's home tab answers the next test's connect with its
     * own weldarel_info requests, changing the camera's nonce under that test.
     */
    void close() {
        // Walks newest first, so a screen is destroyed before the one that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<?> c = opened.get(i);
            try {
                // Steps through pause, stop and destroy in lifecycle order. Robolectric throws for
                // a controller that is already past those states.
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // A screen the test had already finished and Robolectric destroyed, or one that
                // never reached resume: there is nothing left to close.
            }
        }
        // Cleared so the static list does not carry this test's controllers into the next one.
        opened.clear();
        Constants.TEST_SERVER = false;
        AppDriver.stopBackend(backend);
    }
}
