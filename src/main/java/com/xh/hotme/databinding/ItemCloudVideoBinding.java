/*
 * Gives typed access to a cloud video card with a logo image, a title, counters, two analysis
 * labels and an included header block. Control runs from inflate to bind, which resolves eight
 * children in a fixed order. The include under R.id.toptitle is first found as a plain View and
 * then passed to VideoListItemHeadBinding.bind, so the header's own children are bound as part of
 * the same call. The card is built only when every lookup succeeds. Otherwise the last id tried
 * becomes a resource name in a NullPointerException.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.OvalImageView;

public final class ItemCloudVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageView ivLogo;

  /**
   * Holds a nested binding object for the included header rather than a View.
   */
  @NonNull
  public final VideoListItemHeadBinding toptitle;

  @NonNull
  public final TextView tvAnalyse;

  @NonNull
  public final TextView tvAnalyseStatus;

  @NonNull
  public final TextView tvGoalNum;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * first.
   */
  private ItemCloudVideoBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView ivLogo,
      @NonNull VideoListItemHeadBinding toptitle, @NonNull TextView tvAnalyse,
      @NonNull TextView tvAnalyseStatus, @NonNull TextView tvGoalNum, @NonNull TextView tvGoodNum,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoNum) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toptitle = toptitle;
    this.tvAnalyse = tvAnalyse;
    this.tvAnalyseStatus = tvAnalyseStatus;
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
  public static ItemCloudVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the view is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cloud_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      OvalImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toptitle;
      // The include's root is fetched as a generic View because its concrete type comes from the
      // included layout.
      View toptitle = ViewBindings.findChildViewById(rootView, id);
      if (toptitle == null) {
        break missingId;
      }
      // This nested bind runs before tvAnalyse and the later children are checked. Any failure it
      // raises comes from that method, not from the id report at the end of this block.
      VideoListItemHeadBinding binding_toptitle = VideoListItemHeadBinding.bind(toptitle);

      id = R.id.tvAnalyse;
      TextView tvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyse == null) {
        break missingId;
      }

      id = R.id.tvAnalyseStatus;
      TextView tvAnalyseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseStatus == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups succeed. The cast requires a LinearLayout root.
      return new ItemCloudVideoBinding((LinearLayout) rootView, ivLogo, binding_toptitle, tvAnalyse,
          tvAnalyseStatus, tvGoalNum, tvGoodNum, tvTitle, tvVideoNum);
    }
    // If tvGoalNum is absent, ivLogo, toptitle, tvAnalyse and tvAnalyseStatus have already been
    // found, and id is R.id.tvGoalNum here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
