/*
 * Binds vip_purchase_history_item, a CardView holding an ImageView and five TextViews. inflate
 * builds the view tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and builds the holder only when all six are present; otherwise it throws with the missing
 * id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class VipPurchaseHistoryItemBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurchaseSource;

  @NonNull
  public final TextView tvStartTime;

  private VipPurchaseHistoryItemBinding(@NonNull CardView rootView, @NonNull ImageView ivService,
      @NonNull TextView tvDescription, @NonNull TextView tvExpiredTime, @NonNull TextView tvName,
      @NonNull TextView tvPurchaseSource, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.tvDescription = tvDescription;
    this.tvExpiredTime = tvExpiredTime;
    this.tvName = tvName;
    this.tvPurchaseSource = tvPurchaseSource;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_purchase_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPurchaseHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id is the first missing view. For
    // example, with tv_name and tv_start_time both absent, the message names tv_name.
    missingId: {
      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_source;
      TextView tvPurchaseSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseSource == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast with ClassCastException.
      return new VipPurchaseHistoryItemBinding((CardView) rootView, ivService, tvDescription,
          tvExpiredTime, tvName, tvPurchaseSource, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
