/*
 * Holds typed references to the activity_profile layout: a RecyclerView, a separator view and a
 * header wrapped in a CommonIncludeHeaderBinding. The inflate methods inflate that layout and pass
 * the result to bind. bind finds the three views beneath the root and throws if any is absent, so
 * every field of a returned instance is non-null.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View titleSep;

  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull View titleSep, @NonNull CommonIncludeHeaderBinding titlebar) {
    this.rootView = rootView;
    this.list = list;
    this.titleSep = titleSep;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list;
      // findChildViewById searches the root's descendants only. A view with this id but not of
      // type RecyclerView fails with ClassCastException at this assignment.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_sep;
      View titleSep = ViewBindings.findChildViewById(rootView, id);
      if (titleSep == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, list, titleSep, binding_titlebar);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
