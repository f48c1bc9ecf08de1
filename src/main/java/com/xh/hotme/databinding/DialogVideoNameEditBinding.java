/*
 * Binds the dialog_video_name_edit layout, a ConstraintLayout root with an EditText, a
 * LinearLayout and four TextViews. inflate builds the tree from that layout and hands the root to
 * bind, which looks up each child by id in a fixed order. It throws naming the first child it
 * cannot find. The ids mix etGameName-style and ll_goal-style names, so each lookup must match the
 * layout's id exactly.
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

public final class DialogVideoNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etGameName;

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

  /**
   * Private: bind is the only caller and passes views it has already checked for null.
   */
  private DialogVideoNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etGameName, @NonNull LinearLayout llGoal, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGoalTimeLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGameName = etGameName;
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
  public static DialogVideoNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoNameEditBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Search order is etGameName, ll_goal, tvCancel, tvConfirm, tvGoalTimeLabel, tvTitle; with
    // both tvCancel and tvTitle missing, the message names tvCancel.
    missingId: {
      id = R.id.etGameName;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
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

      // Every child was found, yet a root that is not a ConstraintLayout still throws
      // ClassCastException at this cast.
      return new DialogVideoNameEditBinding((ConstraintLayout) rootView, etGameName, llGoal,
          tvCancel, tvConfirm, tvGoalTimeLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
