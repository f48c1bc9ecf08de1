package com.xh.hotme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.me.MeTabDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/** The me tab's plan header for a signed-in user whose camera has no paid plan. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class MeFragmentTest {

    @Test
    public void planHeaderShowsNoPlanAndOffersPurchase() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138101", "cam-header");
        TextView expiry = main.findViewById(R.id.vip_expired_time);
        AppDriver.await(() -> main.getString(R.string.no_meal).contentEquals(expiry.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_purchase).getVisibility());
        assertEquals("Cam cam-header", ((TextView) main.findViewById(R.id.tv_select_device)).getText().toString());
        assertTrue(server.plans("cam-header").isEmpty());
    }
}
