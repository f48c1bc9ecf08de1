/*
 * Wraps the inflated home_fragment_device_no layout so callers reach its add button and root frame
 * through typed fields instead of repeated view lookups. Both inflate methods load the layout and
 * pass its root to bind. bind finds the button by ID, reuses the root as deviceListItemRoot, and
 * throws if the button is absent. getRoot then returns that same FrameLayout.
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

public final class HomeFragmentDeviceNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDeviceAdd;

  @NonNull
  public final FrameLayout deviceListItemRoot;

  private HomeFragmentDeviceNoBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeviceAdd,
      @NonNull FrameLayout deviceListItemRoot) {
    this.rootView = rootView;
    this.btnDeviceAdd = btnDeviceAdd;
    this.deviceListItemRoot = deviceListItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDeviceNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDeviceNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_fragment_device_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDeviceNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_device_add;
      Button btnDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceAdd == null) {
        break missingId;
      }

      // The root itself is the device list item frame, so no lookup is needed, and rootView and
      // deviceListItemRoot end up as the same object.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new HomeFragmentDeviceNoBinding((FrameLayout) rootView, btnDeviceAdd, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
