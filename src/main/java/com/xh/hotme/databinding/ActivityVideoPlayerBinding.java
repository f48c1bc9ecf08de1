/*
 * Binds activity_video_player: a FrameLayout root holding an ImageView, a CmoIjkVideoView and a
 * ConstraintLayout title bar. Unlike the headers in the other bindings here, title_bar is kept as
 * a plain ConstraintLayout and not wrapped in a header binding. inflate builds the tree and calls
 * bind, which resolves the three ids in order and throws naming the first one missing.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.live.view.CmoIjkVideoView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CmoIjkVideoView playerView;

  /**
   * A plain view rather than an included-layout binding, so its children are not exposed through
   * this class.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull CmoIjkVideoView playerView, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and must match the layout
      // exactly as written for the lookup to succeed.
      id = R.id.playerView;
      CmoIjkVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All three ids are found by this point; the cast still requires the bound root to be a
      // FrameLayout.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, ivBack, playerView, titleBar);
    }
    // id holds the first id whose lookup returned null, so the message names that view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
