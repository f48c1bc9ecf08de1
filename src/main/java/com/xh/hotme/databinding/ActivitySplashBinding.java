/*
 * Holds typed references to the splash screen layout's views: a root RelativeLayout, a splash
 * image and layout, a guide pager with its indicator row and start view, and two text buttons.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * to bind. Both paths end in bind, which looks up every required child by ID and builds the
 * instance, or throws naming the first missing ID.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.xh.hotme.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLocal;

  @NonNull
  public final TextView btnNetwork;

  @NonNull
  public final TextView guideIbStart;

  @NonNull
  public final RelativeLayout guideView;

  @NonNull
  public final ViewPager guideVp;

  @NonNull
  public final LinearLayout llGuidePoint;

  @NonNull
  public final ImageView splashHolder;

  @NonNull
  public final LinearLayout splashLayout;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLocal,
      @NonNull TextView btnNetwork, @NonNull TextView guideIbStart,
      @NonNull RelativeLayout guideView, @NonNull ViewPager guideVp,
      @NonNull LinearLayout llGuidePoint, @NonNull ImageView splashHolder,
      @NonNull LinearLayout splashLayout) {
    this.rootView = rootView;
    this.btnLocal = btnLocal;
    this.btnNetwork = btnNetwork;
    this.guideIbStart = guideIbStart;
    this.guideView = guideView;
    this.guideVp = guideVp;
    this.llGuidePoint = llGuidePoint;
    this.splashHolder = splashHolder;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so bind runs on the inflated layout root
    // itself. Attaching is done separately below, and in that case parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // view that was not found; later views are then not checked.
    missingId: {
      id = R.id.btn_local;
      TextView btnLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_network;
      TextView btnNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnNetwork == null) {
        break missingId;
      }

      id = R.id.guide_ib_start;
      TextView guideIbStart = ViewBindings.findChildViewById(rootView, id);
      if (guideIbStart == null) {
        break missingId;
      }

      id = R.id.guide_view;
      RelativeLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.guide_vp;
      ViewPager guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      id = R.id.ll_guide_point;
      LinearLayout llGuidePoint = ViewBindings.findChildViewById(rootView, id);
      if (llGuidePoint == null) {
        break missingId;
      }

      id = R.id.splash_holder;
      ImageView splashHolder = ViewBindings.findChildViewById(rootView, id);
      if (splashHolder == null) {
        break missingId;
      }

      id = R.id.splash_layout;
      LinearLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a RelativeLayout throws
      // ClassCastException even after every lookup succeeded.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnLocal, btnNetwork,
          guideIbStart, guideView, guideVp, llGuidePoint, splashHolder, splashLayout);
    }
    // getResourceName turns the int ID into a package:id/name string. For example, if btn_network
    // is absent, the message ends in :id/btn_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
