/*
 * Wraps the container, logo and content views of the setting_ota_layout_install_fail layout in one
 * object with final, non-null fields. inflate adds the layout into a given parent and immediately
 * binds that parent, so getRoot returns the parent passed in. bind checks the three ids one by one
 * and throws a NullPointerException naming the first missing one.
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

public final class SettingOtaLayoutInstallFailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installFailLayout;

  @NonNull
  public final ImageView ivInstallFailLogo;

  @NonNull
  public final TextView tvInstallFailContent;

  /**
   * Private, so bind is the only way to create an instance and its fields are set only after every
   * lookup has succeeded.
   */
  private SettingOtaLayoutInstallFailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installFailLayout, @NonNull ImageView ivInstallFailLogo,
      @NonNull TextView tvInstallFailContent) {
    this.rootView = rootView;
    this.installFailLayout = installFailLayout;
    this.ivInstallFailLogo = ivInstallFailLogo;
    this.tvInstallFailContent = tvInstallFailContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutInstallFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means no separate root view is produced; bind is given parent as the
    // root instead.
    inflater.inflate(R.layout.setting_ota_layout_install_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutInstallFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.installFailLayout;
      ConstraintLayout installFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (installFailLayout == null) {
        break missingId;
      }

      id = R.id.ivInstallFailLogo;
      ImageView ivInstallFailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallFailLogo == null) {
        break missingId;
      }

      id = R.id.tvInstallFailContent;
      TextView tvInstallFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallFailContent == null) {
        break missingId;
      }

      return new SettingOtaLayoutInstallFailBinding(rootView, installFailLayout, ivInstallFailLogo,
          tvInstallFailContent);
    }
    // Only reached by a break, when one of the three lookups returned null; the id holds that
    // failing value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
