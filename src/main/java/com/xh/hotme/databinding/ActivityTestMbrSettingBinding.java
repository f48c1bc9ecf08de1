/*
 * Binds the activity_test_mbr_setting layout: a button, two RecyclerViews and the included title
 * bar. inflate creates the root detached, optionally adds it to the parent, and then calls bind.
 * bind finds each required id under the root in the order btn_setup, rv_mbr_type, rv_place_type,
 * title_bar. It throws a NullPointerException naming the first missing id. Nothing here gives the
 * lists an adapter or a layout manager.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityTestMbrSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetup;

  /**
   * Both lists are returned exactly as found. A RecyclerView shows nothing until an adapter and a
   * layout manager are attached to it.
   */
  @NonNull
  public final RecyclerView rvMbrType;

  @NonNull
  public final RecyclerView rvPlaceType;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  private ActivityTestMbrSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetup,
      @NonNull RecyclerView rvMbrType, @NonNull RecyclerView rvPlaceType,
      @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.rvMbrType = rvMbrType;
    this.rvPlaceType = rvPlaceType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMbrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMbrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's LayoutParams. A true
    // attachToParent requires a non-null parent for the next line.
    View root = inflater.inflate(R.layout.activity_test_mbr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMbrSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_setup;
      Button btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.rv_mbr_type;
      RecyclerView rvMbrType = ViewBindings.findChildViewById(rootView, id);
      if (rvMbrType == null) {
        // If rv_mbr_type is absent, the break leaves id as R.id.rv_mbr_type. rv_place_type is
        // never checked, and the message names rv_mbr_type.
        break missingId;
      }

      id = R.id.rv_place_type;
      RecyclerView rvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaceType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      return new ActivityTestMbrSettingBinding((LinearLayout) rootView, btnSetup, rvMbrType,
          rvPlaceType, binding_titleBar);
    }
    // Only a break reaches here. getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
