/*
 * Wraps the dialog_game_tag_edit layout in typed references to its ConstraintLayout root and six
 * required children. Both inflate overloads build the view tree and hand its root to bind, which
 * searches for each child by id in a fixed order and calls the private constructor only once every
 * one is found. An instance therefore never holds a null field, and a layout lacking any id fails
 * in bind with an exception naming the id it stopped at.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogGameTagEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etGameTag;

  @NonNull
  public final LinearLayout llGoal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoalTimeLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogGameTagEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etGameTag,
      @NonNull LinearLayout llGoal, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvGoalTimeLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGameTag = etGameTag;
    this.llGoal = llGoal;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGoalTimeLabel = tvGoalTimeLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the XML root's
    // layout_width and layout_height take effect only once the returned root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater create layout params suited to
    // parent's type while still returning the layout's own root; attaching with true would return
    // parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.dialog_game_tag_edit, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTagEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.etGameTag;
      // Searches beneath rootView, not the root itself; for example, if tvCancel is absent the
      // block exits with id still holding R.id.tvCancel, and tvConfirm onward are never looked up.
      EditText etGameTag = ViewBindings.findChildViewById(rootView, id);
      if (etGameTag == null) {
        break missingId;
      }

      id = R.id.ll_goal;
      LinearLayout llGoal = ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGoalTimeLabel;
      TextView tvGoalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException even
      // when all six children exist.
      return new DialogGameTagEditBinding((ConstraintLayout) rootView, etGameTag, llGoal, tvCancel,
          tvConfirm, tvGoalTimeLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; getResourceName gives the package:type/entry form, so a missing
    // ll_goal yields a message ending in ":id/ll_goal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
