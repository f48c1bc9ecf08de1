/*
 * Gives typed access to the views of the ota_layout_energy_low layout: a ConstraintLayout and
 * three TextViews. inflate attaches the layout to a given parent and then binds against that same
 * parent. bind can also be used on an existing view tree. Each of the four ids must be found under
 * the root, or bind throws instead of returning a partly filled binding.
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

public final class OtaLayoutEnergyLowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout lowEnergyLayout;

  @NonNull
  public final TextView tvLowEnergyConfirm;

  @NonNull
  public final TextView tvLowEnergyContent;

  @NonNull
  public final TextView tvLowEnergyTitle;

  private OtaLayoutEnergyLowBinding(@NonNull View rootView,
      @NonNull ConstraintLayout lowEnergyLayout, @NonNull TextView tvLowEnergyConfirm,
      @NonNull TextView tvLowEnergyContent, @NonNull TextView tvLowEnergyTitle) {
    this.rootView = rootView;
    this.lowEnergyLayout = lowEnergyLayout;
    this.tvLowEnergyConfirm = tvLowEnergyConfirm;
    this.tvLowEnergyContent = tvLowEnergyContent;
    this.tvLowEnergyTitle = tvLowEnergyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutEnergyLowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Throws NullPointerException with the message parent, since the @NonNull annotation alone
      // does not stop a null argument.
      throw new NullPointerException("parent");
    }
    // The return value is not kept: the views are attached to parent, and bind locates them there.
    inflater.inflate(R.layout.ota_layout_energy_low, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutEnergyLowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this fixed order, and the order decides which id the error names
      // when several are absent.
      id = R.id.lowEnergyLayout;
      ConstraintLayout lowEnergyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowEnergyLayout == null) {
        break missingId;
      }

      id = R.id.tvLowEnergyConfirm;
      TextView tvLowEnergyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLowEnergyConfirm == null) {
        break missingId;
      }

      id = R.id.tvLowEnergyContent;
      TextView tvLowEnergyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLowEnergyContent == null) {
        break missingId;
      }

      id = R.id.tvLowEnergyTitle;
      TextView tvLowEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowEnergyTitle == null) {
        break missingId;
      }

      return new OtaLayoutEnergyLowBinding(rootView, lowEnergyLayout, tvLowEnergyConfirm,
          tvLowEnergyContent, tvLowEnergyTitle);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
