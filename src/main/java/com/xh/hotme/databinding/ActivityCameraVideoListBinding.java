/*
 * Gives typed access to the views of the activity_camera_video_list layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * its required children in a fixed order, wraps the included title_bar in its own binding, and
 * constructs the object only after all lookups succeed. The first missing id ends the lookups and
 * is reported by resource name in a NullPointerException.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xh.hotme.R;
import com.xh.hotme.widget.MyRecyclerView;

public final class ActivityCameraVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final TextView noDataView;

  /**
   * Typed as MyRecyclerView, so the view under R.id.recycleView must be that class or a subclass;
   * a plain RecyclerView with this id fails on assignment in bind.
   */
  @NonNull
  public final MyRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the binding for the included header, not the raw view found under title_bar.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleLine;

  private ActivityCameraVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lltEmpty, @NonNull TextView noDataView,
      @NonNull MyRecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull View titleLine) {
    this.rootView = rootView;
    this.lltEmpty = lltEmpty;
    this.noDataView = noDataView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is left to the explicit
    // addView below, so the layout root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.activity_camera_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraVideoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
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

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header binding is built as soon as title_bar is found, before title_line is checked.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCameraVideoListBinding((LinearLayout) rootView, lltEmpty, noDataView,
          recycleView, refreshLayout, binding_titleBar, titleLine);
    }
    // For example, if lltEmpty and no_data_view are present but the recycler is missing, id holds
    // R.id.recycleView and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
