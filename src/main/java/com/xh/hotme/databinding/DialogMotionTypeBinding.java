/*
 * Binds the dialog_motion_type layout, whose ConstraintLayout root holds four required children:
 * an OK TextView, a close ImageView, a MotionPlacePicker and a title TextView. inflate creates the
 * tree and bind resolves those children by id in order, calling the private constructor only when
 * all four are found, so no field of a built instance is null.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.record.bean.MotionPlacePicker;

public final class DialogMotionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  /**
   * The layout must declare a view of this class, or a subclass, under motionPicker; any other
   * type fails bind with ClassCastException.
   */
  @NonNull
  public final MotionPlacePicker motionPicker;

  @NonNull
  public final TextView tvTitle;

  private DialogMotionTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivClose, @NonNull MotionPlacePicker motionPicker,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.motionPicker = motionPicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the layout's own root is returned, while a non-null parent still shapes
    // its layout params; a true flag here would return parent instead.
    View root = inflater.inflate(R.layout.dialog_motion_type, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotionTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.motionPicker;
      // Searched beneath rootView only; if motionPicker is missing, tv_title is never looked up
      // and the error names motionPicker.
      MotionPlacePicker motionPicker = ViewBindings.findChildViewById(rootView, id);
      if (motionPicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new DialogMotionTypeBinding((ConstraintLayout) rootView, btnOk, ivClose, motionPicker,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name is in package:type/entry form, such as one ending ":id/btn_ok" when the OK view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
