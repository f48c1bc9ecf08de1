/*
 * Gives typed access to the views of the APN configuration layout: a button, an EditText, two
 * TextViews, a divider view and an included header. inflate builds R.layout.activity_config_apn
 * and passes it to bind, which checks that each required child exists before building the
 * instance.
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

public final class ActivityConfigApnBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApnSubmit;

  @NonNull
  public final EditText etApnName;

  /**
   * Nested binding created from the included view found under R.id.title_bar.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvImeiCopy;

  @NonNull
  public final TextView tvImeiNumber;

  private ActivityConfigApnBinding(@NonNull LinearLayout rootView, @NonNull Button btnApnSubmit,
      @NonNull EditText etApnName, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull View titleLine, @NonNull TextView tvImeiCopy, @NonNull TextView tvImeiNumber) {
    this.rootView = rootView;
    this.btnApnSubmit = btnApnSubmit;
    this.etApnName = etApnName;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.tvImeiCopy = tvImeiCopy;
    this.tvImeiNumber = tvImeiNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigApnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the next lines attach only on request, and a null
    // parent there throws.
    View root = inflater.inflate(R.layout.activity_config_apn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigApnBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the first
    // missing view in this order.
    missingId: {
      id = R.id.btn_apn_submit;
      Button btnApnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnApnSubmit == null) {
        break missingId;
      }

      id = R.id.et_apn_name;
      EditText etApnName = ViewBindings.findChildViewById(rootView, id);
      if (etApnName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View and then wrapped, so a header that lacks one of its own children
      // fails inside CommonIncludeHeaderBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_imei_copy;
      TextView tvImeiCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiCopy == null) {
        break missingId;
      }

      id = R.id.tv_imei_number;
      TextView tvImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityConfigApnBinding((LinearLayout) rootView, btnApnSubmit, etApnName,
          binding_titleBar, titleLine, tvImeiCopy, tvImeiNumber);
    }
    // Builds the error from the resource name of the failed id, not from the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
