/*
 * Seeds two usage records for one camera on the backend, then opens the records from the me tab's
 * first count box and checks the months list, first on that type's tab and then under the all tab,
 * before opening one record's details. monthsShown is polled until the months adapter holds the
 * expected number of months. The details screen's fields are compared with the JSON stored with
 * the record.
 */
package com.xh.hotme.me.setmeal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.me.setmeal.records.UsageRecordActivity;
import com.xh.hotme.me.setmeal.records.UsageRecordDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/**
 * The plan usage records of the me tab's camera: one type's tab, then all of them by month, and one
 * record's competition.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class SetmealRecordFragmentTest {

    @Test
    public void usageByMonthOpensTheCompetitionUsed() throws Exception {
        Server server = MeTabDriver.backend();
        String phone = "13800138901";
        MainActivity main = MeTabDriver.openMeTab(server, phone, "cam-used");
        // Stored in the JSON's time field and later formatted to compare with the details screen's
        // time text.
        long time = 1793700000000L;
        // The two records have different type values (1 and 3) and dates in different months, so
        // one type's tab shows one month and the all tab shows two.
        server.addUsage("cam-used", phone, 1, "Cup final", "{\"name\":\"Cup final\",\"time\":" + time
                + ",\"motionType\":0,\"place\":\"North field\",\"placeType\":0,\"hostTeam\":\"Reds\",\"guestTeam\":\"Blues\"}",
                "2026-11-03T10:00:00");
        // This record carries no detail JSON; it only adds a second month to the all tab.
        server.addUsage("cam-used", phone, 3, "League day", null, "2026-10-20T09:00:00");

        // The me tab's competition-recording count box opens the records on that type's tab.
        AppDriver.click(main.findViewById(R.id.view_item1));
        UsageRecordActivity host = MeTabDriver.next(main, UsageRecordActivity.class);
        // The opening tab holds just the one month of the matching record.
        AppDriver.await(() -> monthsShown(host, 1));
        AppDriver.click(MeTabDriver.rowInList(host.findViewById(R.id.recyclerView), main.getString(R.string.all_state), R.id.tv));
        AppDriver.await(() -> monthsShown(host, 2));
        RecyclerView months = host.findViewById(R.id.rv);
        View november = MeTabDriver.rowInList(months, "11" + main.getString(R.string.month), R.id.tv_hint);
        // The expected hint is built from resources (use, competition_record, the count 1, times),
        // so the check follows the app's language.
        assertEquals(main.getString(R.string.use) + main.getString(R.string.competition_record) + 1 + main.getString(R.string.times),
                ((TextView) november).getText().toString());

        // The record row is found and tapped by its name text.
        AppDriver.tap(host, "Cup final");
        UsageRecordDetailsActivity details = MeTabDriver.next(host, UsageRecordDetailsActivity.class);
        assertEquals(main.getString(R.string.competition_record), ((TextView) details.findViewById(R.id.tv_top_name)).getText().toString());
        // Same pattern and default time zone as the app must use for tv_time.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(time)),
                ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("North field", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        // motionType 0 in the JSON selects entry 0 of motion_type_list.
        assertEquals(main.getResources().getStringArray(R.array.motion_type_list)[0],
                ((TextView) details.findViewById(R.id.tv_type)).getText().toString());
        // The guestTeam value is the one shown in tv_visiting.
        assertEquals("Blues", ((TextView) details.findViewById(R.id.tv_visiting)).getText().toString());
    }

    /**
     * Returns false instead of failing while the list or its adapter is not there yet, so await
     * can poll it.
     */
    private static boolean monthsShown(UsageRecordActivity host, int count) {
        RecyclerView months = host.findViewById(R.id.rv);
        return months != null && months.getAdapter() != null && months.getAdapter().getItemCount() == count;
    }
}
