/*
 * Binds layout_camera_video_upload_finish after its children have been merged straight into a host
 * view and exposes the layout_finish container and its btn_ok action. The binding's root is the
 * host, and both views are looked up below it. Callers reach the layout through inflate(inflater,
 * parent), or through bind on a parent that already holds the merged views.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Binding for the merge layout layout_camera_video_upload_finish, whose root is the
 * parent it was inflated or included into.
 */
public final class LayoutCameraVideoUploadFinishBinding implements ViewBinding {
  /**
   * The host parent, not a view of this layout; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout layoutFinish;

  /**
   * Reached only from bind, once both required views were found.
   */
  private LayoutCameraVideoUploadFinishBinding(@NonNull View rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout layoutFinish) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutFinish = layoutFinish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added straight into it. A null parent
   * throws before any inflation is attempted.
   */
  @NonNull
  public static LayoutCameraVideoUploadFinishBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to the parent; its return value is the
    // parent, so it is discarded.
    inflater.inflate(R.layout.layout_camera_video_upload_finish, parent);
    // The lookup runs on the parent, so a view with the same id that the parent already holds
    // could be matched first.
    return bind(parent);
  }

  @NonNull
  public static LayoutCameraVideoUploadFinishBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // btn_ok is checked before layout_finish, and only the first one that is missing gets
    // reported.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      LinearLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      // The root is kept as a plain View, because a merged host can be any view type.
      return new LayoutCameraVideoUploadFinishBinding(rootView, btnOk, layoutFinish);
    }
    // For example, a missing layout_finish produces "Missing required view with ID:
    // com.xh.hotme:id/layout_finish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
