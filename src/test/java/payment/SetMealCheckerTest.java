/*
 * Checks the plan notice shown at start-up. After paying for the basic service, the test moves
 * every plan's expireAt a minute into the past, then builds a fresh MainActivity and waits for its
 * ServiceDialog. The notice must name the basic service, show 0 sessions and offer an upgrade,
 * whose button must lead to SetMealListActivity. The payment plugin is set back to unpaid
 * afterwards.
 */
package payment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.me.setmeal.SetMealListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dialog.ServiceDialog;
import server.Server;

/** The plan notice the main screen shows at start: a bought plan that has run out offers a new one. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class SetMealCheckerTest {

    @After
    public void unpaidAgain() {
        // answerPaid holds static state, so it is reset and no later test starts paid.
        IpaynowPlugin.answerPaid(false);
    }

    @Test
    public void expiredBasicServiceIsNoticedAtStartAndOffersAnUpgrade() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138801", "cam-expired");
        MeTabDriver.payBasicService(main);
        // A year on, the basic service has run out.
        for (Server.Plan plan : server.plans("cam-expired")) plan.expireAt = System.currentTimeMillis() - 60_000;

        // A second MainActivity, built without the earlier intent, runs the start-up plan check
        // against the now-expired plans.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the latest dialog is both a ServiceDialog and showing.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof ServiceDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.base_service), ((TextView) notice.findViewById(R.id.tv_service)).getText().toString());
        // The remaining count reads as "0" followed by the session unit string.
        assertEquals("0" + again.getString(R.string.session), ((TextView) notice.findViewById(R.id.tv_content1_right)).getText().toString());
        assertEquals(again.getString(R.string.upgrade), ((TextView) notice.findViewById(R.id.tv_buy)).getText().toString());

        AppDriver.click(notice.findViewById(R.id.tv_buy));
        // MeTabDriver.next is given SetMealListActivity as the screen the buy click should have
        // started.
        MeTabDriver.next(again, SetMealListActivity.class);
    }
}
