/*
 * Gives typed access to the activity_mobile_view layout under a LinearLayout root: two TextViews,
 * a FrameLayout and an included header. The inflate overloads build the layout and defer to bind.
 * bind looks up btn_loginSubmit, content, title_bar and tv_mobile in that order, wraps title_bar
 * in CommonIncludeHeaderBinding, and only then creates the binding. The first id not found stops
 * the lookups and is reported through a NullPointerException.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityMobileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginSubmit;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvMobile;

  private ActivityMobileViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginSubmit, @NonNull FrameLayout content,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.content = content;
    this.titleBar = titleBar;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent, so bind receives the view that
    // holds these ids; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_mobile_view, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_loginSubmit;
      TextView btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before tv_mobile is checked, so
      // a missing tv_mobile still throws after this call has run.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityMobileViewBinding((LinearLayout) rootView, btnLoginSubmit, content,
          binding_titleBar, tvMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
