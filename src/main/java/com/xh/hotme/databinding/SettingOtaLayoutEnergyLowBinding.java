/*
 * Holds references to the logo ImageView, container and content TextView of the
 * setting_ota_layout_energy_low layout. inflate places the layout's views inside a supplied parent
 * and binds against that parent, while bind can also be used on a hierarchy that already exists. A
 * missing required view makes bind throw instead of returning a partial binding.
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

public final class SettingOtaLayoutEnergyLowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLowEnergyLogo;

  @NonNull
  public final ConstraintLayout lowEnergyLayout;

  @NonNull
  public final TextView tvLowEnergyContent;

  private SettingOtaLayoutEnergyLowBinding(@NonNull View rootView,
      @NonNull ImageView ivLowEnergyLogo, @NonNull ConstraintLayout lowEnergyLayout,
      @NonNull TextView tvLowEnergyContent) {
    this.rootView = rootView;
    this.ivLowEnergyLogo = ivLowEnergyLogo;
    this.lowEnergyLayout = lowEnergyLayout;
    this.tvLowEnergyContent = tvLowEnergyContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutEnergyLowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the following bind searches parent's children for
    // the three ids.
    inflater.inflate(R.layout.setting_ota_layout_energy_low, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutEnergyLowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order logo, container, content; if several ids are absent, the first one
    // in this order is reported.
    missingId: {
      id = R.id.ivLowEnergyLogo;
      ImageView ivLowEnergyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLowEnergyLogo == null) {
        break missingId;
      }

      id = R.id.lowEnergyLayout;
      ConstraintLayout lowEnergyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowEnergyLayout == null) {
        break missingId;
      }

      id = R.id.tvLowEnergyContent;
      TextView tvLowEnergyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLowEnergyContent == null) {
        break missingId;
      }

      return new SettingOtaLayoutEnergyLowBinding(rootView, ivLowEnergyLogo, lowEnergyLayout,
          tvLowEnergyContent);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
