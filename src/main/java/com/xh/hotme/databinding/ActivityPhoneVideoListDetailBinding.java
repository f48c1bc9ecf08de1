/*
 * Binds the activity_phone_video_list_detail layout to fifteen typed fields under a
 * ConstraintLayout root. These are a RadioGroup with three RadioButtons, two ImageViews, two
 * TextViews, a LinearLayout, an inner ConstraintLayout, a MyRecyclerView, a plain View and three
 * included layouts. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each id in turn, wraps emptyView, lltBottom and topDel in their own binding classes, and
 * constructs the object only when every lookup succeeded. The first id not found ends the process
 * with a NullPointerException naming it.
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

public final class ActivityPhoneVideoListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup category;

  /**
   * The three RadioButtons are looked up under the root independently of category; bind does not
   * check that they sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton categoryAll;

  @NonNull
  public final RadioButton categoryPlayback;

  @NonNull
  public final RadioButton categoryTop;

  /**
   * emptyView, lltBottom and topDel hold binding objects for includes, so their children are
   * reached through these objects, not through fields of this class.
   */
  @NonNull
  public final AdapterItemEmptyBinding emptyView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoLayoutEditBinding lltBottom;

  /**
   * Typed as MyRecyclerView, so the view with id recycleView must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView recycleView;

  @NonNull
  public final LinearLayout right;

  /**
   * An inner ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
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

  private ActivityPhoneVideoListDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPhoneVideoListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVideoListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, reaches bind; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_video_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVideoListDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The lookup order below fixes which id is reported; with both ivAllSelect and tvSelectAll
    // missing, the error names ivAllSelect, since it is checked first.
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
      // Each include is found as a plain View and passed to its binding's bind as soon as it is
      // found, so include bindings are built before later ids are checked.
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
      // title_line is only required to exist; any View type is accepted for it.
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

      // Runs only when all fifteen lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityPhoneVideoListDetailBinding((ConstraintLayout) rootView, category,
          categoryAll, categoryPlayback, categoryTop, binding_emptyView, ivAllSelect, ivBack,
          binding_lltBottom, recycleView, right, title, titleLine, binding_topDel, tvSelectAll,
          tvTitle);
    }
    // Reached only via break, so id holds the failing id, which is turned into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
