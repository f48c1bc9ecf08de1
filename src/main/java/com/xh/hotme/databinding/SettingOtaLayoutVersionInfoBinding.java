/*
 * Binds the three TextViews, divider and ConstraintLayout container of the
 * setting_ota_layout_version_info layout. inflate adds the layout's views into the caller's parent
 * and then binds that parent, so getRoot returns the parent. bind resolves every id before
 * constructing the object and throws a NullPointerException naming the first missing id, so
 * callers never receive a binding with a null field.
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

public final class SettingOtaLayoutVersionInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvUpgradeHint;

  @NonNull
  public final TextView tvUpgradeTitle;

  /**
   * Held as a plain View because only its presence is required; bind still fails if it is missing.
   */
  @NonNull
  public final View upgradeSplitLine;

  @NonNull
  public final ConstraintLayout upgradeVersionLayout;

  private SettingOtaLayoutVersionInfoBinding(@NonNull View rootView,
      @NonNull TextView tvUpgradeContent, @NonNull TextView tvUpgradeHint,
      @NonNull TextView tvUpgradeTitle, @NonNull View upgradeSplitLine,
      @NonNull ConstraintLayout upgradeVersionLayout) {
    this.rootView = rootView;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeHint = tvUpgradeHint;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.upgradeSplitLine = upgradeSplitLine;
    this.upgradeVersionLayout = upgradeVersionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the views to it, so bind searches parent's
    // children for the five ids.
    inflater.inflate(R.layout.setting_ota_layout_version_info, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutVersionInfoBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the container-first order elsewhere, the text views are checked first and the
    // container last; when several ids are absent, the earliest in this order is reported.
    missingId: {
      id = R.id.tvUpgradeContent;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tvUpgradeHint;
      TextView tvUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.upgradeSplitLine;
      View upgradeSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSplitLine == null) {
        break missingId;
      }

      id = R.id.upgradeVersionLayout;
      ConstraintLayout upgradeVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeVersionLayout == null) {
        break missingId;
      }

      return new SettingOtaLayoutVersionInfoBinding(rootView, tvUpgradeContent, tvUpgradeHint,
          tvUpgradeTitle, upgradeSplitLine, upgradeVersionLayout);
    }
    // Reached only by a break; the failing id is converted to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
