package com.xh.hotme.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.slider.Slider;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The engineering hub: its queries, APN, USB (signed) and log upload reach the camera; its ISP screen shows the camera's values. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /**
     * Built anew for each test, so every test starts with its own camera, backend and hub.
     */
    @Rule
    public final TestScreens screens = new TestScreens();

    @Test
    public void hubCommandsReachTheCamera() {
        // Set before the hub opens, so the type label can show the backend's value.
        screens.backend.setDeviceTypeNo(screens.camera.deviceId, "HC-2");
        TestActivity hub = screens.openHub();
        // Opening the hub alone sends these four queries; the test waits until each has been seen
        // at least once.
        AppDriver.await(() -> screens.received("get_settings_ex") > 0 && screens.received("software_info") > 0
                && screens.received("get_ota_status") > 0 && screens.received("usage_info") > 0);
        AppDriver.await(() -> "设备类型：HC-2".equals(((android.widget.TextView) hub.findViewById(R.id.device_type)).getText().toString()));

        ((EditText) hub.findViewById(R.id.et_apn)).setText("cmnet");
        AppDriver.click(hub.findViewById(R.id.btn_set_apn));
        // The typed APN only reaches the camera when the button is pressed.
        AppDriver.await(() -> "cmnet".equals(screens.camera.apn));

        AppDriver.click(hub.findViewById(R.id.btn_start_usb));
        // Waits for the camera flag before checking the toast, because the toast follows the
        // reply.
        AppDriver.await(() -> screens.camera.usb);
        AppDriver.await(() -> "usb已打开".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        AppDriver.click(hub.findViewById(R.id.btn_stop_usb));
        AppDriver.await(() -> !screens.camera.usb);
        AppDriver.await(() -> "usb已关闭".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        AppDriver.click(hub.findViewById(R.id.btn_upload_log));
        AppDriver.await(() -> "已请求上传log,请到obs端查看".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The log request is the last command the camera saw, so no other command was sent after
        // it.
        assertEquals("upload_log", screens.camera.lastCommand());
    }

    @Test
    public void usbCommandWithABadSignatureIsRefused() {
        TestActivity hub = screens.openHub();
        // The camera has handed out a new nonce the app has not seen: the app's signature is stale.
        screens.camera.nonce = "0123abcd";

        AppDriver.click(hub.findViewById(R.id.btn_start_usb));

        // Exactly one start_usb arrives, so the refusal is expected not to cause a retry.
        AppDriver.await(() -> screens.received("start_usb") == 1);
        AppDriver.await(() -> "认证失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The camera's USB state stays off after the refused command.
        assertFalse(screens.camera.usb);
    }

    @Test
    public void deviceScreenRepliesReachTheStatusLog() {
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_device_info));
        TestDeviceActivity info = TestScreens.follow(hub, TestDeviceActivity.class);

        AppDriver.click(info.findViewById(R.id.btn_device_info));

        AppDriver.await(() -> screens.received("deviceinfo") > 0);
        // The device info reply is shown in the hub's status as well as the device screen's, so it
        // reaches both screens.
        AppDriver.await(() -> ((android.widget.TextView) hub.findViewById(R.id.tv_status)).getText().toString()
                .contains(screens.camera.deviceId));
        assertTrue(((android.widget.TextView) info.findViewById(R.id.tv_status)).getText().toString()
                .contains(screens.camera.deviceId));

        // a reply that comes as a bus event, and the rename's answer
        AppDriver.click(info.findViewById(R.id.btn_energe_info));
        // The energy reply comes as a bus event; the status line shows the camera's energy value
        // followed by a percent sign.
        AppDriver.await(() -> ((android.widget.TextView) info.findViewById(R.id.tv_status)).getText().toString().contains("电量：" + screens.camera.energy + "%"));
        ((EditText) info.findViewById(R.id.et_ssid)).setText("Pitch 2");
        AppDriver.click(info.findViewById(R.id.btn_update_name));
        AppDriver.await(() -> ((android.widget.TextView) info.findViewById(R.id.tv_status)).getText().toString().contains("名称已修改"));
        // The rename is checked on both sides: the status text and the camera's stored name.
        assertEquals("Pitch 2", screens.camera.name);
    }

    @Test
    public void ispScreenShowsTheCameraValues() {
        // The camera reports these settings values, which the ISP screen reads when it opens.
        screens.camera.settingsEx.put("isp.0.adjustment:brightness", "55");
        screens.camera.settingsEx.put("isp.0.exposure:exposure_gain", "200");
        TestActivity hub = screens.openHub();
        AppDriver.click(hub.findViewById(R.id.btn_isp_setting));
        TestIspSettingActivity isp = TestScreens.follow(hub, TestIspSettingActivity.class);

        // The gain field is filled asynchronously, so the slider values are only read after it
        // shows 200.
        AppDriver.await(() -> "200".equals(((EditText) isp.findViewById(R.id.et_exposure_gain)).getText().toString()));
        Slider brightness = isp.findViewById(R.id.slider_brightness);
        Slider gain = isp.findViewById(R.id.slider_exposure_gain);
        // a slider checks its value against its range when it is drawn
        brightness.draw(new android.graphics.Canvas());
        gain.draw(new android.graphics.Canvas());
        // Drawing would throw if a value fell outside its slider's range, so reaching these
        // asserts means both values fit their ranges.
        assertEquals(55f, brightness.getValue(), 0f);
        assertEquals(200f, gain.getValue(), 0f);
    }
}
