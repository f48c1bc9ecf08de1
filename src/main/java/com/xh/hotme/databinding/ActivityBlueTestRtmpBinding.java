/*
 * Binds the activity_blue_test_rtmp layout to typed fields: ten child views, among them two
 * SwitchButtonO widgets and a nested LinearLayout, plus the LinearLayout root. inflate always
 * inflates without attaching, optionally adds the root to a parent, and then hands it to bind.
 * bind looks up every view in a fixed order and builds the instance only when none is missing. A
 * missing view ends the lookups and is reported by resource name in a NullPointerException.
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

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivityBlueTestRtmpBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; a different root class fails with
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButtonO apiType;

  @NonNull
  public final Button btnAddFecLiveUrl;

  @NonNull
  public final Button btnRemoveFecLiveUrl;

  @NonNull
  public final Button btnRkipc;

  @NonNull
  public final Button btnSaveFecLiveUrl;

  @NonNull
  public final EditText etFecUrl;

  @NonNull
  public final LinearLayout fourGLayout;

  @NonNull
  public final TextView interfaceType;

  @NonNull
  public final SwitchButtonO sbFourG;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivityBlueTestRtmpBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButtonO apiType, @NonNull Button btnAddFecLiveUrl,
      @NonNull Button btnRemoveFecLiveUrl, @NonNull Button btnRkipc,
      @NonNull Button btnSaveFecLiveUrl, @NonNull EditText etFecUrl,
      @NonNull LinearLayout fourGLayout, @NonNull TextView interfaceType,
      @NonNull SwitchButtonO sbFourG, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.apiType = apiType;
    this.btnAddFecLiveUrl = btnAddFecLiveUrl;
    this.btnRemoveFecLiveUrl = btnRemoveFecLiveUrl;
    this.btnRkipc = btnRkipc;
    this.btnSaveFecLiveUrl = btnSaveFecLiveUrl;
    this.etFecUrl = etFecUrl;
    this.fourGLayout = fourGLayout;
    this.interfaceType = interfaceType;
    this.sbFourG = sbFourG;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlueTestRtmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueTestRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root even when a parent
    // is given; bind depends on that, since it searches below the view it receives.
    View root = inflater.inflate(R.layout.activity_blue_test_rtmp, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueTestRtmpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by name below.
    int id;
    // A failed lookup jumps past the return to the throw, with id left on the view that was not
    // found.
    missingId: {
      id = R.id.api_type;
      SwitchButtonO apiType = ViewBindings.findChildViewById(rootView, id);
      if (apiType == null) {
        break missingId;
      }

      id = R.id.btn_add_fec_live_url;
      Button btnAddFecLiveUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFecLiveUrl == null) {
        break missingId;
      }

      id = R.id.btn_remove_fec_live_url;
      Button btnRemoveFecLiveUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFecLiveUrl == null) {
        break missingId;
      }

      id = R.id.btn_rkipc;
      Button btnRkipc = ViewBindings.findChildViewById(rootView, id);
      if (btnRkipc == null) {
        break missingId;
      }

      id = R.id.btn_save_fec_live_url;
      Button btnSaveFecLiveUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFecLiveUrl == null) {
        break missingId;
      }

      id = R.id.et_fec_url;
      EditText etFecUrl = ViewBindings.findChildViewById(rootView, id);
      if (etFecUrl == null) {
        break missingId;
      }

      // The resource keeps its mixed-case name fourG_layout while the field is fourGLayout;
      // renaming the id in the layout needs the same change in this line.
      id = R.id.fourG_layout;
      LinearLayout fourGLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourGLayout == null) {
        break missingId;
      }

      id = R.id.interface_type;
      TextView interfaceType = ViewBindings.findChildViewById(rootView, id);
      if (interfaceType == null) {
        break missingId;
      }

      id = R.id.sb_fourG;
      SwitchButtonO sbFourG = ViewBindings.findChildViewById(rootView, id);
      if (sbFourG == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The Button and SwitchButtonO arguments share types, so their positions must match the
      // constructor exactly or the wrong widget ends up in a field without any compile error.
      return new ActivityBlueTestRtmpBinding((LinearLayout) rootView, apiType, btnAddFecLiveUrl,
          btnRemoveFecLiveUrl, btnRkipc, btnSaveFecLiveUrl, etFecUrl, fourGLayout, interfaceType,
          sbFourG, tvStatus);
    }
    // Only the first missing id in lookup order is reported; for example, if et_fec_url and
    // sb_fourG are both absent, the message names et_fec_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
