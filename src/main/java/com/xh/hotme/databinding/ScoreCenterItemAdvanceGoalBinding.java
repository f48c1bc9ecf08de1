/*
 * Binds the score_center_item_advance_goal layout, exposing two ConstraintLayout groups, a plain
 * View named splitView and four text views for host and guest names and scores. bind looks the
 * seven children up in a fixed order and stops at the first absent one, so an instance exists only
 * when every reference is non-null. inflate inflates the layout and feeds the root to bind.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ScoreCenterItemAdvanceGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutGuest;

  @NonNull
  public final ConstraintLayout layoutHost;

  /**
   * Typed as View rather than a subclass, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestScore;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostScore;

  private ScoreCenterItemAdvanceGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutGuest, @NonNull ConstraintLayout layoutHost,
      @NonNull View splitView, @NonNull TextView tvGuestName, @NonNull TextView tvGuestScore,
      @NonNull TextView tvHostName, @NonNull TextView tvHostScore) {
    this.rootView = rootView;
    this.layoutGuest = layoutGuest;
    this.layoutHost = layoutHost;
    this.splitView = splitView;
    this.tvGuestName = tvGuestName;
    this.tvGuestScore = tvGuestScore;
    this.tvHostName = tvHostName;
    this.tvHostScore = tvHostScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCenterItemAdvanceGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, leaving the caller to add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCenterItemAdvanceGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.score_center_item_advance_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCenterItemAdvanceGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run from layout_guest to tv_host_score, and id always holds the id being checked,
      // so the exception below names the first missing child; without split_view, for instance,
      // the message reports split_view and the four text views are not searched.
      id = R.id.layout_guest;
      ConstraintLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.layout_host;
      ConstraintLayout layoutHost = ViewBindings.findChildViewById(rootView, id);
      if (layoutHost == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_guest_score;
      TextView tvGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_score;
      TextView tvHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHostScore == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after all seven lookups pass.
      return new ScoreCenterItemAdvanceGoalBinding((ConstraintLayout) rootView, layoutGuest,
          layoutHost, splitView, tvGuestName, tvGuestScore, tvHostName, tvHostScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
