/*
 * Binds the activity_contact_us layout, whose root is a ConstraintLayout, to typed fields. Inflate
 * builds the tree, and bind finds nine required views by id: three ImageViews, five TextViews and
 * the included header, which is wrapped as a CommonIncludeHeaderBinding. The private constructor
 * stores them in final fields. A missing view makes bind throw a NullPointerException that names
 * the first id that could not be found.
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

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNameLogo;

  /**
   * Nested header binding, made from the view found under R.id.title.
   */
  @NonNull
  public final CommonIncludeHeaderBinding title;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind, which checks each argument for null, is the only way to create one.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNameLogo,
      @NonNull CommonIncludeHeaderBinding title, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv3, @NonNull TextView tvAddress, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.ivNameLogo = ivNameLogo;
    this.title = title;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the root cast in bind, so it is never null.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater size the root for that parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ivCode, ivLogo, ivNameLogo, title, tv0, tv1, tv3, tvAddress, tvPhone; the
   * earliest absent one decides the error.
   */
  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivNameLogo;
      ImageView ivNameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNameLogo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Created in the middle of the sequence, so a later failure, such as a missing tvPhone,
      // discards this nested binding.
      CommonIncludeHeaderBinding binding_title = CommonIncludeHeaderBinding.bind(title);

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, ivCode, ivLogo, ivNameLogo,
          binding_title, tv0, tv1, tv3, tvAddress, tvPhone);
    }
    // For a missing tvAddress, getResourceName yields a name of the form package:id/tvAddress for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
