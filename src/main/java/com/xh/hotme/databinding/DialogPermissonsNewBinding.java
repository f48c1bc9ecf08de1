/*
 * Binds the views of the dialog_permissons_new layout to typed fields, using the same four child
 * ids and field types as the binding for dialog_permissons. The shared ids let the two layouts be
 * read through the same field names. inflate creates the tree, optionally adds it to a parent, and
 * delegates to bind, which requires every child and throws on the first one it cannot find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class DialogPermissonsNewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout must keep a LinearLayout root for binding
   * to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView letoCancel;

  @NonNull
  public final TextView letoOk;

  @NonNull
  public final TextView title;

  private DialogPermissonsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDialog, @NonNull TextView letoCancel, @NonNull TextView letoOk,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutDialog = layoutDialog;
    this.letoCancel = letoCancel;
    this.letoOk = letoOk;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissonsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissonsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated layout differs from the dialog_permissons binding; the
    // attach-after-inflate steps are the same.
    View root = inflater.inflate(R.layout.dialog_permissons_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissonsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_dialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.leto_cancel;
      TextView letoCancel = ViewBindings.findChildViewById(rootView, id);
      if (letoCancel == null) {
        break missingId;
      }

      id = R.id.leto_ok;
      TextView letoOk = ViewBindings.findChildViewById(rootView, id);
      if (letoOk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the lookup order and must match the constructor's parameter order,
      // because three of them share the TextView type and would not be caught by the compiler if
      // swapped.
      return new DialogPermissonsNewBinding((LinearLayout) rootView, layoutDialog, letoCancel,
          letoOk, title);
    }
    // id is left at the value of the lookup that broke out, naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
