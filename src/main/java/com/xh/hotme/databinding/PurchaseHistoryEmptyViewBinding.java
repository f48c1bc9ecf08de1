/*
 * Binds the purchase_history_empty_view layout, whose only bound view is its own FrameLayout root.
 * inflate creates the layout detached, attaches it on request, and calls bind. bind does no id
 * lookups, so it cannot fail with a missing-view error.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

public final class PurchaseHistoryEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deviceListItemRoot;

  private PurchaseHistoryEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deviceListItemRoot) {
    this.rootView = rootView;
    this.deviceListItemRoot = deviceListItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_history_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryEmptyViewBinding bind(@NonNull View rootView) {
    // With no id lookups, this explicit null test and the FrameLayout cast are the only checks
    // bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // deviceListItemRoot is the root itself, so both fields refer to the same FrameLayout object.
    FrameLayout deviceListItemRoot = (FrameLayout) rootView;

    return new PurchaseHistoryEmptyViewBinding((FrameLayout) rootView, deviceListItemRoot);
  }
}
