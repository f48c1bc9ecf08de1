package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import camerastub.CameraStandIn;

/** The factory checklist: the fast-charge row is judged from the current the camera reports. */
@RunWith(RobolectricTestRunner.class)
public class TestFactoryNewActivityTest {
    /** Position of the fast-charge row (type 10) in the checklist. */
    private static final int FAST_CHARGE_ROW = 9;

    @Rule
    public final TestScreens screens = new TestScreens();

    @Test
    public void fastChargeRowFailsAtOrBelow4500mA() {
        TestFactoryNewActivity factory = openFactory();
        // Exactly 4500 is expected to fail, so the limit itself counts as too low.
        screens.camera.charging = 4500;

        runRow(factory, FAST_CHARGE_ROW);

        AppDriver.await(() -> screens.received("factory_test_fast_charge") == 1);
        AppDriver.await(() -> rowStatus(factory, FAST_CHARGE_ROW).startsWith("未通过"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String msg = ((TextView) dialog.findViewById(R.id.dlg_extend_msg)).getText().toString();
        // The failure dialog quotes the reported current and the 4500 limit; the message is passed
        // as the assertion text to show on failure.
        assertTrue(msg, msg.contains("当前充电电流= 4500, 小于快充限定最低电流4500mA"));
    }

    @Test
    public void fastChargeRowPassesAbove4500mA() {
        TestFactoryNewActivity factory = openFactory();
        // Any value above 4500 passes; 5200 is well clear of the limit.
        screens.camera.charging = 5200;

        runRow(factory, FAST_CHARGE_ROW);

        AppDriver.await(() -> "通过".equals(rowStatus(factory, FAST_CHARGE_ROW)));
    }

    @Test
    public void recordDialogStaysOpenOnNonNumericChannels() {
        // The user types "2a" as the arecord channel count and confirms: a toast asks again, the dialog stays.
        runRow(openFactory(), 10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etChannelNum)).setText("2a");
        AppDriver.click(dialog.findViewById(R.id.tvConfirm));
        assertEquals("请输入音频通道数", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The invalid entry leaves the dialog open after the toast.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void opensBeforeTheCameraAnswersItsInfo() throws Exception {
        // The user connects a switched-off camera (no info answered yet) and opens the factory screen: it shows untitled.
        screens.close();
        AppDriver.freshApp();
        screens.backend = AppDriver.startBackend();
        CameraStandIn camera = new CameraStandIn();
        camera.poweredOn = false;
        CameraLink link = CameraLink.boundAndSignedIn(screens.backend, camera, TestScreens.PHONE);
        MainActivity main = HomeConnectTest.localMain();
        HomeConnectTest.connectFromHomeTab(main, link);
        // Started directly from the main screen, because openHub relies on the rule's setup.
        TestActivity.start(main);
        TestActivity hub = TestScreens.follow(main, TestActivity.class);
        AppDriver.click(hub.findViewById(R.id.btn_factory));
        TestFactoryNewActivity factory = TestScreens.follow(hub, TestFactoryNewActivity.class);
        // With no name known, the title shows only the bare prefix.
        assertEquals("测试", ((TextView) factory.findViewById(R.id.tv_title)).getText().toString());
    }

    private TestFactoryNewActivity openFactory() {
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_factory));
        TestFactoryNewActivity factory = TestScreens.follow(hub, TestFactoryNewActivity.class);
        // The checklist is expected to hold 11 rows; FAST_CHARGE_ROW and the record row index rely
        // on this order.
        assertEquals(11, ((RecyclerView) factory.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        return factory;
    }

    /**
     * Scrolls and idles the main looper, then measures and lays the list out at a fixed 1080 by
     * 1920 so that a holder is bound at the position; a missing holder throws when itemView is
     * read.
     */
    private static View row(TestFactoryNewActivity factory, int position) {
        RecyclerView list = factory.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /**
     * Idling after the click lets the row's posted work and any dialog it opens run before the
     * caller checks.
     */
    private static void runRow(TestFactoryNewActivity factory, int position) {
        AppDriver.click(row(factory, position).findViewById(R.id.tv_test));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the row's status text freshly each time, so that polling sees the rebound row after an
     * update.
     */
    private static String rowStatus(TestFactoryNewActivity factory, int position) {
        return ((TextView) row(factory, position).findViewById(R.id.tv_status)).getText().toString();
    }
}
