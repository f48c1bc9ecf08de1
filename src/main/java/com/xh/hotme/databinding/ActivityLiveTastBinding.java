/*
 * Binds the activity_live_tast layout, whose root is a LinearLayout, to typed fields. One of those
 * fields is an included header, wrapped in its own binding. inflate creates the root and passes it
 * to bind. bind checks three plain views and then the title_bar include, in that order, before
 * constructing the binding. A missing id aborts with a NullPointerException naming it.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityLiveTastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTask;

  @NonNull
  public final RelativeLayout photoSelect;

  @NonNull
  public final RecyclerView tastRv;

  /**
   * Holds a nested binding rather than a View, so the header's children are reached through
   * titleBar's own fields.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  private ActivityLiveTastBinding(@NonNull LinearLayout rootView, @NonNull TextView addTask,
      @NonNull RelativeLayout photoSelect, @NonNull RecyclerView tastRv,
      @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.photoSelect = photoSelect;
    this.tastRv = tastRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens separately via addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_tast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.add_task;
      TextView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.photo_select;
      RelativeLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.tast_rv;
      RecyclerView tastRv = ViewBindings.findChildViewById(rootView, id);
      if (tastRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is first found as a plain View, so a missing title_bar is reported here by id
      // before the nested binding is attempted.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates out directly and is not turned into this
      // method's missing-id message.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      return new ActivityLiveTastBinding((LinearLayout) rootView, addTask, photoSelect, tastRv,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
