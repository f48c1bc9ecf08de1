/*
 * Holds the container, logo ImageView and content TextView of the
 * setting_ota_layout_install_success layout. inflate adds the layout's views into a supplied
 * parent and binds that parent, so getRoot returns the parent itself. bind checks all three ids
 * and throws, naming the first missing one, rather than return a binding with a null field.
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

public final class SettingOtaLayoutInstallSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installSuccessLayout;

  @NonNull
  public final ImageView ivInstallSucLogo;

  @NonNull
  public final TextView tvInstallSucContent;

  private SettingOtaLayoutInstallSuccessBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installSuccessLayout, @NonNull ImageView ivInstallSucLogo,
      @NonNull TextView tvInstallSucContent) {
    this.rootView = rootView;
    this.installSuccessLayout = installSuccessLayout;
    this.ivInstallSucLogo = ivInstallSucLogo;
    this.tvInstallSucContent = tvInstallSucContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutInstallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is why bind receives parent below, not a view returned by the inflater.
    inflater.inflate(R.layout.setting_ota_layout_install_success, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutInstallSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, logo, content; any null jumps past the return to the error path.
    missingId: {
      id = R.id.installSuccessLayout;
      ConstraintLayout installSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (installSuccessLayout == null) {
        break missingId;
      }

      id = R.id.ivInstallSucLogo;
      ImageView ivInstallSucLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallSucLogo == null) {
        break missingId;
      }

      id = R.id.tvInstallSucContent;
      TextView tvInstallSucContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallSucContent == null) {
        break missingId;
      }

      return new SettingOtaLayoutInstallSuccessBinding(rootView, installSuccessLayout,
          ivInstallSucLogo, tvInstallSucContent);
    }
    // The id still holds the value that failed, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
