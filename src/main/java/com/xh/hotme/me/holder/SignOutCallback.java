/*
 * Callback for the server logout request. Success and failure both post the same local logout of
 * the listener's holder to the UI thread, so the user is signed out locally whatever the server
 * replies.
 */
package com.xh.hotme.me.holder;

import com.xh.hotme.utils.MainHandler;

import callback.BaseApiCallback;

public class SignOutCallback extends BaseApiCallback {

    public final SignOutClickListener signOutClickListener;

    public SignOutCallback(SignOutClickListener signOutClickListener) {
        super();
        this.signOutClickListener = signOutClickListener;
    }

    @Override
    public void onSuccess(String msg, String content) {
        MainHandler.runOnUiThread(this::onLogoutSuccess);
    }

    @Override
    public void onFailure() {
        MainHandler.runOnUiThread(this::onLogoutFailure);
    }

    public final void onLogoutSuccess() {
        MeLoginOutHolder.performLogout(signOutClickListener.holder);
    }

    public final void onLogoutFailure() {
        MeLoginOutHolder.performLogout(signOutClickListener.holder);
    }
}
