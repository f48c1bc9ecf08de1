/*
 * Holds the one TextView of the adapter_item_hot_city layout under a FrameLayout root. Either
 * inflate overload builds the tree and passes its root to bind, which finds tvHotCity by ID and
 * returns the holder. getRoot returns the FrameLayout for use as an item view.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class AdapterItemHotCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHotCity;

  private AdapterItemHotCityBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHotCity) {
    this.rootView = rootView;
    this.tvHotCity = tvHotCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; attaching by addView afterwards keeps the returned view the
    // layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.adapter_item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHotCityBinding bind(@NonNull View rootView) {
    // The only lookup; if the ID is absent, bind throws NullPointerException naming it rather than
    // returning a partial holder.
    TextView tvHotCity = ViewBindings.findChildViewById(rootView, R.id.tvHotCity);
    if (tvHotCity == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvHotCity)));
    }

    // The cast requires a FrameLayout root; binding any other view type throws ClassCastException.
    return new AdapterItemHotCityBinding((FrameLayout) rootView, tvHotCity);
  }
}
