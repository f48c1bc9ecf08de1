/*
 * Binds the active_activity_login layout: a LinearLayout root holding a content container, a
 * CheckBox, an EditText and five TextViews. Both inflate overloads end in bind. Bind resolves
 * these eight views by id in a fixed order and returns a holder only when all of them exist;
 * otherwise it throws, naming the first id it could not find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActiveActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private; instances come only from bind, so every field is known to be non-null once the object
   * exists.
   */
  private ActiveActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginSubmit, @NonNull CheckBox cbAgree, @NonNull LinearLayout content,
      @NonNull EditText etSmsCode, @NonNull TextView privacyAgreement,
      @NonNull TextView tvLoginTip, @NonNull TextView tvMobile, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.cbAgree = cbAgree;
    this.content = content;
    this.etSmsCode = etSmsCode;
    this.privacyAgreement = privacyAgreement;
    this.tvLoginTip = tvLoginTip;
    this.tvMobile = tvMobile;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When attachment is asked for, it is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.active_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveActivityLoginBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the one reported is the
      // earliest in the sequence. For example, with btn_loginSubmit present and cb_agree absent,
      // the break leaves id at R.id.cb_agree and the later lookups never run.
      id = R.id.btn_loginSubmit;
      TextView btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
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

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would raise
      // ClassCastException here rather than the missing-view error.
      return new ActiveActivityLoginBinding((LinearLayout) rootView, btnLoginSubmit, cbAgree,
          content, etSmsCode, privacyAgreement, tvLoginTip, tvMobile, userAgreement);
    }
    // getResourceName turns the numeric id into a package:type/entry string, such as one ending in
    // id/cb_agree, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
