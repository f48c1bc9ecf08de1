/*
 * Binds layout_video_clip_setting, which inflate attaches into the caller's parent before binding
 * against that parent as root. bind requires a TextView, two EditTexts, a LinearLayout and another
 * TextView, found in that order, and throws naming the first id that is absent. The resulting
 * fields are final, so a binding stays tied to the views found when bind ran.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LayoutVideoClipSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnStartPostProc;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etVideoDuration;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final TextView tvThreshold;

  /**
   * Called only from bind, after all five lookups have returned non-null views.
   */
  private LayoutVideoClipSettingBinding(@NonNull View rootView,
      @NonNull TextView btnStartPostProc, @NonNull EditText etNumber,
      @NonNull EditText etVideoDuration, @NonNull LinearLayout layoutSetting,
      @NonNull TextView tvThreshold) {
    this.rootView = rootView;
    this.btnStartPostProc = btnStartPostProc;
    this.etNumber = etNumber;
    this.etVideoDuration = etVideoDuration;
    this.layoutSetting = layoutSetting;
    this.tvThreshold = tvThreshold;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoClipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because it would be both the attachment target and the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_video_clip_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoClipSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The block is left by break when a view is missing, and only the return inside it avoids the
    // throw below, so a partly filled binding is never created.
    missingId: {
      id = R.id.btn_start_post_proc;
      TextView btnStartPostProc = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPostProc == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_video_duration;
      EditText etVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDuration == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      // tv_threshold is the last lookup, so it is named in the exception only when the four
      // earlier views were all found.
      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      return new LayoutVideoClipSettingBinding(rootView, btnStartPostProc, etNumber,
          etVideoDuration, layoutSetting, tvThreshold);
    }
    // The resource name of the missing id, not its number, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
