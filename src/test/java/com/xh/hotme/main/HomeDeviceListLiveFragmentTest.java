package com.xh.hotme.main;

import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import camerastub.CameraStandIn;

/** The live tab marks a connected camera that reports a live push as live. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeviceListLiveFragmentTest {
    private static final String PHONE = "13800138026";

    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(PHONE);

    @Test
    public void liveTabMarksTheLiveCamera() throws Exception {
        CameraStandIn camera = bound.camera;
        // the camera is streaming: its own local stream and a push to the live server
        camera.liveUrls.add("rtmp://127.0.0.1:1935/live/main");
        // The backend's stream base followed by "42" stands for a push to the live server, as
        // opposed to the local RTMP address above.
        camera.liveUrls.add(bound.backend.streamBase() + "42");
        MainActivity main = HomeConnectTest.localMain();

        main.findViewById(R.id.tab_live).performClick();
        // The fragment, its view and its connect button all appear at different times, so each is
        // checked for null before the button's visibility is read.
        AppDriver.await(() -> liveTab(main) != null && liveTab(main).getView() != null
                && liveTab(main).getView().findViewById(R.id.btn_device_connect) != null
                && liveTab(main).getView().findViewById(R.id.btn_device_connect).isShown());
        View row = liveTab(main).getView();
        TextView status = row.findViewById(R.id.tv_device_status);
        // Before the connect tap the app has no live status from the camera, so the label must not
        // read as live yet.
        assertNotEquals(main.getString(R.string.live_ing), status.getText().toString());

        row.findViewById(R.id.btn_device_connect).performClick();
        AppDriver.await(bound.link::isConnected);
        // The label only changes after the app has sent a live_status query, so the test waits for
        // that query before checking the text.
        AppDriver.await(() -> camera.getReceived().stream().anyMatch(r -> r.contains("\"live_status\"")));
        AppDriver.await(() -> main.getString(R.string.live_ing).equals(
                ((TextView) liveTab(main).getView().findViewById(R.id.tv_device_status)).getText().toString()));
    }

    /**
     * Returns the first fragment of that type in the activity's fragment manager, or null before
     * the tab has been added.
     */
    private static Fragment liveTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeDeviceListLiveFragment) return f;
        }
        return null;
    }
}
