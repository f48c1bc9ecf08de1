/*
 * Gives typed access to the activity_confirmdownload layout, whose root is a ConstraintLayout.
 * Inflate builds the tree and hands the root to bind. bind then finds seven required views by id
 * (a plain View, an ImageView and five TextViews) and passes them to the private constructor. The
 * first id that cannot be found stops bind with a NullPointerException that names that id. No
 * included layouts are involved, so every field is a direct view reference.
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

// 定义一个名为 ActivityConfirmdownloadBinding 的类，该类是 ViewBinding 的一个实现。
// ViewBinding 用来简化布局文件中视图的访问。
public final class ActivityConfirmdownloadBinding implements ViewBinding {
  // 定义一个私有的、不可变的 ConstraintLayout 类型的 rootView 字段，它是布局的根视图。
  // ConstraintLayout: 一个灵活的布局，可以让你创建复杂的用户界面视图层次结构。
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class placed under R.id.bg satisfies bind.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and runs it only after all seven views are non-null.
   */
  private ActivityConfirmdownloadBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivClose, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Return type is narrowed to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmdownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmdownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attachment is always false here so
    // the call returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_confirmdownload, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bg, ivClose, tv1, tv2, tv3, tvConfirm and tvTitle in that order, so when several
   * views are missing, the error reports the earliest one.
   */
  @NonNull
  public static ActivityConfirmdownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ActivityConfirmdownloadBinding((ConstraintLayout) rootView, bg, ivClose, tv1, tv2,
          tv3, tvConfirm, tvTitle);
    }
    // Turns the saved numeric id into a readable resource name; for a missing tvConfirm it has the
    // form package:id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
