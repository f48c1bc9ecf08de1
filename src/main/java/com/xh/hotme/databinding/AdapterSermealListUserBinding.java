/*
 * Binds the adapter_sermeal_list_user layout, with two ImageViews, three TextViews and two nested
 * ConstraintLayouts under a ConstraintLayout root. Views are created by inflate, or come from an
 * earlier inflation, and then go through bind. bind locates all seven children by ID and
 * constructs the holder only if every one is found, so none of the public fields is ever null.
 * Otherwise it throws, naming the first absent ID.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class AdapterSermealListUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * A nested container found under the root by ID; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout profileInfo;

  @NonNull
  public final TextView vipExpiredLabel;

  @NonNull
  public final TextView vipExpiredTime;

  @NonNull
  public final ImageView vipService;

  /**
   * A second nested container, located the same way as profileInfo.
   */
  @NonNull
  public final ConstraintLayout vipTimeInfo;

  /**
   * Private; reached only from bind with all seven views already confirmed present.
   */
  private AdapterSermealListUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView name, @NonNull ConstraintLayout profileInfo,
      @NonNull TextView vipExpiredLabel, @NonNull TextView vipExpiredTime,
      @NonNull ImageView vipService, @NonNull ConstraintLayout vipTimeInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.profileInfo = profileInfo;
    this.vipExpiredLabel = vipExpiredLabel;
    this.vipExpiredTime = vipExpiredTime;
    this.vipService = vipService;
    this.vipTimeInfo = vipTimeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSermealListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSermealListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root; manual attachment follows,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sermeal_list_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSermealListUserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Order matters for the error: checks start at avatar and end at vip_time_info, so a layout
    // lacking both name and vip_service reports name.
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

      id = R.id.profile_info;
      ConstraintLayout profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.vip_expired_label;
      TextView vipExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredLabel == null) {
        break missingId;
      }

      id = R.id.vip_expired_time;
      TextView vipExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredTime == null) {
        break missingId;
      }

      id = R.id.vip_service;
      ImageView vipService = ViewBindings.findChildViewById(rootView, id);
      if (vipService == null) {
        break missingId;
      }

      id = R.id.vip_time_info;
      ConstraintLayout vipTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeInfo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new AdapterSermealListUserBinding((ConstraintLayout) rootView, avatar, name,
          profileInfo, vipExpiredLabel, vipExpiredTime, vipService, vipTimeInfo);
    }
    // Converts the failed ID to its full name, for example com.xh.hotme:id/vip_expired_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
