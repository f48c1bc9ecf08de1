/*
 * Wraps the inflated dot-list panel layout, exposing its title and type rows, a radio group with
 * three radio buttons, a switch with its label, and the list's RecyclerView. Both inflate
 * overloads feed bind, which resolves the ten children by id in a fixed order. bind returns a
 * binding only when every child is present; otherwise it throws naming the first missing id. The
 * ConstraintLayout root is kept separately and returned by getRoot.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.xh.hotme.widget.SwitchButtonO;

/**
 * A view binding class for the layout R.layout.video_dot_layout_dot_list.
 */
@SuppressWarnings("unused")
public final class VideoDotLayoutDotListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is distinct from the llTitle and llType rows,
   * which are found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The radio group and its three buttons are each found by their own id, so the buttons are
   * reachable directly without going through the group.
   */
  @NonNull
  public final RadioGroup category;

  @NonNull
  public final RadioButton categoryAll;

  @NonNull
  public final RadioButton categoryGuestTeam;

  @NonNull
  public final RadioButton categoryHostTeam;

  @NonNull
  public final SwitchButtonO goalType;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final ConstraintLayout llType;

  @NonNull
  public final RecyclerView stateRecyclerView;

  @NonNull
  public final TextView tvOnlyGoal;

  @NonNull
  public final TextView tvTitle;

  private VideoDotLayoutDotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup category, @NonNull RadioButton categoryAll,
      @NonNull RadioButton categoryGuestTeam, @NonNull RadioButton categoryHostTeam,
      @NonNull SwitchButtonO goalType, @NonNull ConstraintLayout llTitle,
      @NonNull ConstraintLayout llType, @NonNull RecyclerView stateRecyclerView,
      @NonNull TextView tvOnlyGoal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.category = category;
    this.categoryAll = categoryAll;
    this.categoryGuestTeam = categoryGuestTeam;
    this.categoryHostTeam = categoryHostTeam;
    this.goalType = goalType;
    this.llTitle = llTitle;
    this.llType = llType;
    this.stateRecyclerView = stateRecyclerView;
    this.tvOnlyGoal = tvOnlyGoal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDotLayoutDotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDotLayoutDotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to parent happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_dot_layout_dot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDotLayoutDotListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the id that failed, so the message names the
    // first missing view in this order. For example, if ll_type and tv_title are both absent,
    // ll_type is reported.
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

      id = R.id.categoryGuestTeam;
      RadioButton categoryGuestTeam = ViewBindings.findChildViewById(rootView, id);
      if (categoryGuestTeam == null) {
        break missingId;
      }

      id = R.id.categoryHostTeam;
      RadioButton categoryHostTeam = ViewBindings.findChildViewById(rootView, id);
      if (categoryHostTeam == null) {
        break missingId;
      }

      // goalType is looked up as the project's SwitchButtonO. A view of another type under
      // goal_type fails with a ClassCastException instead of the missing-view message.
      id = R.id.goal_type;
      SwitchButtonO goalType = ViewBindings.findChildViewById(rootView, id);
      if (goalType == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_type;
      ConstraintLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // stateRecyclerView is only located here; no adapter or layout manager is set in this class.
      id = R.id.stateRecyclerView;
      RecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_only_goal;
      TextView tvOnlyGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyGoal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every public field is non-null.
      return new VideoDotLayoutDotListBinding((ConstraintLayout) rootView, category, categoryAll,
          categoryGuestTeam, categoryHostTeam, goalType, llTitle, llType, stateRecyclerView,
          tvOnlyGoal, tvTitle);
    }
    // Reached only by a break; it converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
