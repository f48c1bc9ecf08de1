/*
 * Dialog that shows an expired-service message. setContent fills in the service name, the counts
 * of recordings, storage and lives, and the buy button text. Back dismisses; buy opens the package
 * list activity and then dismisses. Both clicks go through ClickGuard's guarded listener.
 */
package dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogExpiredServiceBinding;
import com.xh.hotme.me.setmeal.SetMealListActivity;
import com.xh.hotme.utils.ClickGuard;

/**
 * Tells the user a service has run out and what it held: recordings, storage and lives. The buy
 * button opens the package list; back only closes.
 */
@Keep
public class ServiceDialog extends BaseViewBindingDialog<DialogExpiredServiceBinding> {

    public ServiceDialog(@NonNull Context context) {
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
                // No type extra is sent here, unlike UpgradeDialog and VipDialog.
                getContext().startActivity(new Intent(getContext(), SetMealListActivity.class));
                dismiss();
                return true;
            }
        });
    }

    /**
     * Each argument is set directly as the text of its view, in the order service, recordings,
     * storage, lives, button.
     */
    public void setContent(String service, String videoCount, String storeCount, String liveCount, String buttonText) {
        viewBinding.tvService.setText(service);
        viewBinding.tvContent1Right.setText(videoCount);
        viewBinding.tvContent2Right.setText(storeCount);
        viewBinding.tvContent3Right.setText(liveCount);
        viewBinding.tvBuy.setText(buttonText);
    }
}
