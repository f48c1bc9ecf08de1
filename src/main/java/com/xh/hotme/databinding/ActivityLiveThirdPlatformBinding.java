/*
 * Binds the activity_live_third_platform layout, rooted in a NestedScrollView, to typed fields.
 * Four of those fields are included layouts held as their own binding objects. inflate produces
 * the root and hands it to bind, which walks btn_ok, group_dy, group_plt, group_wx, group_xqm,
 * plt_name and titlebar in that order. Each include is found as a View and passed to its layout's
 * bind before the next lookup, so a nested failure stops binding before later ids are checked. The
 * first missing id ends binding with a NullPointerException naming it.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityLiveThirdPlatformBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's root must be that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * A nested binding, not a View. Its views are reached through its own fields.
   */
  @NonNull
  public final LayoutDyChannelInfoBinding groupDy;

  /**
   * A plain LinearLayout, unlike the other group fields, which are nested bindings.
   */
  @NonNull
  public final LinearLayout groupPlt;

  @NonNull
  public final LayoutWxChannelInfoBinding groupWx;

  @NonNull
  public final LayoutXqmInfoBinding groupXqm;

  /**
   * Typed as AppCompatAutoCompleteTextView, so the layout element at plt_name must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView pltName;

  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  private ActivityLiveThirdPlatformBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnOk, @NonNull LayoutDyChannelInfoBinding groupDy,
      @NonNull LinearLayout groupPlt, @NonNull LayoutWxChannelInfoBinding groupWx,
      @NonNull LayoutXqmInfoBinding groupXqm, @NonNull AppCompatAutoCompleteTextView pltName,
      @NonNull CommonIncludeHeaderBinding titlebar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.groupDy = groupDy;
    this.groupPlt = groupPlt;
    this.groupWx = groupWx;
    this.groupXqm = groupXqm;
    this.pltName = pltName;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveThirdPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveThirdPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_third_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveThirdPlatformBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the failing id. For
    // example, if btn_ok and group_dy resolve but group_plt does not, id is R.id.group_plt and the
    // group_wx, group_xqm, plt_name and titlebar lookups never run.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.group_dy;
      View groupDy = ViewBindings.findChildViewById(rootView, id);
      if (groupDy == null) {
        break missingId;
      }
      // Bound immediately, so anything this nested bind throws propagates out before group_plt is
      // looked up.
      LayoutDyChannelInfoBinding binding_groupDy = LayoutDyChannelInfoBinding.bind(groupDy);

      id = R.id.group_plt;
      LinearLayout groupPlt = ViewBindings.findChildViewById(rootView, id);
      if (groupPlt == null) {
        break missingId;
      }

      id = R.id.group_wx;
      View groupWx = ViewBindings.findChildViewById(rootView, id);
      if (groupWx == null) {
        break missingId;
      }
      LayoutWxChannelInfoBinding binding_groupWx = LayoutWxChannelInfoBinding.bind(groupWx);

      id = R.id.group_xqm;
      View groupXqm = ViewBindings.findChildViewById(rootView, id);
      if (groupXqm == null) {
        break missingId;
      }
      LayoutXqmInfoBinding binding_groupXqm = LayoutXqmInfoBinding.bind(groupXqm);

      id = R.id.plt_name;
      AppCompatAutoCompleteTextView pltName = ViewBindings.findChildViewById(rootView, id);
      if (pltName == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      // Reached only after every lookup and all four nested binds have returned.
      return new ActivityLiveThirdPlatformBinding((NestedScrollView) rootView, btnOk,
          binding_groupDy, groupPlt, binding_groupWx, binding_groupXqm, pltName,
          binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
