/*
 * Exercises PlanUsageManager.start against the backend through the me tab. Each test signs in a
 * new phone with its own device, stores a camera usage report of 125 recorded seconds in prefs,
 * and waits for start's callback. Without a plan, the callback gets false and an UpgradeDialog is
 * shown. After the basic service is paid for, it gets true, the plans' use counts change, and the
 * stored report is cleared.
 */
package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.utils.PrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dialog.UpgradeDialog;
import server.Server;

/**
 * The plan check before recording: the camera's unreported usage (kept by the app until the
 * backend takes it) goes to submitUseNumber; no plan (1001) refuses and offers a purchase.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class PlanUsageManagerTest {

    @After
    public void unpaidAgain() {
        // answerPaid holds static state, so it is set back to unpaid after each test and no later
        // test starts paid.
        IpaynowPlugin.answerPaid(false);
    }

    /**
     * Writes the prefs keys the manager reads as the camera's unreported usage (rtmpUsed 0,
     * recordUsed in seconds), together with the time of the report.
     */
    private static void cameraReportedRecording(int seconds) {
        PrefsUtil.getInstance().saveStringUnchecked("GetPlanUsage", "{\"rtmpUsed\":0,\"recordUsed\":" + seconds + "}");
        PrefsUtil.getInstance().saveStringUnchecked("GetPlanUsageTime", "2026-12-01 10:00:00");
    }

    /**
     * Waits for the VIP expiry text, a sign that the me tab has loaded the account and device from
     * the backend before any check starts.
     */
    private static MainActivity meTabWithDevice(Server server, String phone, String deviceId) {
        MainActivity main = MeTabDriver.openMeTab(server, phone, deviceId);
        TextView expiry = main.findViewById(R.id.vip_expired_time);
        AppDriver.await(() -> expiry.getText().length() > 0);
        return main;
    }

    @Test
    public void recordingWithoutAPlanIsRefusedAndOffersPurchase() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = meTabWithDevice(server, "13800138601", "cam-usage-1");
        cameraReportedRecording(125);
        // A one-slot array lets the lambda store the callback's answer; null means the callback
        // has not run yet.
        Boolean[] result = new Boolean[1];
        PlanUsageManager.getInstance().start(1, main, hasUsage -> result[0] = hasUsage);
        AppDriver.await(() -> result[0] != null);
        assertFalse(result[0]);
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Refusing must not create a plan for the device.
        assertTrue(server.plans("cam-usage-1").isEmpty());
    }

    @Test
    public void recordingWithAPaidPlanIsAllowedAndCounted() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = meTabWithDevice(server, "13800138602", "cam-usage-2");
        MeTabDriver.payBasicService(main);

        cameraReportedRecording(125);
        Boolean[] result = new Boolean[1];
        PlanUsageManager.getInstance().start(1, main, hasUsage -> result[0] = hasUsage);
        AppDriver.await(() -> result[0] != null);
        assertTrue(result[0]);
        // Plans with countType 1 have been used once by this recording start, and all other plans
        // keep a useCount of 0.
        for (Server.Plan plan : server.plans("cam-usage-2")) {
            assertEquals(plan.countType == 1 ? 1 : 0, plan.useCount);
        }
        // Reported usage is not sent twice.
        assertEquals("", PrefsUtil.getInstance().getStringWithDefault("GetPlanUsage", ""));
    }
}
