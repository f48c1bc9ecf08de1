/*
 * Binds the activity_weldarel_upgrade layout: inflate produces the tree, bind walks a fixed list
 * of required ids under the LinearLayout root, and the private constructor stores what was found.
 * One entry, title_bar, is found as a plain view and then wrapped by
 * CommonIncludeHeaderBinding.bind before the remaining lookups continue. The first missing view
 * stops bind with an exception carrying its resource name, so a returned binding always has every
 * field filled.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Holds the views of activity_weldarel_upgrade. titleBar is the binding of an included header layout,
 * not a view. splitLine and titleLine are typed as plain View, so no cast is made for them.
 */
public final class ActivityWeldarelUpgradeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields all reference views found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layoutBottonView;

  @NonNull
  public final FrameLayout layoutDownloadingLayout;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final View splitLine;

  /**
   * Reached through this object as titleBar; its own child fields belong to
   * CommonIncludeHeaderBinding.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvDownloadingProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersionCurrent;

  @NonNull
  public final TextView tvVersionNew;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after all
   * thirteen values are non-null.
   */
  private ActivityWeldarelUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull FrameLayout layoutBottonView, @NonNull FrameLayout layoutDownloadingLayout,
      @NonNull ProgressBar pbDownloading, @NonNull View splitLine,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull View titleLine,
      @NonNull TextView tvDownloadingProgress, @NonNull TextView tvName,
      @NonNull TextView tvVersionCurrent, @NonNull TextView tvVersionNew,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutBottonView = layoutBottonView;
    this.layoutDownloadingLayout = layoutDownloadingLayout;
    this.pbDownloading = pbDownloading;
    this.splitLine = splitLine;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.tvDownloadingProgress = tvDownloadingProgress;
    this.tvName = tvName;
    this.tvVersionCurrent = tvVersionCurrent;
    this.tvVersionNew = tvVersionNew;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeldarelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeldarelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the inflated root itself; parent serves only to
    // generate layout parameters. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_weldarel_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeldarelUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out on null, so after a break id names the
    // first missing view in this order.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_botton_view;
      FrameLayout layoutBottonView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottonView == null) {
        break missingId;
      }

      id = R.id.layout_downloadingLayout;
      FrameLayout layoutDownloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadingLayout == null) {
        break missingId;
      }

      id = R.id.pbDownloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it is the root of an included layout; its type is
      // handled by the nested bind call below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before title_line is checked, so if a later lookup fails this
      // object is discarded. Any exception raised inside the nested bind propagates directly and
      // never reaches the missingId path below, since id still holds R.id.title_bar and is read
      // only after a break.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tvDownloadingProgress;
      TextView tvDownloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version_current;
      TextView tvVersionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCurrent == null) {
        break missingId;
      }

      id = R.id.tv_version_new;
      TextView tvVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNew == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityWeldarelUpgradeBinding((LinearLayout) rootView, ivLogo, layoutBottonView,
          layoutDownloadingLayout, pbDownloading, splitLine, binding_titleBar, titleLine,
          tvDownloadingProgress, tvName, tvVersionCurrent, tvVersionNew, updateTitle);
    }
    // Example: if tv_name is absent, the first eight lookups succeed, the ninth breaks out with id
    // equal to R.id.tv_name, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
