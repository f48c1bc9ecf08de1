/*
 * Holds references to the views of the login_include_login_merge layout, whose RelativeLayout root
 * contains an ImageView, two EditTexts, two Buttons and three nested layouts. Inflate builds the
 * tree and hands the root to bind. Bind resolves the children by id in a fixed order and only then
 * constructs the holder. The letoRlLogin field is the root itself, taken by cast rather than by
 * id, so it and getRoot return the same object. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LoginIncludeLoginMergeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginSubmit;

  @NonNull
  public final Button btnSendSmsCode;

  @NonNull
  public final EditText etLoginAccount;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout letoRlLogin;

  @NonNull
  public final LinearLayout llLoginInput;

  @NonNull
  public final RelativeLayout llLoginLogo;

  @NonNull
  public final RelativeLayout rlLoginAccount;

  private LoginIncludeLoginMergeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLoginSubmit, @NonNull Button btnSendSmsCode,
      @NonNull EditText etLoginAccount, @NonNull EditText etSmsCode, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout letoRlLogin, @NonNull LinearLayout llLoginInput,
      @NonNull RelativeLayout llLoginLogo, @NonNull RelativeLayout rlLoginAccount) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.btnSendSmsCode = btnSendSmsCode;
    this.etLoginAccount = etLoginAccount;
    this.etSmsCode = etSmsCode;
    this.ivLogo = ivLogo;
    this.letoRlLogin = letoRlLogin;
    this.llLoginInput = llLoginInput;
    this.llLoginLogo = llLoginLogo;
    this.rlLoginAccount = rlLoginAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginIncludeLoginMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginIncludeLoginMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root rather than the parent; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_include_login_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginIncludeLoginMergeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_loginSubmit, btn_send_sms_code, et_loginAccount, et_sms_code, iv_logo, then
    // ll_loginInput, ll_loginLogo and rl_loginAccount; id keeps the failing one, e.g.
    // R.id.et_sms_code when both buttons and et_loginAccount exist but et_sms_code does not.
    missingId: {
      id = R.id.btn_loginSubmit;
      Button btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.btn_send_sms_code;
      Button btnSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsCode == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The RelativeLayout cast falls after five lookups, so a root of another type throws
      // ClassCastException only when those five views exist; otherwise the missing-view error
      // comes first.
      RelativeLayout letoRlLogin = (RelativeLayout) rootView;

      id = R.id.ll_loginInput;
      LinearLayout llLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (llLoginInput == null) {
        break missingId;
      }

      id = R.id.ll_loginLogo;
      RelativeLayout llLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginLogo == null) {
        break missingId;
      }

      id = R.id.rl_loginAccount;
      RelativeLayout rlLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginAccount == null) {
        break missingId;
      }

      return new LoginIncludeLoginMergeBinding((RelativeLayout) rootView, btnLoginSubmit,
          btnSendSmsCode, etLoginAccount, etSmsCode, ivLogo, letoRlLogin, llLoginInput, llLoginLogo,
          rlLoginAccount);
    }
    // Turns the failed id into its resource name for the message, e.g. one ending in
    // ":id/iv_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
