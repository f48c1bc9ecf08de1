/*
 * Collects three numeric test parameters (loop count, run duration, sleep time) in a dialog,
 * prefilled with defaults, and passes them to an optional SubmitListener. The close icon reports
 * onCancel. The submit button checks each field in turn and stops with a toast at the first empty
 * one; only when all three are filled does it call onSubmit and close.
 */
package com.xh.hotme.test;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogAutoRkipcInfoBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

@SheetHeight(heightGap = 20)
@Keep
public class AutoRkipcDialog extends BaseViewBindingDialog<DialogAutoRkipcInfoBinding> {

    private static final String TAG = "AutoRkipcDialog";

    /**
     * Stays null until setOnClickListener is called; both click handlers check for null, so with
     * no listener a tap only closes the dialog.
     */
    private SubmitListener _listener;

    public AutoRkipcDialog(@NonNull Context context) {
        super(context, R.style.hotme_custom_dialog);
    }

    @Override
    public void onInit() {

        // 取消
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    _listener.onCancel();
                }
                dismiss();
                return true;
            }
        });

        // 提交
        viewBinding.btnSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String loopTimeStr = viewBinding.etLoopTime.getText().toString().trim();
                // An empty field returns without dismissing, so the dialog stays open for the user
                // to fill it in.
                if (TextUtils.isEmpty(loopTimeStr)) {
                    ToastUtil.s(getContext().getString(R.string.info_input_loop_times));
                    return true;
                }
                long loopTime = Long.parseLong(loopTimeStr);

                String runDurationStr = viewBinding.etRunDuration.getText().toString().trim();
                if (TextUtils.isEmpty(runDurationStr)) {
                    ToastUtil.s(getContext().getString(R.string.info_input_run_duration));
                    return true;
                }
                long runDuration = Long.parseLong(runDurationStr);

                String sleepTimeStr = viewBinding.etSleepTime.getText().toString().trim();
                if (TextUtils.isEmpty(sleepTimeStr)) {
                    ToastUtil.s(getContext().getString(R.string.info_input_run_duration));
                    return true;
                }
                long sleepTime = Long.parseLong(sleepTimeStr);

                // Values go out in field order, and the dialog closes after submit even when no
                // listener is registered.
                if (_listener != null) {
                    _listener.onSubmit(loopTime, runDuration, sleepTime);
                }
                dismiss();

                return true;
            }
        });

        // Submitting these defaults unchanged sends onSubmit(1000, 1800, 60).
        viewBinding.etLoopTime.setText("1000");
        viewBinding.etRunDuration.setText("1800");
        viewBinding.etSleepTime.setText("60");

        // With back press and outside touch disabled, the dialog closes only through the close
        // icon or a complete submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(SubmitListener listener) {
        _listener = listener;
    }

    /**
     * onSubmit fires from a complete submit and onCancel from the close icon.
     */
    public interface SubmitListener {
        void onSubmit(long loopTime, long runDuration, long sleepTime);
        void onCancel();
    }
}
