/*
 * Binds the loading dialog's layout, giving typed access to its submit button, content line and
 * status line. inflate builds the layout and passes the root to bind, which looks up each id under
 * it. A missing view ends binding with a NullPointerException that names its id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Binds dialog_active_loading: a content line, a status line and a submit button.
 */
public final class DialogActiveLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginSubmit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  private DialogActiveLoadingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginSubmit,
      @NonNull TextView tvContent, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the dialog layout's own root, not parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_active_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveLoadingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The ids are checked in the order btn_loginSubmit, tv_content, tv_status, and only the first
    // missing one is reported. For example, a layout without the status line fails with
    // com.xh.hotme:id/tv_status.
    missingId: {
      id = R.id.btn_loginSubmit;
      Button btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be the LinearLayout the layout starts with; another view type fails this
      // cast.
      return new DialogActiveLoadingBinding((LinearLayout) rootView, btnLoginSubmit, tvContent,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
