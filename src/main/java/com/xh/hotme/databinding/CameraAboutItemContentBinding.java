/*
 * Wraps the camera_about_item_content row. The inflate overloads build it and hand it to bind,
 * which finds an arrow image and two text views by ID and keeps them beside the ConstraintLayout
 * root. If any of the three is absent, bind throws a NullPointerException naming the first missing
 * resource.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class CameraAboutItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icArraw;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private CameraAboutItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icArraw, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icArraw = icArraw;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAboutItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAboutItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters at this step; addView attaches afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.camera_about_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAboutItemContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before every lookup, so a break carries the first absent ID. For example, a layout
    // without tv_content breaks with id equal to R.id.tv_content.
    missingId: {
      id = R.id.ic_arraw;
      ImageView icArraw = ViewBindings.findChildViewById(rootView, id);
      if (icArraw == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This ID is written tvName, not tv_name, so the layout must declare exactly that spelling
      // or binding fails here.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new CameraAboutItemContentBinding((ConstraintLayout) rootView, icArraw, tvContent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
