/*
 * Tests the camera list reached from camera settings, using the CameraLink.Bound rule, which
 * supplies a backend, a camera already bound to PHONE, and the link to that camera. openCameraList
 * walks from the main screen through settings to the list, and tapConnect presses the connect
 * button on the row whose name contains "0001". The first test checks a normal pick. The second
 * makes the first pick go unanswered, lets time pass, restarts the link and picks again, and
 * expects the list to close.
 */
package com.xh.hotme.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.camsetting.CameraSettingsActivity;
import com.xh.hotme.record.RecordScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.DeviceApiManager;

/** Me -> camera settings -> pick camera: the bound camera's row connects it, its info is read, and the list closes on it. */
@RunWith(RobolectricTestRunner.class)
public class CameraListActivityTest {
    private static final String PHONE = "13500135001";

    /**
     * A JUnit rule, so each test gets its own bound camera, link and backend, set up before the
     * test and released after it.
     */
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Test
    public void pickingTheBoundCameraConnectsItAndClosesTheList() throws Exception {
        CameraListActivity list = openCameraList();

        // the backend's bound camera is listed; its connect button picks it
        tapConnect(list);

        CameraScreens.await(bound.link::isConnected);
        CameraScreens.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"weldarel_info\"")));
        CameraScreens.await(list::isFinishing);
        // After the pick, the app's device API reports a connection, and the BLE manager's current
        // device has the camera's Bluetooth id as its address.
        assertTrue(DeviceApiManager.isConnected());
        assertEquals(bound.camera.bluetoothId, app.ble.BleManager.getCurrentDevice().getAddress());
    }

    @Test
    public void pickingTheRestartedCameraAgainClosesTheListOnItsNetworkStatus() throws Exception {
        // the camera, still off, leaves the first pick unanswered and restarts; the user picks it again and the list closes
        CameraListActivity list = openCameraList();
        // With poweredOn false the camera still records the info request, which the wait below
        // checks, but the first pick goes unanswered.
        bound.camera.poweredOn = false;
        tapConnect(list);
        CameraScreens.await(() -> bound.camera.getReceived().stream().anyMatch(r -> r.contains("\"weldarel_info\"")));
        // Runs the app's clock on by 21 units of RecordScreens.idleFor while the first pick is
        // still unanswered.
        RecordScreens.idleFor(21);
        bound.camera.poweredOn = true;
        // The camera is powered on and the link dropped before the second tap, so the second pick
        // has to connect again.
        bound.link.dropLink();
        tapConnect(list);
        CameraScreens.await(list::isFinishing);
    }

    private static CameraListActivity openCameraList() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        CameraSettingsActivity settings = CameraScreens.cameraSettings(main);
        AppDriver.click(settings.findViewById(R.id.photo_select));
        return CameraScreens.next(settings, CameraListActivity.class);
    }

    private static void tapConnect(CameraListActivity list) throws Exception {
        // Matching by contains means any row whose name includes "0001" is taken; it is the first
        // such row among the laid-out children.
        AppDriver.click(CameraScreens.row(list, R.id.recyclerView, R.id.tv_device_name, "0001").findViewById(R.id.btn_device_connect));
    }
}
