/*
 * Binds the hotme_dialog_loading layout, exposing the message TextView leto_loading_msg and the
 * root LinearLayout. bind requires that TextView and throws a NullPointerException naming it when
 * it is absent, so holders of the binding can set the message without a null check.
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

public final class HotmeDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letoLoadingMsg;

  private HotmeDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView letoLoadingMsg) {
    this.rootView = rootView;
    this.letoLoadingMsg = letoLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotmeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotmeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotme_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotmeDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so the break path can only ever report R.id.leto_loading_msg.
      id = R.id.leto_loading_msg;
      TextView letoLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (letoLoadingMsg == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-ID exception.
      return new HotmeDialogLoadingBinding((LinearLayout) rootView, letoLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
