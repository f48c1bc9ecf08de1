/*
 * Holds the one TextView of the adapter_item_empty layout under a FrameLayout root. Either inflate
 * overload builds the tree and passes its root to bind, which finds tvNoFile by ID and returns the
 * holder. getRoot hands the FrameLayout back for use as an item view.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class AdapterItemEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoFile;

  private AdapterItemEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoFile) {
    this.rootView = rootView;
    this.tvNoFile = tvNoFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEmptyBinding bind(@NonNull View rootView) {
    // The only lookup, so a layout without tvNoFile fails here with its resource name in the
    // message.
    TextView tvNoFile = ViewBindings.findChildViewById(rootView, R.id.tvNoFile);
    if (tvNoFile == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvNoFile)));
    }

    // The cast requires the bound root to be a FrameLayout; any other type throws
    // ClassCastException.
    return new AdapterItemEmptyBinding((FrameLayout) rootView, tvNoFile);
  }
}
