/*
 * Exposes the views of layout_video_clip_fail, which inflate adds directly into the given parent
 * before binding against that parent. bind looks up a TextView, an ImageView and a LinearLayout in
 * that order. It builds the binding only when all three exist, and otherwise throws with the
 * resource name of the first absent id. The stored root is the parent container, not a view
 * created by the inflater.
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

public final class LayoutVideoClipFailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnStartPostProcAgain;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final LinearLayout layoutFail;

  private LayoutVideoClipFailBinding(@NonNull View rootView,
      @NonNull TextView btnStartPostProcAgain, @NonNull ImageView ivFail,
      @NonNull LinearLayout layoutFail) {
    this.rootView = rootView;
    this.btnStartPostProcAgain = btnStartPostProcAgain;
    this.ivFail = ivFail;
    this.layoutFail = layoutFail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoClipFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so they
    // are already inside parent when bind searches it.
    inflater.inflate(R.layout.layout_video_clip_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoClipFailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If btn_start_post_proc_again is present but iv_fail is absent, the break leaves id at
    // R.id.iv_fail, layout_fail is never searched, and the message names iv_fail.
    missingId: {
      id = R.id.btn_start_post_proc_again;
      TextView btnStartPostProcAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPostProcAgain == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      LinearLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      return new LayoutVideoClipFailBinding(rootView, btnStartPostProcAgain, ivFail, layoutFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
