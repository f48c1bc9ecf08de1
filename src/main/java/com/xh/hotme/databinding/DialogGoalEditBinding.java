/*
 * Binds the dialog_goal_edit layout to typed fields: inflate turns the layout into a view tree
 * under a ConstraintLayout root, and bind then resolves nine required children by id, from the
 * goal-time EditText to the title TextView. The private constructor runs only after every lookup
 * succeeds, so no field is ever left null. Callers read the public fields directly and reach the
 * root through getRoot, which passes it back as the ConstraintLayout it was cast to.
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

public final class DialogGoalEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etGoalTime;

  @NonNull
  public final LinearLayout llGoal;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoalTimeLabel;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNameLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogGoalEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etGoalTime,
      @NonNull LinearLayout llGoal, @NonNull LinearLayout llTeam, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGoalTimeLabel, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamNameLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGoalTime = etGoalTime;
    this.llGoal = llGoal;
    this.llTeam = llTeam;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGoalTimeLabel = tvGoalTimeLabel;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameLabel = tvTeamNameLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller decides where it goes and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root here because attach is false; that root is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_goal_edit, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.etGoalTime;
      // Assigning the result to an EditText makes the lookup's value checked as that type, so a
      // view under this id of another class throws ClassCastException rather than counting as
      // missing.
      EditText etGoalTime = ViewBindings.findChildViewById(rootView, id);
      if (etGoalTime == null) {
        break missingId;
      }

      id = R.id.ll_goal;
      LinearLayout llGoal = ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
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

      id = R.id.tvTeamName;
      // Of tvTeamName, tvTeamNameLabel and tvTitle, only the first absent one is reported; if
      // tvTeamName is missing, the two after it are never searched.
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNameLabel;
      TextView tvTeamNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a layout whose root changes type fails here,
      // after all nine lookups pass.
      return new DialogGoalEditBinding((ConstraintLayout) rootView, etGoalTime, llGoal, llTeam,
          tvCancel, tvConfirm, tvGoalTimeLabel, tvTeamName, tvTeamNameLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text is the full resource name, such as one ending ":id/etGoalTime" when the goal-time
    // field is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
