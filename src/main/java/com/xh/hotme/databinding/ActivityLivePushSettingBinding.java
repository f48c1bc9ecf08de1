/*
 * Binds the views of the activity_live_push_setting layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, which finds fourteen child views by id and passes them to the private constructor. bind
 * can also be called directly on a view that is already inflated. Every field is final and set
 * once, so a binding always refers to the view tree it was built from. A missing id aborts binding
 * with a NullPointerException that names that id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityLivePushSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to this type, so a layout whose
   * root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled by bind only after its lookup returned non-null, so none of
   * them is null once a binding exists.
   */
  @NonNull
  public final CheckBox cbHotmeMiniprogram;

  @NonNull
  public final CheckBox cbMgc;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView photoName;

  @NonNull
  public final RelativeLayout photoSelect;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPushPlatformName;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument.
   */
  private ActivityLivePushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHotmeMiniprogram, @NonNull CheckBox cbMgc, @NonNull CheckBox cbOther,
      @NonNull ImageView ivBack, @NonNull TextView photoName, @NonNull RelativeLayout photoSelect,
      @NonNull TextView tvOk, @NonNull TextView tvPushPlatformName, @NonNull TextView tvTag2,
      @NonNull TextView tvTitle, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5) {
    this.rootView = rootView;
    this.cbHotmeMiniprogram = cbHotmeMiniprogram;
    this.cbMgc = cbMgc;
    this.cbOther = cbOther;
    this.ivBack = ivBack;
    this.photoName = photoName;
    this.photoSelect = photoSelect;
    this.tvOk = tvOk;
    this.tvPushPlatformName = tvPushPlatformName;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so parent only supplies layout
    // params here and the attach happens below with addView. parent must therefore be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In both branches the returned binding wraps the same root view that was just inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityLivePushSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still names the
    // view that failed. For example, if cb_hotme_miniprogram is found but cb_mgc is not, the block
    // exits with id equal to R.id.cb_mgc and the later lookups never run.
    missingId: {
      id = R.id.cb_hotme_miniprogram;
      CheckBox cbHotmeMiniprogram = ViewBindings.findChildViewById(rootView, id);
      if (cbHotmeMiniprogram == null) {
        break missingId;
      }

      id = R.id.cb_mgc;
      CheckBox cbMgc = ViewBindings.findChildViewById(rootView, id);
      if (cbMgc == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photo_name;
      TextView photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      id = R.id.photo_select;
      RelativeLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_push_platform_name;
      TextView tvPushPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPushPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityLivePushSettingBinding((ConstraintLayout) rootView, cbHotmeMiniprogram,
          cbMgc, cbOther, ivBack, photoName, photoSelect, tvOk, tvPushPlatformName, tvTag2, tvTitle,
          viewLine2, viewLine3, viewLine4, viewLine5);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
