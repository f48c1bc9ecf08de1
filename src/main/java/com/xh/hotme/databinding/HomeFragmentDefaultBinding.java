/*
 * Binds the home_fragment_default layout: a LinearLayout root carrying three ImageViews, a
 * RecyclerView, a SwipeRefreshLayout and two TextViews. Both inflate overloads reach bind, which
 * takes the root by cast and then resolves the seven children one by one by id. Any child not
 * found stops the binding with a NullPointerException naming that id, so a partly filled binding
 * is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class HomeFragmentDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since the layout's root view has this id and bind assigns it by cast.
   */
  @NonNull
  public final LinearLayout fragmentActivityRockhomeDefaultRoot;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivModelSwitch;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCameraTip;

  @NonNull
  public final TextView tvRewooCamera;

  private HomeFragmentDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentActivityRockhomeDefaultRoot, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivModelSwitch, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvCameraTip, @NonNull TextView tvRewooCamera) {
    this.rootView = rootView;
    this.fragmentActivityRockhomeDefaultRoot = fragmentActivityRockhomeDefaultRoot;
    this.ivAddDevice = ivAddDevice;
    this.ivModelSwitch = ivModelSwitch;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCameraTip = tvCameraTip;
    this.tvRewooCamera = tvRewooCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes and returns the
    // view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDefaultBinding bind(@NonNull View rootView) {
    // This cast runs before the lookups, so a root that is not a LinearLayout fails here with
    // ClassCastException before any id is checked.
    LinearLayout fragmentActivityRockhomeDefaultRoot = (LinearLayout) rootView;

    // Lookups run in field order: iv_add_device, iv_model_switch, iv_refresh, recyclerView,
    // refreshLayout, tv_camera_tip, tv_rewoo_camera. The first null result ends the block, so only
    // that id is reported even if later ones are also missing.
    int id;
    missingId: {
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_model_switch;
      ImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // recyclerView and refreshLayout reuse id names that other bindings in this package also
      // look up. R.id values are shared across layouts, so what keeps these lookups apart is that
      // each one searches only this rootView's descendants.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_camera_tip;
      TextView tvCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTip == null) {
        break missingId;
      }

      id = R.id.tv_rewoo_camera;
      TextView tvRewooCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvRewooCamera == null) {
        break missingId;
      }

      return new HomeFragmentDefaultBinding(((LinearLayout) rootView),
          fragmentActivityRockhomeDefaultRoot, ivAddDevice, ivModelSwitch, ivRefresh, recyclerView,
          refreshLayout, tvCameraTip, tvRewooCamera);
    }
    // Example: a layout without tv_camera_tip passes the first five lookups and breaks on the
    // sixth. The message then names that id in package:id/tv_camera_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
