/*
 * Binds the views of the dialog_permissons layout to typed fields: a nested LinearLayout, two text
 * views named cancel and ok, and a title. inflate creates the tree from that layout, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the four children in a fixed
 * order and throws on the first one that is absent.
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

public final class DialogPermissonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id below the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView letoCancel;

  @NonNull
  public final TextView letoOk;

  @NonNull
  public final TextView title;

  private DialogPermissonsBinding(@NonNull LinearLayout rootView,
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
  public static DialogPermissonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the view passed to bind is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.dialog_permissons, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissonsBinding bind(@NonNull View rootView) {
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

      return new DialogPermissonsBinding((LinearLayout) rootView, layoutDialog, letoCancel, letoOk,
          title);
    }
    // The reported name comes from the id of the failed lookup; for example, if layout_dialog is
    // present but leto_cancel is not, the message names leto_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
