/*
 * Holds typed references to every view of the activity_record layout that the code uses, so
 * callers reach them as fields instead of looking up each id. The two inflate overloads build the
 * layout, attach it to a parent if asked, and pass its root to bind. bind resolves each id below
 * the root in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that gives that id's resource name. The two included sub-layouts are
 * wrapped in their own binding objects rather than stored as plain views. The constructor is
 * private, so bind is the only way to get an instance, and every field is final once it is built.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.xh.hotme.R;
import com.xh.hotme.live.view.CmoIjkVideoView;

import io.github.controlwear.virtual.joystick.android.JoystickView;

/**
 * Each field is set exactly once by the private constructor, so a binding stays tied to the one
 * view tree that bind received; binding another tree needs a new instance. Child views are exposed
 * as public fields, while the root is reached only through getRoot.
 */
public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root it receives to that class
   * before building the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is a non-null reference into the layout, named after its id with
   * underscores turned into camel case; for example, bottom_left_button_bar becomes
   * bottomLeftButtonBar.
   */
  @NonNull
  public final LinearLayout bottomLeftButtonBar;

  @NonNull
  public final FrameLayout btnCameraVideo;

  @NonNull
  public final FrameLayout btnExit;

  @NonNull
  public final ImageView btnExitIcon;

  @NonNull
  public final TextView btnExitLabel;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final TextView btnHideVideoControl;

  @NonNull
  public final TextView btnIspSettings;

  @NonNull
  public final TextView btnRecorder;

  @NonNull
  public final TextView btnResetDefaultIspSettings;

  @NonNull
  public final FrameLayout btnScoreCenter;

  @NonNull
  public final ImageView btnShowVideoControl;

  @NonNull
  public final LinearLayout btnToggleTrainingMode;

  @NonNull
  public final FrameLayout flCameraSetting;

  @NonNull
  public final FrameLayout groupPlayer;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final FrameLayout ispSettingsContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final JoystickView joystick;

  @NonNull
  public final TextView labelVideoMode;

  @NonNull
  public final FrameLayout landscapeLayout;

  @NonNull
  public final FrameLayout landscapePlayerContainer;

  @NonNull
  public final LinearLayout layoutEnergy;

  /**
   * Not a view but the binding of the included load_error layout, built by
   * HotmeLoadErrorBinding.bind; reach that sub-layout's root and children through this object.
   */
  @NonNull
  public final HotmeLoadErrorBinding loadError;

  /**
   * Binding of the included loading layout, built the same way as loadError from the view found
   * under the loading id.
   */
  @NonNull
  public final HotmeLoadingBinding loading;

  @NonNull
  public final LinearLayout panelSetting;

  @NonNull
  public final CmoIjkVideoView player;

  @NonNull
  public final FrameLayout playerCover;

  @NonNull
  public final LinearLayout portraitLayout;

  @NonNull
  public final FrameLayout portraitPlayerContainer;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final ImageView resetRoi;

  @NonNull
  public final LinearLayout scaleRoi;

  @NonNull
  public final SeekBar sliderBrightness;

  @NonNull
  public final SeekBar sliderBrightness2;

  @NonNull
  public final SeekBar sliderContrast;

  @NonNull
  public final SeekBar sliderHue;

  @NonNull
  public final SeekBar sliderSaturation;

  @NonNull
  public final SeekBar sliderSharpness;

  @NonNull
  public final SegmentTabLayout tabs;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout topRightButtonBar;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvBrightness2;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnergyLabel;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvPreviewTips;

  @NonNull
  public final TextView tvSaturation;

  @NonNull
  public final TextView tvScaleRatio;

  @NonNull
  public final TextView tvScoreSetting;

  @NonNull
  public final TextView tvSharpness;

  @NonNull
  public final TextView tvStorageInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes one argument per field, in the same order as the field declarations, and bind passes the
   * views in exactly that order. Adding a view therefore means changing the field, this parameter
   * list, the assignments and the call in bind together. No argument is checked here; the values
   * are non-null only because bind breaks out on any null before it calls this.
   */
  private ActivityRecordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLeftButtonBar, @NonNull FrameLayout btnCameraVideo,
      @NonNull FrameLayout btnExit, @NonNull ImageView btnExitIcon, @NonNull TextView btnExitLabel,
      @NonNull ImageView btnFullscreen, @NonNull TextView btnHideVideoControl,
      @NonNull TextView btnIspSettings, @NonNull TextView btnRecorder,
      @NonNull TextView btnResetDefaultIspSettings, @NonNull FrameLayout btnScoreCenter,
      @NonNull ImageView btnShowVideoControl, @NonNull LinearLayout btnToggleTrainingMode,
      @NonNull FrameLayout flCameraSetting, @NonNull FrameLayout groupPlayer,
      @NonNull TextView indicator, @NonNull FrameLayout ispSettingsContainer,
      @NonNull ImageView ivBack, @NonNull JoystickView joystick, @NonNull TextView labelVideoMode,
      @NonNull FrameLayout landscapeLayout, @NonNull FrameLayout landscapePlayerContainer,
      @NonNull LinearLayout layoutEnergy, @NonNull HotmeLoadErrorBinding loadError,
      @NonNull HotmeLoadingBinding loading, @NonNull LinearLayout panelSetting,
      @NonNull CmoIjkVideoView player, @NonNull FrameLayout playerCover,
      @NonNull LinearLayout portraitLayout, @NonNull FrameLayout portraitPlayerContainer,
      @NonNull TextView recordTime, @NonNull ImageView resetRoi, @NonNull LinearLayout scaleRoi,
      @NonNull SeekBar sliderBrightness, @NonNull SeekBar sliderBrightness2,
      @NonNull SeekBar sliderContrast, @NonNull SeekBar sliderHue, @NonNull SeekBar sliderSaturation,
      @NonNull SeekBar sliderSharpness, @NonNull SegmentTabLayout tabs,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout topRightButtonBar,
      @NonNull TextView tvBrightness, @NonNull TextView tvBrightness2, @NonNull TextView tvContrast,
      @NonNull TextView tvEnergy, @NonNull TextView tvEnergyLabel, @NonNull TextView tvHue,
      @NonNull TextView tvPreviewTips, @NonNull TextView tvSaturation,
      @NonNull TextView tvScaleRatio, @NonNull TextView tvScoreSetting,
      @NonNull TextView tvSharpness, @NonNull TextView tvStorageInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLeftButtonBar = bottomLeftButtonBar;
    this.btnCameraVideo = btnCameraVideo;
    this.btnExit = btnExit;
    this.btnExitIcon = btnExitIcon;
    this.btnExitLabel = btnExitLabel;
    this.btnFullscreen = btnFullscreen;
    this.btnHideVideoControl = btnHideVideoControl;
    this.btnIspSettings = btnIspSettings;
    this.btnRecorder = btnRecorder;
    this.btnResetDefaultIspSettings = btnResetDefaultIspSettings;
    this.btnScoreCenter = btnScoreCenter;
    this.btnShowVideoControl = btnShowVideoControl;
    this.btnToggleTrainingMode = btnToggleTrainingMode;
    this.flCameraSetting = flCameraSetting;
    this.groupPlayer = groupPlayer;
    this.indicator = indicator;
    this.ispSettingsContainer = ispSettingsContainer;
    this.ivBack = ivBack;
    this.joystick = joystick;
    this.labelVideoMode = labelVideoMode;
    this.landscapeLayout = landscapeLayout;
    this.landscapePlayerContainer = landscapePlayerContainer;
    this.layoutEnergy = layoutEnergy;
    this.loadError = loadError;
    this.loading = loading;
    this.panelSetting = panelSetting;
    this.player = player;
    this.playerCover = playerCover;
    this.portraitLayout = portraitLayout;
    this.portraitPlayerContainer = portraitPlayerContainer;
    this.recordTime = recordTime;
    this.resetRoi = resetRoi;
    this.scaleRoi = scaleRoi;
    this.sliderBrightness = sliderBrightness;
    this.sliderBrightness2 = sliderBrightness2;
    this.sliderContrast = sliderContrast;
    this.sliderHue = sliderHue;
    this.sliderSaturation = sliderSaturation;
    this.sliderSharpness = sliderSharpness;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.topRightButtonBar = topRightButtonBar;
    this.tvBrightness = tvBrightness;
    this.tvBrightness2 = tvBrightness2;
    this.tvContrast = tvContrast;
    this.tvEnergy = tvEnergy;
    this.tvEnergyLabel = tvEnergyLabel;
    this.tvHue = tvHue;
    this.tvPreviewTips = tvPreviewTips;
    this.tvSaturation = tvSaturation;
    this.tvScaleRatio = tvScaleRatio;
    this.tvScoreSetting = tvScoreSetting;
    this.tvSharpness = tvSharpness;
    this.tvStorageInfo = tvStorageInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the outermost view of the inflated layout, the same object bind received, not any of
   * the child fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly; with false, parent may be null.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters that suit the
    // parent's type while leaving attachment to the explicit addView below. As a result, the
    // returned view is always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    // Attachment happens before bind runs, so if a required id is missing, the exception is thrown
    // after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout whose root is a FrameLayout, not only ones from
   * inflate. Only the first absent id in the order below is reported; for example, if btn_exit and
   * tv_title are both absent, the message names btn_exit.
   */
  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The block label shares its name with the String declared after the block, which Java allows
    // because labels and variables live in separate namespaces. Every break jumps past the return
    // at the end of the block straight to the throw, so the code after the block runs only when a
    // lookup has failed.
    missingId: {
      // The result of findChildViewById is cast to the declared type at each assignment. A view
      // that has the right id but a different class throws ClassCastException at that line instead
      // of the missing-view exception.
      id = R.id.bottom_left_button_bar;
      LinearLayout bottomLeftButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftButtonBar == null) {
        break missingId;
      }

      id = R.id.btn_camera_video;
      FrameLayout btnCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraVideo == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      FrameLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_exit_icon;
      ImageView btnExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnExitIcon == null) {
        break missingId;
      }

      id = R.id.btn_exit_label;
      TextView btnExitLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLabel == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_hide_video_control;
      TextView btnHideVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (btnHideVideoControl == null) {
        break missingId;
      }

      id = R.id.btn_isp_settings;
      TextView btnIspSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnIspSettings == null) {
        break missingId;
      }

      id = R.id.btn_recorder;
      TextView btnRecorder = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.btn_reset_default_isp_settings;
      TextView btnResetDefaultIspSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnResetDefaultIspSettings == null) {
        break missingId;
      }

      id = R.id.btn_score_center;
      FrameLayout btnScoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreCenter == null) {
        break missingId;
      }

      id = R.id.btn_show_video_control;
      ImageView btnShowVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (btnShowVideoControl == null) {
        break missingId;
      }

      id = R.id.btn_toggle_training_mode;
      LinearLayout btnToggleTrainingMode = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleTrainingMode == null) {
        break missingId;
      }

      id = R.id.fl_camera_setting;
      FrameLayout flCameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (flCameraSetting == null) {
        break missingId;
      }

      id = R.id.group_player;
      FrameLayout groupPlayer = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayer == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.isp_settings_container;
      FrameLayout ispSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ispSettingsContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.joystick;
      JoystickView joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }

      id = R.id.label_video_mode;
      TextView labelVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (labelVideoMode == null) {
        break missingId;
      }

      id = R.id.landscape_layout;
      FrameLayout landscapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeLayout == null) {
        break missingId;
      }

      id = R.id.landscape_player_container;
      FrameLayout landscapePlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (landscapePlayerContainer == null) {
        break missingId;
      }

      id = R.id.layout_energy;
      LinearLayout layoutEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnergy == null) {
        break missingId;
      }

      id = R.id.load_error;
      // Declared as a plain View because this is the root of an included layout, and its concrete
      // type is left to the wrapping binding.
      View loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }
      // The wrap happens right after the lookup, so anything HotmeLoadErrorBinding.bind throws
      // leaves this method before the later ids, from loading onward, are checked.
      HotmeLoadErrorBinding binding_loadError = HotmeLoadErrorBinding.bind(loadError);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as load_error: the included root must exist under rootView before its own
      // binding is built from it.
      HotmeLoadingBinding binding_loading = HotmeLoadingBinding.bind(loading);

      id = R.id.panel_setting;
      LinearLayout panelSetting = ViewBindings.findChildViewById(rootView, id);
      if (panelSetting == null) {
        break missingId;
      }

      id = R.id.player;
      CmoIjkVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_cover;
      FrameLayout playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.portrait_layout;
      LinearLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitLayout == null) {
        break missingId;
      }

      id = R.id.portrait_player_container;
      FrameLayout portraitPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitPlayerContainer == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.reset_roi;
      ImageView resetRoi = ViewBindings.findChildViewById(rootView, id);
      if (resetRoi == null) {
        break missingId;
      }

      id = R.id.scale_roi;
      LinearLayout scaleRoi = ViewBindings.findChildViewById(rootView, id);
      if (scaleRoi == null) {
        break missingId;
      }

      id = R.id.slider_brightness;
      SeekBar sliderBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness == null) {
        break missingId;
      }

      id = R.id.slider_brightness2;
      SeekBar sliderBrightness2 = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness2 == null) {
        break missingId;
      }

      id = R.id.slider_contrast;
      SeekBar sliderContrast = ViewBindings.findChildViewById(rootView, id);
      if (sliderContrast == null) {
        break missingId;
      }

      id = R.id.slider_hue;
      SeekBar sliderHue = ViewBindings.findChildViewById(rootView, id);
      if (sliderHue == null) {
        break missingId;
      }

      id = R.id.slider_saturation;
      SeekBar sliderSaturation = ViewBindings.findChildViewById(rootView, id);
      if (sliderSaturation == null) {
        break missingId;
      }

      id = R.id.slider_sharpness;
      SeekBar sliderSharpness = ViewBindings.findChildViewById(rootView, id);
      if (sliderSharpness == null) {
        break missingId;
      }

      id = R.id.tabs;
      SegmentTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_right_button_bar;
      LinearLayout topRightButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (topRightButtonBar == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_brightness2;
      TextView tvBrightness2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness2 == null) {
        break missingId;
      }

      id = R.id.tv_contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_energy_label;
      TextView tvEnergyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyLabel == null) {
        break missingId;
      }

      id = R.id.tv_hue;
      TextView tvHue = ViewBindings.findChildViewById(rootView, id);
      if (tvHue == null) {
        break missingId;
      }

      id = R.id.tv_preview_tips;
      TextView tvPreviewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTips == null) {
        break missingId;
      }

      id = R.id.tv_saturation;
      TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturation == null) {
        break missingId;
      }

      id = R.id.tv_scale_ratio;
      TextView tvScaleRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleRatio == null) {
        break missingId;
      }

      id = R.id.tv_score_setting;
      TextView tvScoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_sharpness;
      TextView tvSharpness = ViewBindings.findChildViewById(rootView, id);
      if (tvSharpness == null) {
        break missingId;
      }

      id = R.id.tv_storage_info;
      TextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      // This is the last lookup. A new required view needs its own block in this same pattern
      // before the return, or the constructor call below will not match the new parameter list.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 55 lookups have succeeded. The root is cast to FrameLayout only at
      // this point, so a root of another class throws ClassCastException after every child has
      // been found. binding_loadError and binding_loading fill the two binding slots in the
      // constructor's parameter order.
      return new ActivityRecordBinding((FrameLayout) rootView, bottomLeftButtonBar, btnCameraVideo,
          btnExit, btnExitIcon, btnExitLabel, btnFullscreen, btnHideVideoControl, btnIspSettings,
          btnRecorder, btnResetDefaultIspSettings, btnScoreCenter, btnShowVideoControl,
          btnToggleTrainingMode, flCameraSetting, groupPlayer, indicator, ispSettingsContainer,
          ivBack, joystick, labelVideoMode, landscapeLayout, landscapePlayerContainer, layoutEnergy,
          binding_loadError, binding_loading, panelSetting, player, playerCover, portraitLayout,
          portraitPlayerContainer, recordTime, resetRoi, scaleRoi, sliderBrightness,
          sliderBrightness2, sliderContrast, sliderHue, sliderSaturation, sliderSharpness, tabs,
          titleBar, topRightButtonBar, tvBrightness, tvBrightness2, tvContrast, tvEnergy,
          tvEnergyLabel, tvHue, tvPreviewTips, tvSaturation, tvScaleRatio, tvScoreSetting,
          tvSharpness, tvStorageInfo, tvTitle);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName returns the
    // full name in package:type/entry form, ending in id/btn_exit when the exit button is missing,
    // and it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partial binding. The exception is unchecked, so callers are not forced to handle it, and it
    // passes up to whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
