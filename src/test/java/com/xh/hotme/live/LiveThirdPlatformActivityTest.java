/*
 * Checks the live task form's round trip through the third-party platform screen. The test fills
 * in a competition name, taps the third-party tile, and opens the platform screen from the very
 * intent the form started. There it picks one platform from a popup, enters push and pull
 * addresses, and saves. It then checks the result extras, hands that result back to the form, and
 * asserts which platform tile ends up selected.
 */
package com.xh.hotme.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The form's third-party platform: its addresses are saved on the backend and come back to the form. */
@RunWith(RobolectricTestRunner.class)
public class LiveThirdPlatformActivityTest {
    /**
     * The rule supplies the bound camera for LiveScreens.PHONE; setUp builds the shared screens
     * from it.
     */
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(LiveScreens.PHONE);

    private LiveScreens s;

    @Before
    public void setUp() throws Exception {
        // JUnit applies field rules around @Before methods, so the rule's binding is already in
        // place here.
        s = LiveScreens.connected(bound);
    }

    @Test
    public void platformAddressesAreSavedAndReturnedToTheForm() {
        AddLiveTaskActivity form = Robolectric.buildActivity(AddLiveTaskActivity.class,
                new Intent(s.main, AddLiveTaskActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.et_competition_name)).setText("Cup");
        // The name typed just before this tap must travel with the started intent as the
        // "competition_name" extra, as the next assertions check.
        form.findViewById(R.id.plt_3rd).performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(LiveThirdPlatformActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Cup", open.getStringExtra("competition_name"));

        // Built from the intent the form started, so the platform screen sees the same extras the
        // form sent.
        LiveThirdPlatformActivity platform = Robolectric.buildActivity(LiveThirdPlatformActivity.class, open).setup().get();
        // The platform name opens a popup, and the tv_ks row is picked from it; that choice is
        // what makes group_xqm visible for the address fields.
        platform.findViewById(R.id.plt_name).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ks).performClick();
        View group = platform.findViewById(R.id.group_xqm);
        assertEquals(View.VISIBLE, group.getVisibility());
        ((EditText) group.findViewById(R.id.et_push_url)).setText("rtmp://push.example/live/");
        ((EditText) group.findViewById(R.id.et_push_key)).setText("key1");
        ((EditText) group.findViewById(R.id.et_pull_url)).setText("http://pull.example/live/key1.flv");
        LiveScreens.userPause();
        platform.findViewById(R.id.btn_ok).performClick();
        // Saving does not finish the screen at once, so the test polls until isFinishing turns
        // true.
        AppDriver.await(platform::isFinishing);

        Intent result = shadowOf(platform).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(platform).getResultCode());
        assertEquals(LiveThirdPlatformActivity.PLT_KS, result.getIntExtra("plt_type", 0));
        assertEquals("rtmp://push.example/live/", result.getStringExtra("push_url"));
        assertEquals("key1", result.getStringExtra("push_key"));
        assertEquals("http://pull.example/live/key1.flv", result.getStringExtra("pull_url"));
        // The saved platform's id comes back non-empty, which shows the addresses were stored and
        // given an id before the screen returned.
        assertTrue(!result.getStringExtra("live_plt_id").isEmpty());

        // The result is delivered to the form as if the platform screen had returned; the form
        // must then select the third-party tile and drop the rewoo one.
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, result);
        assertTrue(form.findViewById(R.id.plt_3rd).isSelected());
        assertTrue(!form.findViewById(R.id.plt_rewoo).isSelected());
    }
}
