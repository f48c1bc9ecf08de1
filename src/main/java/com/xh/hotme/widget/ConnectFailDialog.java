/*
 * Connection-failure dialog built on the view-binding base dialog and annotated with a sheet
 * height gap of 20; onInit makes the close icon cancel the dialog.
 */
package com.xh.hotme.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogConnectFailBinding;

@SheetHeight(heightGap = 20)
public class ConnectFailDialog extends BaseViewBindingDialog<DialogConnectFailBinding> {

    public ConnectFailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        viewBinding.ivClose.setOnClickListener(v -> cancel());
    }
}
