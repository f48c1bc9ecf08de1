/*
 * Binds the dialog_expired_service layout to code as a ConstraintLayout root plus twelve child
 * views: one ImageView and eleven TextViews, four of which have a companion field with the Right
 * suffix. Callers use either inflate overload or call bind on a tree inflated elsewhere. Both
 * routes end in bind, which checks all twelve ids before constructing the object. The returned
 * fields are final and non-null, and getRoot gives the view to show.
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

public final class DialogExpiredServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent1Right;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent2Right;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent3Right;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent4Right;

  @NonNull
  public final TextView tvService;

  /**
   * Private so that an instance exists only after bind has found every view; the arguments follow
   * bind's lookup order.
   */
  private DialogExpiredServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvBack, @NonNull TextView tvBuy,
      @NonNull TextView tvContent1, @NonNull TextView tvContent1Right,
      @NonNull TextView tvContent2, @NonNull TextView tvContent2Right,
      @NonNull TextView tvContent3, @NonNull TextView tvContent3Right,
      @NonNull TextView tvContent4, @NonNull TextView tvContent4Right,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvBack = tvBack;
    this.tvBuy = tvBuy;
    this.tvContent1 = tvContent1;
    this.tvContent1Right = tvContent1Right;
    this.tvContent2 = tvContent2;
    this.tvContent2Right = tvContent2Right;
    this.tvContent3 = tvContent3;
    this.tvContent3Right = tvContent3Right;
    this.tvContent4 = tvContent4;
    this.tvContent4Right = tvContent4Right;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the same parent for inflation gives the root layout params from that ViewGroup type.
    // The child is attached only on the next line, and only when asked.
    View root = inflater.inflate(R.layout.dialog_expired_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredServiceBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view ends the block early. Example: with tv_content2_right absent, the seventh
    // check breaks, id keeps R.id.tv_content2_right, and the later lookups from tv_content3 on are
    // skipped.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      // Each left-hand content view is checked before its Right partner, so a layout missing both
      // reports the left one.
      id = R.id.tv_content1_right;
      TextView tvContent1Right = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1Right == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content2_right;
      TextView tvContent2Right = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2Right == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content3_right;
      TextView tvContent3Right = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3Right == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content4_right;
      TextView tvContent4Right = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4Right == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked. Passing bind a root of another type throws
      // ClassCastException here, after the lookups succeed.
      return new DialogExpiredServiceBinding((ConstraintLayout) rootView, ivTop, tvBack, tvBuy,
          tvContent1, tvContent1Right, tvContent2, tvContent2Right, tvContent3, tvContent3Right,
          tvContent4, tvContent4Right, tvService);
    }
    // Runs only on the break path, where id holds the first absent view. The thrown message joins
    // a fixed prefix with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
