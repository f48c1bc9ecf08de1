/*
 * Shows a dialog with a content text, a status text and a submit button whose visibility callers
 * can switch, then reports button clicks to an optional listener. Each setter returns the dialog
 * so calls can be chained before it is shown.
 */
package com.xh.hotme.camera;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogActiveLoadingBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DeviceUtil;

public class ActiveLoadingDialog extends BaseViewBindingDialog<DialogActiveLoadingBinding> {

    public OnSubmitListener listener;

    public ActiveLoadingDialog(@NonNull Context context) {
        super(context);
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

    public ActiveLoadingDialog setListener(OnSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public ActiveLoadingDialog setContent(String content) {
        viewBinding.tvContent.setText(content);
        return this;
    }

    public ActiveLoadingDialog setStatus(String status) {
        viewBinding.tvStatus.setText(status);
        return this;
    }

    public ActiveLoadingDialog setSubmitVisible(boolean visible) {
        viewBinding.btnLoginSubmit.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Writes the DeviceUtil screen width and height into the window's layout attributes, centres
     * the window, and then calls show().
     */
    public void showFullScreen() {
        //显示到窗口
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DeviceUtil.getWidth();
        attributes.height = DeviceUtil.getHeight();
        this.show();
    }

    @Override
    public void onInit() {
        // The click goes through ClickGuard's guarded listener. A press with no listener set does
        // nothing.
        viewBinding.btnLoginSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (listener != null) {
                    listener.onSubmit();
                }
                return false;
            }
        });
    }

}
