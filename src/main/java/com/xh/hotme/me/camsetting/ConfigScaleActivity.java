/*
 * Lets the user view and edit four comma-separated scale matrices of ten numbers each on a
 * connected device, plus a switch that turns zoom scaling on or off. initData asks the device for
 * all five settings, and onSettingsGot fills scaleValues and shows the selected matrix in the ten
 * inputs. Switching items saves the current inputs back into scaleValues before loading the next
 * one. OK sends all four matrices if anything changed, then closes once onSettingsUpdated confirms
 * the save. Every request posts the same 20-second timeoutTask, and the response handlers cancel
 * it.
 */
package com.xh.hotme.me.camsetting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.databinding.ActivityConfigScaleBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class ConfigScaleActivity extends BaseActivity<ActivityConfigScaleBinding> {
    public View[] itemViews;
    public CheckBox[] itemChecks;
    public EditText[] inputTexts;
    /**
     * One slot per item, in the same order as itemViews, itemChecks, defaultScaleValues and the
     * setting keys: 5p, 8p, 11p, bb. A slot stays null until the device reports that key.
     */
    public String[] scaleValues = new String[4];
    public String timeoutMessage;

    /**
     * Each default holds exactly ten entries, matching the ten inputs, so refreshInputTexts
     * accepts it.
     */
    public String[] defaultScaleValues = new String[]{
            "0,0.85,0.7,0.7,0.85,0.9,1.0,1.0,1.0,1.0",
            "0,0.7,0.3,0.6,0.7,0.75,1.0,1.0,1.0,1.0",
            "0,0.65,0.15,0.55,0.7,0.7,0.85,1.0,1.0,1.0",
            "0,0.7,0.3,0.6,0.7,0.75,1.0,1.0,1.0,1.0",
    };
    /**
     * Set when any matrix differs from what was loaded. OK sends the update only if this flag is
     * true.
     */
    public boolean modified = false;
    /**
     * Set only by the OK path, so the update event from the enable switch does not close the
     * screen.
     */
    public boolean finishOnSaved = false;

    public int selectedIndex = 0;

    public final boolean isInputValid() {
        // Stops at the first field that fails to parse and shows a single toast. An empty field
        // fails too, because Float.parseFloat rejects "".
        for (EditText editText : inputTexts) {
            String text = editText.getText().toString();
            try {
                Float.parseFloat(text);
            } catch (NumberFormatException e) {
                ToastUtil.s(getString(R.string.info_normal_float_value));
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the ten inputs in order with commas and no spaces, for example "0,0.7,0.3,...,1.0",
     * which is the same form that refreshInputTexts splits.
     */
    public final String buildInputText() {
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        for (EditText editText : inputTexts) {
            if (!first) sb.append(",");
            first = false;
            sb.append(editText.getText().toString());
        }
        return sb.toString();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        timeoutMessage = getString(R.string.request_timeout);
        viewBinding.titleBar.tvTitle.setText(R.string.config_scale);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        inputTexts = new EditText[]{viewBinding.etNum0, viewBinding.etNum1, viewBinding.etNum2, viewBinding.etNum3, viewBinding.etNum4, viewBinding.etNum5,
                viewBinding.etNum6, viewBinding.etNum7, viewBinding.etNum8, viewBinding.etNum9};
        itemViews = new View[]{viewBinding.cb5p, viewBinding.cb8p, viewBinding.cb11p, viewBinding.cbBb};
        itemChecks = new CheckBox[]{viewBinding.cb5pInternal, viewBinding.cb8pInternal, viewBinding.cb11pInternal, viewBinding.cbBbInternal};

        viewBinding.sbEnableScale.setOnClickListener(this::onEnableScaleClicked);
        for (int i = 0; i < itemViews.length; i++) {
            // An item view and its checkbox share tag i, so clicking either one selects index i.
            itemViews[i].setTag(i);
            itemViews[i].setOnClickListener(this::onScaleItemClicked);
        }
        for (int i = 0; i < itemChecks.length; i++) {
            itemChecks[i].setTag(i);
            itemChecks[i].setOnClickListener(this::onScaleItemClicked);
        }
        // Reflects the switch before the device answers. onSettingsGot sets it again from the
        // reported value.
        viewBinding.scaleContainer.setVisibility(viewBinding.sbEnableScale.isChecked() ? View.VISIBLE : View.GONE);

        itemViews[selectedIndex].setSelected(true);
        itemChecks[selectedIndex].setChecked(true);

        viewBinding.btnResetDefault.setOnClickListener(this::onResetDefaultClicked);
        viewBinding.btnOk.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!isInputValid()) {
                    return true;
                }
                String str = buildInputText();
                // The inputs are stored only when the slot was loaded and the text differs. If the
                // device reported "0,0.7,..." and the user changed nothing, modified stays as it
                // was.
                if (scaleValues[selectedIndex] != null && !scaleValues[selectedIndex].equals(str)) {
                    modified = true;
                    scaleValues[selectedIndex] = str;
                }
                if (modified) {
                    UpdateSettingsExRequestBean bean = new UpdateSettingsExRequestBean();
                    bean.addSetting("video.1:scale_5p", scaleValues[0]);
                    bean.addSetting("video.1:scale_8p", scaleValues[1]);
                    bean.addSetting("video.1:scale_11p", scaleValues[2]);
                    bean.addSetting("video.1:scale_bb", scaleValues[3]);
                    boolean sent = DeviceApiManager.sendCommand(bean);
                    if (sent) {
                        finishOnSaved = true;
                        // finishOnSaved is set before the update event can arrive, so
                        // onSettingsUpdated closes the activity.
                        _handler.postDelayed(timeoutTask, 20000);
                        showLoading("保存缩放矩阵参数");
                    } else {
                        showDisconnectToast();
                    }
                } else {
                    finish();
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        GetSettingsExRequestBean bean = new GetSettingsExRequestBean();
        bean.addKey("video.1:enable_zoom_scale");
        bean.addKey("video.1:scale_5p");
        bean.addKey("video.1:scale_8p");
        bean.addKey("video.1:scale_11p");
        bean.addKey("video.1:scale_bb");
        // Loading stays visible until onSettingsGot or the timeout dismisses it.
        boolean sent = DeviceApiManager.sendCommand(bean);
        if (sent) {
            _handler.postDelayed(timeoutTask, 20000);
        } else {
            dismissLoading();
            showDisconnectToast();
        }
    }

    private void onEnableScaleClicked(View view) {
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }

        UpdateSettingsExRequestBean bean = new UpdateSettingsExRequestBean();
        // Sends the switch's checked state as read when the click is handled. The container
        // visibility changes only after onSettingsUpdated confirms the update.
        bean.addSetting("video.1:enable_zoom_scale", viewBinding.sbEnableScale.isChecked() ? "1" : "0");
        boolean sent = DeviceApiManager.sendCommand(bean);
        if (sent) {
            _handler.postDelayed(timeoutTask, 20000);
            showLoading(viewBinding.sbEnableScale.isChecked() ? "打开自动缩放" : "关闭自动缩放");
        } else {
            showDisconnectToast();
        }
    }

    public final void onScaleItemClicked(View view) {
        if (!isInputValid()) {
            return;
        }
        String str = buildInputText();
        // Saves the edits of the outgoing item before selectedIndex changes. Otherwise they would
        // be lost when refreshInputTexts overwrites the inputs.
        if (scaleValues[selectedIndex] != null && !scaleValues[selectedIndex].equals(str)) {
            modified = true;
            scaleValues[selectedIndex] = str;
        }
        itemViews[selectedIndex].setSelected(false);
        itemChecks[selectedIndex].setChecked(false);
        // The tag holds the boxed int set in initView.
        int index = (int) view.getTag();
        itemViews[index].setSelected(true);
        itemChecks[index].setChecked(true);
        selectedIndex = index;
        refreshInputTexts();
    }

    public final void refreshInputTexts() {
        // A slot the device never reported leaves the inputs showing whatever they held before.
        if (scaleValues[selectedIndex] == null) {
            return;
        }
        // split drops trailing empty strings, so "0,0.7," gives two entries, fails the length
        // check and changes nothing.
        String[] split = scaleValues[selectedIndex].split(",");
        // A value with the wrong number of entries leaves the inputs untouched
        if (split.length != inputTexts.length) {
            return;
        }
        for (int i = 0; i < split.length; i++) {
            inputTexts[i].setText(split[i]);
        }
    }

    private void onResetDefaultClicked(View view) {
        // Writes the default straight into the slot, even a null one, and sets modified without
        // comparing. OK will then send all four matrices even if the default equals the old value.
        scaleValues[selectedIndex] = defaultScaleValues[selectedIndex];
        refreshInputTexts();
        modified = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsGot(WeldarelSettingsExEvent event) {
        // Only keys present in the event are applied, so a partial reply keeps earlier values for
        // the rest.
        if (event.has("video.1:enable_zoom_scale")) {
            viewBinding.sbEnableScale.setChecked(event.get("video.1:enable_zoom_scale").equals("1"));
        }
        if (event.has("video.1:scale_5p")) {
            scaleValues[0] = event.get("video.1:scale_5p");
        }
        if (event.has("video.1:scale_8p")) {
            scaleValues[1] = event.get("video.1:scale_8p");
        }
        if (event.has("video.1:scale_11p")) {
            scaleValues[2] = event.get("video.1:scale_11p");
        }
        if (event.has("video.1:scale_bb")) {
            scaleValues[3] = event.get("video.1:scale_bb");
        }

        refreshInputTexts();
        viewBinding.scaleContainer.setVisibility(viewBinding.sbEnableScale.isChecked() ? View.VISIBLE : View.GONE);
        dismissLoading();
        // Cancels the pending timeout so its toast does not appear after a successful reply.
        _handler.removeCallbacks(timeoutTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsUpdated(WeldarelSettingsExUpdateEvent event) {
        dismissLoading();
        _handler.removeCallbacks(timeoutTask);
        viewBinding.scaleContainer.setVisibility(viewBinding.sbEnableScale.isChecked() ? View.VISIBLE : View.GONE);
        if (finishOnSaved) {
            finish();
            finishOnSaved = false;
        }
    }

    /**
     * Held as one field so removeCallbacks is given the same Runnable instance that postDelayed
     * queued.
     */
    public final Runnable timeoutTask = this::onRequestTimeout;

    /**
     * Only hides loading and shows a toast. It leaves modified, finishOnSaved and the inputs
     * unchanged, so the user can retry.
     */
    private void onRequestTimeout() {
        dismissLoading();
        ToastUtil.s(timeoutMessage);
    }
}
