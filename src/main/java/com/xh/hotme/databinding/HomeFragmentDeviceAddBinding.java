/*
 * Binds the home_fragment_device_add layout, a FrameLayout root holding one Button. The root
 * doubles as the deviceListItemRoot field, and the button is the only view bind has to find by id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class HomeFragmentDeviceAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it by cast because the root itself holds this id.
   */
  @NonNull
  public final FrameLayout deviceListItemRoot;

  @NonNull
  public final Button footDeviceAdd;

  private HomeFragmentDeviceAddBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deviceListItemRoot, @NonNull Button footDeviceAdd) {
    this.rootView = rootView;
    this.deviceListItemRoot = deviceListItemRoot;
    this.footDeviceAdd = footDeviceAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDeviceAddBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout, before the button lookup runs.
    FrameLayout deviceListItemRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.foot_device_add;
      // A null result jumps to the exception with id still set to foot_device_add.
      Button footDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (footDeviceAdd == null) {
        break missingId;
      }

      return new HomeFragmentDeviceAddBinding(((FrameLayout) rootView), deviceListItemRoot,
          footDeviceAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
