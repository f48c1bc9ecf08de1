/*
 * Binds the adapter_sermeal_list_service layout: a ConstraintLayout root plus four ImageViews and
 * nine TextViews found by ID. inflate builds the view tree and hands it to bind. bind either
 * returns a holder whose thirteen public fields are all non-null or throws naming the first absent
 * ID. The holder only keeps references and sets no content or listeners.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class AdapterSermealListServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivLeft11;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivLeft3;

  @NonNull
  public final TextView tvBigRewo;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument comes from bind after its null check.
   */
  private AdapterSermealListServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft1, @NonNull ImageView ivLeft11, @NonNull ImageView ivLeft2,
      @NonNull ImageView ivLeft3, @NonNull TextView tvBigRewo, @NonNull TextView tvBuy,
      @NonNull TextView tvLive, @NonNull TextView tvMoney1, @NonNull TextView tvMoney2,
      @NonNull TextView tvMoney3, @NonNull TextView tvRecord, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft1 = ivLeft1;
    this.ivLeft11 = ivLeft11;
    this.ivLeft2 = ivLeft2;
    this.ivLeft3 = ivLeft3;
    this.tvBigRewo = tvBigRewo;
    this.tvBuy = tvBuy;
    this.tvLive = tvLive;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.tvRecord = tvRecord;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * The same view given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller places the returned root itself.
   */
  @NonNull
  public static AdapterSermealListServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps its return value as the inflated root, which bind needs.
   * Attaching then happens here only when asked, and that requires parent to be non-null.
   */
  @NonNull
  public static AdapterSermealListServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sermeal_list_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSermealListServiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in field order, starting with iv_left1. A layout missing both iv_left11 and
    // tv_title reports iv_left11, because it is checked earlier.
    missingId: {
      id = R.id.iv_left1;
      ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_left11;
      ImageView ivLeft11 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft11 == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_left3;
      ImageView ivLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_big_rewo;
      TextView tvBigRewo = ViewBindings.findChildViewById(rootView, id);
      if (tvBigRewo == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_money1;
      TextView tvMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_money3;
      TextView tvMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen children exist at this point. The cast still fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new AdapterSermealListServiceBinding((ConstraintLayout) rootView, ivLeft1, ivLeft11,
          ivLeft2, ivLeft3, tvBigRewo, tvBuy, tvLive, tvMoney1, tvMoney2, tvMoney3, tvRecord, tvSave,
          tvTitle);
    }
    // Builds the message from the full resource name, such as com.xh.hotme:id/tv_money3, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
