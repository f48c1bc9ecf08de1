/*
 * Binds the activity_test_factory_new layout, whose root is a ConstraintLayout, to typed fields
 * for its text views, a LinearLayout, a RelativeLayout, a RecyclerView and the included header.
 * inflate builds the tree and hands its root to bind. bind resolves each child in declaration
 * order, stops at the first absent ID and throws with that resource's name. Only a fully resolved
 * set of views reaches the private constructor, so every field of a returned binding is set.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityTestFactoryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; the elements with this ID and the next three must be TextView or a
   * subclass, since bind assigns each lookup result to that type.
   */
  @NonNull
  public final TextView btnReboot;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSoftapSetup;

  @NonNull
  public final TextView btnStartUsb;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final TextView photoName;

  @NonNull
  public final RelativeLayout photoSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Stores the views that bind has already checked; no lookups happen here.
   */
  private ActivityTestFactoryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReboot, @NonNull TextView btnReset, @NonNull TextView btnSoftapSetup,
      @NonNull TextView btnStartUsb, @NonNull LinearLayout llFunction, @NonNull TextView photoName,
      @NonNull RelativeLayout photoSelect, @NonNull RecyclerView recyclerView,
      @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnReboot = btnReboot;
    this.btnReset = btnReset;
    this.btnSoftapSetup = btnSoftapSetup;
    this.btnStartUsb = btnStartUsb;
    this.llFunction = llFunction;
    this.photoName = photoName;
    this.photoSelect = photoSelect;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestFactoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestFactoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same attach pattern as in the other binding: the inflater never attaches, parent only
    // supplies layout parameters, and attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_factory_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestFactoryNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing; for
    // example, if btn_reset is absent, btn_reboot was found, id equals R.id.btn_reset, and the
    // message names that resource.
    missingId: {
      id = R.id.btn_reboot;
      TextView btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_softap_setup;
      TextView btnSoftapSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftapSetup == null) {
        break missingId;
      }

      id = R.id.btn_start_usb;
      TextView btnStartUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUsb == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.photo_name;
      TextView photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      id = R.id.photo_select;
      RelativeLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View and then wrapped by CommonIncludeHeaderBinding.bind, since
      // title_bar is the root of an included header rather than a single widget.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      // The root is cast to ConstraintLayout only here, so a layout with another root type fails
      // after every child lookup has already succeeded.
      return new ActivityTestFactoryNewBinding((ConstraintLayout) rootView, btnReboot, btnReset,
          btnSoftapSetup, btnStartUsb, llFunction, photoName, photoSelect, recyclerView,
          binding_titleBar);
    }
    // Runs only after a break; using the resource name instead of the number makes the message
    // point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
