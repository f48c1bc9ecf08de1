/*
 * Wraps one inflated dialog_arecord_edit tree and keeps typed references to its four text inputs
 * and two text actions, so callers read and fill the form without doing their own view lookups.
 * Both inflate overloads end in bind. bind looks up every required child once, then either builds
 * the binding or throws with the name of the first id it could not find. The references are fixed
 * at construction, so they stay tied to the tree that was bound.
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

/**
 * Binds dialog_arecord_edit: four inputs for the arecord parameters and two actions.
 */
public final class DialogArecordEditBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot hands out as the dialog's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etChannelNum;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final EditText etPath;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private DialogArecordEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardName,
      @NonNull EditText etChannelNum, @NonNull EditText etDuration, @NonNull EditText etPath,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCardName = etCardName;
    this.etChannelNum = etChannelNum;
    this.etDuration = etDuration;
    this.etPath = etPath;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root rather than the parent; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_arecord_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArecordEditBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. The checks run in
    // field order, so only the first missing view is reported.
    missingId: {
      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etChannelNum;
      EditText etChannelNum = ViewBindings.findChildViewById(rootView, id);
      if (etChannelNum == null) {
        break missingId;
      }

      id = R.id.etDuration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.etPath;
      EditText etPath = ViewBindings.findChildViewById(rootView, id);
      if (etPath == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root fails this cast with
      // ClassCastException.
      return new DialogArecordEditBinding((LinearLayout) rootView, etCardName, etChannelNum,
          etDuration, etPath, tvCancel, tvConfirm);
    }
    // getResourceName returns the full name, for example com.xh.hotme:id/etPath, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
