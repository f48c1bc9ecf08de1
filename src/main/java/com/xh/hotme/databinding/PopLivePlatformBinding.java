/*
 * Holds the pop_live_platform layout's NestedScrollView root and four TextViews. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates detached, adds
 * the view to parent only if asked, and passes it to bind. bind looks up the ids in the order
 * tv_dy, tv_ks, tv_other, tv_wx and stops at the first one that is missing.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class PopLivePlatformBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvKs;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWx;

  private PopLivePlatformBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvDy,
      @NonNull TextView tvKs, @NonNull TextView tvOther, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.tvDy = tvDy;
    this.tvKs = tvKs;
    this.tvOther = tvOther;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLivePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root element are not turned into layout
    // parameters when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLivePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating rather than by the inflater, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_live_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLivePlatformBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_dy;
      TextView tvDy = ViewBindings.findChildViewById(rootView, id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tv_ks;
      TextView tvKs = ViewBindings.findChildViewById(rootView, id);
      if (tvKs == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; a layout with another root type fails with a
      // ClassCastException, not a missing-view error.
      return new PopLivePlatformBinding((NestedScrollView) rootView, tvDy, tvKs, tvOther, tvWx);
    }
    // If tv_dy and tv_ks exist but tv_other does not, id still holds R.id.tv_other here, so the
    // message names tv_other and tv_wx is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
