/*
 * Gives typed access to the views of the cloud video list detail layout, so callers need not look
 * each one up by id. An instance comes either from inflate, which builds
 * R.layout.activity_cloud_video_list_detail and then binds it, or from bind, which takes a view
 * tree that is already built. bind resolves every required child by id and wraps the three
 * included sub-layouts in their own binding classes. It then passes the full set to the private
 * constructor, so every field of a returned instance is non-null, and any missing view ends
 * binding with an exception naming its id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.MyRecyclerView;

public final class ActivityCloudVideoListDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must have that type.
   */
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

  /**
   * Holds a nested binding rather than a view: bind finds the emptyView view and passes it to
   * AdapterItemEmptyBinding.bind, which checks that layout's own children.
   */
  @NonNull
  public final AdapterItemEmptyBinding emptyView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoLayoutEditBinding lltBottom;

  @NonNull
  public final MyRecyclerView recycleView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final View titleLine;

  @NonNull
  public final VideoDelTitleBinding topDel;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private ActivityCloudVideoListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup category, @NonNull RadioButton categoryAll,
      @NonNull RadioButton categoryPlayback, @NonNull RadioButton categoryTop,
      @NonNull AdapterItemEmptyBinding emptyView, @NonNull ImageView ivAllSelect,
      @NonNull ImageView ivBack, @NonNull VideoLayoutEditBinding lltBottom,
      @NonNull MyRecyclerView recycleView, @NonNull LinearLayout right,
      @NonNull ConstraintLayout title, @NonNull View titleLine, @NonNull VideoDelTitleBinding topDel,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.category = category;
    this.categoryAll = categoryAll;
    this.categoryPlayback = categoryPlayback;
    this.categoryTop = categoryTop;
    this.emptyView = emptyView;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.lltBottom = lltBottom;
    this.recycleView = recycleView;
    this.right = right;
    this.title = title;
    this.titleLine = titleLine;
    this.topDel = topDel;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudVideoListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudVideoListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below splits inflation from attachment; a non-null parent
    // still supplies the root's layout parameters. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cloud_video_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudVideoListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the id that failed. Lookups run in this fixed order, so
    // if several views are absent only the first in the order is reported.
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

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      AdapterItemEmptyBinding binding_emptyView = AdapterItemEmptyBinding.bind(emptyView);

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lltBottom;
      View lltBottom = ViewBindings.findChildViewById(rootView, id);
      if (lltBottom == null) {
        break missingId;
      }
      VideoLayoutEditBinding binding_lltBottom = VideoLayoutEditBinding.bind(lltBottom);

      id = R.id.recycleView;
      MyRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityCloudVideoListDetailBinding((ConstraintLayout) rootView, category,
          categoryAll, categoryPlayback, categoryTop, binding_emptyView, ivAllSelect, ivBack,
          binding_lltBottom, recycleView, right, title, titleLine, binding_topDel, tvSelectAll,
          tvTitle);
    }
    // Turns the saved numeric id into its full resource name in package:id/entry form, so a
    // missing recycleView is reported by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
