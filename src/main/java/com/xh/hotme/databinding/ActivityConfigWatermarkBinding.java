/*
 * Binds the activity_config_watermark layout to typed fields: inflate creates the tree, then bind
 * finds eight required views by id under the root. These are four TextViews, an EditText, a
 * SwitchButtonO, an ImageView and the included header, which is wrapped as a
 * CommonIncludeHeaderBinding. The lookups run in a fixed sequence, and the first missing id ends
 * bind with a NullPointerException that carries that id's resource name. The fields are final and
 * are set only by the private constructor that bind calls.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivityConfigWatermarkBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSelectWatermark;

  @NonNull
  public final EditText etMatchName;

  @NonNull
  public final SwitchButtonO sbHideObsScore;

  /**
   * Nested binding for the included header, created from the view found under R.id.title_bar.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final ImageView watermark;

  /**
   * Reached only from bind, once all eight lookups have succeeded.
   */
  private ActivityConfigWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnOk, @NonNull TextView btnReset,
      @NonNull TextView btnSelectWatermark, @NonNull EditText etMatchName,
      @NonNull SwitchButtonO sbHideObsScore, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.btnSelectWatermark = btnSelectWatermark;
    this.etMatchName = etMatchName;
    this.sbHideObsScore = sbHideObsScore;
    this.titleBar = titleBar;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the return value is the new root; the parent
    // still supplies layout params, and the root is added to it below only on request.
    View root = inflater.inflate(R.layout.activity_config_watermark, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reuses the single id variable, so after a break it holds the id that was not
   * found.
   */
  @NonNull
  public static ActivityConfigWatermarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_select_watermark;
      TextView btnSelectWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWatermark == null) {
        break missingId;
      }

      id = R.id.et_match_name;
      EditText etMatchName = ViewBindings.findChildViewById(rootView, id);
      if (etMatchName == null) {
        break missingId;
      }

      id = R.id.sb_hide_obs_score;
      SwitchButtonO sbHideObsScore = ViewBindings.findChildViewById(rootView, id);
      if (sbHideObsScore == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header is bound before watermark is looked up, so if watermark is missing, this nested
      // binding has already been created and is thrown away.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityConfigWatermarkBinding((LinearLayout) rootView, btnDelete, btnOk, btnReset,
          btnSelectWatermark, etMatchName, sbHideObsScore, binding_titleBar, watermark);
    }
    // For a missing et_match_name, the message ends with a name of the form
    // package:id/et_match_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
