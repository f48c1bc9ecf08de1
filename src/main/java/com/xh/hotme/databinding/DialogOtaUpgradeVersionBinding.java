/*
 * Wraps the dialog_ota_upgrade_version layout, whose root is a ConstraintLayout with no children
 * bound by id. inflate builds it and optionally adds it to a parent, and bind only checks and
 * casts the root.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

public final class DialogOtaUpgradeVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogOtaUpgradeVersionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ota_upgrade_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaUpgradeVersionBinding bind(@NonNull View rootView) {
    // Because no children are looked up, this explicit check is the only guard that rejects a null
    // root view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new DialogOtaUpgradeVersionBinding((ConstraintLayout) rootView);
  }
}
