/*
 * Binds the dialog_text_checkbox_list_item layout, whose LinearLayout root holds a CheckBox and a
 * TextView. inflate builds the tree and passes the root to bind, which finds cb_type and
 * tv_type_name by id and throws naming the first one missing. The root is exposed twice, through
 * getRoot and through the itemRootView field.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogTextCheckboxListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbType;

  /**
   * Same object as rootView; bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView tvTypeName;

  private DialogTextCheckboxListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbType, @NonNull LinearLayout itemRootView,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.cbType = cbType;
    this.itemRootView = itemRootView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_text_checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextCheckboxListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_type;
      CheckBox cbType = ViewBindings.findChildViewById(rootView, id);
      if (cbType == null) {
        break missingId;
      }

      // The root is not looked up by id, since findChildViewById only searches the views below
      // rootView; this cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new DialogTextCheckboxListItemBinding((LinearLayout) rootView, cbType, itemRootView,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
