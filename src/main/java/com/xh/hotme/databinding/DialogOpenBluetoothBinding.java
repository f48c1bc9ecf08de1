/*
 * Binds the views of the dialog_open_bluetooth layout, whose root is a LinearLayout, to typed
 * fields. inflate creates the tree from that layout and can add it to a parent, then bind looks up
 * the close image and two text views by id. bind returns a binding only when all three are found,
 * and otherwise throws.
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

public final class DialogOpenBluetoothBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so binding a view with a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView openBluetooth;

  @NonNull
  public final TextView title;

  private DialogOpenBluetoothBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView openBluetooth, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.openBluetooth = openBluetooth;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is attached separately so
    // that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_open_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenBluetoothBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.open_bluetooth;
      TextView openBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (openBluetooth == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all three lookups succeeded, so no field of the result is null.
      return new DialogOpenBluetoothBinding((LinearLayout) rootView, ivClose, openBluetooth, title);
    }
    // id here is the last one assigned before the break, which is the first child that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
