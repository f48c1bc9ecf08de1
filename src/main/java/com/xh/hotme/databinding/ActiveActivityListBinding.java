/*
 * Wraps the active_activity_list layout in a typed holder. Both inflate overloads build the view
 * tree and pass it to bind, which looks up the content frame, the included title bar and the title
 * line by id, and throws if any of them is absent. A returned instance keeps those views in final
 * fields, so callers reach them without repeated lookups.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActiveActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleLine;

  /**
   * Private, so only bind creates instances, and it does so after every view has been found; that
   * is why each field can be marked non-null.
   */
  private ActiveActivityListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull View titleLine) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it, and the inflater
    // always returns the layout's own root. Attaching is left to the next step, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.active_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveActivityListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root is found like any other view, then wrapped in its own binding, so
      // titleBar exposes the header's child views rather than a bare View.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new ActiveActivityListBinding((LinearLayout) rootView, content, binding_titleBar,
          titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
