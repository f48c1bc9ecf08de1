/*
 * Holds an ImageView and a LinearLayout from the adapter_live_add layout, rooted at a
 * ConstraintLayout. Either inflate overload builds the tree and hands its root to bind. bind looks
 * up iv_add and then ll_top, and constructs the holder only when both exist. getRoot returns the
 * ConstraintLayout for use as an item view.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class AdapterLiveAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llTop;

  private AdapterLiveAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by addView below means bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.adapter_live_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveAddBinding bind(@NonNull View rootView) {
    // Checks run in field order, so when both views are absent the message names only iv_add, the
    // first one checked.
    ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
    if (ivAdd == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_add)));
    }

    LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
    if (llTop == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_top)));
    }

    // Reached only after both lookups succeed; the cast requires a ConstraintLayout root, and any
    // other type throws ClassCastException.
    return new AdapterLiveAddBinding((ConstraintLayout) rootView, ivAdd, llTop);
  }
}
