/*
 * Dialog for an expired membership or package. setContent fills in the headline, the bottom text
 * and the buy button text, and stores the type. The buy click opens the package list activity with
 * that type as the "type" extra and dismisses; back only dismisses.
 */
package dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogExpiredBinding;
import com.xh.hotme.me.setmeal.SetMealListActivity;
import com.xh.hotme.utils.ClickGuard;

/**
 * Tells the user a membership or package has run out. The buy button opens the package list with
 * the type given to setContent (1 purchase, 2 upgrade); back only closes.
 */
@Keep
public class VipDialog extends BaseViewBindingDialog<DialogExpiredBinding> {

    /**
     * Defaults to 1 when setContent is never called; otherwise holds the last type passed.
     */
    private int _type = 1;

    public VipDialog(@NonNull Context context) {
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
                // The type is read when the button is clicked, so the last setContent call before
                // the click decides it.
                Intent intent = new Intent(getContext(), SetMealListActivity.class);
                intent.putExtra("type", _type);
                getContext().startActivity(intent);
                dismiss();
                return true;
            }
        });
    }

    /**
     * @param title      the headline, e.g. the expired annual membership
     * @param bottomText the expiry time, or a hint to buy a package
     * @param buttonText the buy button's text
     * @param type       the package list type the buy button opens
     */
    public void setContent(String title, String bottomText, String buttonText, int type) {
        viewBinding.tvTop.setText(title);
        viewBinding.tvBottom.setText(bottomText);
        viewBinding.tvBuy.setText(buttonText);
        // Only stored here; nothing else in this dialog changes with the type.
        _type = type;
    }
}
