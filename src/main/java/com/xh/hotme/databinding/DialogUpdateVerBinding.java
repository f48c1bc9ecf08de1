/*
 * Binds the dialog_update_ver layout, a LinearLayout root holding a Button, two ImageViews and a
 * TextView. inflate builds the tree and passes its root to bind. bind checks btn_submit, iv_close,
 * top_img and up_tips in that order and throws on the first absent one, naming it, so a returned
 * binding has all four fields set.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogUpdateVerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView upTips;

  private DialogUpdateVerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivClose, @NonNull ImageView topImg, @NonNull TextView upTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.topImg = topImg;
    this.upTips = upTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false, the caller must add
    // getRoot to a parent itself.
    View root = inflater.inflate(R.layout.dialog_update_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookup order decides the message: if only top_img and up_tips are missing, the exception
    // names top_img.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.up_tips;
      TextView upTips = ViewBindings.findChildViewById(rootView, id);
      if (upTips == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and otherwise throws ClassCastException, even though
      // every child was found.
      return new DialogUpdateVerBinding((LinearLayout) rootView, btnSubmit, ivClose, topImg,
          upTips);
    }
    // getResourceName gives the package:type/entry form of id, so the message reads as a resource
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
