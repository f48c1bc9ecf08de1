/*
 * Binds the home_fragment_layout_video_list_item layout, exposing its thumbnail ImageView and its
 * root LinearLayout, which is also published as videoView. bind requires the iv_thumb child and
 * otherwise throws with that view's resource name.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class HomeFragmentLayoutVideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout videoView;

  private HomeFragmentLayoutVideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumb, @NonNull LinearLayout videoView) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view, leaving the adding to the caller or to the attachToParent
    // branch below.
    View root = inflater.inflate(R.layout.home_fragment_layout_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // videoView is the root itself, not a separate child, so getRoot and videoView return the
      // same LinearLayout. The cast fails with ClassCastException if the root is another type.
      LinearLayout videoView = (LinearLayout) rootView;

      return new HomeFragmentLayoutVideoListItemBinding((LinearLayout) rootView, ivThumb,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
