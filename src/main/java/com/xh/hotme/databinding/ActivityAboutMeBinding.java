/*
 * Binds the activity_about_me layout: two TextViews, three LinearLayout rows and an included
 * header that is bound through CommonIncludeHeaderBinding. Inflate produces the view tree, and
 * bind resolves each view by id, throwing on the first one not found, so a returned instance
 * always holds all six.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout appVersion;

  @NonNull
  public final LinearLayout privacy;

  /**
   * Holds the header's own binding rather than the raw view, so its child views are reached
   * through titlebar's fields.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final LinearLayout userAgreement;

  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull LinearLayout appVersion, @NonNull LinearLayout privacy,
      @NonNull CommonIncludeHeaderBinding titlebar, @NonNull TextView tvAppVersion,
      @NonNull LinearLayout userAgreement) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.privacy = privacy;
    this.titlebar = titlebar;
    this.tvAppVersion = tvAppVersion;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the root receive layout params
    // suited to that parent. It also keeps the returned view as the layout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      LinearLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // While CommonIncludeHeaderBinding.bind runs below, id still names titlebar. An exception
      // thrown inside that call propagates straight out and does not go through this method's
      // missing-view message.
      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to LinearLayout, the type
      // getRoot returns.
      return new ActivityAboutMeBinding((LinearLayout) rootView, appName, appVersion, privacy,
          binding_titlebar, tvAppVersion, userAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
