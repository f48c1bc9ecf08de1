/*
 * Builds typed access to the activity_config_video_upload layout: inflate creates the view tree,
 * and bind looks up nine required views inside it by id and passes them to the private
 * constructor. The views are four LinearLayouts, a FrameLayout, three CheckBoxes and the included
 * header, which is wrapped in its own CommonIncludeHeaderBinding. All of them are stored in final
 * fields that are set once in the constructor. If any lookup fails, bind throws a
 * NullPointerException naming the missing id, so every binding that is returned has all of its
 * fields filled.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityConfigVideoUploadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts whatever root view it
   * receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAiVideoUpload;

  @NonNull
  public final LinearLayout btnAvsUpload;

  @NonNull
  public final LinearLayout btnRecordVideo;

  @NonNull
  public final FrameLayout btnSubmit;

  @NonNull
  public final CheckBox cbAiVideo;

  @NonNull
  public final CheckBox cbAvsVideo;

  @NonNull
  public final CheckBox cbRecordVideo;

  @NonNull
  public final LinearLayout groupContainer;

  /**
   * Holds a nested binding rather than a raw view: bind builds it by passing the view found under
   * R.id.title_bar to CommonIncludeHeaderBinding.bind.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Private, so instances come only from bind, after each argument has been looked up and checked
   * for null.
   */
  private ActivityConfigVideoUploadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAiVideoUpload, @NonNull LinearLayout btnAvsUpload,
      @NonNull LinearLayout btnRecordVideo, @NonNull FrameLayout btnSubmit,
      @NonNull CheckBox cbAiVideo, @NonNull CheckBox cbAvsVideo, @NonNull CheckBox cbRecordVideo,
      @NonNull LinearLayout groupContainer, @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnAiVideoUpload = btnAiVideoUpload;
    this.btnAvsUpload = btnAvsUpload;
    this.btnRecordVideo = btnRecordVideo;
    this.btnSubmit = btnSubmit;
    this.cbAiVideo = cbAiVideo;
    this.cbAvsVideo = cbAvsVideo;
    this.cbRecordVideo = cbRecordVideo;
    this.groupContainer = groupContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityConfigVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attachment
    // stays false so inflate returns the new root and not the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_config_video_upload, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, which is also the field order, and stops at the first view
   * that is absent; views found before that point are simply dropped.
   */
  @NonNull
  public static ActivityConfigVideoUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_ai_video_upload;
      LinearLayout btnAiVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAiVideoUpload == null) {
        break missingId;
      }

      id = R.id.btn_avs_upload;
      LinearLayout btnAvsUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAvsUpload == null) {
        break missingId;
      }

      id = R.id.btn_record_video;
      LinearLayout btnRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVideo == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_ai_video;
      CheckBox cbAiVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbAiVideo == null) {
        break missingId;
      }

      id = R.id.cb_avs_video;
      CheckBox cbAvsVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbAvsVideo == null) {
        break missingId;
      }

      id = R.id.cb_record_video;
      CheckBox cbRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbRecordVideo == null) {
        break missingId;
      }

      id = R.id.group_container;
      LinearLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the header view is found, so the nested binding never receives null from
      // this method.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      // Throws ClassCastException if the given root is not a LinearLayout; its type is not checked
      // anywhere earlier.
      return new ActivityConfigVideoUploadBinding((LinearLayout) rootView, btnAiVideoUpload,
          btnAvsUpload, btnRecordVideo, btnSubmit, cbAiVideo, cbAvsVideo, cbRecordVideo,
          groupContainer, binding_titleBar);
    }
    // Example: if btn_avs_upload is absent, id still holds R.id.btn_avs_upload when control
    // arrives here, and getResourceName turns it into a name of the form package:id/btn_avs_upload
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
