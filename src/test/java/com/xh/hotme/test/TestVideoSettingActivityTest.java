/*
 * Checks the hub's video-settings form against the camera's settings_ex store. setUp seeds ten
 * keys on the camera, the form must show them, and a saved edit must reach the store before the
 * screen queries get_settings_ex again. The form shows the ground distance as the camera's value
 * divided by 100 and writes it back multiplied by 100: 150 shows as 1.5, and 2.5 is written as
 * 250.
 */
package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.xh.hotme.AppDriver;
import com.xh.hotme.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Video settings: the form opens with the camera's settings_ex values, and an update is written and read back. */
@RunWith(RobolectricTestRunner.class)
public class TestVideoSettingActivityTest {
    @Rule
    public final TestScreens screens = new TestScreens();

    @Before
    public void setUp() throws Exception {
        // The key/value pairs the camera answers settings_ex queries with. Only the two avs keys
        // are edited and asserted below; the video.* keys are only seeded.
        String[][] values = {{"avs:ground_distance", "150"}, {"avs:stitch_distance", "800"},
                {"video.1:zoom_width", "1920"}, {"video.1:zoom_height", "1080"},
                {"video.1:zoom_width_5p", "2560"}, {"video.1:zoom_height_5p", "1440"},
                {"video.1:width", "3840"}, {"video.1:height", "2160"},
                {"video.2:width", "1280"}, {"video.2:height", "720"}};
        // Runs after the rule's connect() and before the hub and the form are opened.
        for (String[] kv : values) {
            screens.camera.settingsEx.put(kv[0], kv[1]);
        }
    }

    @Test
    public void settingsAreReadWrittenAndReadAgain() {
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_video_setting));
        TestVideoSettingActivity video = TestScreens.follow(hub, TestVideoSettingActivity.class);

        // Waits for the stitch field as the sign that the camera's answer has filled the form.
        // Ground distance is then checked as 150 / 100 = 1.5.
        AppDriver.await(() -> "800".equals(text(video, R.id.et_stitch_distance)));
        assertEquals("1.5", text(video, R.id.et_ground_distance));

        ((EditText) video.findViewById(R.id.et_ground_distance)).setText("2.5");
        ((EditText) video.findViewById(R.id.et_stitch_distance)).setText("900");
        AppDriver.click(video.findViewById(R.id.btn_avs_setting));

        // The typed 2.5 becomes 250 on the camera. This is awaited because the write reaches the
        // camera asynchronously.
        AppDriver.await(() -> "250".equals(screens.camera.settingsEx.get("avs:ground_distance")));
        assertEquals("900", screens.camera.settingsEx.get("avs:stitch_distance"));
        // after the update the screen asks again for its own keys
        AppDriver.await(() -> "get_settings_ex".equals(screens.camera.lastCommand()));
        // The last command received is the re-query. Its "keys" must include the ground-distance
        // key and no audio key.
        List<String> received = screens.camera.getReceived();
        String keys = JSONObject.parseObject(received.get(received.size() - 1)).getString("keys");
        assertTrue(keys, keys.contains("avs:ground_distance"));
        assertTrue(keys, !keys.contains("audio"));
    }

    private static String text(TestVideoSettingActivity video, int id) {
        return ((EditText) video.findViewById(id)).getText().toString();
    }
}
