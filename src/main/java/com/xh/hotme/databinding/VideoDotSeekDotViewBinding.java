/*
 * Wraps the seek-bar dot layout, whose root view is the only thing the binding holds. inflate
 * passes the root to bind, which only checks for null before wrapping it.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

/**
 * A view binding class for the layout R.layout.video_dot_seek_dot_view.
 */
@SuppressWarnings("unused")
public final class VideoDotSeekDotViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VideoDotSeekDotViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDotSeekDotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDotSeekDotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.video_dot_seek_dot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDotSeekDotViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard. A null root fails
    // immediately with a message naming rootView rather than failing later in getRoot callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoDotSeekDotViewBinding(rootView);
  }
}
