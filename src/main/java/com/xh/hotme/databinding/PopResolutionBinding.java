/*
 * Binds the pop_resolution layout: a NestedScrollView root with two TextViews and a plain View.
 * Creation goes through inflate, which always inflates without attaching and attaches only on
 * request. Every path ends in bind, which resolves tv_1080, tv_720 and view_line in that order
 * before building the binding.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class PopResolutionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tv1080;

  @NonNull
  public final TextView tv720;

  /**
   * Typed only as View, so this field accepts whatever widget class the layout uses for view_line.
   */
  @NonNull
  public final View viewLine;

  private PopResolutionBinding(@NonNull NestedScrollView rootView, @NonNull TextView tv1080,
      @NonNull TextView tv720, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tv1080 = tv1080;
    this.tv720 = tv720;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent serves only for layout parameters, and addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopResolutionBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_1080;
      TextView tv1080 = ViewBindings.findChildViewById(rootView, id);
      if (tv1080 == null) {
        break missingId;
      }

      id = R.id.tv_720;
      TextView tv720 = ViewBindings.findChildViewById(rootView, id);
      if (tv720 == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Because the target type is plain View, this lookup fails only when view_line is absent
      // from the layout.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so the layout's outermost element must be one.
      return new PopResolutionBinding((NestedScrollView) rootView, tv1080, tv720, viewLine);
    }
    // The first absent id stops the lookups. For example, a layout with tv_1080 but no tv_720
    // reports tv_720's resource name, and view_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
