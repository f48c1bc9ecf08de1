/*
 * Binds the dialog_mobile_unbind layout to typed fields under a LinearLayout root: a Button for
 * sending a code, an unbind TextView, the code EditText, a close image, a status row and several
 * texts. inflate builds the tree and calls bind, which checks the nine ids in a fixed order and
 * stops at the first one it cannot find, throwing with that id's name. The constructor is reached
 * only when all are present, so every field is non-null.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogMobileUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, stricter than the TextView used for btnUnbound; a plain TextView under
   * btn_send_sms_code fails bind with ClassCastException.
   */
  @NonNull
  public final Button btnSendSmsCode;

  @NonNull
  public final TextView btnUnbound;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  private DialogMobileUnbindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendSmsCode, @NonNull TextView btnUnbound, @NonNull EditText etSmsCode,
      @NonNull ImageView ivClose, @NonNull LinearLayout llStatus, @NonNull TextView loginStatus,
      @NonNull TextView tvMobile, @NonNull TextView tvRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendSmsCode = btnSendSmsCode;
    this.btnUnbound = btnUnbound;
    this.etSmsCode = etSmsCode;
    this.ivClose = ivClose;
    this.llStatus = llStatus;
    this.loginStatus = loginStatus;
    this.tvMobile = tvMobile;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means the inflater returns this layout's root rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.dialog_mobile_unbind, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileUnbindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_send_sms_code;
      // Lookups go in declaration order; if btn_send_sms_code is absent, none of the other eight
      // are searched and the error names it.
      Button btnSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsCode == null) {
        break missingId;
      }

      id = R.id.btn_unbound;
      TextView btnUnbound = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbound == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // iv_close, ll_status, login_status, tv_refresh and tv_title are also ids of the mobile SMS
      // dialog; each lookup is limited to this rootView, so the layouts can reuse them.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.login_status;
      TextView loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogMobileUnbindBinding((LinearLayout) rootView, btnSendSmsCode, btnUnbound,
          etSmsCode, ivClose, llStatus, loginStatus, tvMobile, tvRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name, such as one ending ":id/tv_mobile" when that view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
