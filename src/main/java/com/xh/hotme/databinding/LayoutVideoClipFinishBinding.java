/*
 * Binds layout_video_clip_finish, which holds one required LinearLayout, into the parent passed to
 * inflate; bind then treats that parent as the root.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LayoutVideoClipFinishBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutFinish;

  private LayoutVideoClipFinishBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutFinish) {
    this.rootView = rootView;
    this.layoutFinish = layoutFinish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoClipFinishBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws before inflation, because the layout is attached to it and it is then
    // used as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_video_clip_finish, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoClipFinishBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the exception below can name it; with a single lookup,
    // it is always R.id.layout_finish when the throw is reached.
    int id;
    missingId: {
      id = R.id.layout_finish;
      LinearLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      return new LayoutVideoClipFinishBinding(rootView, layoutFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
