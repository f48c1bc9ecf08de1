/*
 * Wraps the inflated video detail item layout so callers reach its progress bar, rounded logo
 * image, play and select icons, and time and title texts through fields. Each inflate overload
 * inflates the layout and hands the root to bind. bind resolves every child by id and either
 * returns the complete binding or throws naming the missing id. The root must be a
 * ConstraintLayout, because bind casts it before building the object.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout R.layout.video_detail_item_content.
 */
@SuppressWarnings("unused")
public final class VideoDetailItemContentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; all other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private VideoDetailItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull RoundedImageView ivLogo,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView ivSelectIcon, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.ivLogo = ivLogo;
    this.ivPlayIcon = ivPlayIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. When attachToParent is true, the view
    // is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_detail_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailItemContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first missing view decides the message. For example,
    // if both ivPlayIcon and tvTime are absent, only ivPlayIcon is reported, because the block is
    // left at that point.
    missingId: {
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      // The lookup's return type follows the variable, so ivLogo must be a RoundedImageView in the
      // layout. Any other view type under that id fails with a ClassCastException rather than the
      // missing-view message.
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view, so every field of the new binding is
      // non-null.
      return new VideoDetailItemContentBinding((ConstraintLayout) rootView, downloadProgress,
          ivLogo, ivPlayIcon, ivSelectIcon, tvTime, tvTitle);
    }
    // Reached only by a break. id still holds the lookup that returned null, and its resource name
    // is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
