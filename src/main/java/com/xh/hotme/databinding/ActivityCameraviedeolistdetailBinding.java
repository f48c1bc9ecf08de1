/*
 * Gives typed access to the views of the activity_cameraviedeolistdetail layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout and pass its root to bind. bind
 * resolves eighteen required children by id in the order the fields are declared, and wraps the
 * included emptyView and topDel in their own binding objects. Construction happens only after
 * every lookup succeeds. Otherwise the first absent id is reported by resource name in a
 * NullPointerException. All references are fixed by the private constructor and exposed as public
 * final fields, with the root available through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityCameraviedeolistdetailBinding implements ViewBinding {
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
   * Holds the binding built from the view under emptyView, not the view itself.
   */
  @NonNull
  public final AdapterItemEmptyBinding emptyView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout lltBottom;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout right;

  /**
   * A ConstraintLayout nested inside the layout under R.id.title; it is separate from rootView and
   * from tvTitle, which uses R.id.tv_title.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final View titleLine;

  /**
   * Holds the binding built from the view found under topDel.
   */
  @NonNull
  public final VideoDelTitleBinding topDel;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  private ActivityCameraviedeolistdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup category, @NonNull RadioButton categoryAll,
      @NonNull RadioButton categoryPlayback, @NonNull RadioButton categoryTop,
      @NonNull AdapterItemEmptyBinding emptyView, @NonNull ImageView ivAllSelect,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDel, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout lltBottom, @NonNull RecyclerView recycleView,
      @NonNull LinearLayout right, @NonNull ConstraintLayout title, @NonNull View titleLine,
      @NonNull VideoDelTitleBinding topDel, @NonNull TextView tvFileSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.category = category;
    this.categoryAll = categoryAll;
    this.categoryPlayback = categoryPlayback;
    this.categoryTop = categoryTop;
    this.emptyView = emptyView;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.llDel = llDel;
    this.llDownload = llDownload;
    this.lltBottom = lltBottom;
    this.recycleView = recycleView;
    this.right = right;
    this.title = title;
    this.titleLine = titleLine;
    this.topDel = topDel;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraviedeolistdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraviedeolistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so the layout root, not the parent, is returned and
    // bound; a true attachToParent is handled by the addView below.
    View root = inflater.inflate(R.layout.activity_cameraviedeolistdetail, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraviedeolistdetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.category;
      // Each typed local takes whatever view carries the id, so a view of a different class under
      // that id throws ClassCastException at the assignment, not the NullPointerException below.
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
      // The nested binding is built as soon as emptyView is found, before ivAllSelect and the
      // later ids are checked.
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

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.lltBottom;
      LinearLayout lltBottom = ViewBindings.findChildViewById(rootView, id);
      if (lltBottom == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title must resolve to a ConstraintLayout for this assignment to succeed.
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
      // Like emptyView, this included view is wrapped at once, and only the resulting binding is
      // passed to the constructor.
      VideoDelTitleBinding binding_topDel = VideoDelTitleBinding.bind(topDel);

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the arguments follow the constructor
      // order, with the two nested bindings in place of their raw views.
      return new ActivityCameraviedeolistdetailBinding((ConstraintLayout) rootView, category,
          categoryAll, categoryPlayback, categoryTop, binding_emptyView, ivAllSelect, ivBack, llDel,
          llDownload, lltBottom, recycleView, right, title, titleLine, binding_topDel, tvFileSize,
          tvTitle);
    }
    // Lookups stop at the first absence. For example, if category through ll_download are found
    // but lltBottom is missing, id holds R.id.lltBottom, and only that name appears even if later
    // ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
