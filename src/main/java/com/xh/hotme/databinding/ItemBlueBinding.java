/*
 * Gives typed access to a row with two text fields and a loading image under a LinearLayout root.
 * The itemBlueRoot field is not looked up by id. It is the root view itself, so itemBlueRoot and
 * rootView refer to the same object. bind then resolves the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ItemBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed as a public field while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemBlueRoot;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvBlueAddr;

  private ItemBlueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemBlueRoot,
      @NonNull ImageView ivLoading, @NonNull TextView tvBlue, @NonNull TextView tvBlueAddr) {
    this.rootView = rootView;
    this.itemBlueRoot = itemBlueRoot;
    this.ivLoading = ivLoading;
    this.tvBlue = tvBlue;
    this.tvBlueAddr = tvBlueAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only beneath the root and
      // would never return it. A root that is not a LinearLayout fails here with
      // ClassCastException, before any child lookup.
      LinearLayout itemBlueRoot = (LinearLayout) rootView;

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_blue_addr;
      TextView tvBlueAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueAddr == null) {
        break missingId;
      }

      return new ItemBlueBinding((LinearLayout) rootView, itemBlueRoot, ivLoading, tvBlue,
          tvBlueAddr);
    }
    // If iv_loading is found but tv_blue is absent, id is R.id.tv_blue and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
