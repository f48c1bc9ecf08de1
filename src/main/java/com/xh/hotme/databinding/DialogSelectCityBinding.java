/*
 * Binds the views of the dialog_select_city layout to typed fields: an ok text, a close image, a
 * RecyclerView, two title texts and two WheelPicker views. inflate creates the tree from that
 * layout, optionally adds it to a parent, and delegates to bind. bind resolves the seven children
 * in a fixed order and returns a binding only when all are found. The first child it cannot find
 * stops the lookups and is named in the thrown exception.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.xh.hotme.R;

public final class DialogSelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView even though the id is btn_ok, so whatever view carries that id is
   * assigned as a TextView.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView is bound here; any adapter or layout manager for it has to be set by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvHotCity;

  @NonNull
  public final TextView tvCalendarTitle;

  @NonNull
  public final TextView tvHotCityTitle;

  /**
   * Both picker fields have the same WheelPicker type and are told apart only by their ids,
   * wheelPicker and wheelPicker2.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final WheelPicker wheelPicker2;

  private DialogSelectCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvHotCity,
      @NonNull TextView tvCalendarTitle, @NonNull TextView tvHotCityTitle,
      @NonNull WheelPicker wheelPicker, @NonNull WheelPicker wheelPicker2) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.rvHotCity = rvHotCity;
    this.tvCalendarTitle = tvCalendarTitle;
    this.tvHotCityTitle = tvHotCityTitle;
    this.wheelPicker = wheelPicker;
    this.wheelPicker2 = wheelPicker2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent separately, after inflation, so that bind always receives
    // the layout's ConstraintLayout root.
    View root = inflater.inflate(R.layout.dialog_select_city, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_hot_city;
      RecyclerView rvHotCity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCity == null) {
        break missingId;
      }

      id = R.id.tv_calendar_title;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_city_title;
      TextView tvHotCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCityTitle == null) {
        break missingId;
      }

      // This id and the next use camelCase names, unlike the underscored ids above; the lookup
      // uses them exactly as they are declared.
      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      id = R.id.wheelPicker2;
      WheelPicker wheelPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker2 == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor; the two WheelPicker
      // arguments share a type, so swapping them would still compile and bind each field to the
      // other picker.
      return new DialogSelectCityBinding((ConstraintLayout) rootView, btnOk, ivClose, rvHotCity,
          tvCalendarTitle, tvHotCityTitle, wheelPicker, wheelPicker2);
    }
    // Reached only through a break; for example, if rv_hot_city is missing, the two pickers are
    // never looked up and the message names rv_hot_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
