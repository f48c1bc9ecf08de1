/*
 * Holds only the root of weldarel_preview_control_view. inflate builds the layout, and bind wraps
 * whatever root it is given, checking only that it is non-null and a LinearLayout.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

/**
 * Binds weldarel_preview_control_view. The layout exposes no views by id, so the only member is the
 * root LinearLayout.
 */
public final class WeldarelPreviewControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WeldarelPreviewControlViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeldarelPreviewControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeldarelPreviewControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weldarel_preview_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeldarelPreviewControlViewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, and casting null succeeds,
    // so without this check a null root would be stored silently. Here it throws at once, since
    // @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeldarelPreviewControlViewBinding((LinearLayout) rootView);
  }
}
