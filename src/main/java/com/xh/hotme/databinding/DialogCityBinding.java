/*
 * Binds one inflated dialog_city tree and exposes its ok and close actions, title, hot-city
 * RecyclerView and WheelCityPicker as typed fields. Both inflate overloads delegate to bind. bind
 * finds all five children and builds the binding, or throws naming the first missing id. The class
 * sets no adapter or picker data; it only holds references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelCityPicker;
import com.xh.hotme.R;

/**
 * Binds dialog_city: a hot-city grid, the province/city wheel and the dialog actions.
 */
public final class DialogCityBinding implements ViewBinding {
  /**
   * The dialog's content root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as found; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvHotCity;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelCityPicker wheelPicker;

  /**
   * Only bind calls this, once every child is known to exist.
   */
  private DialogCityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvHotCity, @NonNull TextView title,
      @NonNull WheelCityPicker wheelPicker) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.rvHotCity = rvHotCity;
    this.title = title;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_city, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The lookup order is btn_ok, iv_close, rv_hot_city, title, wheelPicker. The first one that is
    // absent ends the block, and id still names it.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelCityPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new DialogCityBinding((LinearLayout) rootView, btnOk, ivClose, rvHotCity, title,
          wheelPicker);
    }
    // The full resource name, such as com.xh.hotme:id/wheelPicker, makes the missing entry easy to
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
