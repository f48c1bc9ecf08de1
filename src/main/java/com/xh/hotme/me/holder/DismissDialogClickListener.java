/*
 * Click handler that closes the given modal dialog. MeLoginOutHolder uses it as the cancel button
 * of its sign-out confirmation.
 */
package com.xh.hotme.me.holder;

import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.widget.ModalDialog;

public class DismissDialogClickListener extends ClickGuard.GuardedOnClickListener {
    public final MeLoginOutHolder holder;
    public final ModalDialog dialog;
    public DismissDialogClickListener(MeLoginOutHolder holder, ModalDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
    @Override
    public boolean onClicked() {
        dialog.dismiss();
        return true;
    }
}
