/*
 * Gives typed access to the ota_layout_install layout: a ConstraintLayout and three TextViews.
 * inflate puts the layout into a parent and calls bind on that parent. bind fills every field or
 * throws, so code holding an instance can use each field without a null check.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class OtaLayoutInstallBinding implements ViewBinding {
  /**
   * Read only through getRoot. For bindings created by inflate, this field is the parent argument
   * rather than a view made by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installLayout;

  @NonNull
  public final TextView tvDownloadContent;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final TextView tvInstallConfirm;

  private OtaLayoutInstallBinding(@NonNull View rootView, @NonNull ConstraintLayout installLayout,
      @NonNull TextView tvDownloadContent, @NonNull TextView tvDownloadTitle,
      @NonNull TextView tvInstallConfirm) {
    this.rootView = rootView;
    this.installLayout = installLayout;
    this.tvDownloadContent = tvDownloadContent;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvInstallConfirm = tvInstallConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutInstallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to it. bind(parent) then works because the
    // ids are now found beneath parent.
    inflater.inflate(R.layout.ota_layout_install, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutInstallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.installLayout;
      ConstraintLayout installLayout = ViewBindings.findChildViewById(rootView, id);
      if (installLayout == null) {
        break missingId;
      }

      id = R.id.tvDownloadContent;
      TextView tvDownloadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadTitle;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallConfirm;
      TextView tvInstallConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallConfirm == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The three TextViews share a
      // type, so swapping two would compile without error.
      return new OtaLayoutInstallBinding(rootView, installLayout, tvDownloadContent,
          tvDownloadTitle, tvInstallConfirm);
    }
    // getResourceName gives the full name of the last id tried. For example, a missing
    // tvInstallConfirm leads to a message naming id/tvInstallConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
