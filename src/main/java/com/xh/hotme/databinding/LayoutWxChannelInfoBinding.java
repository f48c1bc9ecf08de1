/*
 * Wraps an inflated layout holding a LinearLayout root and eleven required child views, exposing
 * each as a final public field. Callers obtain an instance only through inflate or bind. Both
 * inflate variants end in bind, which looks up every child by id in a fixed order. If any one is
 * absent, bind throws instead of returning a partly filled object, so every field of a returned
 * instance is non-null.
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
import com.xh.hotme.widget.SwitchButtonO;

public final class LayoutWxChannelInfoBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout; getRoot hands back this same
   * object, so adding it to a container attaches all bound children too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetQrcode;

  @NonNull
  public final TextView btnGetUrl;

  @NonNull
  public final EditText etPullUrl;

  @NonNull
  public final EditText etPushKey;

  @NonNull
  public final EditText etPushUrl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final SwitchButtonO sbCoverConfig;

  @NonNull
  public final TextView tvCoverDescription;

  @NonNull
  public final TextView tvHintStep2;

  @NonNull
  public final TextView tvUploadCover;

  private LayoutWxChannelInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetQrcode,
      @NonNull TextView btnGetUrl, @NonNull EditText etPullUrl, @NonNull EditText etPushKey,
      @NonNull EditText etPushUrl, @NonNull ImageView ivCover, @NonNull ImageView ivQrcode,
      @NonNull SwitchButtonO sbCoverConfig, @NonNull TextView tvCoverDescription,
      @NonNull TextView tvHintStep2, @NonNull TextView tvUploadCover) {
    this.rootView = rootView;
    this.btnGetQrcode = btnGetQrcode;
    this.btnGetUrl = btnGetUrl;
    this.etPullUrl = etPullUrl;
    this.etPushKey = etPushKey;
    this.etPushUrl = etPushUrl;
    this.ivCover = ivCover;
    this.ivQrcode = ivQrcode;
    this.sbCoverConfig = sbCoverConfig;
    this.tvCoverDescription = tvCoverDescription;
    this.tvHintStep2 = tvHintStep2;
    this.tvUploadCover = tvUploadCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build layout params suited to the
    // parent's type without attaching; the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.layout_wx_channel_info, parent, false);
    // If attachToParent is true but parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxChannelInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by the break, so after leaving the block it names
    // the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, while finding every view
    // returns from inside the block.
    missingId: {
      // Lookups run in field order and stop at the first miss; e.g. if btn_get_qrcode and
      // btn_get_url are found but et_pull_url is not, id holds R.id.et_pull_url at the break.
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.sb_cover_config;
      SwitchButtonO sbCoverConfig = ViewBindings.findChildViewById(rootView, id);
      if (sbCoverConfig == null) {
        break missingId;
      }

      id = R.id.tv_cover_description;
      TextView tvCoverDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverDescription == null) {
        break missingId;
      }

      id = R.id.tv_hint_step2;
      TextView tvHintStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintStep2 == null) {
        break missingId;
      }

      id = R.id.tv_upload_cover;
      TextView tvUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutWxChannelInfoBinding((LinearLayout) rootView, btnGetQrcode, btnGetUrl,
          etPullUrl, etPushKey, etPushUrl, ivCover, ivQrcode, sbCoverConfig, tvCoverDescription,
          tvHintStep2, tvUploadCover);
    }
    // getResourceName returns the full "package:type/entry" form, so the message shows an id such
    // as ".../id/et_pull_url" and not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so any caller that wants to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
