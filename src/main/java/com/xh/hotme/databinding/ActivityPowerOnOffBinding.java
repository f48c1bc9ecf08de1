/*
 * Holds typed references to the views of the activity_power_on_off layout: three LinearLayout rows
 * for power off, power on and reboot, each with its own ImageView and TextView, plus a header
 * wrapped in a CommonIncludeHeaderBinding. Both inflate methods end in bind, which can also be
 * called directly on a view that is already inflated. bind looks up all ten views beneath the root
 * and builds an instance only when every one is found. Otherwise it throws, so a returned binding
 * never holds a null field.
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

public final class ActivityPowerOnOffBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPowerOff;

  @NonNull
  public final LinearLayout btnPowerOn;

  @NonNull
  public final LinearLayout btnReboot;

  @NonNull
  public final ImageView ivPowerOff;

  @NonNull
  public final ImageView ivPowerOn;

  @NonNull
  public final ImageView ivReboot;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvPowerOff;

  @NonNull
  public final TextView tvPowerOn;

  @NonNull
  public final TextView tvReboot;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityPowerOnOffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPowerOff, @NonNull LinearLayout btnPowerOn,
      @NonNull LinearLayout btnReboot, @NonNull ImageView ivPowerOff, @NonNull ImageView ivPowerOn,
      @NonNull ImageView ivReboot, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull TextView tvPowerOff, @NonNull TextView tvPowerOn, @NonNull TextView tvReboot) {
    this.rootView = rootView;
    this.btnPowerOff = btnPowerOff;
    this.btnPowerOn = btnPowerOn;
    this.btnReboot = btnReboot;
    this.ivPowerOff = ivPowerOff;
    this.ivPowerOn = ivPowerOn;
    this.ivReboot = ivReboot;
    this.titleBar = titleBar;
    this.tvPowerOff = tvPowerOff;
    this.tvPowerOn = tvPowerOn;
    this.tvReboot = tvReboot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a parent, and false leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false lets the parent supply layout parameters while
    // attaching is done below. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_power_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerOnOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so breaking out leaves id on the first
    // view not found. Lookups run in a fixed order, sorted by id name, and stop at the first miss.
    missingId: {
      id = R.id.btn_power_off;
      LinearLayout btnPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOff == null) {
        break missingId;
      }

      id = R.id.btn_power_on;
      LinearLayout btnPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOn == null) {
        break missingId;
      }

      id = R.id.btn_reboot;
      LinearLayout btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.iv_power_off;
      ImageView ivPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOff == null) {
        break missingId;
      }

      id = R.id.iv_power_on;
      ImageView ivPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOn == null) {
        break missingId;
      }

      id = R.id.iv_reboot;
      ImageView ivReboot = ViewBindings.findChildViewById(rootView, id);
      if (ivReboot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to CommonIncludeHeaderBinding.bind, whose
      // result is stored in its place.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_power_off;
      TextView tvPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOff == null) {
        break missingId;
      }

      id = R.id.tv_power_on;
      TextView tvPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOn == null) {
        break missingId;
      }

      id = R.id.tv_reboot;
      TextView tvReboot = ViewBindings.findChildViewById(rootView, id);
      if (tvReboot == null) {
        break missingId;
      }

      return new ActivityPowerOnOffBinding((LinearLayout) rootView, btnPowerOff, btnPowerOn,
          btnReboot, ivPowerOff, ivPowerOn, ivReboot, binding_titleBar, tvPowerOff, tvPowerOn,
          tvReboot);
    }
    // Example: if both power rows are found but btn_reboot is absent, id still holds
    // R.id.btn_reboot, and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
