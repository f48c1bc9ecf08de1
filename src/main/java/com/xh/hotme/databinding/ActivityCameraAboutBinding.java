/*
 * Binds the activity_camera_about layout, a LinearLayout root holding a RecyclerView, an included
 * header and a plain View, to typed fields. inflate and bind work as in the other bindings here.
 * The included header is the exception: it is found as a plain View and wrapped in a
 * CommonIncludeHeaderBinding, so callers reach its inner views through titleBar.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityCameraAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View titleLine;

  private ActivityCameraAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.activity_camera_about, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because what is stored is the binding built from it on the next
      // step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before title_line is checked, so an exception from the header's own bind surfaces
      // ahead of a missing title_line.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new ActivityCameraAboutBinding((LinearLayout) rootView, recyclerView,
          binding_titleBar, titleLine);
    }
    // Names the first missing id in lookup order, e.g. recyclerView if it and title_line are both
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
