/*
 * Holds typed references to a ConstraintLayout root and the fifteen child views of the
 * adapter_sermeal_list_card layout. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind resolves every child by ID and builds the holder only
 * when all fifteen are found, so every public field of an instance is non-null.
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

public final class AdapterSermealListCardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutLive;

  @NonNull
  public final ConstraintLayout constraintLayoutRecord;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivLeft3;

  @NonNull
  public final ImageView ivS;

  @NonNull
  public final ImageView ivSLive;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; it
   * just stores the references.
   */
  private AdapterSermealListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayoutLive,
      @NonNull ConstraintLayout constraintLayoutRecord, @NonNull ImageView ivLeft1,
      @NonNull ImageView ivLeft2, @NonNull ImageView ivLeft3, @NonNull ImageView ivS,
      @NonNull ImageView ivSLive, @NonNull TextView tvBuy, @NonNull TextView tvLive,
      @NonNull TextView tvMoney1, @NonNull TextView tvMoney2, @NonNull TextView tvRecord,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutLive = constraintLayoutLive;
    this.constraintLayoutRecord = constraintLayoutRecord;
    this.ivLeft1 = ivLeft1;
    this.ivLeft2 = ivLeft2;
    this.ivLeft3 = ivLeft3;
    this.ivS = ivS;
    this.ivSLive = ivSLive;
    this.tvBuy = tvBuy;
    this.tvLive = tvLive;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvRecord = tvRecord;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root, which is the view a caller adds to the hierarchy, for
   * example as a list item's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container until the view is added somewhere.
   */
  @NonNull
  public static AdapterSermealListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout parameters. The
   * inflater's own attach flag stays false so that it returns the inflated root, not the parent,
   * which is the view bind needs.
   */
  @NonNull
  public static AdapterSermealListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sermeal_list_card, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSermealListCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. IDs are
    // checked in a fixed order: if both tv_buy and tv_title are absent, the error names tv_buy.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutLive;
      ConstraintLayout constraintLayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLive == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRecord;
      ConstraintLayout constraintLayoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRecord == null) {
        break missingId;
      }

      id = R.id.iv_left1;
      ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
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

      id = R.id.iv_s;
      ImageView ivS = ViewBindings.findChildViewById(rootView, id);
      if (ivS == null) {
        break missingId;
      }

      id = R.id.iv_s_live;
      ImageView ivSLive = ViewBindings.findChildViewById(rootView, id);
      if (ivSLive == null) {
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

      // Reached only when all fifteen lookups succeed. The root itself must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new AdapterSermealListCardBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayoutLive, constraintLayoutRecord, ivLeft1, ivLeft2, ivLeft3, ivS, ivSLive,
          tvBuy, tvLive, tvMoney1, tvMoney2, tvRecord, tvSave, tvTitle);
    }
    // Turns the numeric ID into its full resource name, in the form com.xh.hotme:id/tv_title, so
    // the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
