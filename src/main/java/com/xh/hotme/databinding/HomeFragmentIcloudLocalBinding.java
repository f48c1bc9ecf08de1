/*
 * Binds the home_fragment_icloud_local layout, whose only exposed view is its root LinearLayout.
 * Because no child views are looked up, bind cannot fail on a missing ID. It only rejects a null
 * root and casts it, so getRoot and fragmentActivityRockhomeDefaultRoot return the same object.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

public final class HomeFragmentIcloudLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentActivityRockhomeDefaultRoot;

  private HomeFragmentIcloudLocalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentActivityRockhomeDefaultRoot) {
    this.rootView = rootView;
    this.fragmentActivityRockhomeDefaultRoot = fragmentActivityRockhomeDefaultRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentIcloudLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentIcloudLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_icloud_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentIcloudLocalBinding bind(@NonNull View rootView) {
    // With no findChildViewById call that could fail, this explicit check is what makes a null
    // root fail fast with a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    LinearLayout fragmentActivityRockhomeDefaultRoot = (LinearLayout) rootView;

    return new HomeFragmentIcloudLocalBinding((LinearLayout) rootView,
        fragmentActivityRockhomeDefaultRoot);
  }
}
