/*
 * Binds the home_fragment_device_list_item layout: a LinearLayout root with a connect Button, a
 * FrameLayout, two ImageViews and three TextViews. Both inflate overloads delegate to bind, which
 * finds all seven children by id in field order. It throws a NullPointerException naming the first
 * id absent. Unlike in the device add binding, the view named home_fragment_device_list_item_root
 * here is a child FrameLayout looked up like any other, not the root itself.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class HomeFragmentDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceConnect;

  /**
   * A descendant of rootView, not the root: bind finds it with findChildViewById, so it must sit
   * below the LinearLayout root.
   */
  @NonNull
  public final FrameLayout homeFragmentDeviceListItemRoot;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivDeviceRemove;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDisconnect;

  private HomeFragmentDeviceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceConnect, @NonNull FrameLayout homeFragmentDeviceListItemRoot,
      @NonNull ImageView ivDeviceImg, @NonNull ImageView ivDeviceRemove,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvDisconnect) {
    this.rootView = rootView;
    this.btnDeviceConnect = btnDeviceConnect;
    this.homeFragmentDeviceListItemRoot = homeFragmentDeviceListItemRoot;
    this.ivDeviceImg = ivDeviceImg;
    this.ivDeviceRemove = ivDeviceRemove;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDisconnect = tvDisconnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the inflater ignores layout_ attributes
    // on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDeviceListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_device_connect;
      Button btnDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceConnect == null) {
        break missingId;
      }

      id = R.id.home_fragment_device_list_item_root;
      // Searches below rootView only. If this FrameLayout id were on the root instead, the lookup
      // would return null and binding would fail.
      FrameLayout homeFragmentDeviceListItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentDeviceListItemRoot == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.iv_device_remove;
      ImageView ivDeviceRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceRemove == null) {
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

      // Reached only when all seven lookups succeeded. The cast requires a LinearLayout root.
      return new HomeFragmentDeviceListItemBinding((LinearLayout) rootView, btnDeviceConnect,
          homeFragmentDeviceListItemRoot, ivDeviceImg, ivDeviceRemove, tvDeviceName, tvDeviceStatus,
          tvDisconnect);
    }
    // Example: if every view but tv_disconnect is present, the seventh lookup breaks out, id
    // equals R.id.tv_disconnect, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
