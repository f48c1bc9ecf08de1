/*
 * Binds the activity_camera_filter_video_list layout to typed fields. The fields are a
 * LinearLayout, a SegmentTabLayout, a ViewPager, a plain View and two included layouts, under a
 * ConstraintLayout root. Both inflate methods inflate without attaching and end in bind. bind
 * looks up each child in a fixed order, wraps the two included layouts in their own bindings as it
 * goes, and builds the instance only when nothing is missing. The first missing id is reported by
 * name in a NullPointerException.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.xh.hotme.R;

public final class ActivityCameraFilterVideoListBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class; a layout whose root is
   * something else fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SegmentTabLayout tabs;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleLine;

  /**
   * Like titleBar, holds a nested binding for an included layout rather than the included view.
   */
  @NonNull
  public final VideoLayoutEditBinding videoTabGroup;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCameraFilterVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull SegmentTabLayout tabs,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull View titleLine,
      @NonNull VideoLayoutEditBinding videoTabGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.videoTabGroup = videoTabGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFilterVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFilterVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind needs, while
    // a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_camera_filter_video_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFilterVideoListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by name below.
    int id;
    // Any failed lookup breaks out to the throw below, with id still holding the view that was
    // missing.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tabs;
      SegmentTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header is wrapped here, before title_line and the later views are looked up, so an
      // exception from its bind comes first.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.video_tab_group;
      // Found as a plain View because only the binding built from it on the next step is stored.
      View videoTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoTabGroup == null) {
        break missingId;
      }
      // Wrapping the included layout here, before view_pager is looked up, means an exception from
      // its bind surfaces ahead of a missing view_pager.
      VideoLayoutEditBinding binding_videoTabGroup = VideoLayoutEditBinding.bind(videoTabGroup);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The two nested bindings are passed in place of their views, and the argument order must
      // match the constructor's parameters.
      return new ActivityCameraFilterVideoListBinding((ConstraintLayout) rootView, content, tabs,
          binding_titleBar, titleLine, binding_videoTabGroup, viewPager);
    }
    // Only the first missing id in lookup order is named; for example, if tabs and view_pager are
    // both absent, the message names tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
