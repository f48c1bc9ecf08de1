/*
 * Shows a rename dialog with a text field, passes the entered name to a RenameCallback on confirm,
 * and reports closing through onCancel. The setters return the dialog so calls can be chained, and
 * the listeners are attached in onInit.
 */
package com.xh.hotme.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.VideoEditDialogRenameVideoBinding;
import com.xh.hotme.utils.ToastUtil;

@Keep
public class VideoNameEditDialog extends BaseViewBindingDialog<VideoEditDialogRenameVideoBinding> {
    private static final String TAG = "VideoNameEditDialog";

    /**
     * Optional; while null, the buttons only close the dialog.
     */
    private RenameCallback iCallback;

    public VideoNameEditDialog(@NonNull Context context) {
        super(context);
    }

    public VideoNameEditDialog setCallback(RenameCallback callback) {
        this.iCallback = callback;
        return this;
    }

    @Override
    public void onInit() {
        viewBinding.ivClose.setOnClickListener(view -> {
            cancel();
            if (iCallback != null) iCallback.onCancel();
        });
        viewBinding.tvConfirm.setOnClickListener(view -> {
            // The dialog closes before the text is checked, so an empty name shows a toast and
            // calls neither callback method.
            cancel();
            String content = viewBinding.editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.s(getContext().getString(R.string.game_name_is_null));
                return;
            }
            if (iCallback != null) iCallback.onConfirm(content);
        });
    }

    public VideoNameEditDialog setConfirm(String confirmText) {
        viewBinding.tvConfirm.setText(confirmText);
        return this;
    }

    public VideoNameEditDialog setContent(String content) {
        viewBinding.editContent.setText(content);
        // Moves the cursor to the end of the preset text.
        viewBinding.editContent.setSelection(viewBinding.editContent.getText().length());
        return this;
    }

    public VideoNameEditDialog setTitle(String title) {
        viewBinding.tvTitle.setText(title);
        return this;
    }

    public interface RenameCallback {
        void onConfirm(String name);

        void onCancel();
    }
}
