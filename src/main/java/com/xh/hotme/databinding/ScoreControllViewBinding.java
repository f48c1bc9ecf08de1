/*
 * Holds the views of the score_controll_view layout under a ConstraintLayout root: two ImageViews,
 * a score TextView, a team name TextView and the LinearLayout llScoreView. Either inflate overload
 * inflates the layout and passes the root to bind. bind checks that all five children exist before
 * building the holder, and otherwise throws, naming the first missing ID.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ScoreControllViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is filled from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout deviceListItemRoot;

  @NonNull
  public final ImageView ivAddScore;

  @NonNull
  public final ImageView ivRemoveScore;

  @NonNull
  public final LinearLayout llScoreView;

  @NonNull
  public final TextView tvScoreNumber;

  @NonNull
  public final TextView tvTeamName;

  private ScoreControllViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceListItemRoot, @NonNull ImageView ivAddScore,
      @NonNull ImageView ivRemoveScore, @NonNull LinearLayout llScoreView,
      @NonNull TextView tvScoreNumber, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.deviceListItemRoot = deviceListItemRoot;
    this.ivAddScore = ivAddScore;
    this.ivRemoveScore = ivRemoveScore;
    this.llScoreView = llScoreView;
    this.tvScoreNumber = tvScoreNumber;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreControllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreControllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, becomes the binding root;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.score_controll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreControllViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child lookup is made.
      ConstraintLayout deviceListItemRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first one that returns null decides which ID the error
      // names.
      id = R.id.iv_add_score;
      ImageView ivAddScore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScore == null) {
        break missingId;
      }

      id = R.id.iv_remove_score;
      ImageView ivRemoveScore = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveScore == null) {
        break missingId;
      }

      id = R.id.ll_score_view;
      LinearLayout llScoreView = ViewBindings.findChildViewById(rootView, id);
      if (llScoreView == null) {
        break missingId;
      }

      id = R.id.tv_score_number;
      TextView tvScoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNumber == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // All five lookups have succeeded, so none of the stored fields is null.
      return new ScoreControllViewBinding((ConstraintLayout) rootView, deviceListItemRoot,
          ivAddScore, ivRemoveScore, llScoreView, tvScoreNumber, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
