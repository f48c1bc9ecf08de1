/*
 * Binds the views of the dialog_open_bluetooth_loading layout, a LinearLayout root with a close
 * image and a message text. inflate creates the tree and optionally adds it to a parent before
 * delegating to bind, which requires both children to be present.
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

public final class DialogOpenBluetoothLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView message;

  private DialogOpenBluetoothLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView message) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenBluetoothLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenBluetoothLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the later addView is the only place it joins
    // the parent, and bind still sees the layout root.
    View root = inflater.inflate(R.layout.dialog_open_bluetooth_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenBluetoothLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Both lookups returned non-null, so the binding holds a close image and a message view for
      // every instance it hands out.
      return new DialogOpenBluetoothLoadingBinding((LinearLayout) rootView, ivClose, message);
    }
    // If iv_close is missing, the lookup for message is never made and this reports iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
