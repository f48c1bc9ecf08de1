/*
 * Binds the video_list_item_head layout, a LinearLayout holding a plain View and an
 * AppCompatTextView, both found by id. It works alone through inflate or bind.
 * VideoListItemContentBinding also calls bind on its included header view, so a failure here
 * surfaces while binding that item.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class VideoListItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View extraPadding;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  private VideoListItemHeadBinding(@NonNull LinearLayout rootView, @NonNull View extraPadding,
      @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.extraPadding = extraPadding;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_list_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra_padding;
      View extraPadding = ViewBindings.findChildViewById(rootView, id);
      if (extraPadding == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast needs the header root to be a LinearLayout; a root of another type throws
      // ClassCastException even when both children were found.
      return new VideoListItemHeadBinding((LinearLayout) rootView, extraPadding, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
