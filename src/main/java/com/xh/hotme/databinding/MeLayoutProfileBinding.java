/*
 * Binds the me_layout_profile layout: a LinearLayout root holding an ImageView, a TextView and a
 * LinearLayout, looked up by the ids avatar, name and profile_container. Inflate builds the tree
 * and passes its root to bind, which builds the holder only when all three are found.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class MeLayoutProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout profileContainer;

  private MeLayoutProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView name, @NonNull LinearLayout profileContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeLayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent LayoutParams are built and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.me_layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeLayoutProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, name, profile_container; a layout missing only profile_container passes
    // two checks and reports profile_container.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child was found.
      return new MeLayoutProfileBinding((LinearLayout) rootView, avatar, name, profileContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
