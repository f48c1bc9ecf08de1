/*
 * Lets the user read and change a connected device's ISP image settings: exposure gain and time,
 * brightness, contrast, saturation, hue, sharpness and frame rate. initData asks the device for
 * the current values, and the reply comes back as a WeldarelSettingsExEvent that is clamped and
 * written into the sliders and text fields. A change goes out as an UpdateSettingsExRequestBean
 * through DeviceApiManager.sendCommand, on slider release or on a button click, and a progress
 * dialog is shown. A WeldarelSettingsExUpdateEvent closes that dialog and shows a success or
 * failure toast. The exposure-gain slider's view tag is a Boolean that marks a drag in progress,
 * and the text watcher reads it.
 */
package com.xh.hotme.test;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.slider.Slider;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.databinding.ActivityTestIspSettingBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class TestIspSettingActivity extends BaseActivity<ActivityTestIspSettingBinding> {
    private static final String TAG = "TestIspSettingActivity";

    /**
     * Every send path overwrites this before calling sendCommand, so it holds the last request
     * attempted, whether or not the send succeeded.
     */
    private UpdateSettingsExRequestBean lastUpdateRequest;

    /** 设置命令发出后延时执行的超时回调 */
    private final Runnable dismissRunnable = TestIspSettingActivity::onDelayedTimeout;

    /** 滑块数值变化：更新对应的输入框显示 */
    private void onExposureGainSliderChanged(Slider slider, float value, boolean fromUser) {
        // Only user drags rewrite the field. When the text watcher calls setValue, fromUser is
        // false, so the field is not rewritten and the watcher does not fire again in a loop.
        if (fromUser) {
            viewBinding.etExposureGain.setText(String.valueOf((int) value));
        }
    }

    /** Clamps a value into the slider range (the slider has no step). */
    private static float fitToSlider(Slider slider, float value) {
        // Material Slider.setValue throws on a value outside valueFrom..valueTo, so typed input is
        // clamped first. With a range of 0..255, an input of 300 gives 255 and -5 gives 0.
        return Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), value));
    }

    /** 滑块触摸：按下时标记拖动中，抬起时发送曝光增益设置命令 */
    private boolean onExposureGainTouch(View v, MotionEvent event) {
        // 拖动完成 发送当前值
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Setting the tag to false ends the drag and lets the text watcher send again. The
            // command itself is built from the slider's current value.
            viewBinding.sliderExposureGain.setTag(false);
            applyExposureGain();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // During a drag, each step rewrites the text field and fires the watcher. The true tag
            // keeps the watcher from sending a command for every step.
            viewBinding.sliderExposureGain.setTag(true);
        }
        // A cancelled gesture clears the drag flag but sends nothing.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            viewBinding.sliderExposureGain.setTag(false);
        }
        return false; // false：则表示不响应，由系统来进行处理
    }

    /** 滑块拖动完成：发送ISP亮度设置命令 */
    private boolean onBrightnessTouch(View v, MotionEvent event) {
        // The command is sent only on release, so a drag sends one command. The float value is
        // truncated, so 42.7 is sent as "42".
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int brightness = (int) viewBinding.sliderBrightness.getValue();
            UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
            request.addSetting("isp.0.adjustment:brightness", String.valueOf(brightness));
            lastUpdateRequest = request;
            if (DeviceApiManager.sendCommand(request)) {
                // Each successful send schedules the timeout callback 10 s later. The progress
                // dialog is closed by onWeldarelSettingsExUpdateEvent.
                _handler.postDelayed(dismissRunnable, 10000L);
                DialogUtil.showDialog(getString(R.string.info_camere_setting_brightness));
            } else {
                // On a failed send, no dialog is shown and no timeout is posted, only the
                // disconnect toast.
                showDisconnectToast();
            }
        }
        return false;
    }

    private static void onDelayedTimeout() {
    }

    /** 滑块拖动完成：发送ISP色相设置命令 */
    private boolean onHueTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int hue = (int) viewBinding.sliderHue.getValue();
            UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
            // The hue key uses the same string that initData requests and onWeldarelSettingExEvent
            // reads.
            request.addSetting("isp.0.adjustment:hue", String.valueOf(hue));
            lastUpdateRequest = request;
            if (DeviceApiManager.sendCommand(request)) {
                _handler.postDelayed(dismissRunnable, 10000L);
                DialogUtil.showDialog(getString(R.string.info_camere_setting_aberration));
            } else {
                showDisconnectToast();
            }
        }
        return false;
    }

    /** 滑块数值变化：更新锐度输入框 */
    private void onSharpnessSliderChanged(Slider slider, float value, boolean fromUser) {
        // Unlike the exposure-gain listener, this one ignores fromUser. A value set from a device
        // reply also rewrites the field here, before that handler sets the same text again.
        viewBinding.etSharpness.setText(String.valueOf((int) value));
    }

    /** 滑块拖动完成：发送ISP锐度设置命令 */
    private boolean onSharpnessTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int sharpness = (int) viewBinding.sliderSharpness.getValue();
            UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
            request.addSetting("isp.0.adjustment:sharpness", String.valueOf(sharpness));
            lastUpdateRequest = request;
            if (DeviceApiManager.sendCommand(request)) {
                _handler.postDelayed(dismissRunnable, 10000L);
                DialogUtil.showDialog(getString(R.string.info_camere_setting_acutance));
            } else {
                showDisconnectToast();
            }
        }
        return false;
    }

    /** 滑块数值变化：更新亮度输入框 */
    private void onBrightnessSliderChanged(Slider slider, float value, boolean fromUser) {
        // These edit fields have no text watchers, so they only mirror the slider and typing in
        // them sends nothing.
        viewBinding.etBrightness.setText(String.valueOf((int) value));
    }

    /** 滑块数值变化：更新对比度输入框 */
    private void onContrastSliderChanged(Slider slider, float value, boolean fromUser) {
        viewBinding.etContrast.setText(String.valueOf((int) value));
    }

    /** 滑块拖动完成：发送ISP对比度设置命令 */
    private boolean onContrastTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int contrast = (int) viewBinding.sliderContrast.getValue();
            UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
            request.addSetting("isp.0.adjustment:contrast", String.valueOf(contrast));
            lastUpdateRequest = request;
            if (DeviceApiManager.sendCommand(request)) {
                _handler.postDelayed(dismissRunnable, 10000L);
                DialogUtil.showDialog(getString(R.string.info_camere_setting_contrast));
            } else {
                showDisconnectToast();
            }
        }
        return false;
    }

    /** 滑块数值变化：更新饱和度输入框 */
    private void onSaturationSliderChanged(Slider slider, float value, boolean fromUser) {
        viewBinding.etSaturation.setText(String.valueOf((int) value));
    }

    /** 滑块拖动完成：发送ISP饱和度设置命令 */
    private boolean onSaturationTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int saturation = (int) viewBinding.sliderSaturation.getValue();
            UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
            request.addSetting("isp.0.adjustment:saturation", String.valueOf(saturation));
            lastUpdateRequest = request;
            if (DeviceApiManager.sendCommand(request)) {
                _handler.postDelayed(dismissRunnable, 10000L);
                DialogUtil.showDialog(getString(R.string.info_camere_setting_saturation));
            } else {
                showDisconnectToast();
            }
        }
        return false;
    }

    /** 滑块数值变化：更新色相输入框 */
    private void onHueSliderChanged(Slider slider, float value, boolean fromUser) {
        viewBinding.etHue.setText(String.valueOf((int) value));
    }

    // ==================== 曝光增益 =======================

    /** 发送曝光增益设置命令 */
    private void applyExposureGain() {
        // The value is truncated to an int, as in the other slider setters.
        int gain = (int) viewBinding.sliderExposureGain.getValue();
        UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
        request.addSetting("isp.0.exposure:exposure_gain", String.valueOf(gain));
        lastUpdateRequest = request;
        if (DeviceApiManager.sendCommand(request)) {
            _handler.postDelayed(dismissRunnable, 10000L);
            DialogUtil.showDialog("正在设置曝光增益");
        } else {
            showDisconnectToast();
        }
    }

    @Override
    public void initData() {
        // These keys are the ones onWeldarelSettingExEvent looks for. Each is handled only if the
        // reply contains it.
        GetSettingsExRequestBean requestBean = new GetSettingsExRequestBean();
        requestBean.addKey("isp.0.exposure:exposure_gain");
        requestBean.addKey("isp.0.exposure:exposure_time");
        requestBean.addKey("isp.0.adjustment:brightness");
        requestBean.addKey("isp.0.adjustment:contrast");
        requestBean.addKey("isp.0.adjustment:saturation");
        requestBean.addKey("isp.0.adjustment:hue");
        requestBean.addKey("isp.0.adjustment:sharpness");
        requestBean.addKey("isp.0.adjustment:fps");
        // Asks the device for all eight keys in one request, and the reply arrives as
        // WeldarelSettingsExEvent. The send result is not checked, so without a connection the fields
        // keep their initial values.
        DeviceApiManager.sendCommand(requestBean);
    }

    @Override
    public void initView() {
        // Each of the six sliders gets a change listener that mirrors its value into an edit
        // field. Each also gets a touch listener that sends the value on release.
        TitleBarHelper.setTitle(viewBinding.titleBar, "ISP设置");

        // 曝光
        viewBinding.sliderExposureGain.addOnChangeListener((slider, value, fromUser) -> onExposureGainSliderChanged(slider, value, fromUser));
        viewBinding.sliderExposureGain.setOnTouchListener((view1, event) -> onExposureGainTouch(view1, event));
        viewBinding.etExposureGain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A command is sent only when the tag is Boolean false, which means at least one
                // touch has ended and no drag is in progress. If the tag is still null because the
                // slider was never touched, or is true during a drag, the text change is only
                // displayed.
                if (viewBinding.sliderExposureGain.getTag() instanceof Boolean
                        && !((boolean) viewBinding.sliderExposureGain.getTag())) {
                    try {
                        // Parsing as a float accepts "12.5", which is sent as 12. Clearing the
                        // field or typing a non-number throws NumberFormatException, which is
                        // ignored, so nothing is sent. An out-of-range entry like "300" moves the
                        // slider to its maximum but stays in the field as typed.
                        viewBinding.sliderExposureGain.setValue(fitToSlider(viewBinding.sliderExposureGain, Float.parseFloat(s.toString())));
                        applyExposureGain();
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        // 色彩
        viewBinding.sliderBrightness.addOnChangeListener((slider, value, fromUser) -> onBrightnessSliderChanged(slider, value, fromUser));
        viewBinding.sliderBrightness.setOnTouchListener((view12, event) -> onBrightnessTouch(view12, event));

        viewBinding.sliderContrast.addOnChangeListener((slider, value, fromUser) -> onContrastSliderChanged(slider, value, fromUser));
        viewBinding.sliderContrast.setOnTouchListener((view13, event) -> onContrastTouch(view13, event));

        viewBinding.sliderSaturation.addOnChangeListener((slider, value, fromUser) -> onSaturationSliderChanged(slider, value, fromUser));
        viewBinding.sliderSaturation.setOnTouchListener((view14, event) -> onSaturationTouch(view14, event));

        viewBinding.sliderHue.addOnChangeListener((slider, value, fromUser) -> onHueSliderChanged(slider, value, fromUser));
        viewBinding.sliderHue.setOnTouchListener((view15, event) -> onHueTouch(view15, event));

        // 锐度
        viewBinding.sliderSharpness.addOnChangeListener((slider, value, fromUser) -> onSharpnessSliderChanged(slider, value, fromUser));
        viewBinding.sliderSharpness.setOnTouchListener((view16, event) -> onSharpnessTouch(view16, event));

        // 曝光时间
        viewBinding.btnSetExposureTime.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    // If either field is empty or not an integer, parsing throws and nothing is
                    // sent, with no message to the user.
                    int num = Integer.parseInt(viewBinding.etExposureTimeNum.getText().toString());
                    int den = Integer.parseInt(viewBinding.etExposureTimeDen.getText().toString());
                    // Both parts must be positive, so 0/30 or 1/0 is rejected with a toast before
                    // any request is built.
                    if (num <= 0 || den <= 0) {
                        ToastUtil.s(getString(R.string.info_setting_value_large_zero));
                    } else {
                        UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
                        // Sent as a fraction string: num 1 and den 30 give "1/30", the same form
                        // that onWeldarelSettingExEvent splits back into the two fields.
                        request.addSetting("isp.0.exposure:exposure_time", String.format("%d/%d", num, den));
                        lastUpdateRequest = request;
                        if (DeviceApiManager.sendCommand(request)) {
                            _handler.postDelayed(dismissRunnable, 10000L);
                            DialogUtil.showDialog(getString(R.string.info_camere_setting_exposure_time));
                        } else {
                            showDisconnectToast();
                        }
                    }
                } catch (NumberFormatException ignored) {
                }
                return true;
            }
        });

        // 采集
        viewBinding.btnIspFrequency.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    int fps = Integer.parseInt(viewBinding.etFrequency.getText().toString());
                    // The accepted range is 0 to 25 inclusive, so 0 passes and 30 is rejected with
                    // the toast and no send.
                    if (fps > 25 || fps < 0) {
                        ToastUtil.s("目前仅支持最大25帧");
                        return true;
                    }
                    UpdateSettingsExRequestBean request = new UpdateSettingsExRequestBean();
                    // The same rate goes into one request of seven settings. They are the ISP fps
                    // and the source and destination frame rates of video streams 0, 1 and 2.
                    request.addSetting("isp.0.adjustment:fps", String.valueOf(fps));
                    request.addSetting("video.0:src_frame_rate_num", String.valueOf(fps));
                    request.addSetting("video.0:dst_frame_rate_num", String.valueOf(fps));
                    request.addSetting("video.1:src_frame_rate_num", String.valueOf(fps));
                    request.addSetting("video.1:dst_frame_rate_num", String.valueOf(fps));
                    request.addSetting("video.2:src_frame_rate_num", String.valueOf(fps));
                    request.addSetting("video.2:dst_frame_rate_num", String.valueOf(fps));
                    lastUpdateRequest = request;
                    if (DeviceApiManager.sendCommand(request)) {
                        _handler.postDelayed(dismissRunnable, 10000L);
                        DialogUtil.showDialog(getString(R.string.info_camere_setting_frq));
                    } else {
                        showDisconnectToast();
                    }
                } catch (NumberFormatException ignored) {
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * EventBus MAIN mode delivers this on the main thread, so views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingExEvent(WeldarelSettingsExEvent event) {
        AppTrace.d(TAG, "onWeldarelSettingExEvent");
        // A null event or a null settings map leaves every field unchanged.
        if (event == null || event.settings == null) {
            return;
        }
        if (event.has("isp.0.adjustment:fps")) {
            try {
                // The value is parsed as an int, so a reply like "25.0" throws and the frame-rate
                // field keeps its old text.
                int fps = Integer.parseInt(event.get("isp.0.adjustment:fps"));
                viewBinding.etFrequency.setText(String.valueOf(fps));
            } catch (NumberFormatException ignored) {
            }
        }
        if (event.has("isp.0.adjustment:brightness")) {
            try {
                // The bounds 0..100 are fixed here rather than read from the slider as fitToSlider
                // does. A reply of "130" becomes 100 and "-4" becomes 0 before setValue.
                float brightness = Math.max(0, Math.min(100, Float.parseFloat(event.get("isp.0.adjustment:brightness"))));
                viewBinding.sliderBrightness.setValue(brightness);
                // The field shows the truncated int, so 55.9 appears as 55 while the slider holds
                // 55.9.
                viewBinding.etBrightness.setText(String.valueOf((int) brightness));
            } catch (NumberFormatException ignored) {
            }
        }
        if (event.has("isp.0.adjustment:contrast")) {
            try {
                float contrast = Math.max(0, Math.min(100, Float.parseFloat(event.get("isp.0.adjustment:contrast"))));
                viewBinding.sliderContrast.setValue(contrast);
                viewBinding.etContrast.setText(String.valueOf((int) contrast));
            } catch (NumberFormatException ignored) {
            }
        }
        if (event.has("isp.0.adjustment:saturation")) {
            try {
                float saturation = Math.max(0, Math.min(100, Float.parseFloat(event.get("isp.0.adjustment:saturation"))));
                viewBinding.sliderSaturation.setValue(saturation);
                viewBinding.etSaturation.setText(String.valueOf((int) saturation));
            } catch (NumberFormatException ignored) {
            }
        }
        if (event.has("isp.0.adjustment:hue")) {
            try {
                float hue = Math.max(0, Math.min(100, Float.parseFloat(event.get("isp.0.adjustment:hue"))));
                viewBinding.sliderHue.setValue(hue);
                viewBinding.etHue.setText(String.valueOf((int) hue));
            } catch (NumberFormatException ignored) {
            }
        }
        if (event.has("isp.0.adjustment:sharpness")) {
            try {
                float sharpness = Math.max(0, Math.min(100, Float.parseFloat(event.get("isp.0.adjustment:sharpness"))));
                viewBinding.sliderSharpness.setValue(sharpness);
                viewBinding.etSharpness.setText(String.valueOf((int) sharpness));
            } catch (NumberFormatException ignored) {
            }
        }
        if (event.has("isp.0.exposure:exposure_gain")) {
            try {
                // Gain is clamped to 0..255. The setText that follows fires the exposure-gain text
                // watcher, which is gated by the slider's drag tag.
                float exposureGain = Math.max(0, Math.min(255, Float.parseFloat(event.get("isp.0.exposure:exposure_gain"))));
                viewBinding.sliderExposureGain.setValue(exposureGain);
                viewBinding.etExposureGain.setText(String.valueOf((int) exposureGain));
            } catch (NumberFormatException ignored) {
            }
        }
        if (event.has("isp.0.exposure:exposure_time")) {
            try {
                // A reply of "1/30" splits into "1" and "30" for the two fields. Forms like "33"
                // or "1/30/2" give a length other than 2 and leave both fields unchanged.
                String[] parts = event.get("isp.0.exposure:exposure_time").split("/");
                if (parts.length == 2) {
                    viewBinding.etExposureTimeNum.setText(parts[0]);
                    viewBinding.etExposureTimeDen.setText(parts[1]);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingsExUpdateEvent(WeldarelSettingsExUpdateEvent event) {
        AppTrace.d(TAG, "onWeldarelSettingsExUpdateEvent");
        // The dialog is dismissed before the status check, so it closes on success and on failure
        // alike.
        DialogUtil.dismissDialog();
        // Only status 1 counts as success. A null event or any other status shows the failure
        // toast.
        if (event != null && event._status == 1) {
            ToastUtil.s(getString(R.string.info_update_success));
        } else {
            ToastUtil.s(getString(R.string.info_update_fail));
        }
    }
}
