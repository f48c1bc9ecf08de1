/*
 * Binds the views of the dialog_wifilist_item layout: a LinearLayout root holding a TextView and
 * an ImageView. Callers either inflate the layout through the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up the two children by id and fails
 * fast if either is absent.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogWifilistItemBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts the given view to LinearLayout,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ssid;

  @NonNull
  public final ImageView wifiLevel;

  private DialogWifilistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ssid,
      @NonNull ImageView wifiLevel) {
    this.rootView = rootView;
    this.ssid = ssid;
    this.wifiLevel = wifiLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifilistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifilistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wifilist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifilistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ssid;
      TextView ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.wifi_level;
      ImageView wifiLevel = ViewBindings.findChildViewById(rootView, id);
      if (wifiLevel == null) {
        break missingId;
      }

      return new DialogWifilistItemBinding((LinearLayout) rootView, ssid, wifiLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
