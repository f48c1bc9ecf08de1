/*
 * Wraps the camera_video_fragment layout, a FrameLayout holding a settings button, a disconnect
 * panel, empty-state views, a photo selector, a refresh layout, and a MyRecyclerView. inflate
 * builds the tree and bind finds the nine children in a fixed order. bind stops at the first one
 * missing and reports it, so every field of a returned binding is non-null.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xh.hotme.R;
import com.xh.hotme.widget.MyRecyclerView;

public final class CameraVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ConstraintLayout layoutDisconnectDevice;

  @NonNull
  public final LinearLayout listLayer;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final TextView photoName;

  @NonNull
  public final LinearLayout photoSelect;

  @NonNull
  public final MyRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CameraVideoFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSetting,
      @NonNull ConstraintLayout layoutDisconnectDevice, @NonNull LinearLayout listLayer,
      @NonNull LinearLayout lltEmpty, @NonNull TextView noDataView, @NonNull TextView photoName,
      @NonNull LinearLayout photoSelect, @NonNull MyRecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.layoutDisconnectDevice = layoutDisconnectDevice;
    this.listLayer = listLayer;
    this.lltEmpty = lltEmpty;
    this.noDataView = noDataView;
    this.photoName = photoName;
    this.photoSelect = photoSelect;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses the parent's layout parameters; attachment is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraVideoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in declaration order and each assigns id first, so the exception names only the
    // earliest missing view. For example, if both photo_name and refreshLayout are absent, id
    // stops at R.id.photo_name and refreshLayout is never searched for.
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

      id = R.id.list_layer;
      LinearLayout listLayer = ViewBindings.findChildViewById(rootView, id);
      if (listLayer == null) {
        break missingId;
      }

      id = R.id.lltEmpty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.photo_name;
      TextView photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      id = R.id.photo_select;
      LinearLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      // recycleView and refreshLayout use camelCase IDs while the others use underscores, so each
      // must match the layout's spelling exactly.
      id = R.id.recycleView;
      MyRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This succeeds only when the inflated root is a FrameLayout; otherwise the cast throws
      // ClassCastException after all lookups have passed.
      return new CameraVideoFragmentBinding((FrameLayout) rootView, btnSetting,
          layoutDisconnectDevice, listLayer, lltEmpty, noDataView, photoName, photoSelect,
          recycleView, refreshLayout);
    }
    // The integer ID is resolved to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
