/*
 * Binds the toast_stat_layout layout: a LinearLayout root holding an image view and a content text
 * view. bind looks up both children by id and builds the binding only when both exist. Both
 * inflate overloads end in bind, so the checks apply however the view is created.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ToastStatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iamge;

  @NonNull
  public final TextView tvContent;

  private ToastStatLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iamge,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.iamge = iamge;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. A container
    // that adds the view later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_stat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastStatLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // iamge is checked before tv_content, so if both are missing the message names iamge.
      id = R.id.iamge;
      ImageView iamge = ViewBindings.findChildViewById(rootView, id);
      if (iamge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ToastStatLayoutBinding((LinearLayout) rootView, iamge, tvContent);
    }
    // getResourceName maps the int id to its package:type/name string. For example, a layout
    // without the image view yields a message ending in id/iamge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
