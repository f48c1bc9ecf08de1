/*
 * Wraps the bluetooth_device_list_item row, whose root is a FrameLayout. The inflate overloads
 * build the row and pass it to bind. bind finds the connect button, image, and three text views by
 * ID, and reuses the root as the deviceListItemRoot field. A row missing any of those children
 * makes bind throw a NullPointerException naming the first absent ID.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.roundedimageview.RoundedImageView;

public final class BluetoothDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDeviceConnect;

  @NonNull
  public final FrameLayout deviceListItemRoot;

  @NonNull
  public final RoundedImageView ivDeviceImg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDisconnect;

  private BluetoothDeviceListItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDeviceConnect, @NonNull FrameLayout deviceListItemRoot,
      @NonNull RoundedImageView ivDeviceImg, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDisconnect) {
    this.rootView = rootView;
    this.btnDeviceConnect = btnDeviceConnect;
    this.deviceListItemRoot = deviceListItemRoot;
    this.ivDeviceImg = ivDeviceImg;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDisconnect = tvDisconnect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so the parent only supplies layout parameters; the explicit addView
    // attaches the row, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bluetooth_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup records id before searching, so a break leaves id at the first ID not found. For
    // example, if iv_device_img is missing, id stays R.id.iv_device_img and that resource name
    // ends up in the message.
    missingId: {
      id = R.id.btn_device_connect;
      Button btnDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceConnect == null) {
        break missingId;
      }

      // The root is not searched for by ID; it is cast and stored, so deviceListItemRoot and
      // getRoot return the same object. A non-FrameLayout root throws ClassCastException here,
      // after the button lookup.
      FrameLayout deviceListItemRoot = (FrameLayout) rootView;

      id = R.id.iv_device_img;
      RoundedImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference as deviceListItemRoot.
      return new BluetoothDeviceListItemBinding((FrameLayout) rootView, btnDeviceConnect,
          deviceListItemRoot, ivDeviceImg, tvDeviceName, tvDeviceStatus, tvDisconnect);
    }
    // The numeric ID becomes its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
