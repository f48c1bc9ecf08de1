/*
 * Gives typed access to the views of the ota_layout_download_fail layout: one ConstraintLayout and
 * three TextViews. inflate places the layout inside a given parent and then calls bind on that
 * parent. bind can also be called on a view tree that already contains these children. bind either
 * returns a binding with every field set or throws, so an instance never holds a null view.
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

public final class OtaLayoutDownloadFailBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the parent that was passed in, because the inflated
   * views are added to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout downloadFailLayout;

  @NonNull
  public final TextView tvDownloadFailConfirm;

  @NonNull
  public final TextView tvDownloadFailContent;

  @NonNull
  public final TextView tvDownloadFailTitle;

  private OtaLayoutDownloadFailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout downloadFailLayout, @NonNull TextView tvDownloadFailConfirm,
      @NonNull TextView tvDownloadFailContent, @NonNull TextView tvDownloadFailTitle) {
    this.rootView = rootView;
    this.downloadFailLayout = downloadFailLayout;
    this.tvDownloadFailConfirm = tvDownloadFailConfirm;
    this.tvDownloadFailContent = tvDownloadFailContent;
    this.tvDownloadFailTitle = tvDownloadFailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutDownloadFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the short
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it, so bind must search
    // parent rather than a new view.
    inflater.inflate(R.layout.ota_layout_download_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutDownloadFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.downloadFailLayout;
      ConstraintLayout downloadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadFailLayout == null) {
        break missingId;
      }

      id = R.id.tvDownloadFailConfirm;
      TextView tvDownloadFailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFailConfirm == null) {
        break missingId;
      }

      id = R.id.tvDownloadFailContent;
      TextView tvDownloadFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFailContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadFailTitle;
      TextView tvDownloadFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFailTitle == null) {
        break missingId;
      }

      return new OtaLayoutDownloadFailBinding(rootView, downloadFailLayout, tvDownloadFailConfirm,
          tvDownloadFailContent, tvDownloadFailTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // If tvDownloadFailConfirm and tvDownloadFailTitle are both absent, only tvDownloadFailConfirm
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
