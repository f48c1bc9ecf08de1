/*
 * Gives typed access to the views of the hotme_dialog_modal layout: a RelativeLayout root, a title
 * area and title text, a message text, left and right button texts inside a LinearLayout, and a
 * split bar view. Both inflate overloads end in bind, which finds every child by id and builds the
 * instance through the private constructor. Code that already holds an inflated view can call bind
 * directly. The fields are final and set once, and a missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class HotmeDialogModalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dlgBtnView;

  @NonNull
  public final TextView dlgLeftBtn;

  @NonNull
  public final TextView dlgMsg;

  @NonNull
  public final TextView dlgRightBtn;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final RelativeLayout dlgTitleView;

  @NonNull
  public final View splitBar;

  /**
   * Private so that bind is the only way to get an instance; it stores the views without checking
   * them because bind has already found each one.
   */
  private HotmeDialogModalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dlgBtnView, @NonNull TextView dlgLeftBtn, @NonNull TextView dlgMsg,
      @NonNull TextView dlgRightBtn, @NonNull TextView dlgTitle,
      @NonNull RelativeLayout dlgTitleView, @NonNull View splitBar) {
    this.rootView = rootView;
    this.dlgBtnView = dlgBtnView;
    this.dlgLeftBtn = dlgLeftBtn;
    this.dlgMsg = dlgMsg;
    this.dlgRightBtn = dlgRightBtn;
    this.dlgTitle = dlgTitle;
    this.dlgTitleView = dlgTitleView;
    this.splitBar = splitBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotmeDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotmeDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the parent can still supply layout
    // parameters for the root while the inflated root itself is returned; attaching is done
    // separately below, and a true flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.hotme_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotmeDialogModalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block leaves id naming
    // the first child not found; lookups run in field order, so if dlg_msg and dlg_title are both
    // absent, dlg_msg is reported.
    missingId: {
      id = R.id.dlg_btn_view;
      LinearLayout dlgBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dlgBtnView == null) {
        break missingId;
      }

      id = R.id.dlg_left_btn;
      TextView dlgLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgLeftBtn == null) {
        break missingId;
      }

      id = R.id.dlg_msg;
      TextView dlgMsg = ViewBindings.findChildViewById(rootView, id);
      if (dlgMsg == null) {
        break missingId;
      }

      id = R.id.dlg_right_btn;
      TextView dlgRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgRightBtn == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.dlg_title_view;
      RelativeLayout dlgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitleView == null) {
        break missingId;
      }

      id = R.id.split_bar;
      View splitBar = ViewBindings.findChildViewById(rootView, id);
      if (splitBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; a root of any other type fails
      // here with ClassCastException.
      return new HotmeDialogModalBinding((RelativeLayout) rootView, dlgBtnView, dlgLeftBtn, dlgMsg,
          dlgRightBtn, dlgTitle, dlgTitleView, splitBar);
    }
    // Converts the numeric id into its resource name for the message, so a missing dlg_left_btn is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
