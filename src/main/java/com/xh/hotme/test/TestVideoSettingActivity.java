/*
 * A test screen for reading and writing ten video settings on a connected device. initData
 * requests the settings, and onWeldarelSettingExEvent copies the reply into the form. The button
 * runs applySettings, which parses every field and sends one update that asks for a restart.
 * onWeldarelSettingsExUpdateEvent closes the progress dialog and shows the result. After a
 * successful update it asks for the settings again, so the form shows what the device now holds.
 */
package com.xh.hotme.test;

import android.content.Intent;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.databinding.ActivityTestVideoSettingBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class TestVideoSettingActivity extends BaseActivity<ActivityTestVideoSettingBinding>
{
    /**
     * Log tag used by both event handlers.
     */
    public static final String TAG = "TestVideoSettingActivity";

    /**
     * The last update built by applySettings. It is assigned before the send, so a failed send
     * still replaces it. The update handler reads it to decide whether to re-query.
     */
    public UpdateSettingsExRequestBean pendingRequest;
    public final Runnable timeoutTask = TestVideoSettingActivity::doNothing;

    @Override
    public void initData()
    {
        // Asks the device for the same ten keys that applySettings writes, so the form opens with
        // the current values. The reply comes back through onWeldarelSettingExEvent.
        GetSettingsExRequestBean requestBean = new GetSettingsExRequestBean();
        requestBean.addKey("avs:ground_distance");
        requestBean.addKey("avs:stitch_distance");
        requestBean.addKey("video.1:zoom_width");
        requestBean.addKey("video.1:zoom_height");
        requestBean.addKey("video.1:zoom_width_5p");
        requestBean.addKey("video.1:zoom_height_5p");
        requestBean.addKey("video.1:width");
        requestBean.addKey("video.1:height");
        requestBean.addKey("video.2:width");
        requestBean.addKey("video.2:height");
        DeviceApiManager.sendCommand(requestBean);
    }

    @Override
    public void initView()
    {
        TitleBarHelper.setTitle(viewBinding.titleBar, "视频设置");

        viewBinding.btnAvsSetting.setOnClickListener(v -> applySettings(v));
    }

    private void applySettings(View v)
    {
        try
        {
            // Ground distance is typed in units 100 times larger than the device value. The cast
            // truncates toward zero, so "2.5" becomes 250 and "2.345" becomes 234.
            int groundDistance = (int) (Float.parseFloat(viewBinding.etGroundDistance.getText().toString()) * 100);
            // The remaining fields are parsed as float and then truncated, so "1920.7" is sent as
            // 1920. An empty or non-numeric field throws NumberFormatException before anything is
            // sent.
            int stitchDistance = (int) Float.parseFloat(viewBinding.etStitchDistance.getText().toString());
            int zoomWidth = (int) Float.parseFloat(viewBinding.etZoomWidth.getText().toString());
            int zoomHeight = (int) Float.parseFloat(viewBinding.etZoomHeight.getText().toString());
            int zoomWidth5p = (int) Float.parseFloat(viewBinding.etZoomWidth5p.getText().toString());
            int zoomHeight5p = (int) Float.parseFloat(viewBinding.etZoomHeight5p.getText().toString());
            int fecFileWidth = (int) Float.parseFloat(viewBinding.etFecFileWidth.getText().toString());
            int fecFileHeight = (int) Float.parseFloat(viewBinding.etFecFileHeight.getText().toString());
            int fecLiveWidth = (int) Float.parseFloat(viewBinding.etFecLiveWidth.getText().toString());
            int fecLiveHeight = (int) Float.parseFloat(viewBinding.etFecLiveHeight.getText().toString());

            UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
            // Every update sent from this screen asks for a restart; the dialog text below warns
            // the user about it.
            requestBean.setRestart(1);
            requestBean.addSetting("avs:ground_distance", groundDistance);
            requestBean.addSetting("avs:stitch_distance", stitchDistance);
            requestBean.addSetting("video.1:zoom_width", zoomWidth);
            requestBean.addSetting("video.1:zoom_height", zoomHeight);
            requestBean.addSetting("video.1:zoom_width_5p", zoomWidth5p);
            requestBean.addSetting("video.1:zoom_height_5p", zoomHeight5p);
            requestBean.addSetting("video.1:width", fecFileWidth);
            requestBean.addSetting("video.1:height", fecFileHeight);
            requestBean.addSetting("video.2:width", fecLiveWidth);
            requestBean.addSetting("video.2:height", fecLiveHeight);
            pendingRequest = requestBean;
            boolean ret = DeviceApiManager.sendCommand(requestBean);
            if (ret)
            {
                // The 10 s delayed task and the progress dialog start only when the send
                // succeeded. The dialog is dismissed in onWeldarelSettingsExUpdateEvent.
                _handler.postDelayed(timeoutTask, 10_000);
                DialogUtil.showDialog("正在设置相机高度和拼接距离," + "如果rkipc已经启动将会自动重启");
            }
            else
            {
                // A false return from sendCommand is reported as a lost connection. No timeout
                // task is posted and no dialog is shown in this case.
                showDisconnectToast();
            }
        }
        catch (NumberFormatException nfe)
        {
            // One bad field aborts the whole update: no request is sent, and pendingRequest keeps
            // its previous value.
            ToastUtil.s(getString(R.string.info_value_verify_illegal));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK, which needs it to finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingExEvent(WeldarelSettingsExEvent event)
    {
        AppTrace.d(TAG, "onWeldarelSettingExEvent");
        // A missing event or settings map is ignored and leaves the form as it is.
        if (event == null || event.settings == null)
        {
            return;
        }

        // All ten fields are filled only inside this check, so a reply without the ground distance
        // key changes nothing on the form.
        if (event.has("avs:ground_distance"))
        {
            double groundDistance = 0;
            try
            {
                // The conversion reverses the ×100 from applySettings. For example, "250" becomes
                // 2.5 and is shown as "2.5". If parsing fails, the value stays 0 and "0.0" is
                // shown.
                groundDistance = Double.parseDouble(event.get("avs:ground_distance")) / 100;
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
            // Locale.ROOT keeps "." as the decimal mark, so Float.parseFloat in applySettings can
            // read the text back on any device locale.
            viewBinding.etGroundDistance.setText(String.format(Locale.ROOT, "%.1f", groundDistance));

            // The other values are shown exactly as the device's strings, without any scaling.
            viewBinding.etStitchDistance.setText(event.get("avs:stitch_distance"));

            viewBinding.etZoomWidth.setText(event.get("video.1:zoom_width"));
            viewBinding.etZoomHeight.setText(event.get("video.1:zoom_height"));
            viewBinding.etZoomWidth5p.setText(event.get("video.1:zoom_width_5p"));
            viewBinding.etZoomHeight5p.setText(event.get("video.1:zoom_height_5p"));
            viewBinding.etFecFileWidth.setText(event.get("video.1:width"));
            viewBinding.etFecFileHeight.setText(event.get("video.1:height"));
            viewBinding.etFecLiveWidth.setText(event.get("video.2:width"));
            viewBinding.etFecLiveHeight.setText(event.get("video.2:height"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingsExUpdateEvent(WeldarelSettingsExUpdateEvent event)
    {
        AppTrace.d(TAG, "onWeldarelSettingsExUpdateEvent");
        // The dialog is dismissed before the status check, so it closes on both success and
        // failure.
        DialogUtil.dismissDialog();
        // Only status 1 counts as success. A null event or any other status shows the failure
        // toast and skips the re-query.
        if (event == null || event._status != 1)
        {
            ToastUtil.s(getString(R.string.info_update_fail));
            return;
        }

        ToastUtil.s(getString(R.string.info_update_success));

        // After a successful update, the keys this screen shows are queried again if the last
        // request sent from here carried them.
        if (pendingRequest != null && pendingRequest.has("avs:ground_distance"))
        {
            GetSettingsExRequestBean requestBean = new GetSettingsExRequestBean();
            requestBean.addKey("avs:ground_distance");
            requestBean.addKey("avs:stitch_distance");
            requestBean.addKey("video.1:zoom_width");
            requestBean.addKey("video.1:zoom_height");
            requestBean.addKey("video.1:zoom_width_5p");
            requestBean.addKey("video.1:zoom_height_5p");
            requestBean.addKey("video.1:width");
            requestBean.addKey("video.1:height");
            requestBean.addKey("video.2:width");
            requestBean.addKey("video.2:height");
            DeviceApiManager.sendCommand(requestBean);
        }
    }

    private static void doNothing()
    {
        // 空方法
    }
}
