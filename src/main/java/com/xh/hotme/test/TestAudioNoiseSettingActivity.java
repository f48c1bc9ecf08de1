/*
 * Reads a device's audio noise-reduction settings into a test screen, lets the user edit them, and
 * writes them back. initData sends a get request for the sound card name, three on/off switches
 * and seventeen tuning parameters, and the reply arrives as an EventBus event that fills the edit
 * fields and relabels the switch buttons. Each button click builds an update request, stores it in
 * lastUpdateRequest and sends it; when the send goes through, it shows a progress dialog and
 * schedules timeoutRunnable. The update-result event closes the dialog, shows a toast and, when
 * the stored request touched a switch, asks for the switch states again so the labels follow the
 * device.
 */
package com.xh.hotme.test;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.databinding.ActivityTestAudioNoiseSettingBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class TestAudioNoiseSettingActivity extends BaseActivity<ActivityTestAudioNoiseSettingBinding> {

    /**
     * Used as the tag for every AppTrace.d call in this class.
     */
    public static final String TAG = TestAudioNoiseSettingActivity.class.getSimpleName();

    /**
     * 1000 × 10 = 10,000 ms, the delay between a send that went through and timeoutRunnable
     * running on _handler.
     */
    private static final int TIME_OUT = 1000 * 10;

    /**
     * Holds the most recent update request built by any of the four buttons, replaced on each
     * click; onWeldarelSettingsExUpdateEvent reads it to decide whether switch states must be
     * queried again.
     */
    public UpdateSettingsExRequestBean lastUpdateRequest;

    // 超时执行操作
    public final Runnable timeoutRunnable = () -> {
        onTimeout();
    };

    private static void onTimeout() {
    }

    @Override
    public void initData() {
        // Asks for every key the screen shows. The reply arrives through onWeldarelSettingExEvent, so
        // these keys must match the ones read there.
        GetSettingsExRequestBean paramsBean = new GetSettingsExRequestBean();
        // The reply to this key sets the sound card label, and the next three keys set the labels
        // of the three toggle buttons.
        paramsBean.addKey("audio.0:card_name");
        paramsBean.addKey("audio:noise_reduction");
        paramsBean.addKey("audio:noise_reduction_agc");
        paramsBean.addKey("audio:noise_reduction_hpf");
        // The reply handler fills all seventeen parameter fields only when this key is present, so
        // the parameter keys below are meant to be answered together.
        paramsBean.addKey("audio.anr:noiseFactor");
        paramsBean.addKey("audio.anr:swU");
        paramsBean.addKey("audio.anr:PsiMin");
        paramsBean.addKey("audio.anr:PsiMax");
        paramsBean.addKey("audio.anr:fGmin");
        paramsBean.addKey("audio.agc:attack_time");
        paramsBean.addKey("audio.agc:release_time");
        paramsBean.addKey("audio.agc:max_gain");
        paramsBean.addKey("audio.agc:max_peak");
        paramsBean.addKey("audio.agc:fRk0");
        paramsBean.addKey("audio.agc:fRth0");
        paramsBean.addKey("audio.agc:fRth1");
        paramsBean.addKey("audio.agc:fRth2");
        paramsBean.addKey("audio.hpf:Filter_type");
        paramsBean.addKey("audio.hpf:Filter_mode");
        paramsBean.addKey("audio.hpf:fc");
        paramsBean.addKey("audio.hpf:bw");
        // The boolean result is not checked here, so a failed send shows no disconnect toast,
        // unlike the button handlers.
        DeviceApiManager.sendCommand(paramsBean);
    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(viewBinding.titleBar, "音频降噪设置");

        // Sends all seventeen parameters in one update request, taking the values from the edit
        // fields.
        viewBinding.btnAnrSetting.setOnClickListener(new ClickGuard.GuardedOnClickListener() {

            @Override
            public boolean onClicked() {

                // An empty or non-numeric field throws NumberFormatException before the request is
                // built, so the catch shows a toast, nothing is sent and lastUpdateRequest keeps
                // its previous value.
                try {
                    float noiseFactor = Float.parseFloat(viewBinding.etNoiseFactor.getText().toString());
                    // Integer settings are parsed as float and then cast, which drops the fraction
                    // toward zero: "3.7" becomes 3 and "-2.9" becomes -2.
                    int swU = (int) Float.parseFloat(viewBinding.etSwU.getText().toString());
                    float psiMin = Float.parseFloat(viewBinding.etPsiMin.getText().toString());
                    float psiMax = Float.parseFloat(viewBinding.etPsiMax.getText().toString());
                    float fGmin = Float.parseFloat(viewBinding.etFGmin.getText().toString());

                    float attackTime = Float.parseFloat(viewBinding.etAttackTime.getText().toString());
                    float releaseTime = Float.parseFloat(viewBinding.etReleaseTime.getText().toString());
                    float maxGain = Float.parseFloat(viewBinding.etMaxGain.getText().toString());
                    float maxPeak = Float.parseFloat(viewBinding.etMaxPeak.getText().toString());
                    float fRk0 = Float.parseFloat(viewBinding.etFRk0.getText().toString());
                    float fRth0 = Float.parseFloat(viewBinding.etFRth0.getText().toString());
                    float fRth1 = Float.parseFloat(viewBinding.etFRth1.getText().toString());
                    float fRth2 = Float.parseFloat(viewBinding.etFRth2.getText().toString());

                    int filterType = (int) Float.parseFloat(viewBinding.etFilterType.getText().toString());
                    int filterMode = (int) Float.parseFloat(viewBinding.etFilterMode.getText().toString());
                    int fc = (int) Float.parseFloat(viewBinding.etFc.getText().toString());
                    int bw = (int) Float.parseFloat(viewBinding.etBw.getText().toString());

                    // This request carries none of the four switch keys, so a successful reply
                    // does not trigger a new query and the fields keep the text the user typed.
                    UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                    requestBean.addSetting("audio.anr:noiseFactor", noiseFactor);
                    requestBean.addSetting("audio.anr:swU", swU);
                    requestBean.addSetting("audio.anr:PsiMin", psiMin);
                    requestBean.addSetting("audio.anr:PsiMax", psiMax);
                    requestBean.addSetting("audio.anr:fGmin", fGmin);

                    requestBean.addSetting("audio.agc:attack_time", attackTime);
                    requestBean.addSetting("audio.agc:release_time", releaseTime);
                    requestBean.addSetting("audio.agc:max_gain", maxGain);
                    requestBean.addSetting("audio.agc:max_peak", maxPeak);
                    requestBean.addSetting("audio.agc:fRk0", fRk0);
                    requestBean.addSetting("audio.agc:fRth0", fRth0);
                    requestBean.addSetting("audio.agc:fRth1", fRth1);
                    requestBean.addSetting("audio.agc:fRth2", fRth2);

                    requestBean.addSetting("audio.hpf:Filter_type", filterType);
                    requestBean.addSetting("audio.hpf:Filter_mode", filterMode);
                    requestBean.addSetting("audio.hpf:fc", fc);
                    requestBean.addSetting("audio.hpf:bw", bw);

                    // Stored before sending, so it is replaced even when the send fails.
                    lastUpdateRequest = requestBean;

                    // Only a true result schedules the timeout and opens the dialog; false means
                    // no dialog is open, and only the disconnect toast is shown.
                    if (DeviceApiManager.sendCommand(requestBean)) {
                        _handler.postDelayed(timeoutRunnable, TIME_OUT);

                        // The dialog stays open until onWeldarelSettingsExUpdateEvent dismisses
                        // it.
                        DialogUtil.showDialog("正在设置音频降噪参数");
                    } else {
                        showDisconnectToast();
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.s(getString(R.string.info_value_verify_illegal));
                }
                // Returns true on every path, including the parse-failure path.
                return true;
            }
        });

        viewBinding.btnToggleAnr.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The label shows the action, not the state. A label starting with "关闭" means the
                // switch is currently on, so this click sends "0". The labels set in
                // onWeldarelSettingExEvent must keep that prefix, or every click sends "1".
                String title = viewBinding.btnToggleAnr.getText().toString();
                boolean isClose = title.startsWith("关闭");

                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                // Switch values are sent as the strings "0" and "1", while the parameter button
                // sends numbers.
                requestBean.addSetting("audio:noise_reduction", isClose ? "0" : "1");
                lastUpdateRequest = requestBean;

                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(timeoutRunnable, TIME_OUT);

                    // For example, with the label "关闭音频降噪(anr)" the dialog reads "正在关闭音频降噪".
                    DialogUtil.showDialog(String.format("正在%s音频降噪", isClose ? "关闭" : "打开"));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });

        viewBinding.btnToggleAgc.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The same label-prefix rule as the noise-reduction button applies here: the
                // handler's labels start with "关闭" only when the device reports "1".
                String title = viewBinding.btnToggleAgc.getText().toString();
                boolean isClose = title.startsWith("关闭");

                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("audio:noise_reduction_agc", isClose ? "0" : "1");
                lastUpdateRequest = requestBean;

                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(timeoutRunnable, TIME_OUT);

                    DialogUtil.showDialog(String.format("正在%s音频增益", isClose ? "关闭" : "打开"));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });

        viewBinding.btnToggleHpf.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The same label-prefix rule applies to the filter switch.
                String title = viewBinding.btnToggleHpf.getText().toString();
                boolean isClose = title.startsWith("关闭");

                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("audio:noise_reduction_hpf", isClose ? "0" : "1");
                lastUpdateRequest = requestBean;

                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(timeoutRunnable, TIME_OUT);

                    DialogUtil.showDialog(String.format("正在%s音频过滤", isClose ? "关闭" : "打开"));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 设备返回的设置项，刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingExEvent(WeldarelSettingsExEvent event) {
        AppTrace.d(TAG, "onWeldarelSettingExEvent");

        // A null event or a null settings map leaves the screen unchanged.
        if (event == null || event.settings == null) {
            return;
        }

        // Only noiseFactor is checked; the other sixteen parameters are read without their own
        // has() check.
        if (event.has("audio.anr:noiseFactor")) {
            viewBinding.etNoiseFactor.setText(event.get("audio.anr:noiseFactor"));
            viewBinding.etSwU.setText(event.get("audio.anr:swU"));
            viewBinding.etPsiMin.setText(event.get("audio.anr:PsiMin"));
            viewBinding.etPsiMax.setText(event.get("audio.anr:PsiMax"));
            viewBinding.etFGmin.setText(event.get("audio.anr:fGmin"));

            viewBinding.etAttackTime.setText(event.get("audio.agc:attack_time"));
            viewBinding.etReleaseTime.setText(event.get("audio.agc:release_time"));
            viewBinding.etMaxGain.setText(event.get("audio.agc:max_gain"));
            viewBinding.etMaxPeak.setText(event.get("audio.agc:max_peak"));
            viewBinding.etFRk0.setText(event.get("audio.agc:fRk0"));
            viewBinding.etFRth0.setText(event.get("audio.agc:fRth0"));
            viewBinding.etFRth1.setText(event.get("audio.agc:fRth1"));
            viewBinding.etFRth2.setText(event.get("audio.agc:fRth2"));

            viewBinding.etFilterType.setText(event.get("audio.hpf:Filter_type"));
            viewBinding.etFilterMode.setText(event.get("audio.hpf:Filter_mode"));
            viewBinding.etFc.setText(event.get("audio.hpf:fc"));
            viewBinding.etBw.setText(event.get("audio.hpf:bw"));
        }

        // This button only displays the card name; no click listener is set on it in this class.
        if (event.has("audio.0:card_name")) {
            String cardName = event.get("audio.0:card_name");
            viewBinding.btnToggleSoundCard.setText("当前声卡：" + cardName);
        }

        if (event.has("audio:noise_reduction")) {
            // Only the exact string "1" counts as on. For example, "0" or any other value gives
            // the label "打开音频降噪(anr)", so the next click sends "1".
            boolean flag = "1".equals(event.get("audio:noise_reduction"));
            viewBinding.btnToggleAnr.setText(flag ? "关闭音频降噪(anr)" : "打开音频降噪(anr)");
        }

        if (event.has("audio:noise_reduction_agc")) {
            // Same rule for the gain switch: "1" gives a label starting with "关闭", which the AGC
            // click handler reads as "send 0".
            boolean flag = "1".equals(event.get("audio:noise_reduction_agc"));
            viewBinding.btnToggleAgc.setText(flag ? "关闭音频增益(agc)" : "打开音频增益(agc)");

        }

        if (event.has("audio:noise_reduction_hpf")) {
            // Same rule for the filter switch, feeding the HPF click handler.
            boolean flag = "1".equals(event.get("audio:noise_reduction_hpf"));
            viewBinding.btnToggleHpf.setText(flag ? "关闭音频过滤(hpf)" : "打开音频过滤(hpf)");
        }
    }

    /**
     * 设置更新结果，开关类设置成功后重新查询开关状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingsExUpdateEvent(WeldarelSettingsExUpdateEvent event) {
        AppTrace.d(TAG, "onWeldarelSettingsExUpdateEvent");

        // Dismissed before the status is checked, so both success and failure close the progress
        // dialog.
        DialogUtil.dismissDialog();

        // Only a status of 1 counts as success; a null event, 0 or any other value shows the
        // failure toast.
        if (event == null || event._status != 1) {
            ToastUtil.s(getString(R.string.info_update_fail));
            return;
        } else {
            ToastUtil.s(getString(R.string.info_update_success));
            // Checks the most recently built request, which is not necessarily the one this reply
            // answers if another button was clicked before the reply came back.
            if (lastUpdateRequest != null && (lastUpdateRequest.has("audio.0:card_name")
                    || lastUpdateRequest.has("audio:noise_reduction")
                    || lastUpdateRequest.has("audio:noise_reduction_agc")
                    || lastUpdateRequest.has("audio:noise_reduction_hpf"))) {
                // Asks again only for the card name and the three switches, not the parameters, so
                // a switch change cannot overwrite text typed in the edit fields.
                GetSettingsExRequestBean paramsBean = new GetSettingsExRequestBean();
                paramsBean.addKey("audio.0:card_name");
                paramsBean.addKey("audio:noise_reduction");
                paramsBean.addKey("audio:noise_reduction_agc");
                paramsBean.addKey("audio:noise_reduction_hpf");
                // The answer comes back through onWeldarelSettingExEvent, which relabels the
                // toggle buttons to match the device's new state.
                DeviceApiManager.sendCommand(paramsBean);
            }
        }
    }
}
