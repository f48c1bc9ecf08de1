/*
 * Gives typed access to a video tile with a rounded thumbnail, name and duration labels, and an
 * edit CheckBox, on a FrameLayout root. Callers either go through inflate, which inflates the
 * layout resource and calls bind, or call bind directly on a view they already hold. bind resolves
 * the four children in a fixed order and builds the holder only when every one is present. A
 * missing child ends in a NullPointerException naming its id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.roundedimageview.RoundedImageView;

public final class IcloudVideoListItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView duration;

  /**
   * A CheckBox rather than a plain view, so it carries a checked state of its own.
   */
  @NonNull
  public final CheckBox edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView thumb;

  private IcloudVideoListItemVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView duration,
      @NonNull CheckBox edit, @NonNull TextView name,
      @NonNull RoundedImageView thumb) {
    this.rootView = rootView;
    this.duration = duration;
    this.edit = edit;
    this.name = name;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcloudVideoListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcloudVideoListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it on the next step, and
    // only if attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.icloud_video_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcloudVideoListItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit;
      // The result is cast to the declared type at this assignment, so a view with this id that is
      // not a CheckBox fails with ClassCastException rather than the missing-view error.
      CheckBox edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.thumb;
      RoundedImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new IcloudVideoListItemVideoBinding((FrameLayout) rootView, duration, edit, name,
          thumb);
    }
    // If duration and edit are found but name is absent, id is R.id.name and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
