/*
 * Shows and edits a connected device's video upload and analysis settings. initView fills the
 * switches from DeviceManager config values, then wires each switch's click, touch and
 * checked-change listeners. onResume asks the device for its current settings, and the two
 * EventBus handlers either apply the reply or toast the result of a setup command. Turning off any
 * of the three upload or AVS switches while video analysis is on goes through
 * checkAnalysisConflict, which instead opens the shared dialog. onStop saves the typed bitrate
 * field.
 */
package com.xh.hotme.me.camsetting;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.MandatoryDialog;
import com.xh.hotme.bean.CameraSettings;
import com.xh.hotme.bluetooth.bean.GetSettingsRequestBean;
import com.xh.hotme.bluetooth.bean.SceneSetupRequestBean;
import com.xh.hotme.bluetooth.event.SceneSetupEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityConfigVideoBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.widget.ModalDialog;
import com.xh.hotme.widget.SwitchButtonO;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
@MandatoryDialog(mandatory = true)
public class ConfigVideoActivity extends BaseActivity<ActivityConfigVideoBinding> {

    /**
     * Only one dialog exists at a time: showTurnOffAnalysisDialog returns early while it is
     * showing, and onDestroy dismisses it.
     */
    public ModalDialog dialog;

    @Override
    public void initData() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(R.string.video_settings);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // This switch is read from the "avs_video_disable" key, and saveAvsDisabled writes its
        // checked state back to that same key, so a checked switch is stored as "1".
        viewBinding.sbEnableAvs.setChecked(DeviceManager.isConfigEnabled("avs_video_disable"));
        viewBinding.sbAutoUploadAvs.setChecked(DeviceManager.isConfigEnabled("rewoo_auto_upload_avs"));
        viewBinding.sbAutoUpload.setChecked(DeviceManager.isConfigEnabled("rewoo_auto_upload"));
        viewBinding.sbVideoAnalysis.setChecked(DeviceManager.isConfigEnabled("rewoo_video_analysis"));
        viewBinding.etAvsMbr.setText(DeviceManager.getConfigValue("rewoo_avs_mbr"));
        // The bitrate group is shown only while analysis is checked; onVideoAnalysisChanged keeps
        // it in step afterwards.
        viewBinding.groupAvsMbr.setVisibility(viewBinding.sbVideoAnalysis.isChecked() ? View.VISIBLE : View.GONE);
        // The listeners are attached only after the initial setChecked calls above, so loading the
        // stored values sends no commands and saves nothing.
        viewBinding.btnAutoUpload.setOnClickListener(this::onAutoUploadClick);
        // Returning true from a touch listener on ACTION_UP consumes the gesture, which stops the
        // switch from toggling when the conflict check fails.
        viewBinding.sbAutoUpload.setOnTouchListener(this::onAutoUploadTouch);
        viewBinding.sbAutoUpload.setOnCheckedChangeListener(ConfigVideoActivity::sendAutoUploadSetting);
        viewBinding.btnAutoUploadAvs.setOnClickListener(this::onAutoUploadAvsClick);
        viewBinding.sbAutoUploadAvs.setOnTouchListener(this::onAutoUploadAvsTouch);
        viewBinding.sbAutoUploadAvs.setOnCheckedChangeListener(this::onAutoUploadAvsChanged);
        viewBinding.btnEnableAvs.setOnClickListener(this::onEnableAvsClick);
        viewBinding.sbEnableAvs.setOnTouchListener(this::onEnableAvsTouch);
        viewBinding.sbEnableAvs.setOnCheckedChangeListener(ConfigVideoActivity::saveAvsDisabled);
        viewBinding.btnVideoAnalysis.setOnClickListener(this::onVideoAnalysisClick);
        viewBinding.sbVideoAnalysis.setOnCheckedChangeListener(this::onVideoAnalysisChanged);

        // The stored value is used directly as the spinner position and must index into
        // R.array.avs_resolution.
        int resolution = PrefsUtil.getInstance().getInt2("pref_avs_resolution");
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.avs_resolution, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        viewBinding.spAvsResolution.setAdapter(adapter);
        viewBinding.spAvsResolution.setSelection(resolution);
        viewBinding.spAvsResolution.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
                // The position is saved on every selection, so the stored value always matches the
                // spinner's last pick.
                PrefsUtil.getInstance().saveInt("pref_avs_resolution", pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from staying attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the device is disconnected, no settings request is sent and the switches keep the
        // values loaded from stored config.
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }
        DeviceApiManager.sendCommand(new GetSettingsRequestBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onSettings(WeldarelSettingsEvent event) {
        AppTrace.d(TAG, "onUpdateSettings");
        // The isDestroy check means a reply that arrives after the screen closes never touches
        // viewBinding.
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        runOnUiThread(() -> applySettings(event));
    }

    public final void applySettings(WeldarelSettingsEvent event) {
        // A null event or null settings leaves both switches unchanged. Any nonzero flag counts as
        // on, so 2 checks the switch just as 1 does.
        if (event == null) {
            return;
        }
        CameraSettings props = event.settings;
        if (props != null) {
            viewBinding.sbAutoUpload.setChecked(props.getAuto_upload() != 0);
            viewBinding.sbAutoUploadAvs.setChecked(event.settings.getAuto_upload_avs() != 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onSettings(SceneSetupEvent event) {
        AppTrace.d(TAG, "onUpdateSettings");
        if (BaseAppUtil.isDestroy(this)) return;
        runOnUiThread(() -> showSetupResult(event));
    }

    public final void showSetupResult(SceneSetupEvent event) {
        // A null event, or any status other than 1 (such as 0 or 2), is shown as a failure.
        if (event == null || event._status != 1) {
            //setup failed
            ToastUtil.s(getString(R.string.setup_fail));
        } else {
            //setup successful
            ToastUtil.s(getString(R.string.setup_successful));
        }
    }

    private void onAutoUploadClick(View view) {
        // The row button toggles the switch only when the check passes. For example, if the switch
        // is on and analysis is on, the dialog opens and the switch stays on.
        if (checkAnalysisConflict(viewBinding.sbAutoUpload))
            viewBinding.sbAutoUpload.setChecked(!viewBinding.sbAutoUpload.isChecked());
    }

    public final boolean onAutoUploadTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Other actions return false, so the switch still gets the down and move events of the
            // gesture.
            return !checkAnalysisConflict(viewBinding.sbAutoUpload);
        }
        return false;
    }

    // Turning a switch off while video analysis is on asks the user to turn analysis off too
    public final boolean checkAnalysisConflict(SwitchButtonO syncButton) {
        // An unchecked switch is about to be turned on, which can never conflict with analysis.
        if (!syncButton.isChecked()) return true;
        if (viewBinding.sbVideoAnalysis.isChecked()) {
            showTurnOffAnalysisDialog(syncButton);
            return false;
        }
        return true;
    }

    public final void showTurnOffAnalysisDialog(SwitchButtonO switchButton) {
        // Without this guard, repeated taps would stack several dialogs on screen.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ModalDialog(this);
        dialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The tapped switch is turned off first and analysis second. Turning analysis off
                // does not force the other switches back on, because onVideoAnalysisChanged forces
                // them on only when analysis turns on.
                switchButton.setChecked(false);
                viewBinding.sbVideoAnalysis.setChecked(false);
                return true;
            }
        });
        dialog.setMessage(getString(R.string.dialog_turn_off_video_analysis_message));
        dialog.setCancelable(true);
        dialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dialog.dismiss();
                return true;
            }
        });
        dialog.show();
    }

    /**
     * One switch state is copied into five upload fields of a single request, all 1 or all 0. This
     * handler sends the request without the connection check that onAutoUploadAvsChanged makes.
     */
    public static void sendAutoUploadSetting(CompoundButton compoundButton, boolean isOpen) {
        SceneSetupRequestBean requestBean = new SceneSetupRequestBean();
        requestBean.setAutoUpload(isOpen ? 1 : 0);
        requestBean.setAutoUploadHl(isOpen ? 1 : 0);
        requestBean.setAutoUploadFec(isOpen ? 1 : 0);
        requestBean.setAutoUploadLog(isOpen ? 1 : 0);
        requestBean.setAutoUploadCropBuffer(isOpen ? 1 : 0);
        DeviceApiManager.sendCommand(requestBean);
    }

    private void onAutoUploadAvsClick(View view) {
        if (checkAnalysisConflict(viewBinding.sbAutoUploadAvs))
            viewBinding.sbAutoUploadAvs.setChecked(!viewBinding.sbAutoUploadAvs.isChecked());
    }

    public final boolean onAutoUploadAvsTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            return !checkAnalysisConflict(viewBinding.sbAutoUploadAvs);
        }
        return false;
    }

    public final void onAutoUploadAvsChanged(CompoundButton switchButton, boolean isOpen) {
        // When disconnected, the switch keeps its new position but nothing is sent to the device.
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }
        SceneSetupRequestBean setupRequestBean = new SceneSetupRequestBean();
        setupRequestBean.setAutoUploadAvs(isOpen ? 1 : 0);
        DeviceApiManager.sendCommand(setupRequestBean);
    }

    public final void onEnableAvsClick(View view) {
        if (checkAnalysisConflict(viewBinding.sbEnableAvs))
            viewBinding.sbEnableAvs.setChecked(!viewBinding.sbEnableAvs.isChecked());
    }

    public final boolean onEnableAvsTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            return !checkAnalysisConflict(viewBinding.sbEnableAvs);
        }
        return false;
    }

    public static void saveAvsDisabled(CompoundButton switchButton, boolean isOpen) {
        // This setting is saved only through DeviceManager; no command is sent to the device here.
        DeviceManager.saveProprietaryConfig("avs_video_disable", isOpen ? "1" : "0");
    }

    public final void onVideoAnalysisClick(View view) {
        viewBinding.sbVideoAnalysis.setChecked(!viewBinding.sbVideoAnalysis.isChecked());
    }

    public final void onVideoAnalysisChanged(CompoundButton switchButton, boolean isOpen) {
        // The analysis flag is saved before the dependent switches change, so it is stored even if
        // the forced switch updates below do more work.
        DeviceManager.saveProprietaryConfig("rewoo_video_analysis", isOpen ? "1" : "0");
        viewBinding.groupAvsMbr.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // Turning analysis on forces the three dependent switches on. Turning it off leaves them
        // as they are, and the user may then turn them off without a dialog.
        if (isOpen) {
            viewBinding.sbAutoUpload.setChecked(true);
            viewBinding.sbAutoUploadAvs.setChecked(true);
            viewBinding.sbEnableAvs.setChecked(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //save any unsaved changes:
        try {
            // The field is parsed on every stop. Empty or non-numeric text such as "abc" throws
            // NumberFormatException and is ignored. A value of 0 or below is not saved, so "4000"
            // is stored as "4000" but "0" keeps the previous value.
            int avsMbr = Integer.parseInt(viewBinding.etAvsMbr.getText().toString());
            if (avsMbr > 0) DeviceManager.saveProprietaryConfig("rewoo_avs_mbr", String.valueOf(avsMbr));
        } catch (NumberFormatException ignored) {
        }
    }
}
