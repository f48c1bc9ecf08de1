/*
 * Gives typed access to the views of the activity_camera_video_detail_list layout, so callers need
 * no id lookups of their own. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and builds the object only after every
 * lookup succeeds. The two included layouts, title_bar and topDel, are wrapped in their own
 * binding objects instead of being stored as plain views. All references are set once in the
 * private constructor and stay fixed afterwards.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityCameraVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup category;

  @NonNull
  public final RadioButton categoryAll;

  @NonNull
  public final RadioButton categoryPlayback;

  @NonNull
  public final RadioButton categoryTop;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Holds the binding built from the view found under title_bar, not that view itself; the
   * header's children are reached through it.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final VideoDelTitleBinding topDel;

  private ActivityCameraVideoDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup category, @NonNull RadioButton categoryAll,
      @NonNull RadioButton categoryPlayback, @NonNull RadioButton categoryTop,
      @NonNull ImageView ivAllSelect, @NonNull RecyclerView recycleView,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull View titleLine,
      @NonNull VideoDelTitleBinding topDel) {
    this.rootView = rootView;
    this.category = category;
    this.categoryAll = categoryAll;
    this.categoryPlayback = categoryPlayback;
    this.categoryTop = categoryTop;
    this.ivAllSelect = ivAllSelect;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.topDel = topDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, because with true it would return the parent instead of
    // the layout root; the root is added by hand below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_camera_video_detail_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraVideoDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.category;
      RadioGroup category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryAll;
      RadioButton categoryAll = ViewBindings.findChildViewById(rootView, id);
      if (categoryAll == null) {
        break missingId;
      }

      id = R.id.categoryPlayback;
      RadioButton categoryPlayback = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlayback == null) {
        break missingId;
      }

      id = R.id.categoryTop;
      RadioButton categoryTop = ViewBindings.findChildViewById(rootView, id);
      if (categoryTop == null) {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, so the header's binding is built before
      // title_line and topDel are checked.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.topDel;
      View topDel = ViewBindings.findChildViewById(rootView, id);
      if (topDel == null) {
        break missingId;
      }
      VideoDelTitleBinding binding_topDel = VideoDelTitleBinding.bind(topDel);

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // even when every id was found.
      return new ActivityCameraVideoDetailListBinding((ConstraintLayout) rootView, category,
          categoryAll, categoryPlayback, categoryTop, ivAllSelect, recycleView, binding_titleBar,
          titleLine, binding_topDel);
    }
    // For example, if category is found but categoryAll is absent, id still holds R.id.categoryAll
    // here, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
