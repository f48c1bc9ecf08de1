/*
 * A dialog that asks the user to type a value before unbinding a device. textType picks the label:
 * device name or phone number, with any other value keeping the layout's label. Confirm passes the
 * typed text to the listener only when it is non-empty, and cancel just notifies the listener.
 * Both buttons go through ClickGuard listeners.
 */
package com.xh.hotme.test;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogDeviceUnbindBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

@Keep
public class UnbindDialog extends BaseViewBindingDialog<DialogDeviceUnbindBinding>
{
    /**
     * These are the values accepted for textType. UNBIND_DEVICE_ID, or any value not matched
     * below, leaves the label as the layout defines it.
     */
    public static final int UNBIND_DEVICE_ID = 1;
    public static final int UNBIND_DEVICE_NAME = 2;
    public static final int UNBIND_PHONE = 3;

    public UnbindDialog(@NonNull Context context, int textType)
    {
        super(context, R.style.hotme_custom_dialog);
        if (textType == UNBIND_DEVICE_NAME)
        {
            viewBinding.tvLabel.setText(getContext().getString(R.string.device_name));
        }
        else if (textType == UNBIND_PHONE)
        {
            viewBinding.tvLabel.setText(getContext().getString(R.string.phone_number));
        }
    }

    /**
     * Set through setOnClickListener. While it is null, both buttons do nothing beyond the
     * empty-input toast.
     */
    UnbindListener _listener;

    public void setOnClickListener(UnbindListener listener)
    {
        this._listener = listener;
    }


    @Override
    public void onInit()
    {
        viewBinding.tvConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener()
        {
            @Override
            public boolean onClicked()
            {
                String content = viewBinding.etContent.getText().toString();
                // TextUtils.isEmpty treats only null or zero-length text as empty. Input made of
                // spaces, such as "  ", is passed on to onConfirm.
                if (TextUtils.isEmpty(content))
                {
                    ToastUtil.s(getContext().getString(R.string.info_input_content_is_empty));
                }
                else
                {
                    if (null != _listener)
                    {
                        _listener.onConfirm(content);
                    }
                }
                return true;
            }
        });
        viewBinding.tvCancel.setOnClickListener(new ClickGuard.GuardedOnClickListener()
        {
            @Override
            public boolean onClicked()
            {
                if (null != _listener)
                {
                    _listener.onCancel();
                }
                return true;
            }
        });
    }

    /**
     * Callbacks for the two buttons. onConfirm receives the typed text, which is never empty.
     */
    public interface UnbindListener
    {
        void onConfirm(String str);

        void onCancel();
    }
}
