/*
 * Gives typed, non-null access to the three views of the setting_ota_layout_download_fail layout.
 * inflate adds that layout's views directly into the caller's parent and then passes the same
 * parent to bind, so the parent becomes the root that getRoot returns. bind resolves each required
 * id in turn and throws, naming the first id it could not find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class SettingOtaLayoutDownloadFailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout downloadFailLayout;

  @NonNull
  public final ImageView ivDownloadFailLogo;

  @NonNull
  public final TextView tvDownloadFailContent;

  private SettingOtaLayoutDownloadFailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout downloadFailLayout, @NonNull ImageView ivDownloadFailLogo,
      @NonNull TextView tvDownloadFailContent) {
    this.rootView = rootView;
    this.downloadFailLayout = downloadFailLayout;
    this.ivDownloadFailLogo = ivDownloadFailLogo;
    this.tvDownloadFailContent = tvDownloadFailContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutDownloadFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent,
    // which is why the lookups below run on parent itself.
    inflater.inflate(R.layout.setting_ota_layout_download_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutDownloadFailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id whose view came back null.
    int id;
    missingId: {
      id = R.id.downloadFailLayout;
      ConstraintLayout downloadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadFailLayout == null) {
        break missingId;
      }

      id = R.id.ivDownloadFailLogo;
      ImageView ivDownloadFailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFailLogo == null) {
        break missingId;
      }

      id = R.id.tvDownloadFailContent;
      TextView tvDownloadFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFailContent == null) {
        break missingId;
      }

      return new SettingOtaLayoutDownloadFailBinding(rootView, downloadFailLayout, ivDownloadFailLogo,
          tvDownloadFailContent);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
