/*
 * Binds the me_layout_setting layout: a LinearLayout root with a RecyclerView found as
 * recyclerView and a view found as split_space. Inflate builds the tree and bind returns the
 * holder, or throws a NullPointerException naming the first id it cannot find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class MeLayoutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so a view of any class with the split_space id satisfies bind.
   */
  @NonNull
  public final View splitSpace;

  private MeLayoutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View splitSpace) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.splitSpace = splitSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.me_layout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeLayoutSettingBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked before split_space, so when both are absent the message names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.split_space;
      View splitSpace = ViewBindings.findChildViewById(rootView, id);
      if (splitSpace == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type fails here with
      // ClassCastException.
      return new MeLayoutSettingBinding((LinearLayout) rootView, recyclerView, splitSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
