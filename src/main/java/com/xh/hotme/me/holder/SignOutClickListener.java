/*
 * Exit-button handler of the sign-out dialog. Offline, it logs out locally at once; otherwise it
 * calls the server logout and lets SignOutCallback finish the local logout.
 */
package com.xh.hotme.me.holder;

import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.NetUtil;

import api.ApiUtil;

public class SignOutClickListener extends ClickGuard.GuardedOnClickListener {

    public final MeLoginOutHolder holder;

    public SignOutClickListener(MeLoginOutHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onClicked() {

        if (!NetUtil.isConnectedAvailableNetwork()) {
            MeLoginOutHolder.performLogout(holder);
            return true;
        }

        ApiUtil.logout(new SignOutCallback(this));
        return true;
    }
}
