/*
 * Runs the add-camera flow end to end against a live backend and a CameraStandIn reached through
 * CameraLink. Before each test the backend is started, a new camera is attached, and the app is
 * reset and signed in as PHONE. Each test then walks main screen to ActiveListActivity to
 * MobileActiveActivity, using CameraScreens.await to wait on the commands the camera receives and
 * on the SMS code the backend records for PHONE. The first test enters the texted code and checks
 * both the camera and the backend binding. The second enters a code that cannot match and checks
 * that neither changes.
 */
package com.xh.hotme.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import camerastub.CameraStandIn;
import server.Server;

/**
 * Home tab "add camera": the scan lists the new camera, picking it connects and reads it, the SMS
 * activation screen asks for the texted code, and the backend binds the camera to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveListActivityTest {
    /**
     * Signs in, and is the key for Server.lastSmsCode and backend.devices; every test class shown
     * here uses its own number.
     */
    private static final String PHONE = "13500135002";

    private Server backend;
    private CameraStandIn camera;
    private CameraLink link;

    /**
     * The backend and the camera link are set up before the app is reset and signed in, so the
     * sign-in and the later scan run against them; a new CameraStandIn per test means no camera
     * state carries over.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        camera = new CameraStandIn();
        link = CameraLink.attach(camera);
        AppDriver.freshApp();
        AppDriver.signIn(PHONE);
    }

    /**
     * Stops the backend this test started, so the next setUp starts its own.
     */
    @After
    public void tearDown() {
        AppDriver.stopBackend(backend);
    }

    @Test
    public void scannedCameraIsActivatedBySmsCodeAndBoundToTheUser() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        // no camera bound yet: the home tab offers "add"
        CameraScreens.await(() -> main.findViewById(R.id.btn_device_add) != null && main.findViewById(R.id.btn_device_add).isShown());
        AppDriver.click(main.findViewById(R.id.btn_device_add));
        ActiveListActivity list = CameraScreens.next(main, ActiveListActivity.class);

        // The camera begins advertising only once the list screen is open, so that screen's scan
        // is what finds it; row() then polls until the camera's name appears.
        link.advertise();
        AppDriver.click(CameraScreens.row(list, R.id.recyclerView, R.id.tv_device_name, camera.name).findViewById(R.id.btn_device_connect));
        CameraScreens.await(link::isConnected);
        // The info request is matched anywhere in the received messages, not only in the last one,
        // so later commands cannot hide it.
        CameraScreens.await(() -> camera.getReceived().stream().anyMatch(r -> r.contains("\"weldarel_info\"")));

        // next() takes the activity the list started most recently, so this waits until after the
        // connect and info read above.
        MobileActiveActivity active = CameraScreens.next(list, MobileActiveActivity.class);
        // The activation screen asks the camera for "active_sms" first; only then does the backend
        // hold a code for PHONE.
        CameraScreens.await(() -> "active_sms".equals(camera.lastCommand()));
        CameraScreens.await(() -> Server.lastSmsCode(PHONE) != null);

        ((EditText) active.findViewById(R.id.et_sms_code)).setText(Server.lastSmsCode(PHONE));
        // The agreement box is ticked before submit, as the activation screen requires.
        AppDriver.click(active.findViewById(R.id.cb_agree));
        AppDriver.click(active.findViewById(R.id.btn_loginSubmit));

        // A successful activation closes both the activation screen and the list behind it.
        CameraScreens.await(active::isFinishing);
        CameraScreens.await(list::isFinishing);
        assertTrue(camera.active);
        assertEquals(PHONE, camera.account);
        List<Server.Device> bound = backend.devices(PHONE);
        assertEquals(1, bound.size());
        assertEquals(camera.deviceId, bound.get(0).deviceId);
        assertEquals(camera.bluetoothId, bound.get(0).bluetoothUuid);
    }

    @Test
    public void wrongCodeBindsNothingAndLeavesTheCameraInactive() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        CameraScreens.await(() -> main.findViewById(R.id.btn_device_add) != null && main.findViewById(R.id.btn_device_add).isShown());
        AppDriver.click(main.findViewById(R.id.btn_device_add));
        ActiveListActivity list = CameraScreens.next(main, ActiveListActivity.class);
        link.advertise();
        AppDriver.click(CameraScreens.row(list, R.id.recyclerView, R.id.tv_device_name, camera.name).findViewById(R.id.btn_device_connect));
        CameraScreens.await(() -> camera.getReceived().stream().anyMatch(r -> r.contains("\"weldarel_info\"")));
        MobileActiveActivity active = CameraScreens.next(list, MobileActiveActivity.class);
        CameraScreens.await(() -> Server.lastSmsCode(PHONE) != null);

        String code = Server.lastSmsCode(PHONE);
        ((EditText) active.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        AppDriver.click(active.findViewById(R.id.cb_agree));
        // Toasts are cleared just before submit, so the wait below can only be satisfied by a
        // toast this submit raised.
        org.robolectric.shadows.ShadowToast.reset();
        AppDriver.click(active.findViewById(R.id.btn_loginSubmit));

        CameraScreens.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // Once the error toast has appeared, the screen stays open and nothing on the camera or
        // the backend has changed.
        assertFalse(active.isFinishing());
        assertFalse(camera.active);
        assertTrue(backend.devices(PHONE).isEmpty());
    }
}
