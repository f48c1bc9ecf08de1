/*
 * Binds the view_scan layout, which is merged into a parent the caller supplies, so the binding's
 * root is that parent rather than a view of its own. inflate adds the layout's views straight into
 * the parent and then binds against the parent. bind looks up eight children, among them a
 * FinderView and a RayView, and fails on the first one absent.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.scan.FinderView;
import com.xh.hotme.widget.scan.RayView;

public final class ViewScanBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because it is whatever view bind receives, usually the parent
   * passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FinderView finderView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout lltLoc;

  @NonNull
  public final LinearLayout lltTorch;

  @NonNull
  public final RayView rayView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvTorch;

  private ViewScanBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull FinderView finderView, @NonNull ImageView ivLight, @NonNull LinearLayout lltLoc,
      @NonNull LinearLayout lltTorch, @NonNull RayView rayView, @NonNull TextView tipTv,
      @NonNull TextView tvTorch) {
    this.rootView = rootView;
    this.back = back;
    this.finderView = finderView;
    this.ivLight = ivLight;
    this.lltLoc = lltLoc;
    this.lltTorch = lltTorch;
    this.rayView = rayView;
    this.tipTv = tipTv;
    this.tvTorch = tvTorch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, since the inflated views need a parent to be added to.
   */
  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this test makes a null parent fail at
    // once with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become children of
    // parent and the lookups in bind find them there.
    inflater.inflate(R.layout.view_scan, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScanBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first absent view, in this order from back to tv_torch.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.finder_view;
      FinderView finderView = ViewBindings.findChildViewById(rootView, id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.llt_loc;
      LinearLayout lltLoc = ViewBindings.findChildViewById(rootView, id);
      if (lltLoc == null) {
        break missingId;
      }

      id = R.id.llt_torch;
      LinearLayout lltTorch = ViewBindings.findChildViewById(rootView, id);
      if (lltTorch == null) {
        break missingId;
      }

      id = R.id.ray_view;
      RayView rayView = ViewBindings.findChildViewById(rootView, id);
      if (rayView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tv_torch;
      TextView tvTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type is accepted as the root.
      return new ViewScanBinding(rootView, back, finderView, ivLight, lltLoc, lltTorch, rayView,
          tipTv, tvTorch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
