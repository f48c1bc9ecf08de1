/*
 * Binds the dialog_mobile_sms layout to typed fields under a LinearLayout root. inflate creates
 * the tree, optionally attaches it, and passes the root to bind, which looks up nine required
 * children in a fixed order: a submit TextView, clear and close images, a FrameLayout, the
 * mobile-number EditText, and a status row with its texts and a title. Only when all are found
 * does the private constructor store them, so every public field is non-null; otherwise bind
 * throws an exception naming the id it stopped at.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogMobileSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final ImageView clear;

  /**
   * Bound through the app's own R.id.content, which is a separate id from the platform's
   * android.R.id.content, so this field never refers to the window's content frame.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  private DialogMobileSmsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginSubmit, @NonNull ImageView clear, @NonNull FrameLayout content,
      @NonNull EditText etMobile, @NonNull ImageView ivClose, @NonNull LinearLayout llStatus,
      @NonNull TextView loginStatus, @NonNull TextView tvRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.clear = clear;
    this.content = content;
    this.etMobile = etMobile;
    this.ivClose = ivClose;
    this.llStatus = llStatus;
    this.loginStatus = loginStatus;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; it keeps no layout params from a container until one is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the returned view is this layout's root; with a non-null parent it
    // still gets layout params matching parent's type.
    View root = inflater.inflate(R.layout.dialog_mobile_sms, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileSmsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_loginSubmit;
      // The declared local type is checked on assignment: a view under btn_loginSubmit must be a
      // TextView or subclass, or bind throws ClassCastException instead of reporting it missing.
      TextView btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.content;
      // Looked up beneath rootView only; if content is missing, the lookups for et_mobile through
      // tv_title are skipped and the error names content.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root, so changing the root's type breaks bind even when
      // all children are present.
      return new DialogMobileSmsBinding((LinearLayout) rootView, btnLoginSubmit, clear, content,
          etMobile, ivClose, llStatus, loginStatus, tvRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns package:type/entry, so a missing title gives a message ending
    // ":id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
