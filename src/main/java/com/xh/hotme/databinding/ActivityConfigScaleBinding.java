/*
 * Gives typed fields for the views of the activity_config_scale layout: action buttons, four
 * LinearLayout and CheckBox pairs, ten numbered EditText fields, a SwitchButtonO, a container and
 * a nested title bar binding. Both inflate overloads inflate the layout and pass its root to bind,
 * and bind also accepts a root inflated elsewhere. bind looks up 24 child ids in a fixed order and
 * builds the binding only once every one is found. If a view is absent, it stops at the first one
 * and throws a NullPointerException naming that id, so no binding with a null field is ever
 * returned.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivityConfigScaleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout only after all 24 lookups succeed; a layout with
   * another root type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id.btn_live_password, the same id name the live password binding uses;
   * lookups only search below the given root, so the two layouts do not interfere.
   */
  @NonNull
  public final LinearLayout btnLivePassword;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final Button btnResetDefault;

  /**
   * Each of the four options has an outer LinearLayout, such as this one for cb_11p, and a
   * separate CheckBox field for the id with the _internal suffix; they are looked up independently
   * and this class does not connect them.
   */
  @NonNull
  public final LinearLayout cb11p;

  @NonNull
  public final CheckBox cb11pInternal;

  @NonNull
  public final LinearLayout cb5p;

  @NonNull
  public final CheckBox cb5pInternal;

  @NonNull
  public final LinearLayout cb8p;

  @NonNull
  public final CheckBox cb8pInternal;

  @NonNull
  public final LinearLayout cbBb;

  @NonNull
  public final CheckBox cbBbInternal;

  /**
   * First of ten EditText fields, etNum0 through etNum9, bound in order to et_num_0 through
   * et_num_9; the binding itself puts no limits on what they contain.
   */
  @NonNull
  public final EditText etNum0;

  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final EditText etNum3;

  @NonNull
  public final EditText etNum4;

  @NonNull
  public final EditText etNum5;

  @NonNull
  public final EditText etNum6;

  @NonNull
  public final EditText etNum7;

  @NonNull
  public final EditText etNum8;

  @NonNull
  public final EditText etNum9;

  @NonNull
  public final SwitchButtonO sbEnableScale;

  @NonNull
  public final LinearLayout scaleContainer;

  /**
   * Holds the nested binding made from the title_bar view, not the raw view.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Many parameters share
   * a type, so if the argument order here and in the call at the end of bind drift apart, the code
   * still compiles but fields point at the wrong views.
   */
  private ActivityConfigScaleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLivePassword, @NonNull TextView btnOk, @NonNull Button btnResetDefault,
      @NonNull LinearLayout cb11p, @NonNull CheckBox cb11pInternal, @NonNull LinearLayout cb5p,
      @NonNull CheckBox cb5pInternal, @NonNull LinearLayout cb8p, @NonNull CheckBox cb8pInternal,
      @NonNull LinearLayout cbBb, @NonNull CheckBox cbBbInternal, @NonNull EditText etNum0,
      @NonNull EditText etNum1, @NonNull EditText etNum2, @NonNull EditText etNum3,
      @NonNull EditText etNum4, @NonNull EditText etNum5, @NonNull EditText etNum6,
      @NonNull EditText etNum7, @NonNull EditText etNum8, @NonNull EditText etNum9,
      @NonNull SwitchButtonO sbEnableScale, @NonNull LinearLayout scaleContainer,
      @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnLivePassword = btnLivePassword;
    this.btnOk = btnOk;
    this.btnResetDefault = btnResetDefault;
    this.cb11p = cb11p;
    this.cb11pInternal = cb11pInternal;
    this.cb5p = cb5p;
    this.cb5pInternal = cb5pInternal;
    this.cb8p = cb8p;
    this.cb8pInternal = cb8pInternal;
    this.cbBb = cbBb;
    this.cbBbInternal = cbBbInternal;
    this.etNum0 = etNum0;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.etNum3 = etNum3;
    this.etNum4 = etNum4;
    this.etNum5 = etNum5;
    this.etNum6 = etNum6;
    this.etNum7 = etNum7;
    this.etNum8 = etNum8;
    this.etNum9 = etNum9;
    this.sbEnableScale = sbEnableScale;
    this.scaleContainer = scaleContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params can be built from it, but attaching is left to
    // the step below; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_config_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigScaleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Every step assigns id before its lookup, so a break carries the id of the view that was
    // missing out of the block.
    missingId: {
      id = R.id.btn_live_password;
      LinearLayout btnLivePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLivePassword == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset_default;
      Button btnResetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnResetDefault == null) {
        break missingId;
      }

      id = R.id.cb_11p;
      LinearLayout cb11p = ViewBindings.findChildViewById(rootView, id);
      if (cb11p == null) {
        break missingId;
      }

      id = R.id.cb_11p_internal;
      CheckBox cb11pInternal = ViewBindings.findChildViewById(rootView, id);
      if (cb11pInternal == null) {
        break missingId;
      }

      id = R.id.cb_5p;
      LinearLayout cb5p = ViewBindings.findChildViewById(rootView, id);
      if (cb5p == null) {
        break missingId;
      }

      id = R.id.cb_5p_internal;
      CheckBox cb5pInternal = ViewBindings.findChildViewById(rootView, id);
      if (cb5pInternal == null) {
        break missingId;
      }

      id = R.id.cb_8p;
      LinearLayout cb8p = ViewBindings.findChildViewById(rootView, id);
      if (cb8p == null) {
        break missingId;
      }

      id = R.id.cb_8p_internal;
      CheckBox cb8pInternal = ViewBindings.findChildViewById(rootView, id);
      if (cb8pInternal == null) {
        break missingId;
      }

      id = R.id.cb_bb;
      LinearLayout cbBb = ViewBindings.findChildViewById(rootView, id);
      if (cbBb == null) {
        break missingId;
      }

      id = R.id.cb_bb_internal;
      CheckBox cbBbInternal = ViewBindings.findChildViewById(rootView, id);
      if (cbBbInternal == null) {
        break missingId;
      }

      // The ten numbered fields are checked in ascending order, so if several are missing the
      // error names the lowest-numbered one, for example et_num_3 when both 3 and 7 are absent.
      id = R.id.et_num_0;
      EditText etNum0 = ViewBindings.findChildViewById(rootView, id);
      if (etNum0 == null) {
        break missingId;
      }

      id = R.id.et_num_1;
      EditText etNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.et_num_2;
      EditText etNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etNum2 == null) {
        break missingId;
      }

      id = R.id.et_num_3;
      EditText etNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etNum3 == null) {
        break missingId;
      }

      id = R.id.et_num_4;
      EditText etNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etNum4 == null) {
        break missingId;
      }

      id = R.id.et_num_5;
      EditText etNum5 = ViewBindings.findChildViewById(rootView, id);
      if (etNum5 == null) {
        break missingId;
      }

      id = R.id.et_num_6;
      EditText etNum6 = ViewBindings.findChildViewById(rootView, id);
      if (etNum6 == null) {
        break missingId;
      }

      id = R.id.et_num_7;
      EditText etNum7 = ViewBindings.findChildViewById(rootView, id);
      if (etNum7 == null) {
        break missingId;
      }

      id = R.id.et_num_8;
      EditText etNum8 = ViewBindings.findChildViewById(rootView, id);
      if (etNum8 == null) {
        break missingId;
      }

      id = R.id.et_num_9;
      EditText etNum9 = ViewBindings.findChildViewById(rootView, id);
      if (etNum9 == null) {
        break missingId;
      }

      id = R.id.sb_enable_scale;
      SwitchButtonO sbEnableScale = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableScale == null) {
        break missingId;
      }

      id = R.id.scale_container;
      LinearLayout scaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scaleContainer == null) {
        break missingId;
      }

      // title_bar is checked last, so it is reported only when every other view was found.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar was found, so the nested bind always receives a non-null view.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      // Reached only when all 24 lookups returned views; the argument order must match the
      // constructor's parameter list.
      return new ActivityConfigScaleBinding((LinearLayout) rootView, btnLivePassword, btnOk,
          btnResetDefault, cb11p, cb11pInternal, cb5p, cb5pInternal, cb8p, cb8pInternal, cbBb,
          cbBbInternal, etNum0, etNum1, etNum2, etNum3, etNum4, etNum5, etNum6, etNum7, etNum8,
          etNum9, sbEnableScale, scaleContainer, binding_titleBar);
    }
    // Reached only through a break; converts the numeric id to its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
