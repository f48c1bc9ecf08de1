/*
 * Binds the home_fragment_icloud layout, exposing its transmission icon, SlidingTabLayout and
 * ViewPager as typed fields alongside the root LinearLayout. inflate loads the layout and
 * delegates to bind, which checks the three children in order and fails on the first one missing.
 * The root is exposed twice, through getRoot and as fragmentActivityRockhomeDefaultRoot.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.hotme.R;

public final class HomeFragmentIcloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentActivityRockhomeDefaultRoot;

  @NonNull
  public final ImageView ivTransmission;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private HomeFragmentIcloudBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentActivityRockhomeDefaultRoot,
      @NonNull ImageView ivTransmission, @NonNull SlidingTabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentActivityRockhomeDefaultRoot = fragmentActivityRockhomeDefaultRoot;
    this.ivTransmission = ivTransmission;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentIcloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentIcloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_icloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentIcloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check runs.
      LinearLayout fragmentActivityRockhomeDefaultRoot = (LinearLayout) rootView;

      // id is overwritten before each lookup so that, on a break, it holds the ID of the child
      // that was not found. For example, if tabs is absent the message names the tabs resource,
      // even though ivTransmission was found.
      id = R.id.ivTransmission;
      ImageView ivTransmission = ViewBindings.findChildViewById(rootView, id);
      if (ivTransmission == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeFragmentIcloudBinding((LinearLayout) rootView,
          fragmentActivityRockhomeDefaultRoot, ivTransmission, tabs, viewPager);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
