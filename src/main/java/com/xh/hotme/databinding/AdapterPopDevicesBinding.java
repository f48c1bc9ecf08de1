/*
 * Holds the single TextView of the adapter_pop_devices layout under a ConstraintLayout root.
 * Either inflate overload builds the tree and passes its root to bind, which finds tv_name by ID
 * and returns the holder. getRoot returns the ConstraintLayout for use as an item view.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class AdapterPopDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  private AdapterPopDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and attached by addView afterwards, so bind receives the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_pop_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopDevicesBinding bind(@NonNull View rootView) {
    // The only lookup; if the ID is absent, bind throws NullPointerException naming it instead of
    // returning a holder.
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_name)));
    }

    // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
    return new AdapterPopDevicesBinding((ConstraintLayout) rootView, tvName);
  }
}
