/*
 * Wraps one inflated row of the dot list, giving field access to a play icon and three text views
 * for the stat name, stat time and team name. inflate passes the new root to bind. bind finds the
 * four children by id and either builds the binding or throws naming the missing id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * A view binding class for the layout R.layout.video_dot_list_item_dot.
 */
@SuppressWarnings("unused")
public final class VideoDotListItemDotBinding implements ViewBinding {
  /**
   * Root of the row layout, returned by getRoot; it must be a ConstraintLayout because bind casts
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvStatName;

  @NonNull
  public final TextView tvStatTime;

  @NonNull
  public final TextView tvTeamName;

  private VideoDotListItemDotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull TextView tvStatName, @NonNull TextView tvStatTime, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tvStatName = tvStatName;
    this.tvStatTime = tvStatTime;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDotListItemDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDotListItemDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.video_dot_list_item_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDotListItemDotBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The four lookups run in order, and the first one that returns null ends the block with id
    // set to it. For example, a row missing only tv_stat_time reports that id even though
    // tv_team_name is found fine.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_stat_name;
      TextView tvStatName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatName == null) {
        break missingId;
      }

      id = R.id.tv_stat_time;
      TextView tvStatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTime == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root is cast without a check, so a
      // non-ConstraintLayout root throws a ClassCastException.
      return new VideoDotListItemDotBinding((ConstraintLayout) rootView, ivPlay, tvStatName,
          tvStatTime, tvTeamName);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
