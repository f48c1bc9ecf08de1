/*
 * Gives typed, final access to fifteen views of the activity_camera_settings layout: eleven
 * LinearLayout rows whose ids start with btn_, plus api_test_container, a TextView, a
 * RelativeLayout and the included header as a CommonIncludeHeaderBinding. Callers obtain an
 * instance through inflate, which inflates the layout and delegates to bind, or through bind on an
 * existing tree. bind checks each id in turn and throws a NullPointerException with the resource
 * name of the first absent one, so a returned binding never holds null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityCameraSettingsBinding implements ViewBinding {
  /**
   * Same object passed to bind, kept after a cast to LinearLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if it is absent the error names api_test_container even when other ids are
   * also missing.
   */
  @NonNull
  public final LinearLayout apiTestContainer;

  @NonNull
  public final LinearLayout btnApiTest;

  @NonNull
  public final LinearLayout btnApnSetting;

  @NonNull
  public final LinearLayout btnConfigAudio;

  @NonNull
  public final LinearLayout btnConfigNet;

  @NonNull
  public final LinearLayout btnConfigScale;

  @NonNull
  public final LinearLayout btnConfigVideo;

  @NonNull
  public final LinearLayout btnConfigWatermark;

  @NonNull
  public final LinearLayout btnLivePassword;

  @NonNull
  public final LinearLayout btnPhotoOpen;

  @NonNull
  public final LinearLayout btnPhotoUnbind;

  @NonNull
  public final LinearLayout btnUpgrade;

  @NonNull
  public final TextView photoName;

  @NonNull
  public final RelativeLayout photoSelect;

  /**
   * Unlike the other public fields, this holds a binding object rather than a view; bind creates
   * it from the view with id title_bar.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Private, so bind is the only route to an instance, and bind has already checked every argument
   * for null.
   */
  private ActivityCameraSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout apiTestContainer, @NonNull LinearLayout btnApiTest,
      @NonNull LinearLayout btnApnSetting, @NonNull LinearLayout btnConfigAudio,
      @NonNull LinearLayout btnConfigNet, @NonNull LinearLayout btnConfigScale,
      @NonNull LinearLayout btnConfigVideo, @NonNull LinearLayout btnConfigWatermark,
      @NonNull LinearLayout btnLivePassword, @NonNull LinearLayout btnPhotoOpen,
      @NonNull LinearLayout btnPhotoUnbind, @NonNull LinearLayout btnUpgrade,
      @NonNull TextView photoName, @NonNull RelativeLayout photoSelect,
      @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.apiTestContainer = apiTestContainer;
    this.btnApiTest = btnApiTest;
    this.btnApnSetting = btnApnSetting;
    this.btnConfigAudio = btnConfigAudio;
    this.btnConfigNet = btnConfigNet;
    this.btnConfigScale = btnConfigScale;
    this.btnConfigVideo = btnConfigVideo;
    this.btnConfigWatermark = btnConfigWatermark;
    this.btnLivePassword = btnLivePassword;
    this.btnPhotoOpen = btnPhotoOpen;
    this.btnPhotoUnbind = btnPhotoUnbind;
    this.btnUpgrade = btnUpgrade;
    this.photoName = photoName;
    this.photoSelect = photoSelect;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which skips the addView branch entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the flag is honoured by the explicit addView
    // below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters; id is overwritten before each
    // one so the throw below can name the failing view.
    missingId: {
      id = R.id.api_test_container;
      LinearLayout apiTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiTestContainer == null) {
        break missingId;
      }

      id = R.id.btn_api_test;
      LinearLayout btnApiTest = ViewBindings.findChildViewById(rootView, id);
      if (btnApiTest == null) {
        break missingId;
      }

      id = R.id.btn_apn_setting;
      LinearLayout btnApnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnApnSetting == null) {
        break missingId;
      }

      id = R.id.btn_config_audio;
      LinearLayout btnConfigAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigAudio == null) {
        break missingId;
      }

      id = R.id.btn_config_net;
      LinearLayout btnConfigNet = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigNet == null) {
        break missingId;
      }

      id = R.id.btn_config_scale;
      LinearLayout btnConfigScale = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigScale == null) {
        break missingId;
      }

      id = R.id.btn_config_video;
      LinearLayout btnConfigVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigVideo == null) {
        break missingId;
      }

      id = R.id.btn_config_watermark;
      LinearLayout btnConfigWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigWatermark == null) {
        break missingId;
      }

      id = R.id.btn_live_password;
      LinearLayout btnLivePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLivePassword == null) {
        break missingId;
      }

      id = R.id.btn_photo_open;
      LinearLayout btnPhotoOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoOpen == null) {
        break missingId;
      }

      id = R.id.btn_photo_unbind;
      LinearLayout btnPhotoUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoUnbind == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      LinearLayout btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.photo_name;
      TextView photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      // Expected to be a RelativeLayout; a view of another class under photo_select makes the
      // assignment throw ClassCastException rather than fall through to the missing-id message.
      id = R.id.photo_select;
      RelativeLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header lookup comes last, so its binding is created only after all fourteen other
      // views were found.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      return new ActivityCameraSettingsBinding((LinearLayout) rootView, apiTestContainer,
          btnApiTest, btnApnSetting, btnConfigAudio, btnConfigNet, btnConfigScale, btnConfigVideo,
          btnConfigWatermark, btnLivePassword, btnPhotoOpen, btnPhotoUnbind, btnUpgrade, photoName,
          photoSelect, binding_titleBar);
    }
    // Example: with btn_upgrade missing but all earlier ids present, id equals R.id.btn_upgrade
    // here and the message ends in id/btn_upgrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
