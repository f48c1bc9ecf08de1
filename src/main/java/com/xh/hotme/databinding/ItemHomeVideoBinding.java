/*
 * Gives typed access to a home video card with a logo, a title, counters, drive and upload labels,
 * and an included header bound through VideoListItemHeadBinding. Its fields match
 * ItemCloudVideoBinding, except that tvDrive and tvUpload take the place of the two analysis
 * labels. inflate builds the tree and passes it to bind. bind walks the eight children in order,
 * binds the header include on the way, and constructs the card only once all are found. The first
 * missing id is reported by resource name in a NullPointerException.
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

public final class ItemHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageView ivLogo;

  /**
   * A nested binding object for the included header, not a View.
   */
  @NonNull
  public final VideoListItemHeadBinding toptitle;

  @NonNull
  public final TextView tvDrive;

  @NonNull
  public final TextView tvGoalNum;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private ItemHomeVideoBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView ivLogo,
      @NonNull VideoListItemHeadBinding toptitle, @NonNull TextView tvDrive,
      @NonNull TextView tvGoalNum, @NonNull TextView tvGoodNum, @NonNull TextView tvTitle,
      @NonNull TextView tvUpload, @NonNull TextView tvVideoNum) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toptitle = toptitle;
    this.tvDrive = tvDrive;
    this.tvGoalNum = tvGoalNum;
    this.tvGoodNum = tvGoodNum;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvVideoNum = tvVideoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      OvalImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toptitle;
      // The include's root is fetched as a generic View because its type comes from the included
      // layout.
      View toptitle = ViewBindings.findChildViewById(rootView, id);
      if (toptitle == null) {
        break missingId;
      }
      // The header's own children are bound here, before tvDrive and the later children are looked
      // up. A failure inside comes from that nested bind, not from the id report below.
      VideoListItemHeadBinding binding_toptitle = VideoListItemHeadBinding.bind(toptitle);

      id = R.id.tvDrive;
      TextView tvDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvDrive == null) {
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

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvVideoNum;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemHomeVideoBinding((LinearLayout) rootView, ivLogo, binding_toptitle, tvDrive,
          tvGoalNum, tvGoodNum, tvTitle, tvUpload, tvVideoNum);
    }
    // If tvDrive and tvGoalNum are found but tvGoodNum is absent, id is R.id.tvGoodNum and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
