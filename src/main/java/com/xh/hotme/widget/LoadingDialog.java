/*
 * A non-cancelable progress dialog in the modal style whose message label shows only when there is
 * text.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogLayoutLoadingBinding;

@Keep
public class LoadingDialog extends BaseViewBindingDialog<DialogLayoutLoadingBinding> {
    private static final String TAG = "LoadingDialog";

    public LoadingDialog(Context context) {
        super(context, R.style.hotme_modal_dialog);
    }

    @Override
    public void onInit() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String msg) {
        // Null or empty text clears the label and sets it GONE so it takes no layout space; any
        // other text is shown, so each call replaces the previous state.
        if(TextUtils.isEmpty(msg)) {
            viewBinding.loadingMsg.setText("");
            viewBinding.loadingMsg.setVisibility(View.GONE);
        }
        else {
            viewBinding.loadingMsg.setText(msg);
            viewBinding.loadingMsg.setVisibility(View.VISIBLE);
        }
    }
}
