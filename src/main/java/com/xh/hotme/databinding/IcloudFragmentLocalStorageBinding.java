/*
 * Binds the icloud_fragment_local_storage layout: a LinearLayout root containing a
 * SegmentTabLayout from the flyco tab library and a ViewPager, exposed as tabs and viewPager. The
 * inflate overloads load the layout and call bind, which finds both children in order and builds
 * the binding. Wiring the tabs to the pager is left to the caller.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.xh.hotme.R;

public final class IcloudFragmentLocalStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private IcloudFragmentLocalStorageBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentTabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcloudFragmentLocalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcloudFragmentLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the parent only supplies layout parameters
    // and the layout root is what bind receives; attaching happens below, and only when requested
    // with a non-null parent.
    View root = inflater.inflate(R.layout.icloud_fragment_local_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcloudFragmentLocalStorageBinding bind(@NonNull View rootView) {
    int id;
    // The tabs view is checked first, so if both tabs and view_pager are missing, the exception
    // names tabs.
    missingId: {
      id = R.id.tabs;
      SegmentTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a LinearLayout, and any
      // other root type throws ClassCastException.
      return new IcloudFragmentLocalStorageBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
