/*
 * Holds typed references to the views of the activity_wifi_list layout so an activity can reach
 * them without repeated ID lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by ID, wraps the title_bar child in its own
 * CommonIncludeHeaderTransBinding, and only then constructs the holder. getRoot returns the top
 * LinearLayout for use as the content view. If any child is absent, binding stops with a
 * NullPointerException naming that ID, so a layout edit that drops or renames an ID breaks at bind
 * time.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivityWifiListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to LinearLayout,
   * so binding a view tree whose root is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout connectNetwork;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivConnectedWifiLevel;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButtonO sbWifi;

  /**
   * Nested binding rather than a raw view, so the header's inner views are reached as titleBar's
   * fields.
   */
  @NonNull
  public final CommonIncludeHeaderTransBinding titleBar;

  @NonNull
  public final TextView tvConnectedSsid;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private ActivityWifiListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout connectNetwork, @NonNull LinearLayout content,
      @NonNull ImageView ivConnected, @NonNull ImageView ivConnectedWifiLevel,
      @NonNull LinearLayout layoutList, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButtonO sbWifi, @NonNull CommonIncludeHeaderTransBinding titleBar,
      @NonNull TextView tvConnectedSsid, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.connectNetwork = connectNetwork;
    this.content = content;
    this.ivConnected = ivConnected;
    this.ivConnectedWifiLevel = ivConnectedWifiLevel;
    this.layoutList = layoutList;
    this.recyclerView = recyclerView;
    this.sbWifi = sbWifi;
    this.titleBar = titleBar;
    this.tvConnectedSsid = tvConnectedSsid;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params have no container to resolve against; use
    // the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by addView afterwards, so parent only
    // supplies layout params and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which feeds the error message.
    int id;
    // Lookups run in field order and the first null breaks out, skipping the constructor; for
    // example, if connect_network is found but content is not, id equals R.id.content when control
    // leaves the block.
    missingId: {
      id = R.id.connect_network;
      FrameLayout connectNetwork = ViewBindings.findChildViewById(rootView, id);
      if (connectNetwork == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_connected;
      ImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.iv_connected_wifi_level;
      ImageView ivConnectedWifiLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedWifiLevel == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_wifi;
      SwitchButtonO sbWifi = ViewBindings.findChildViewById(rootView, id);
      if (sbWifi == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because it is handed to another binding's bind instead of being
      // stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If the included header lacks one of its own required children, that bind throws here,
      // before the remaining lookups run.
      CommonIncludeHeaderTransBinding binding_titleBar = CommonIncludeHeaderTransBinding.bind(titleBar);

      id = R.id.tv_connected_ssid;
      TextView tvConnectedSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedSsid == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new ActivityWifiListBinding((LinearLayout) rootView, connectNetwork, content, ivConnected,
          ivConnectedWifiLevel, layoutList, recyclerView, sbWifi, binding_titleBar,
          tvConnectedSsid, tvRefresh);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
