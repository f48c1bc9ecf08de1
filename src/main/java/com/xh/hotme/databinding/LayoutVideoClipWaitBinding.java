/*
 * Exposes the views of layout_video_clip_wait, which inflate adds into the given parent and then
 * binds with that parent as root. bind requires a TextView, a LinearLayout and a second TextView,
 * and throws naming the first one absent.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LayoutVideoClipWaitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final LinearLayout layoutWait;

  @NonNull
  public final TextView tvStatus;

  private LayoutVideoClipWaitBinding(@NonNull View rootView, @NonNull TextView btnSetting,
      @NonNull LinearLayout layoutWait, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.layoutWait = layoutWait;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoClipWaitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since the views must be attached to it and it
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views, so bind(parent) finds them there.
    inflater.inflate(R.layout.layout_video_clip_wait, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoClipWaitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If only tv_status is missing, the first two lookups succeed, id is left at R.id.tv_status,
    // and the message names that id.
    missingId: {
      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.layout_wait;
      LinearLayout layoutWait = ViewBindings.findChildViewById(rootView, id);
      if (layoutWait == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutVideoClipWaitBinding(rootView, btnSetting, layoutWait, tvStatus);
    }
    // Reached only through a break, so id here is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
