/*
 * Gives typed fields for the views of the activity_config_video layout: four LinearLayout fields
 * named btn, four SwitchButtonO fields, three group LinearLayout fields, an EditText, a Spinner
 * and a nested title bar binding. Both inflate overloads inflate the layout and pass its root to
 * bind, which can also take a root inflated elsewhere. bind looks up the 14 ids in a fixed order
 * and wraps title_bar in a CommonIncludeHeaderBinding. It builds the binding only when all of them
 * were found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivityConfigVideoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout after every lookup succeeds; a layout with a
   * different root type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four btn fields and the four sb fields are looked up separately by their own ids; the
   * binding does not tie any of them together.
   */
  @NonNull
  public final LinearLayout btnAutoUpload;

  @NonNull
  public final LinearLayout btnAutoUploadAvs;

  @NonNull
  public final LinearLayout btnEnableAvs;

  @NonNull
  public final LinearLayout btnVideoAnalysis;

  @NonNull
  public final EditText etAvsMbr;

  @NonNull
  public final LinearLayout groupAvsMbr;

  @NonNull
  public final LinearLayout groupAvsResolution;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final SwitchButtonO sbAutoUpload;

  @NonNull
  public final SwitchButtonO sbAutoUploadAvs;

  @NonNull
  public final SwitchButtonO sbEnableAvs;

  @NonNull
  public final SwitchButtonO sbVideoAnalysis;

  /**
   * Bound to sp_avs_resolution; the binding sets no adapter or selection, so the Spinner is
   * exactly as the layout defines it.
   */
  @NonNull
  public final Spinner spAvsResolution;

  /**
   * Holds the nested binding built from the title_bar view rather than the view itself.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Private, so only bind creates instances, and only with every view non-null. Many parameters
   * share a type, so a change of order here that is not matched in bind still compiles but binds
   * the wrong views.
   */
  private ActivityConfigVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAutoUpload, @NonNull LinearLayout btnAutoUploadAvs,
      @NonNull LinearLayout btnEnableAvs, @NonNull LinearLayout btnVideoAnalysis,
      @NonNull EditText etAvsMbr, @NonNull LinearLayout groupAvsMbr,
      @NonNull LinearLayout groupAvsResolution, @NonNull LinearLayout groupContainer,
      @NonNull SwitchButtonO sbAutoUpload, @NonNull SwitchButtonO sbAutoUploadAvs,
      @NonNull SwitchButtonO sbEnableAvs, @NonNull SwitchButtonO sbVideoAnalysis,
      @NonNull Spinner spAvsResolution, @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnAutoUpload = btnAutoUpload;
    this.btnAutoUploadAvs = btnAutoUploadAvs;
    this.btnEnableAvs = btnEnableAvs;
    this.btnVideoAnalysis = btnVideoAnalysis;
    this.etAvsMbr = etAvsMbr;
    this.groupAvsMbr = groupAvsMbr;
    this.groupAvsResolution = groupAvsResolution;
    this.groupContainer = groupContainer;
    this.sbAutoUpload = sbAutoUpload;
    this.sbAutoUploadAvs = sbAutoUploadAvs;
    this.sbEnableAvs = sbEnableAvs;
    this.sbVideoAnalysis = sbVideoAnalysis;
    this.spAvsResolution = spAvsResolution;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while the inflater is told not to attach; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_config_video, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id of the missing
    // view.
    missingId: {
      id = R.id.btn_auto_upload;
      LinearLayout btnAutoUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoUpload == null) {
        break missingId;
      }

      id = R.id.btn_auto_upload_avs;
      LinearLayout btnAutoUploadAvs = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoUploadAvs == null) {
        break missingId;
      }

      id = R.id.btn_enable_avs;
      LinearLayout btnEnableAvs = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAvs == null) {
        break missingId;
      }

      id = R.id.btn_video_analysis;
      LinearLayout btnVideoAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAnalysis == null) {
        break missingId;
      }

      // Lookups follow the order of the fields, so if both et_avs_mbr and sp_avs_resolution are
      // missing, the error names et_avs_mbr.
      id = R.id.et_avs_mbr;
      EditText etAvsMbr = ViewBindings.findChildViewById(rootView, id);
      if (etAvsMbr == null) {
        break missingId;
      }

      id = R.id.group_avs_mbr;
      LinearLayout groupAvsMbr = ViewBindings.findChildViewById(rootView, id);
      if (groupAvsMbr == null) {
        break missingId;
      }

      id = R.id.group_avs_resolution;
      LinearLayout groupAvsResolution = ViewBindings.findChildViewById(rootView, id);
      if (groupAvsResolution == null) {
        break missingId;
      }

      id = R.id.group_container;
      LinearLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.sb_auto_upload;
      SwitchButtonO sbAutoUpload = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoUpload == null) {
        break missingId;
      }

      id = R.id.sb_auto_upload_avs;
      SwitchButtonO sbAutoUploadAvs = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoUploadAvs == null) {
        break missingId;
      }

      id = R.id.sb_enable_avs;
      SwitchButtonO sbEnableAvs = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableAvs == null) {
        break missingId;
      }

      id = R.id.sb_video_analysis;
      SwitchButtonO sbVideoAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoAnalysis == null) {
        break missingId;
      }

      id = R.id.sp_avs_resolution;
      Spinner spAvsResolution = ViewBindings.findChildViewById(rootView, id);
      if (spAvsResolution == null) {
        break missingId;
      }

      // title_bar is looked up last, so it is reported only when all 13 earlier views were
      // present.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar was found, so the nested bind always receives a non-null view.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      // Reached only when every lookup returned a view; arguments follow the constructor's
      // parameter order.
      return new ActivityConfigVideoBinding((LinearLayout) rootView, btnAutoUpload,
          btnAutoUploadAvs, btnEnableAvs, btnVideoAnalysis, etAvsMbr, groupAvsMbr,
          groupAvsResolution, groupContainer, sbAutoUpload, sbAutoUploadAvs, sbEnableAvs,
          sbVideoAnalysis, spAvsResolution, binding_titleBar);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
