/*
 * Binds the home_live_devices layout, exposing nine child views as typed fields beside the root
 * LinearLayout: ImageViews, an error ConstraintLayout, a RecyclerView, a SwipeRefreshLayout and
 * TextViews. inflate loads the layout, optionally adds it to a parent, and hands the root to bind.
 * bind looks every child up in a fixed order and aborts at the first missing one with an exception
 * naming it. The root is published twice, through getRoot and as
 * fragmentActivityRockhomeDefaultRoot, and both are the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class HomeLiveDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentActivityRockhomeDefaultRoot;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivErrorWifi;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Typed as ConstraintLayout, so the layout must declare layout_error as that class or a
   * subclass. The generic result of findChildViewById is assigned to this type in bind, and a
   * mismatch there fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCameraTip;

  @NonNull
  public final TextView tvDisconnectWifi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is a non-null view
   * found under the root.
   */
  private HomeLiveDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentActivityRockhomeDefaultRoot, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivErrorWifi, @NonNull ImageView ivRefresh,
      @NonNull ConstraintLayout layoutError, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvCameraTip,
      @NonNull TextView tvDisconnectWifi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentActivityRockhomeDefaultRoot = fragmentActivityRockhomeDefaultRoot;
    this.ivAddDevice = ivAddDevice;
    this.ivErrorWifi = ivErrorWifi;
    this.ivRefresh = ivRefresh;
    this.layoutError = layoutError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCameraTip = tvCameraTip;
    this.tvDisconnectWifi = tvDisconnectWifi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_live_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens first, so a root that is not a LinearLayout throws
      // ClassCastException before any child lookup.
      LinearLayout fragmentActivityRockhomeDefaultRoot = (LinearLayout) rootView;

      // Lookups run in this order. On any null the break skips the rest and id keeps the failing
      // ID, so a layout missing both iv_refresh and tv_title reports only iv_refresh.
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_error_wifi;
      ImageView ivErrorWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorWifi == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_camera_tip;
      TextView tvCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTip == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_wifi;
      TextView tvDisconnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectWifi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children have passed their null checks by this point, matching the @NonNull
      // declarations on the fields.
      return new HomeLiveDevicesBinding((LinearLayout) rootView, fragmentActivityRockhomeDefaultRoot,
          ivAddDevice, ivErrorWifi, ivRefresh, layoutError, recyclerView, refreshLayout,
          tvCameraTip, tvDisconnectWifi, tvTitle);
    }
    // Only reached via a break. getResourceName converts the ID left in id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
