/*
 * Wraps the inflated empty view layout, whose FrameLayout root is also exposed as
 * deviceListItemRoot. inflate passes the root to bind, which checks it for null and casts it. No
 * child lookups happen, so the missing-view case never arises.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

/**
 * A view binding class for the layout R.layout.video_empty_view.
 */
@SuppressWarnings("unused")
public final class VideoEmptyViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; deviceListItemRoot refers to this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deviceListItemRoot;

  private VideoEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deviceListItemRoot) {
    this.rootView = rootView;
    this.deviceListItemRoot = deviceListItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEmptyViewBinding bind(@NonNull View rootView) {
    // This check is the only validation, since bind looks up no children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast without a check, so a root that is not a FrameLayout fails with a
    // ClassCastException.
    FrameLayout deviceListItemRoot = (FrameLayout) rootView;

    return new VideoEmptyViewBinding((FrameLayout) rootView, deviceListItemRoot);
  }
}
