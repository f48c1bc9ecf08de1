/*
 * Binds the views of the dialog_qr_code layout to typed fields: three image views, a CardView, a
 * nested ConstraintLayout and five text views. inflate builds the tree from that layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up all ten children in a
 * fixed order and builds the binding only if none is missing. Otherwise it throws with the id of
 * the first absent child, and any children after it are never looked up.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogQrCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a CardView, so the lookup for iv_bg is assigned to that type, and a view of
   * another class under that id fails with a ClassCastException when assigned.
   */
  @NonNull
  public final CardView ivBg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A ConstraintLayout child under top_view, separate from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvTitle;

  private DialogQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView image, @NonNull CardView ivBg, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout topView, @NonNull TextView tvCode, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvShareName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.topView = topView;
    this.tvCode = tvCode;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvShareName = tvShareName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      CardView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ten children are passed in lookup order, which matches the constructor; several share
      // the ImageView or TextView type, so reordering them would bind fields to the wrong views
      // without any error.
      return new DialogQrCodeBinding((ConstraintLayout) rootView, close, image, ivBg, ivPlay,
          topView, tvCode, tvSave, tvShare, tvShareName, tvTitle);
    }
    // With ten lookups, the id reported is the earliest one in the sequence that is missing; for
    // example, if both tv_save and tv_title are absent, only tv_save is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
