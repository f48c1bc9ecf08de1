/*
 * Dialog telling the user that a function needs a package. setButton sets the buy text and the
 * type that the buy click sends as the "type" extra to the package list activity. Back only
 * dismisses.
 */
package dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogNotAvailableBinding;
import com.xh.hotme.me.setmeal.SetMealListActivity;
import com.xh.hotme.utils.ClickGuard;

/**
 * Tells the user the function needs a package. The buy button opens the package list with the
 * type given to setButton (1 purchase, 2 upgrade); back only closes.
 */
@Keep
public class UpgradeDialog extends BaseViewBindingDialog<DialogNotAvailableBinding> {

    /**
     * Stays 1 when setButton is never called, so the buy click then sends type 1.
     */
    private int _type = 1;

    public UpgradeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        viewBinding.tvBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dismiss();
                return true;
            }
        });
        viewBinding.tvBuy.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                Intent intent = new Intent(getContext(), SetMealListActivity.class);
                intent.putExtra("type", _type);
                getContext().startActivity(intent);
                dismiss();
                return true;
            }
        });
    }

    /**
     * The type is read only when buy is clicked, so calling this again before then replaces it.
     */
    public void setButton(Context context, String text, int type) {
        viewBinding.tvBuy.setText(text);
        _type = type;
    }
}
