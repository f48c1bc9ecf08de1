/*
 * Binds one row of a device list: a LinearLayout root holding an image, a name label and an unbind
 * label. inflate reads the row unattached, optionally adds it to a parent, and calls bind. bind
 * casts the root, then looks up three children by id in a fixed order. deviceListItemRoot and
 * getRoot return the same LinearLayout object.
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

public final class MyDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout deviceListItemRoot;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUnbind;

  private MyDeviceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceListItemRoot, @NonNull ImageView ivDeviceImg,
      @NonNull TextView tvDeviceName, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.deviceListItemRoot = deviceListItemRoot;
    this.ivDeviceImg = ivDeviceImg;
    this.tvDeviceName = tvDeviceName;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the returned root is always the row itself; an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceListItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-id check.
      LinearLayout deviceListItemRoot = (LinearLayout) rootView;

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      return new MyDeviceListItemBinding((LinearLayout) rootView, deviceListItemRoot, ivDeviceImg,
          tvDeviceName, tvUnbind);
    }
    // id is the one assigned before the failed lookup; with only tv_unbind missing, the message
    // names tv_unbind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
