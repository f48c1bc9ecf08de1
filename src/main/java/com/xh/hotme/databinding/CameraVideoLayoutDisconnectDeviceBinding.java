/*
 * Binds camera_video_layout_disconnect_device, whose contents are inflated directly into a
 * caller-supplied parent rather than into a new detached root. The binding's root is that parent.
 * bind then requires the settings button and the disconnect panel to be found beneath it.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class CameraVideoLayoutDisconnectDeviceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ConstraintLayout layoutDisconnectDevice;

  private CameraVideoLayoutDisconnectDeviceBinding(@NonNull View rootView,
      @NonNull TextView btnSetting, @NonNull ConstraintLayout layoutDisconnectDevice) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.layoutDisconnectDevice = layoutDisconnectDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoLayoutDisconnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the content has nowhere else to go; null is rejected with a
    // NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With only a parent argument, the inflated content is attached to parent, which is why bind
    // receives parent and not the returned view.
    inflater.inflate(R.layout.camera_video_layout_disconnect_device, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraVideoLayoutDisconnectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves the first missing ID. For example, if
    // only layout_disconnect_device is absent, the message names that resource.
    missingId: {
      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.layout_disconnect_device;
      ConstraintLayout layoutDisconnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnectDevice == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any parent type works here.
      return new CameraVideoLayoutDisconnectDeviceBinding(rootView, btnSetting,
          layoutDisconnectDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
