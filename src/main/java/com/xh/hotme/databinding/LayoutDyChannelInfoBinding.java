/*
 * Gives typed access to the views of the layout_dy_channel_info layout, whose root is a
 * LinearLayout holding several TextViews, four EditTexts, a LinearLayout group, an ImageView and a
 * hint TextView. The one-argument inflate delegates to the three-argument inflate. That method
 * inflates the layout without attaching it, adds it to the parent if asked, and hands the root to
 * bind. bind looks up each required child by id in a fixed order. It either builds the binding
 * from all of them or throws, naming the first id it could not find. The binding holds only final
 * view references and no other state.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LayoutDyChannelInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnGetQrcode;

  @NonNull
  public final TextView btnGetUrl;

  @NonNull
  public final TextView btnValidateCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPullUrl;

  @NonNull
  public final EditText etPushKey;

  @NonNull
  public final EditText etPushUrl;

  @NonNull
  public final LinearLayout groupCode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvHintStep2;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, so each field refers
   * to a view that was found.
   */
  private LayoutDyChannelInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull TextView btnGetQrcode, @NonNull TextView btnGetUrl,
      @NonNull TextView btnValidateCode, @NonNull EditText etCode, @NonNull EditText etPullUrl,
      @NonNull EditText etPushKey, @NonNull EditText etPushUrl, @NonNull LinearLayout groupCode,
      @NonNull ImageView ivQrcode, @NonNull TextView tvHintStep2) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnGetQrcode = btnGetQrcode;
    this.btnGetUrl = btnGetUrl;
    this.btnValidateCode = btnValidateCode;
    this.etCode = etCode;
    this.etPullUrl = etPullUrl;
    this.etPushKey = etPushKey;
    this.etPushUrl = etPushUrl;
    this.groupCode = groupCode;
    this.ivQrcode = ivQrcode;
    this.tvHintStep2 = tvHintStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * stays detached.
   */
  @NonNull
  public static LayoutDyChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDyChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false lets parent supply layout params while the root is
    // added separately below; a true attachToParent with a null parent reaches parent.addView and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dy_channel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDyChannelInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds the view
    // that was missing. For example, if et_code is absent, the four TextView lookups succeed, id
    // becomes R.id.et_code, and the exception names that resource.
    missingId: {
      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_get_qrcode;
      TextView btnGetQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetQrcode == null) {
        break missingId;
      }

      id = R.id.btn_get_url;
      TextView btnGetUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnGetUrl == null) {
        break missingId;
      }

      id = R.id.btn_validate_code;
      TextView btnValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pull_url;
      EditText etPullUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPullUrl == null) {
        break missingId;
      }

      id = R.id.et_push_key;
      EditText etPushKey = ViewBindings.findChildViewById(rootView, id);
      if (etPushKey == null) {
        break missingId;
      }

      id = R.id.et_push_url;
      EditText etPushUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPushUrl == null) {
        break missingId;
      }

      id = R.id.group_code;
      LinearLayout groupCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_hint_step2;
      TextView tvHintStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintStep2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutDyChannelInfoBinding((LinearLayout) rootView, btnGetCode, btnGetQrcode,
          btnGetUrl, btnValidateCode, etCode, etPullUrl, etPushKey, etPushUrl, groupCode, ivQrcode,
          tvHintStep2);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is thrown as a NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
