/*
 * Binds activity_unbind_device: a LinearLayout root with three FrameLayout views, an included
 * header and a separator view. inflate builds the tree and calls bind; bind checks the five ids in
 * a fixed order, stops at the first missing one and throws naming it, or else passes every found
 * view, with the header wrapped in CommonIncludeHeaderBinding, to the private constructor.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare this id on a FrameLayout or a subclass; bind assigns the lookup result
   * to this type, so another view type throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout llCurrentDevice;

  @NonNull
  public final FrameLayout llDeviceName;

  @NonNull
  public final FrameLayout llPhoneUnbind;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleSep;

  private ActivityUnbindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llCurrentDevice, @NonNull FrameLayout llDeviceName,
      @NonNull FrameLayout llPhoneUnbind, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull View titleSep) {
    this.rootView = rootView;
    this.llCurrentDevice = llCurrentDevice;
    this.llDeviceName = llDeviceName;
    this.llPhoneUnbind = llPhoneUnbind;
    this.titleBar = titleBar;
    this.titleSep = titleSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater and attaching is done by hand below, so
    // the same bind path runs whether or not the root is attached.
    View root = inflater.inflate(R.layout.activity_unbind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_current_device;
      FrameLayout llCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentDevice == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      FrameLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_phone_unbind;
      FrameLayout llPhoneUnbind = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneUnbind == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header is bound as soon as it is found; if title_sep is missing afterwards, this
      // binding is discarded and the exception names title_sep.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_sep;
      View titleSep = ViewBindings.findChildViewById(rootView, id);
      if (titleSep == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires a LinearLayout root.
      return new ActivityUnbindDeviceBinding((LinearLayout) rootView, llCurrentDevice, llDeviceName,
          llPhoneUnbind, binding_titleBar, titleSep);
    }
    // Only the first missing id is reported; ids after it in the block are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
