/*
 * Binds the activity_test_video_setting layout to typed fields: a LinearLayout root holding one
 * Button, ten EditText inputs and an included header wrapped in CommonIncludeHeaderBinding.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root to bind directly. bind resolves every view before the
 * private constructor runs, so a returned instance has all twelve public fields set and never
 * refers to a partly found layout.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityTestVideoSettingBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAvsSetting;

  @NonNull
  public final EditText etFecFileHeight;

  @NonNull
  public final EditText etFecFileWidth;

  @NonNull
  public final EditText etFecLiveHeight;

  @NonNull
  public final EditText etFecLiveWidth;

  @NonNull
  public final EditText etGroundDistance;

  @NonNull
  public final EditText etStitchDistance;

  @NonNull
  public final EditText etZoomHeight;

  @NonNull
  public final EditText etZoomHeight5p;

  @NonNull
  public final EditText etZoomWidth;

  @NonNull
  public final EditText etZoomWidth5p;

  /**
   * Not a raw view: bind wraps the included header's root in its own binding, so the header's
   * children are reached through this object.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private ActivityTestVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAvsSetting, @NonNull EditText etFecFileHeight,
      @NonNull EditText etFecFileWidth, @NonNull EditText etFecLiveHeight,
      @NonNull EditText etFecLiveWidth, @NonNull EditText etGroundDistance,
      @NonNull EditText etStitchDistance, @NonNull EditText etZoomHeight,
      @NonNull EditText etZoomHeight5p, @NonNull EditText etZoomWidth,
      @NonNull EditText etZoomWidth5p, @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnAvsSetting = btnAvsSetting;
    this.etFecFileHeight = etFecFileHeight;
    this.etFecFileWidth = etFecFileWidth;
    this.etFecLiveHeight = etFecLiveHeight;
    this.etFecLiveWidth = etFecLiveWidth;
    this.etGroundDistance = etGroundDistance;
    this.etStitchDistance = etStitchDistance;
    this.etZoomHeight = etZoomHeight;
    this.etZoomHeight5p = etZoomHeight5p;
    this.etZoomWidth = etZoomWidth;
    this.etZoomWidth5p = etZoomWidth5p;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is always done separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestVideoSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first null. For example, if
    // et_fec_live_height is absent, the three earlier views are found, id is left at
    // R.id.et_fec_live_height, the break skips the rest, and only that one name is reported even
    // if later ids are missing too.
    missingId: {
      id = R.id.btn_avs_setting;
      // findChildViewById searches the root's descendants, so an id set on the root view itself
      // would not be found here.
      Button btnAvsSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAvsSetting == null) {
        break missingId;
      }

      id = R.id.et_fec_file_height;
      EditText etFecFileHeight = ViewBindings.findChildViewById(rootView, id);
      if (etFecFileHeight == null) {
        break missingId;
      }

      id = R.id.et_fec_file_width;
      EditText etFecFileWidth = ViewBindings.findChildViewById(rootView, id);
      if (etFecFileWidth == null) {
        break missingId;
      }

      id = R.id.et_fec_live_height;
      EditText etFecLiveHeight = ViewBindings.findChildViewById(rootView, id);
      if (etFecLiveHeight == null) {
        break missingId;
      }

      id = R.id.et_fec_live_width;
      EditText etFecLiveWidth = ViewBindings.findChildViewById(rootView, id);
      if (etFecLiveWidth == null) {
        break missingId;
      }

      id = R.id.et_ground_distance;
      EditText etGroundDistance = ViewBindings.findChildViewById(rootView, id);
      if (etGroundDistance == null) {
        break missingId;
      }

      id = R.id.et_stitch_distance;
      EditText etStitchDistance = ViewBindings.findChildViewById(rootView, id);
      if (etStitchDistance == null) {
        break missingId;
      }

      id = R.id.et_zoom_height;
      EditText etZoomHeight = ViewBindings.findChildViewById(rootView, id);
      if (etZoomHeight == null) {
        break missingId;
      }

      id = R.id.et_zoom_height_5p;
      EditText etZoomHeight5p = ViewBindings.findChildViewById(rootView, id);
      if (etZoomHeight5p == null) {
        break missingId;
      }

      id = R.id.et_zoom_width;
      EditText etZoomWidth = ViewBindings.findChildViewById(rootView, id);
      if (etZoomWidth == null) {
        break missingId;
      }

      id = R.id.et_zoom_width_5p;
      EditText etZoomWidth5p = ViewBindings.findChildViewById(rootView, id);
      if (etZoomWidth5p == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found header view is handed to the header's own binding class, and the field keeps
      // that binding rather than the raw view.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      // The cast assumes rootView is this layout's LinearLayout root; binding some other view type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityTestVideoSettingBinding((LinearLayout) rootView, btnAvsSetting,
          etFecFileHeight, etFecFileWidth, etFecLiveHeight, etFecLiveWidth, etGroundDistance,
          etStitchDistance, etZoomHeight, etZoomHeight5p, etZoomWidth, etZoomWidth5p,
          binding_titleBar);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
