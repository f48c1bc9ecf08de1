/*
 * Binds the setting_ota_btn_downloading layout into a parent the caller must supply: the layout's
 * views are inflated straight into that parent, and the parent itself becomes the binding root.
 * bind then finds the FrameLayout, the ProgressBar and the progress TextView below it.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class SettingOtaBtnDownloadingBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever parent was given to inflate, or whatever view was
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout downloadingLayout;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvDownloadingProgress;

  private SettingOtaBtnDownloadingBinding(@NonNull View rootView,
      @NonNull FrameLayout downloadingLayout, @NonNull ProgressBar pbDownloading,
      @NonNull TextView tvDownloadingProgress) {
    this.rootView = rootView;
    this.downloadingLayout = downloadingLayout;
    this.pbDownloading = pbDownloading;
    this.tvDownloadingProgress = tvDownloadingProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaBtnDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views are added to this parent, so it cannot be null; the check gives a clear
    // message before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the parent, not a new
    // layout root, is what gets bound next.
    inflater.inflate(R.layout.setting_ota_btn_downloading, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaBtnDownloadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadingLayout;
      FrameLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.pbDownloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tvDownloadingProgress;
      TextView tvDownloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingProgress == null) {
        break missingId;
      }

      // rootView is stored as is without a cast, so a root of any View type is accepted.
      return new SettingOtaBtnDownloadingBinding(rootView, downloadingLayout, pbDownloading,
          tvDownloadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
