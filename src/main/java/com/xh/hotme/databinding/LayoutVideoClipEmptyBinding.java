/*
 * Binds the views of layout_video_clip_empty, whose inflated content goes straight into a
 * caller-supplied parent rather than under a root of its own. inflate adds the layout to parent
 * and then runs bind on parent itself, so the binding's root is the parent. bind needs a
 * LinearLayout, an ImageView and a TextView by id, and throws naming the first one it cannot find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LayoutVideoClipEmptyBinding implements ViewBinding {
  /**
   * Plain View rather than a layout subclass, because the root is whatever container holds the
   * content, so bind makes no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ImageView noneView;

  @NonNull
  public final TextView tvNoFile;

  private LayoutVideoClipEmptyBinding(@NonNull View rootView, @NonNull LinearLayout layoutEmpty,
      @NonNull ImageView noneView, @NonNull TextView tvNoFile) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.noneView = noneView;
    this.tvNoFile = tvNoFile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoClipEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be omitted here, since the layout is added into it and it becomes the root; a
    // null parent throws at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_video_clip_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoClipEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.noneView;
      ImageView noneView = ViewBindings.findChildViewById(rootView, id);
      if (noneView == null) {
        break missingId;
      }

      id = R.id.tvNoFile;
      TextView tvNoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFile == null) {
        break missingId;
      }

      return new LayoutVideoClipEmptyBinding(rootView, layoutEmpty, noneView, tvNoFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
