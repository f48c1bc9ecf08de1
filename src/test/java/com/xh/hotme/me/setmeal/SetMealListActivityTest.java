/*
 * Covers buying a plan from the me tab against the local backend and the payment plugin: the plan
 * list's price text, an order that stays unpaid when the plugin declines, and a paid order that
 * then shows on the me tab with its service name, expiry, remaining recording count and per-camera
 * plan state. IpaynowPlugin.answerPaid decides whether the plugin reports a payment; @After sets
 * it back to false, so a test that turned it on does not leak it.
 */
package com.xh.hotme.me.setmeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Server;

/** Buying a plan from the me tab: plan list -> order -> pay screen -> payment plugin. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class SetMealListActivityTest {

    @After
    public void unpaidAgain() {
        IpaynowPlugin.answerPaid(false);
    }

    @Test
    public void planListShowsPricesWithTheirCents() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138201", "cam-list");
        View purchase = main.findViewById(R.id.vip_purchase);
        // The purchase entry becomes visible only later, so the test waits before clicking it.
        AppDriver.await(() -> purchase.getVisibility() == View.VISIBLE);
        AppDriver.click(purchase);
        SetMealListActivity list = MeTabDriver.next(main, SetMealListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // At least one plan must be adapted before the rows are searched.
        AppDriver.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        TextView price = (TextView) MeTabDriver.rowInList(rows, "Basic service", R.id.tv_money2);
        // The list drops the trailing zero (199.9); the pay screen below shows the same amount
        // with a ¥ prefix.
        assertEquals("199.9", price.getText().toString());
    }

    @Test
    public void buyingEndsUnpaidWhenThePluginTakesNoPayment() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138202", "cam-unpaid");
        PayDetailsActivity pay = MeTabDriver.orderBasicService(main);
        assertEquals("Basic service", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥199.9", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        AppDriver.click(pay.findViewById(R.id.tv_pay));
        // A declined payment must produce a toast containing 失败 while the pay screen stays open.
        AppDriver.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("失败"));
        assertFalse(pay.isFinishing());
        List<Server.Order> orders = server.orders();
        // found guards against the loop passing when no order exists for this camera at all.
        boolean found = false;
        for (Server.Order order : orders) {
            if (order.deviceId.equals("cam-unpaid")) {
                found = true;
                assertFalse(order.paid);
            }
        }
        assertTrue(found);
        // A declined order must grant the camera no plan.
        assertTrue(server.plans("cam-unpaid").isEmpty());
    }

    @Test
    public void buyingIsPaidOnlyWhenThePluginIsToldToPay() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138203", "cam-paid");
        PayDetailsActivity pay = MeTabDriver.orderBasicService(main);
        // The plugin is told to pay after the order is made and before the pay tap, so only the
        // payment step sees it.
        IpaynowPlugin.answerPaid(true);
        AppDriver.click(pay.findViewById(R.id.tv_pay));
        AppDriver.await(pay::isFinishing);
        assertFalse(server.plans("cam-paid").isEmpty());

        // A second camera with no plan is bound for the picker check at the end.
        server.bindDevice("13800138203", new Server.Device("cam-other", "Cam cam-other", "uuid-cam-other", 1));
        // The me tab now shows the basic service and its expiry (a second camera is bound too).
        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.click(again.findViewById(R.id.tab_me));
        AppDriver.await(() -> MeTabDriver.meFragment(again) != null && again.findViewById(R.id.tv_service) != null);
        TextView service = again.findViewById(R.id.tv_service);
        TextView expiry = again.findViewById(R.id.vip_expired_time);
        AppDriver.await(() -> service.getVisibility() == View.VISIBLE
                && again.getString(R.string.base_service).contentEquals(service.getText()));
        // Formats the first plan's expireAt as yyyy-MM-dd in the default time zone, the form the
        // tab is expected to show.
        String expected = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(server.plans("cam-paid").get(0).expireAt));
        assertEquals(expected, expiry.getText().toString());
        // Its recording count box: what is left of the plan's total.
        Server.Plan recordings = server.plans("cam-paid").stream().filter(plan -> plan.countType == 1).findFirst().get();
        assertTrue(((TextView) again.findViewById(R.id.tv_count1)).getText().toString()
                .startsWith((recordings.totalCount - recordings.useCount) + "/" + recordings.totalCount));

        // The header's camera picker: the other camera has no plan.
        AppDriver.click(again.findViewById(R.id.tv_select_device));
        // The camera picker opens as a PopupWindow, found through the application shadow.
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(MeTabDriver.rowInList(picker.getContentView().findViewById(R.id.recyclerView), "Cam cam-other", R.id.tv_name));
        assertEquals("Cam cam-other", ((TextView) again.findViewById(R.id.tv_select_device)).getText().toString());
        // After switching to the camera without a plan, the expiry field shows the no_meal text.
        AppDriver.await(() -> again.getString(R.string.no_meal).contentEquals(expiry.getText()));
    }
}
