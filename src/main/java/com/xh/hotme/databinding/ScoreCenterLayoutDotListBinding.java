/*
 * Binds the score_center_layout_dot_list layout, exposing a FrameLayout, a ConstraintLayout, a
 * RecyclerView, three text views and two plain View fields, all under a ConstraintLayout root.
 * bind searches for the eight children in a fixed order and builds the binding only when every one
 * is found. A missing id ends the search and raises a NullPointerException carrying that id's
 * resource name. inflate creates the view tree and passes its root to bind, so both entry points
 * share the same checks.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ScoreCenterLayoutDotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout llStateFunction;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager, so callers
   * must attach them before the list shows items.
   */
  @NonNull
  public final RecyclerView stateRecyclerView;

  @NonNull
  public final TextView tvClearState;

  @NonNull
  public final TextView tvStateGuestName;

  @NonNull
  public final TextView tvStateHostName;

  /**
   * This field and viewTitleSplitLine are typed as plain View, so only base View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewFunctionSplitLine;

  @NonNull
  public final View viewTitleSplitLine;

  private ScoreCenterLayoutDotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llStateFunction, @NonNull ConstraintLayout llTitle,
      @NonNull RecyclerView stateRecyclerView, @NonNull TextView tvClearState,
      @NonNull TextView tvStateGuestName, @NonNull TextView tvStateHostName,
      @NonNull View viewFunctionSplitLine, @NonNull View viewTitleSplitLine) {
    this.rootView = rootView;
    this.llStateFunction = llStateFunction;
    this.llTitle = llTitle;
    this.stateRecyclerView = stateRecyclerView;
    this.tvClearState = tvClearState;
    this.tvStateGuestName = tvStateGuestName;
    this.tvStateHostName = tvStateHostName;
    this.viewFunctionSplitLine = viewFunctionSplitLine;
    this.viewTitleSplitLine = viewTitleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCenterLayoutDotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the returned root is detached and uses default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCenterLayoutDotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below does it only on request; attachToParent
    // true with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.score_center_layout_dot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCenterLayoutDotListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run from ll_state_function through view_title_split_line, with id set before each
      // one. If stateRecyclerView is absent, the break leaves id at R.id.stateRecyclerView, the
      // remaining five lookups are skipped, and the message names that id.
      id = R.id.ll_state_function;
      FrameLayout llStateFunction = ViewBindings.findChildViewById(rootView, id);
      if (llStateFunction == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.stateRecyclerView;
      RecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clear_state;
      TextView tvClearState = ViewBindings.findChildViewById(rootView, id);
      if (tvClearState == null) {
        break missingId;
      }

      id = R.id.tv_state_guest_name;
      TextView tvStateGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateGuestName == null) {
        break missingId;
      }

      id = R.id.tv_state_host_name;
      TextView tvStateHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateHostName == null) {
        break missingId;
      }

      id = R.id.view_function_split_line;
      View viewFunctionSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionSplitLine == null) {
        break missingId;
      }

      id = R.id.view_title_split_line;
      View viewTitleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSplitLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all eight children were found.
      return new ScoreCenterLayoutDotListBinding((ConstraintLayout) rootView, llStateFunction,
          llTitle, stateRecyclerView, tvClearState, tvStateGuestName, tvStateHostName,
          viewFunctionSplitLine, viewTitleSplitLine);
    }
    // getResourceName converts the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
