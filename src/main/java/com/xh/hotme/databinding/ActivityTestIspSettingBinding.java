/*
 * Gives typed access to the views of the activity_test_isp_setting layout. Control runs inflate,
 * then bind, then the private constructor. inflate loads the layout detached, optionally attaches
 * it to the given parent, and hands the root to bind. bind looks up each required id under the
 * root in turn and stops at the first id it cannot find, throwing a NullPointerException that
 * names that id. An instance is built only when all twenty-three lookups succeed, and every field
 * in it is final and set once.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.xh.hotme.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Each instance
 * holds the views of one inflated tree and never replaces them.
 */
public final class ActivityTestIspSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIspFrequency;

  @NonNull
  public final Button btnSetExposureTime;

  @NonNull
  public final EditText etBrightness;

  @NonNull
  public final EditText etContrast;

  @NonNull
  public final EditText etExposureGain;

  @NonNull
  public final EditText etExposureTimeDen;

  @NonNull
  public final EditText etExposureTimeNum;

  @NonNull
  public final EditText etFrequency;

  @NonNull
  public final EditText etHue;

  @NonNull
  public final EditText etSaturation;

  @NonNull
  public final EditText etSharpness;

  /**
   * Each of the six sliders has an EditText of the same name, such as etBrightness for
   * sliderBrightness. Labels exist for five of them but not for sharpness. etExposureTimeNum,
   * etExposureTimeDen and etFrequency have no slider.
   */
  @NonNull
  public final Slider sliderBrightness;

  @NonNull
  public final Slider sliderContrast;

  @NonNull
  public final Slider sliderExposureGain;

  @NonNull
  public final Slider sliderHue;

  @NonNull
  public final Slider sliderSaturation;

  @NonNull
  public final Slider sliderSharpness;

  /**
   * This field is not a View but the binding of the included header. bind builds it from the view
   * with id title_bar, so the header's contents are reached through that binding.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvExposureGain;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvSaturation;

  private ActivityTestIspSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIspFrequency, @NonNull Button btnSetExposureTime,
      @NonNull EditText etBrightness, @NonNull EditText etContrast,
      @NonNull EditText etExposureGain, @NonNull EditText etExposureTimeDen,
      @NonNull EditText etExposureTimeNum, @NonNull EditText etFrequency, @NonNull EditText etHue,
      @NonNull EditText etSaturation, @NonNull EditText etSharpness, @NonNull Slider sliderBrightness,
      @NonNull Slider sliderContrast, @NonNull Slider sliderExposureGain, @NonNull Slider sliderHue,
      @NonNull Slider sliderSaturation, @NonNull Slider sliderSharpness,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull TextView tvBrightness,
      @NonNull TextView tvContrast, @NonNull TextView tvExposureGain, @NonNull TextView tvHue,
      @NonNull TextView tvSaturation) {
    this.rootView = rootView;
    this.btnIspFrequency = btnIspFrequency;
    this.btnSetExposureTime = btnSetExposureTime;
    this.etBrightness = etBrightness;
    this.etContrast = etContrast;
    this.etExposureGain = etExposureGain;
    this.etExposureTimeDen = etExposureTimeDen;
    this.etExposureTimeNum = etExposureTimeNum;
    this.etFrequency = etFrequency;
    this.etHue = etHue;
    this.etSaturation = etSaturation;
    this.etSharpness = etSharpness;
    this.sliderBrightness = sliderBrightness;
    this.sliderContrast = sliderContrast;
    this.sliderExposureGain = sliderExposureGain;
    this.sliderHue = sliderHue;
    this.sliderSaturation = sliderSaturation;
    this.sliderSharpness = sliderSharpness;
    this.titleBar = titleBar;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvExposureGain = tvExposureGain;
    this.tvHue = tvHue;
    this.tvSaturation = tvSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestIspSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce LayoutParams.
    // Passing false for attachToParent keeps parent.addView from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestIspSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent only builds the
    // root's LayoutParams, and attaching is left to the next step. This way bind always receives
    // the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_test_isp_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is appended as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestIspSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names. When several views are absent, only the
      // first is reported; for example, btn_isp_frequency is reported before et_brightness.
      id = R.id.btn_isp_frequency;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. A view of another class with this id would fail the cast with ClassCastException
      // instead.
      Button btnIspFrequency = ViewBindings.findChildViewById(rootView, id);
      if (btnIspFrequency == null) {
        break missingId;
      }

      id = R.id.btn_set_exposure_time;
      Button btnSetExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetExposureTime == null) {
        break missingId;
      }

      id = R.id.et_brightness;
      EditText etBrightness = ViewBindings.findChildViewById(rootView, id);
      if (etBrightness == null) {
        break missingId;
      }

      id = R.id.et_contrast;
      EditText etContrast = ViewBindings.findChildViewById(rootView, id);
      // Suppose et_contrast is absent. id already holds R.id.et_contrast when the break runs, so
      // the message names et_contrast, and et_exposure_gain and every later view are never looked
      // up.
      if (etContrast == null) {
        break missingId;
      }

      id = R.id.et_exposure_gain;
      EditText etExposureGain = ViewBindings.findChildViewById(rootView, id);
      if (etExposureGain == null) {
        break missingId;
      }

      id = R.id.et_exposure_time_den;
      EditText etExposureTimeDen = ViewBindings.findChildViewById(rootView, id);
      if (etExposureTimeDen == null) {
        break missingId;
      }

      id = R.id.et_exposure_time_num;
      EditText etExposureTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (etExposureTimeNum == null) {
        break missingId;
      }

      id = R.id.et_frequency;
      EditText etFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.et_hue;
      EditText etHue = ViewBindings.findChildViewById(rootView, id);
      if (etHue == null) {
        break missingId;
      }

      id = R.id.et_saturation;
      EditText etSaturation = ViewBindings.findChildViewById(rootView, id);
      if (etSaturation == null) {
        break missingId;
      }

      id = R.id.et_sharpness;
      EditText etSharpness = ViewBindings.findChildViewById(rootView, id);
      if (etSharpness == null) {
        break missingId;
      }

      id = R.id.slider_brightness;
      Slider sliderBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness == null) {
        break missingId;
      }

      id = R.id.slider_contrast;
      Slider sliderContrast = ViewBindings.findChildViewById(rootView, id);
      if (sliderContrast == null) {
        break missingId;
      }

      id = R.id.slider_exposure_gain;
      Slider sliderExposureGain = ViewBindings.findChildViewById(rootView, id);
      if (sliderExposureGain == null) {
        break missingId;
      }

      id = R.id.slider_hue;
      Slider sliderHue = ViewBindings.findChildViewById(rootView, id);
      if (sliderHue == null) {
        break missingId;
      }

      id = R.id.slider_saturation;
      Slider sliderSaturation = ViewBindings.findChildViewById(rootView, id);
      if (sliderSaturation == null) {
        break missingId;
      }

      id = R.id.slider_sharpness;
      Slider sliderSharpness = ViewBindings.findChildViewById(rootView, id);
      if (sliderSharpness == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because it is the root of the included header. Its own binding is
      // made on the next line, only after the null check passes.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tv_exposure_gain;
      TextView tvExposureGain = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureGain == null) {
        break missingId;
      }

      id = R.id.tv_hue;
      TextView tvHue = ViewBindings.findChildViewById(rootView, id);
      if (tvHue == null) {
        break missingId;
      }

      id = R.id.tv_saturation;
      TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityTestIspSettingBinding((LinearLayout) rootView, btnIspFrequency,
          btnSetExposureTime, etBrightness, etContrast, etExposureGain, etExposureTimeDen,
          etExposureTimeNum, etFrequency, etHue, etSaturation, etSharpness, sliderBrightness,
          sliderContrast, sliderExposureGain, sliderHue, sliderSaturation, sliderSharpness,
          binding_titleBar, tvBrightness, tvContrast, tvExposureGain, tvHue, tvSaturation);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form, so the name ends in something like id/et_contrast.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so inflate passes it straight to its caller, and no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
