/*
 * Drives the power on/off screen against CameraStandIn and a local backend. Each test reaches the
 * screen through the home-tab connect and the camera settings screen. It then either taps the
 * reboot, off and on labels and waits for the matching command at the camera and the matching
 * value in the screen's powerOn field, or has the camera announce a change unasked and checks that
 * the screen follows. setUp builds a fresh app, binds the camera to the signed-in phone on the
 * backend and attaches a link to it; tearDown stops the backend.
 */
package com.xh.hotme.me.camsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import camerastub.CameraStandIn;
import server.Server;

/** Camera settings -> power on/off: the commands reach the camera, and its own poweroff reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class PowerOnOffActivityTest {
    /**
     * Used both to bind the camera and to sign in, so the signed-in account is the one that owns
     * the camera.
     */
    private static final String PHONE = "13600136000";

    private Server backend;
    private CameraStandIn camera;
    private CameraLink link;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshApp();
        backend = AppDriver.startBackend();
        camera = new CameraStandIn();
        // The link is kept so openPowerScreen can hand it to the home-tab connect.
        link = CameraLink.attach(camera);
        backend.bindDevice(PHONE, new Server.Device(camera.deviceId, camera.name, camera.bluetoothId, 1));
        // Sign-in comes after bindDevice, so the account already has the camera bound when the app
        // signs in.
        AppDriver.signIn(PHONE);
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend(backend);
    }

    @Test
    public void powerOffAndRestartReachTheCamera() throws Exception {
        PowerOnOffActivity screen = openPowerScreen();

        AppDriver.tap(screen, screen.getString(R.string.remote_device_reboot));
        // Each await polls until its condition holds; the command is checked at the camera first,
        // then the screen's state separately.
        AppDriver.await(() -> "restart".equals(camera.lastCommand()));
        // the camera's reply (RebootEvent) shows the camera as going down
        AppDriver.await(() -> !screen.powerOn);

        // back up, the camera says poweron unasked: the screen shows it on again
        camera.emitPowerOn();
        // The reboot left the screen showing off; only the camera's unasked poweron brings it
        // back, so the off tap below starts from an on screen.
        AppDriver.await(() -> screen.powerOn);
        AppDriver.tap(screen, screen.getString(R.string.remote_device_off));
        AppDriver.await(() -> "poweroff".equals(camera.lastCommand()));
        // Both the camera's own flag and the screen's field must go false: one shows the command
        // took effect, the other that the reply reached the screen.
        AppDriver.await(() -> !camera.poweredOn);
        AppDriver.await(() -> !screen.powerOn);

        AppDriver.tap(screen, screen.getString(R.string.remote_device_on));
        // This searches every received message for the quoted poweron token rather than using
        // lastCommand, so the wait still holds if another message follows it.
        AppDriver.await(() -> camera.getReceived().stream().anyMatch(r -> r.contains("\"poweron\"")));
        AppDriver.await(() -> screen.powerOn);
        // Once the screen shows on, the camera itself must be on as well.
        assertTrue(camera.poweredOn);
    }

    @Test
    public void cameraSwitchedOffByItsButtonIsShown() throws Exception {
        PowerOnOffActivity screen = openPowerScreen();

        // Stands for the camera's own button: nothing is tapped on the screen.
        camera.emitPowerOff();

        AppDriver.await(() -> !screen.powerOn);
        // the power-on button is the active one now
        TextView powerOnLabel = screen.findViewById(R.id.tv_power_on);
        // Compares resolved colour ints, so the check follows the colour resource rather than a
        // hard-coded value.
        assertEquals(screen.getResources().getColor(R.color.black), powerOnLabel.getCurrentTextColor());
        assertFalse(camera.poweredOn);
    }

    /** Home tab connect, then Me -> camera settings -> power on/off, which asks the camera's state. */
    private PowerOnOffActivity openPowerScreen() throws Exception {
        // The connection must be up before settings open, since the power screen's state query
        // goes over this link.
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, link);

        CameraSettingsActivity.start(main);
        // Robolectric does not launch activities itself; the intent queued by start() is taken
        // from the shadow and built by hand, and the same is done for the power screen below.
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        CameraSettingsActivity settings = Robolectric.buildActivity(CameraSettingsActivity.class, settingsIntent).setup().get();
        AppDriver.tap(settings, settings.getString(R.string.me_setting_power));
        Intent powerIntent = shadowOf(settings).getNextStartedActivity();
        // Checks that the power row routes to PowerOnOffActivity before building it, so a wrong
        // route fails here rather than later.
        assertEquals(PowerOnOffActivity.class.getName(), powerIntent.getComponent().getClassName());
        PowerOnOffActivity screen = Robolectric.buildActivity(PowerOnOffActivity.class, powerIntent).setup().get();
        // The screen queries the camera with weldarel_info when it opens; waiting for that command
        // and for powerOn means every test starts from a known on state.
        AppDriver.await(() -> "weldarel_info".equals(camera.lastCommand()));
        AppDriver.await(() -> screen.powerOn);
        return screen;
    }
}
