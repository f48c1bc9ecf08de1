/*
 * Gives typed access to the views of the ota_layout_downloading layout: a LinearLayout, a
 * ProgressBar and three TextViews. inflate adds the layout to a parent and binds against that
 * parent. bind accepts any view whose descendants carry the five ids. Lookups run in the order of
 * the fields, and the binding is created only when all five are found; otherwise a
 * NullPointerException names the first id that failed.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class OtaLayoutDownloadingBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the parent ViewGroup, so getRoot returns the container
   * the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout downloadingLayout;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvDownloadingContent;

  @NonNull
  public final TextView tvDownloadingProgress;

  @NonNull
  public final TextView tvDownloadingTitle;

  private OtaLayoutDownloadingBinding(@NonNull View rootView,
      @NonNull LinearLayout downloadingLayout, @NonNull ProgressBar pbDownloading,
      @NonNull TextView tvDownloadingContent, @NonNull TextView tvDownloadingProgress,
      @NonNull TextView tvDownloadingTitle) {
    this.rootView = rootView;
    this.downloadingLayout = downloadingLayout;
    this.pbDownloading = pbDownloading;
    this.tvDownloadingContent = tvDownloadingContent;
    this.tvDownloadingProgress = tvDownloadingProgress;
    this.tvDownloadingTitle = tvDownloadingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches the new views to parent, so the following bind call looks
    // them up under parent itself.
    inflater.inflate(R.layout.ota_layout_downloading, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutDownloadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.downloadingLayout;
      LinearLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.pbDownloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tvDownloadingContent;
      TextView tvDownloadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadingProgress;
      TextView tvDownloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingProgress == null) {
        break missingId;
      }

      id = R.id.tvDownloadingTitle;
      TextView tvDownloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what lets every public
      // field be @NonNull.
      return new OtaLayoutDownloadingBinding(rootView, downloadingLayout, pbDownloading,
          tvDownloadingContent, tvDownloadingProgress, tvDownloadingTitle);
    }
    // getResourceName converts the int id left over from the failed step into its full resource
    // name. For example, a layout lacking pbDownloading yields a message ending in
    // id/pbDownloading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
