/*
 * Binds the video_list_item_content layout: a LinearLayout root with a logo ImageView, four
 * TextViews and an included header. Inflation hands the new root to bind, which looks up each
 * child by id. It wraps the header's view in its own VideoListItemHeadBinding, so the header's
 * children are checked too before this holder is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class VideoListItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Nested binding for the included header; its views are reached through this field, for example
   * toptitle.tvTopTitle.
   */
  @NonNull
  public final VideoListItemHeadBinding toptitle;

  @NonNull
  public final TextView tvGoalNum;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoNum;

  private VideoListItemContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull VideoListItemHeadBinding toptitle, @NonNull TextView tvGoalNum,
      @NonNull TextView tvGoodNum, @NonNull TextView tvTitle, @NonNull TextView tvVideoNum) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toptitle = toptitle;
    this.tvGoalNum = tvGoalNum;
    this.tvGoodNum = tvGoodNum;
    this.tvTitle = tvTitle;
    this.tvVideoNum = tvVideoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toptitle;
      View toptitle = ViewBindings.findChildViewById(rootView, id);
      if (toptitle == null) {
        break missingId;
      }
      // Binding the header here means a child missing inside it throws from
      // VideoListItemHeadBinding.bind, naming that child, before tvGoalNum and the later views are
      // checked. Only the toptitle view itself has to exist for this block to continue.
      VideoListItemHeadBinding binding_toptitle = VideoListItemHeadBinding.bind(toptitle);

      id = R.id.tvGoalNum;
      TextView tvGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalNum == null) {
        break missingId;
      }

      id = R.id.tvGoodNum;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoNum;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      return new VideoListItemContentBinding((LinearLayout) rootView, ivLogo, binding_toptitle,
          tvGoalNum, tvGoodNum, tvTitle, tvVideoNum);
    }
    // id still holds the last id tried, which is the one that was not found, since every step
    // assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
