/*
 * Binds the audio noise test settings layout: a root LinearLayout with five Buttons, seventeen
 * EditText inputs and an included header wrapped in a CommonIncludeHeaderBinding. The inflate
 * overloads create the layout and pass it to bind, and bind can also wrap a view inflated
 * elsewhere. bind resolves all twenty-three children by ID in field order. It either returns an
 * instance with every field set or throws naming the first missing ID, so callers never receive an
 * instance with null fields.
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

public final class ActivityTestAudioNoiseSettingBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These Buttons and the EditTexts below are public final and set once in the constructor. Each
   * refers to a view inside rootView's tree.
   */
  @NonNull
  public final Button btnAnrSetting;

  @NonNull
  public final Button btnToggleAgc;

  @NonNull
  public final Button btnToggleAnr;

  @NonNull
  public final Button btnToggleHpf;

  @NonNull
  public final Button btnToggleSoundCard;

  /**
   * The EditText fields expose raw views only; nothing in this class reads, parses or validates
   * their text.
   */
  @NonNull
  public final EditText etAttackTime;

  @NonNull
  public final EditText etBw;

  @NonNull
  public final EditText etFGmin;

  @NonNull
  public final EditText etFRk0;

  @NonNull
  public final EditText etFRth0;

  @NonNull
  public final EditText etFRth1;

  @NonNull
  public final EditText etFRth2;

  @NonNull
  public final EditText etFc;

  @NonNull
  public final EditText etFilterMode;

  @NonNull
  public final EditText etFilterType;

  @NonNull
  public final EditText etMaxGain;

  @NonNull
  public final EditText etMaxPeak;

  @NonNull
  public final EditText etNoiseFactor;

  @NonNull
  public final EditText etPsiMax;

  @NonNull
  public final EditText etPsiMin;

  @NonNull
  public final EditText etReleaseTime;

  @NonNull
  public final EditText etSwU;

  /**
   * A nested binding rather than a view; the include's root view is not stored, only the binding
   * built from it.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null. The argument order must match the call at the end of bind, since many parameters share
   * the EditText type and a swap would still compile.
   */
  private ActivityTestAudioNoiseSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnrSetting, @NonNull Button btnToggleAgc, @NonNull Button btnToggleAnr,
      @NonNull Button btnToggleHpf, @NonNull Button btnToggleSoundCard,
      @NonNull EditText etAttackTime, @NonNull EditText etBw, @NonNull EditText etFGmin,
      @NonNull EditText etFRk0, @NonNull EditText etFRth0, @NonNull EditText etFRth1,
      @NonNull EditText etFRth2, @NonNull EditText etFc, @NonNull EditText etFilterMode,
      @NonNull EditText etFilterType, @NonNull EditText etMaxGain, @NonNull EditText etMaxPeak,
      @NonNull EditText etNoiseFactor, @NonNull EditText etPsiMax, @NonNull EditText etPsiMin,
      @NonNull EditText etReleaseTime, @NonNull EditText etSwU,
      @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnAnrSetting = btnAnrSetting;
    this.btnToggleAgc = btnToggleAgc;
    this.btnToggleAnr = btnToggleAnr;
    this.btnToggleHpf = btnToggleHpf;
    this.btnToggleSoundCard = btnToggleSoundCard;
    this.etAttackTime = etAttackTime;
    this.etBw = etBw;
    this.etFGmin = etFGmin;
    this.etFRk0 = etFRk0;
    this.etFRth0 = etFRth0;
    this.etFRth1 = etFRth1;
    this.etFRth2 = etFRth2;
    this.etFc = etFc;
    this.etFilterMode = etFilterMode;
    this.etFilterType = etFilterType;
    this.etMaxGain = etMaxGain;
    this.etMaxPeak = etMaxPeak;
    this.etNoiseFactor = etNoiseFactor;
    this.etPsiMax = etPsiMax;
    this.etPsiMin = etPsiMin;
    this.etReleaseTime = etReleaseTime;
    this.etSwU = etSwU;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAudioNoiseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAudioNoiseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from returning parent. Attaching is done separately, so the
    // returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.activity_test_audio_noise_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAudioNoiseSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. Any null lookup breaks to the error path after the
    // block, while full success returns from inside it.
    missingId: {
      id = R.id.btn_anr_setting;
      Button btnAnrSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAnrSetting == null) {
        break missingId;
      }

      id = R.id.btn_toggle_agc;
      Button btnToggleAgc = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleAgc == null) {
        break missingId;
      }

      id = R.id.btn_toggle_anr;
      Button btnToggleAnr = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleAnr == null) {
        break missingId;
      }

      id = R.id.btn_toggle_hpf;
      Button btnToggleHpf = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleHpf == null) {
        break missingId;
      }

      id = R.id.btn_toggle_sound_card;
      Button btnToggleSoundCard = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleSoundCard == null) {
        break missingId;
      }

      id = R.id.et_attack_time;
      EditText etAttackTime = ViewBindings.findChildViewById(rootView, id);
      if (etAttackTime == null) {
        break missingId;
      }

      id = R.id.et_bw;
      EditText etBw = ViewBindings.findChildViewById(rootView, id);
      if (etBw == null) {
        break missingId;
      }

      // IDs are looked up exactly as declared in R, including mixed-case names such as et_fGmin
      // and et_PsiMax. Renaming an ID in the layout requires the matching change here.
      id = R.id.et_fGmin;
      EditText etFGmin = ViewBindings.findChildViewById(rootView, id);
      if (etFGmin == null) {
        break missingId;
      }

      id = R.id.et_fRk0;
      EditText etFRk0 = ViewBindings.findChildViewById(rootView, id);
      if (etFRk0 == null) {
        break missingId;
      }

      id = R.id.et_fRth0;
      EditText etFRth0 = ViewBindings.findChildViewById(rootView, id);
      if (etFRth0 == null) {
        break missingId;
      }

      id = R.id.et_fRth1;
      EditText etFRth1 = ViewBindings.findChildViewById(rootView, id);
      if (etFRth1 == null) {
        break missingId;
      }

      id = R.id.et_fRth2;
      EditText etFRth2 = ViewBindings.findChildViewById(rootView, id);
      if (etFRth2 == null) {
        break missingId;
      }

      id = R.id.et_fc;
      EditText etFc = ViewBindings.findChildViewById(rootView, id);
      if (etFc == null) {
        break missingId;
      }

      id = R.id.et_filter_mode;
      EditText etFilterMode = ViewBindings.findChildViewById(rootView, id);
      if (etFilterMode == null) {
        break missingId;
      }

      id = R.id.et_filter_type;
      EditText etFilterType = ViewBindings.findChildViewById(rootView, id);
      if (etFilterType == null) {
        break missingId;
      }

      id = R.id.et_max_gain;
      EditText etMaxGain = ViewBindings.findChildViewById(rootView, id);
      if (etMaxGain == null) {
        break missingId;
      }

      id = R.id.et_max_peak;
      EditText etMaxPeak = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPeak == null) {
        break missingId;
      }

      id = R.id.et_noiseFactor;
      EditText etNoiseFactor = ViewBindings.findChildViewById(rootView, id);
      if (etNoiseFactor == null) {
        break missingId;
      }

      id = R.id.et_PsiMax;
      EditText etPsiMax = ViewBindings.findChildViewById(rootView, id);
      if (etPsiMax == null) {
        break missingId;
      }

      id = R.id.et_PsiMin;
      EditText etPsiMin = ViewBindings.findChildViewById(rootView, id);
      if (etPsiMin == null) {
        break missingId;
      }

      id = R.id.et_release_time;
      EditText etReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (etReleaseTime == null) {
        break missingId;
      }

      id = R.id.et_swU;
      EditText etSwU = ViewBindings.findChildViewById(rootView, id);
      if (etSwU == null) {
        break missingId;
      }

      // The header is checked last. If it is missing, every earlier lookup has already succeeded,
      // and the error names title_bar.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Child lookups inside the header are delegated to CommonIncludeHeaderBinding.bind, which
      // receives the include's root rather than rootView.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      // The cast to LinearLayout is unchecked, so a root of another type throws ClassCastException
      // even though all twenty-three lookups passed.
      return new ActivityTestAudioNoiseSettingBinding((LinearLayout) rootView, btnAnrSetting,
          btnToggleAgc, btnToggleAnr, btnToggleHpf, btnToggleSoundCard, etAttackTime, etBw,
          etFGmin, etFRk0, etFRth0, etFRth1, etFRth2, etFc, etFilterMode, etFilterType, etMaxGain,
          etMaxPeak, etNoiseFactor, etPsiMax, etPsiMin, etReleaseTime, etSwU, binding_titleBar);
    }
    // Example: if et_bw is absent, the block breaks right after its lookup with id equal to
    // R.id.et_bw, and the thrown message ends in :id/et_bw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
