/*
 * Pays for the basic service through MeTabDriver, then opens the purchase history from the me tab
 * and checks that order's row: its payment source label and its price text.
 * IpaynowPlugin.answerPaid is set on the class, so the @After sets it back to unpaid, keeping one
 * test's paid answer from reaching the next.
 */
package com.xh.hotme.me.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import org.robolectric.annotation.Config;

import server.Server;

/** The me tab's purchase history lists a paid order. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class PurchaseHistoryActivityTest {

    @After
    public void unpaidAgain() {
        IpaynowPlugin.answerPaid(false);
    }

    @Test
    public void paidOrderShowsInThePurchaseHistory() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138301", "cam-history");
        // The payment has to be done before the history opens, because the list is read when the
        // screen loads.
        MeTabDriver.payBasicService(main);

        AppDriver.click(main.findViewById(R.id.tv_purchase_history));
        // MeTabDriver.next builds the activity that the tap on tv_purchase_history started.
        PurchaseHistoryActivity history = MeTabDriver.next(main, PurchaseHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // The adapter counts its empty view as an item while the history loads, so wait on its data.
        AppDriver.await(() -> rows.getAdapter() != null
                && ((PurchaseHistoryItemAdapter) rows.getAdapter()).getData().size() == 1);
        // rowInList finds the row that shows "Basic service" and returns its view with the given
        // id.
        TextView source = (TextView) MeTabDriver.rowInList(rows, "Basic service", R.id.tv_purchase_source);
        assertNotNull(source);
        // The pay screen's default method is Alipay (channel 12).
        assertEquals("支付宝", source.getText().toString());
        TextView price = (TextView) MeTabDriver.rowInList(rows, "Basic service", R.id.tv_description);
        // Here the price keeps two decimals and the yuan suffix, 199.90元, while the plan list
        // shows 199.9.
        assertEquals("199.90元", price.getText().toString());
    }
}
