/*
 * Gives typed access to the views of the audio configuration layout: two LinearLayouts, each
 * paired with an ImageView and a TextView, a Material Slider, a volume TextView and an included
 * header. inflate builds R.layout.activity_config_audio and then calls bind, or a caller may pass
 * an already built tree to bind directly. bind finds the children in a fixed order and builds the
 * instance only when every one exists, otherwise throwing with the name of the first missing id.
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

import com.google.android.material.slider.Slider;
import com.xh.hotme.R;

public final class ActivityConfigAudioBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLiveAudio;

  @NonNull
  public final LinearLayout btnRecordAudio;

  @NonNull
  public final ImageView ivLiveAudio;

  @NonNull
  public final ImageView ivRecordAudio;

  /**
   * A Material Components slider; the lookup returns whatever view has this id, and assigning it
   * to a Slider variable throws ClassCastException if the view has another type.
   */
  @NonNull
  public final Slider sliderVolume;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvLiveAudio;

  @NonNull
  public final TextView tvRecordAudio;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so the only path to an instance is bind, which has checked every argument.
   */
  private ActivityConfigAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLiveAudio, @NonNull LinearLayout btnRecordAudio,
      @NonNull ImageView ivLiveAudio, @NonNull ImageView ivRecordAudio,
      @NonNull Slider sliderVolume, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull TextView tvLiveAudio, @NonNull TextView tvRecordAudio, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.btnLiveAudio = btnLiveAudio;
    this.btnRecordAudio = btnRecordAudio;
    this.ivLiveAudio = ivLiveAudio;
    this.ivRecordAudio = ivRecordAudio;
    this.sliderVolume = sliderVolume;
    this.titleBar = titleBar;
    this.tvLiveAudio = tvLiveAudio;
    this.tvRecordAudio = tvRecordAudio;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept apart: a non-null parent still shapes the root's layout
    // parameters, and addView runs only when attachToParent is true, throwing if parent is null.
    View root = inflater.inflate(R.layout.activity_config_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigAudioBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup means that on a break, id holds the missing view's id;
    // with several views absent, the one found first in this order is reported.
    missingId: {
      id = R.id.btn_live_audio;
      LinearLayout btnLiveAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveAudio == null) {
        break missingId;
      }

      id = R.id.btn_record_audio;
      LinearLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.iv_live_audio;
      ImageView ivLiveAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAudio == null) {
        break missingId;
      }

      id = R.id.iv_record_audio;
      ImageView ivRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordAudio == null) {
        break missingId;
      }

      id = R.id.slider_volume;
      Slider sliderVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderVolume == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because R.id.title_bar marks an included layout;
      // CommonIncludeHeaderBinding.bind then checks that layout's children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_live_audio;
      TextView tvLiveAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAudio == null) {
        break missingId;
      }

      id = R.id.tv_record_audio;
      TextView tvRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAudio == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so no field can be null.
      return new ActivityConfigAudioBinding((LinearLayout) rootView, btnLiveAudio, btnRecordAudio,
          ivLiveAudio, ivRecordAudio, sliderVolume, binding_titleBar, tvLiveAudio, tvRecordAudio,
          tvVolume);
    }
    // Maps the failed numeric id back to its resource name, such as package:id/slider_volume, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
