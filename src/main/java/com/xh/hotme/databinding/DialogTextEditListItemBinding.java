/*
 * Binds the dialog_text_edit_list_item layout, a LinearLayout root with an EditText and a name
 * TextView. bind searches for et_value, then tv_name, and returns a binding only when both exist;
 * otherwise it throws naming the first missing id. itemRootView and getRoot return the same
 * LinearLayout.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogTextEditListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  /**
   * Not found by id; bind assigns the cast root, so this field and getRoot are one object.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvName;

  private DialogTextEditListItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull LinearLayout itemRootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.itemRootView = itemRootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextEditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout parameters for that parent; addView
    // below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextEditListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before tv_name is
      // checked.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogTextEditListItemBinding((LinearLayout) rootView, etValue, itemRootView,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
