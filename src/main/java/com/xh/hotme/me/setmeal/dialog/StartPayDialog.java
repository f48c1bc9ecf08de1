/*
 * Shows a sheet dialog whose loading image spins for as long as the dialog is visible. onInit
 * builds an endlessly repeating rotation animator, show starts it once the dialog is up, and
 * dismiss cancels it. onInit must therefore run before show or dismiss, because both use the
 * animator it creates.
 */
package com.xh.hotme.me.setmeal.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogStartPayBinding;

@SheetHeight
@Keep
public class StartPayDialog extends BaseViewBindingDialog<DialogStartPayBinding> {
    private ObjectAnimator _refreshAnimator;

    public StartPayDialog(@NonNull Context context) {
        super(context, R.style.hotme_custom_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        _refreshAnimator.cancel();
    }

    @Override
    public void onInit() {
        // The single target value animates from the current rotation to 1080 degrees. With the
        // 2000 ms duration set next, that is three full turns per cycle, or 540 degrees per
        // second.
        _refreshAnimator = ObjectAnimator.ofFloat(viewBinding.ivLoading, "rotation", 360 * 3);
        _refreshAnimator.setDuration(2000);
        _refreshAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    @Override
    public void show() {
        super.show();
        _refreshAnimator.start();
    }
}
