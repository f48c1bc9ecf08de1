/*
 * Binds the exo_playback_control_view layout, whose root is a RelativeLayout, and exposes its
 * full-screen ImageView and a LinearLayout child. Both inflate overloads delegate to bind, so
 * every binding passes the same id checks. The one-argument form inflates with no parent and
 * leaves the view detached.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exoBtFullScreen;

  @NonNull
  public final LinearLayout secControlvid2;

  private ExoPlaybackControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exoBtFullScreen, @NonNull LinearLayout secControlvid2) {
    this.rootView = rootView;
    this.exoBtFullScreen = exoBtFullScreen;
    this.secControlvid2 = secControlvid2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor while id still holds the id
    // that failed. Lookups run in field order, so if both views are missing, the full-screen
    // button's id is the one reported.
    missingId: {
      id = R.id.exo_bt_fullScreen;
      ImageView exoBtFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (exoBtFullScreen == null) {
        break missingId;
      }

      id = R.id.sec_controlvid2;
      LinearLayout secControlvid2 = ViewBindings.findChildViewById(rootView, id);
      if (secControlvid2 == null) {
        break missingId;
      }

      return new ExoPlaybackControlViewBinding((RelativeLayout) rootView, exoBtFullScreen,
          secControlvid2);
    }
    // getResourceName turns the numeric id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
