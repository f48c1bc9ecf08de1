/*
 * Holds references to the views of the login_layout_mobile_view layout: a LinearLayout root with
 * two EditTexts, a CheckBox, an ImageView, a Button, five TextViews and an inner LinearLayout.
 * Both inflate overloads end in bind, which can also be called on a tree inflated elsewhere. Bind
 * finds eleven children by id in a fixed order and throws a NullPointerException naming the first
 * one absent. It casts the root to LinearLayout only after all eleven are found.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LoginLayoutMobileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the view carrying btn_loginSubmit may be any TextView, a Button included;
   * bind does not require a Button here.
   */
  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final Button btnSendSmsCode;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText etLoginAccount;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView userAgreement;

  private LoginLayoutMobileViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginSubmit, @NonNull Button btnSendSmsCode, @NonNull CheckBox cbAgree,
      @NonNull ImageView clear, @NonNull EditText etLoginAccount, @NonNull EditText etSmsCode,
      @NonNull LinearLayout llStatus, @NonNull TextView loginStatus,
      @NonNull TextView privacyAgreement, @NonNull TextView tvLoginTip,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.btnSendSmsCode = btnSendSmsCode;
    this.cbAgree = cbAgree;
    this.clear = clear;
    this.etLoginAccount = etLoginAccount;
    this.etSmsCode = etSmsCode;
    this.llStatus = llStatus;
    this.loginStatus = loginStatus;
    this.privacyAgreement = privacyAgreement;
    this.tvLoginTip = tvLoginTip;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutMobileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent LayoutParams are built and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutMobileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; addView then attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_layout_mobile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutMobileViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; if btn_loginSubmit, btn_send_sms_code and cb_agree are
    // found but clear is not, the block exits with id equal to R.id.clear.
    int id;
    missingId: {
      id = R.id.btn_loginSubmit;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with the right id but the wrong class throws ClassCastException instead
      // of taking the missing-id path.
      TextView btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.btn_send_sms_code;
      Button btnSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsCode == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.et_loginAccount;
      EditText etLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (etLoginAccount == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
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

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root that still holds all eleven children
      // fails here with ClassCastException.
      return new LoginLayoutMobileViewBinding((LinearLayout) rootView, btnLoginSubmit,
          btnSendSmsCode, cbAgree, clear, etLoginAccount, etSmsCode, llStatus, loginStatus,
          privacyAgreement, tvLoginTip, userAgreement);
    }
    // Builds the message from the resource name of the first id not found, e.g. one ending in
    // ":id/user_agreement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
