/*
 * Binds the me_layout_login_out layout: a LinearLayout root with a Button found as sign_out and a
 * TextView found as version_num. Inflate builds the tree and bind returns the holder, or throws a
 * NullPointerException when either view is absent.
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

public final class MeLayoutLoginOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button signOut;

  @NonNull
  public final TextView versionNum;

  private MeLayoutLoginOutBinding(@NonNull LinearLayout rootView, @NonNull Button signOut,
      @NonNull TextView versionNum) {
    this.rootView = rootView;
    this.signOut = signOut;
    this.versionNum = versionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeLayoutLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLayoutLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.me_layout_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeLayoutLoginOutBinding bind(@NonNull View rootView) {
    int id;
    // sign_out is checked first, so when both views are absent the message names sign_out.
    missingId: {
      id = R.id.sign_out;
      Button signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.version_num;
      TextView versionNum = ViewBindings.findChildViewById(rootView, id);
      if (versionNum == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new MeLayoutLoginOutBinding((LinearLayout) rootView, signOut, versionNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
