/*
 * Binds the fragment_active_device_list layout: a LinearLayout root with one RecyclerView below
 * it. The inflate overloads inflate the layout and hand the view to bind, and bind can also be
 * used on views inflated elsewhere.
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

public final class FragmentActiveDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the root itself carries this id, so bind takes it by cast rather than
   * by lookup.
   */
  @NonNull
  public final LinearLayout fragmentActivityRockhomeDefaultRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentActiveDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentActivityRockhomeDefaultRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragmentActivityRockhomeDefaultRoot = fragmentActivityRockhomeDefaultRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveDeviceListBinding bind(@NonNull View rootView) {
    // No lookup is done for the root, because findChildViewById searches only the root's
    // descendants and would never match the root itself.
    LinearLayout fragmentActivityRockhomeDefaultRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      // Returns null when no descendant has this id, which sends control to the exception below
      // naming the recyclerView id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentActiveDeviceListBinding(((LinearLayout) rootView),
          fragmentActivityRockhomeDefaultRoot, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
