/*
 * Binds the five views of the setting_ota_layout_downloading layout: a ConstraintLayout container,
 * a divider view and three TextViews. Callers either pass an existing view hierarchy to bind or
 * let inflate add the layout into a parent and bind that parent. Every field is final and filled
 * only after all five lookups succeed, so a caller never gets a binding with a missing view.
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

public final class SettingOtaLayoutDownloadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  /**
   * Declared as a plain View because only its presence is checked; bind requires it just like the
   * text views.
   */
  @NonNull
  public final View downloadingSplitLine;

  @NonNull
  public final TextView tvDownloadingContent;

  @NonNull
  public final TextView tvDownloadingHint;

  @NonNull
  public final TextView tvDownloadingTitle;

  private SettingOtaLayoutDownloadingBinding(@NonNull View rootView,
      @NonNull ConstraintLayout downloadingLayout, @NonNull View downloadingSplitLine,
      @NonNull TextView tvDownloadingContent, @NonNull TextView tvDownloadingHint,
      @NonNull TextView tvDownloadingTitle) {
    this.rootView = rootView;
    this.downloadingLayout = downloadingLayout;
    this.downloadingSplitLine = downloadingSplitLine;
    this.tvDownloadingContent = tvDownloadingContent;
    this.tvDownloadingHint = tvDownloadingHint;
    this.tvDownloadingTitle = tvDownloadingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check is what fails
    // fast with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent rather than a separate root, so getRoot later
    // returns this same parent.
    inflater.inflate(R.layout.setting_ota_layout_downloading, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only when all
    // five ids resolve does the return inside it run.
    missingId: {
      id = R.id.downloadingLayout;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.downloadingSplitLine;
      View downloadingSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (downloadingSplitLine == null) {
        break missingId;
      }

      id = R.id.tvDownloadingContent;
      TextView tvDownloadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadingHint;
      TextView tvDownloadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingHint == null) {
        break missingId;
      }

      id = R.id.tvDownloadingTitle;
      TextView tvDownloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingTitle == null) {
        break missingId;
      }

      return new SettingOtaLayoutDownloadingBinding(rootView, downloadingLayout, downloadingSplitLine,
          tvDownloadingContent, tvDownloadingHint, tvDownloadingTitle);
    }
    // The id still holds the value that failed, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
