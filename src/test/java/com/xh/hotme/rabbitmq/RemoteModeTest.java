package com.xh.hotme.rabbitmq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.camera.DeviceUsagePoller;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.record.setting.CameraRunningInfoActivity;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.widget.RoundProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import camerastub.CameraBrokerLink;
import camerastub.CameraStandIn;
import server.Server;

/**
 * Remote mode (Constants.ACCESS_MODEL 1) against the real broker (rabbitmq-server on this machine,
 * hotme.mq.host/hotme.mq.port): the camera stand-in is reachable only through the broker.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteModeTest {
    private static final String PHONE = "13900139000";

    private Server backend;
    private CameraStandIn camera;
    private CameraBrokerLink link;
    private Server.Device bound;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        // No camera current nor user signed in from the earlier test of this class (statics).
        AppDriver.freshApp();
        camera = new CameraStandIn();
        // A queue pair of its own on the shared broker.
        camera.deviceId = "HMR" + System.nanoTime();
        link = CameraBrokerLink.start(camera, System.getProperty("hotme.mq.host", "127.0.0.1"),
                Integer.getInteger("hotme.mq.port", 5672));
        bound = new Server.Device(camera.deviceId, camera.name, camera.bluetoothId, 1);
        // The camera is bound before signing in, so the account already owns it when the home tab
        // loads.
        backend.bindDevice(PHONE, bound);
        AppDriver.signIn(PHONE);
    }

    @After
    public void tearDown() throws Exception {
        // Closes the broker link first, then stops the backend started in setUp.
        link.close();
        AppDriver.stopBackend(backend);
    }

    @Test
    public void screenCommandReachesCameraThroughBrokerAndReplyComesBack() throws Exception {
        MainActivity main = remoteMain();
        pickCamera(main);

        // The camera settings row opens the running-info screen (a record jump may be queued first).
        CameraRunningInfoActivity.start(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Skips earlier started intents, such as a queued record jump, until it reaches the
        // running-info one.
        while (!CameraRunningInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        CameraRunningInfoActivity screen = Robolectric.buildActivity(CameraRunningInfoActivity.class, next).setup().get();

        AppDriver.await(() -> "usage_info".equals(camera.lastCommand()));
        RoundProgressBar energy = screen.findViewById(R.id.energy_progress);
        AppDriver.await(() -> energy.getProgress() == camera.energy);
        assertEquals(camera.temperature, ((RoundProgressBar) screen.findViewById(R.id.temperature_progress)).getProgress());
    }

    @Test
    public void onlinePollingReportsTheBackendsOnlineState() throws Exception {
        MainActivity main = remoteMain();
        pickCamera(main);
        assertTrue(DeviceUsagePoller.getInstance().isReady());

        // The camera drops off the network; the next poll (one interval later) reads it offline.
        bound.onlineStatus = 0;
        // Moves the main looper's clock one minute forward, so the poller's next scheduled check
        // runs after the online state has changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppDriver.await(() -> !DeviceUsagePoller.getInstance().isReady());
        assertFalse(api.DeviceApiManager.isConnected());
    }

    /** The launcher, consent and guide as AppDriver.throughSplash, then "network" (remote mode). */
    private static MainActivity remoteMain() throws Exception {
        Intent intent = AppDriver.throughSplash(AppDriver.launch().get(), R.id.btn_network);
        // Choosing the network button must leave Constants.ACCESS_MODEL at 1 before MainActivity
        // is built from the splash's intent.
        assertEquals(1, Constants.ACCESS_MODEL);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The home tab's row for the bound camera: its connect button. */
    private static void pickCamera(MainActivity main) {
        // The connect button exists only once the home tab has loaded the bound camera's row.
        // isShown also needs all of its parents to be visible.
        AppDriver.await(() -> main.findViewById(R.id.btn_device_connect) != null
                && main.findViewById(R.id.btn_device_connect).isShown());
        main.findViewById(R.id.btn_device_connect).performClick();
        AppDriver.await(() -> DeviceUsagePoller.getInstance().isReady());
    }
}
