/*
 * Binds one inflated dialog_auto_rkipc_info tree and keeps typed references to its submit button,
 * three text inputs and close icon. Either inflate overload ends in bind. bind resolves every
 * required child before the binding is built, so no field is ever null. A missing child stops
 * binding with an exception that names its id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Binds dialog_auto_rkipc_info: loop, run and sleep inputs with close and submit.
 */
public final class DialogAutoRkipcInfoBinding implements ViewBinding {
  /**
   * The root returned by getRoot, for use as the dialog's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etLoopTime;

  @NonNull
  public final EditText etRunDuration;

  @NonNull
  public final EditText etSleepTime;

  @NonNull
  public final ImageView ivClose;

  /**
   * Reached only from bind, after all five children were found.
   */
  private DialogAutoRkipcInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etLoopTime, @NonNull EditText etRunDuration, @NonNull EditText etSleepTime,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etLoopTime = etLoopTime;
    this.etRunDuration = etRunDuration;
    this.etSleepTime = etSleepTime;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoRkipcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRkipcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; adding it to the parent happens below, and
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_auto_rkipc_info, parent, false);
    if (attachToParent) {
      // parent may be null only while attachToParent is false; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRkipcInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_submit, et_loop_time, et_run_duration, et_sleep_time, iv_close.
    // The first null jumps past the return, with id naming that view.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_loop_time;
      EditText etLoopTime = ViewBindings.findChildViewById(rootView, id);
      if (etLoopTime == null) {
        break missingId;
      }

      id = R.id.et_run_duration;
      EditText etRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (etRunDuration == null) {
        break missingId;
      }

      id = R.id.et_sleep_time;
      EditText etSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (etSleepTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogAutoRkipcInfoBinding((LinearLayout) rootView, btnSubmit, etLoopTime,
          etRunDuration, etSleepTime, ivClose);
    }
    // For example, a missing iv_close gives "Missing required view with ID:
    // com.xh.hotme:id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
