/*
 * Wraps a layout whose root ConstraintLayout is the only view exposed. bind has no children to
 * look up, so it only checks the root for null and casts it. inflate builds the tree from the
 * layout resource and passes it to bind.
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

public final class ItemMybindCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMybindCameraBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybindCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMybindCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mybind_camera, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybindCameraBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so the exception names the parameter instead
    // of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ItemMybindCameraBinding((ConstraintLayout) rootView);
  }
}
