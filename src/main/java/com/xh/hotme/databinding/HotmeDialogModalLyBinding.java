/*
 * Gives typed access to the views of the hotme_dialog_modal_ly layout: a RelativeLayout root with
 * a title area and title text, a message text in letoDlgMsg, left and right button texts inside a
 * RelativeLayout button area, and two ImageView lines, letoLineH and letoLineV. The button area
 * here is a RelativeLayout rather than the LinearLayout used by HotmeDialogModalBinding. The
 * inflate overloads load the layout and pass its root to bind. bind resolves all eight children
 * and builds the immutable binding, or throws naming the first child it cannot find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class HotmeDialogModalLyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dlgBtnView;

  @NonNull
  public final TextView dlgLeftBtn;

  @NonNull
  public final TextView dlgRightBtn;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final RelativeLayout dlgTitleView;

  @NonNull
  public final TextView letoDlgMsg;

  @NonNull
  public final ImageView letoLineH;

  @NonNull
  public final ImageView letoLineV;

  /**
   * Only reached from bind, after all nine views, root included, have been found and typed, so
   * every field is non-null.
   */
  private HotmeDialogModalLyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dlgBtnView, @NonNull TextView dlgLeftBtn,
      @NonNull TextView dlgRightBtn, @NonNull TextView dlgTitle,
      @NonNull RelativeLayout dlgTitleView, @NonNull TextView letoDlgMsg,
      @NonNull ImageView letoLineH, @NonNull ImageView letoLineV) {
    this.rootView = rootView;
    this.dlgBtnView = dlgBtnView;
    this.dlgLeftBtn = dlgLeftBtn;
    this.dlgRightBtn = dlgRightBtn;
    this.dlgTitle = dlgTitle;
    this.dlgTitleView = dlgTitleView;
    this.letoDlgMsg = letoDlgMsg;
    this.letoLineH = letoLineH;
    this.letoLineV = letoLineV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotmeDialogModalLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotmeDialogModalLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from the parent without being
    // added to it, so inflate returns the layout root and not the parent; addView then attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hotme_dialog_modal_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotmeDialogModalLyBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup so that a break carries the failing id out of
    // the block. Lookups follow this fixed order, so when several views are absent, only the
    // earliest is reported: for example, a layout missing both leto_line_h and dlg_title reports
    // dlg_title.
    missingId: {
      id = R.id.dlg_btn_view;
      RelativeLayout dlgBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dlgBtnView == null) {
        break missingId;
      }

      id = R.id.dlg_left_btn;
      TextView dlgLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgLeftBtn == null) {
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

      // The message view is looked up under leto_dlg_msg, not dlg_msg, so a layout that uses the
      // id from the other dialog fails at this step.
      id = R.id.leto_dlg_msg;
      TextView letoDlgMsg = ViewBindings.findChildViewById(rootView, id);
      if (letoDlgMsg == null) {
        break missingId;
      }

      id = R.id.leto_line_h;
      ImageView letoLineH = ViewBindings.findChildViewById(rootView, id);
      if (letoLineH == null) {
        break missingId;
      }

      id = R.id.leto_line_v;
      ImageView letoLineV = ViewBindings.findChildViewById(rootView, id);
      if (letoLineV == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new HotmeDialogModalLyBinding((RelativeLayout) rootView, dlgBtnView, dlgLeftBtn,
          dlgRightBtn, dlgTitle, dlgTitleView, letoDlgMsg, letoLineH, letoLineV);
    }
    // Builds the error text from the resource name of the id that failed, making the message name
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
