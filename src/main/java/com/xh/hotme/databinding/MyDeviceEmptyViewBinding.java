/*
 * Binds a layout made of a single FrameLayout and looks up no children, so binding cannot fail on
 * a missing id. Besides the private root, the only field is a second reference to that same
 * FrameLayout.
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

public final class MyDeviceEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deviceListItemRoot;

  private MyDeviceEmptyViewBinding(@NonNull FrameLayout rootView,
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
  public static MyDeviceEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_device_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceEmptyViewBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the casts below and yield a binding with null
    // fields, despite the non-null annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as deviceListItemRoot; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout deviceListItemRoot = (FrameLayout) rootView;

    return new MyDeviceEmptyViewBinding((FrameLayout) rootView, deviceListItemRoot);
  }
}
