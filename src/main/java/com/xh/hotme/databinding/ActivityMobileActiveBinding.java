/*
 * Holds typed references to the children of the activity_mobile_active layout under its
 * LinearLayout root: five TextViews, a CheckBox, an EditText, a FrameLayout and an included
 * header. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every required child and only then calls the private constructor, so a binding object exists
 * only when all nine children were found. The included header is stored as a
 * CommonIncludeHeaderBinding rather than as a raw view, and a missing child ends binding with a
 * NullPointerException naming that id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityMobileActiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView privacyAgreement;

  /**
   * Holds the binding of the included header, not its View, so the header's own children are
   * reached through this object.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView userAgreement;

  private ActivityMobileActiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginSubmit, @NonNull CheckBox cbAgree, @NonNull FrameLayout content,
      @NonNull EditText etSmsCode, @NonNull TextView privacyAgreement,
      @NonNull CommonIncludeHeaderBinding titlebar, @NonNull TextView tvLoginTip,
      @NonNull TextView tvMobile, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.cbAgree = cbAgree;
    this.content = content;
    this.etSmsCode = etSmsCode;
    this.privacyAgreement = privacyAgreement;
    this.titlebar = titlebar;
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
  public static ActivityMobileActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs; parent still supplies layout params, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_mobile_active, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileActiveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so id then holds the first id
    // in this order that was not found; with both cb_agree and tv_mobile absent, the message names
    // cb_agree.
    missingId: {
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
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.titlebar;
      // The include is looked up as a plain View and then handed to
      // CommonIncludeHeaderBinding.bind, whose result is stored instead of the view.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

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

      // Reached only when all nine lookups succeeded; the cast requires the bound root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ActivityMobileActiveBinding((LinearLayout) rootView, btnLoginSubmit, cbAgree,
          content, etSmsCode, privacyAgreement, binding_titlebar, tvLoginTip, tvMobile,
          userAgreement);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
