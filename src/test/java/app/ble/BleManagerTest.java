/*
 * Drives the app's Bluetooth command channel end to end against a CameraStandIn attached through
 * CameraLink. Each test connects through BleManager's singleton, then either sends commands
 * through DeviceApiManager or makes the camera act, and waits with AppDriver.await on state its
 * callbacks write. The fields info and powerOff are filled by a CommandDispatcher listener and an
 * EventBus subscriber on this instance. Both registries are static, so tearDown detaches them or
 * they would outlive the test.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.DeviceInfoRequestBean;
import com.xh.hotme.bluetooth.bean.DeviceUpdateNameRequestBean;
import com.xh.hotme.bluetooth.event.PowerOffEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import api.DeviceApiManager;
import app.listener.DeviceInfoCallback;
import camerastub.CameraStandIn;

/**
 * The command channel under the screens: a request written in chunks reaches the camera, its reply
 * (many notifications long) is reassembled and dispatched, and what the camera says unasked too.
 */
@RunWith(RobolectricTestRunner.class)
public class BleManagerTest {
    private final CameraStandIn camera = new CameraStandIn();
    /**
     * Stays null until a device info reply is dispatched to infoListener; the first test's await
     * polls it.
     */
    private final AtomicReference<DeviceInfo> info = new AtomicReference<>();
    private final DeviceInfoCallback infoListener = new DeviceInfoCallback() {
        @Override
        public void onDeviceInfoLoaded(DeviceInfo deviceInfo) {
            info.set(deviceInfo);
        }

        @Override
        public void onRefresh() {
        }
    };
    /**
     * Set only by onPowerOff, so it stays null in tests that never register this instance on the
     * bus.
     */
    private PowerOffEvent powerOff;

    @Subscribe
    public void onPowerOff(PowerOffEvent event) {
        powerOff = event;
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never added the listener.
        CommandDispatcher.removeDeviceInfoListener(infoListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void requestReachesCameraAndReplyComesBackReassembled() {
        CameraLink link = connect();
        CommandDispatcher.addDeviceInfoListener(infoListener);
        // A name this long makes the camera's info reply span several notifications, so the reply
        // must be reassembled before it is dispatched.
        camera.name = "A camera name long enough to span several notifications";
        // The rename is sent before the info request; device_name can equal "Pitch 1" only if the
        // camera handled the writes in that order.
        assertTrue(DeviceApiManager.sendCommand(new DeviceUpdateNameRequestBean("Pitch 1")));
        assertTrue(DeviceApiManager.sendCommand(new DeviceInfoRequestBean()));

        AppDriver.await(() -> info.get() != null);
        assertEquals("Pitch 1", info.get().device_name);
        assertEquals(camera.deviceId, info.get().device_id);
        assertEquals(camera.versionCode, info.get().ota_version_code);
        // The link survives several chunked round trips.
        assertTrue(link.isConnected());
    }

    @Test
    public void unsolicitedPowerOffReachesTheApp() {
        connect();
        // Only this test registers, which is why tearDown checks isRegistered before
        // unregistering.
        EventBus.getDefault().register(this);
        camera.emitPowerOff();
        AppDriver.await(() -> powerOff != null);
    }

    @Test
    public void linkLostEndsTheChannel() {
        CameraLink link = connect();
        // Reports a disconnection through the GATT callback the app gave connectGatt.
        link.dropLink();
        AppDriver.await(() -> !BleManager.getInstance().isConnected());
        // With the channel gone, sendCommand refuses the request and returns false.
        assertFalse(DeviceApiManager.sendCommand(new DeviceInfoRequestBean()));
    }

    private CameraLink connect() {
        // Attach comes first: it resets BleManager and installs the GATT interceptor that
        // connectGatt must meet.
        CameraLink link = CameraLink.attach(camera);
        BleManager.getInstance().connect(new Device(camera.bluetoothId, 0, camera.name));
        // CameraLink posts the connection to the main looper, so only await's looper turns let
        // isConnected become true.
        AppDriver.await(() -> BleManager.getInstance().isConnected());
        return link;
    }
}
