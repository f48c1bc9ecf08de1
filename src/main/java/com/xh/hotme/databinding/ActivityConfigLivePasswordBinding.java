/*
 * Gives typed fields for the views of the activity_config_live_password layout. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind also accepts a root that was
 * inflated elsewhere. bind looks up six child ids in a fixed order and wraps the title_bar view in
 * a CommonIncludeHeaderBinding. It calls the private constructor only when every lookup succeeded,
 * so a binding never holds a null view; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivityConfigLivePasswordBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout after all lookups succeed; if the layout's root
   * element is another type, bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLivePassword;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etLivePassword;

  @NonNull
  public final LinearLayout livePasswordContainer;

  @NonNull
  public final SwitchButtonO sbLivePassword;

  /**
   * Holds the nested binding built from the title_bar view, not the view itself.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  private ActivityConfigLivePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLivePassword, @NonNull TextView btnOk,
      @NonNull EditText etLivePassword, @NonNull LinearLayout livePasswordContainer,
      @NonNull SwitchButtonO sbLivePassword, @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnLivePassword = btnLivePassword;
    this.btnOk = btnOk;
    this.etLivePassword = etLivePassword;
    this.livePasswordContainer = livePasswordContainer;
    this.sbLivePassword = sbLivePassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigLivePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigLivePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout params come
    // from parent; attaching happens below only when asked. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_config_live_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigLivePasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Every step stores its id before the lookup, so any break leaves id holding the id of the
    // view that was missing.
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

      id = R.id.et_live_password;
      EditText etLivePassword = ViewBindings.findChildViewById(rootView, id);
      if (etLivePassword == null) {
        break missingId;
      }

      id = R.id.live_password_container;
      LinearLayout livePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (livePasswordContainer == null) {
        break missingId;
      }

      id = R.id.sb_live_password;
      SwitchButtonO sbLivePassword = ViewBindings.findChildViewById(rootView, id);
      if (sbLivePassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar was found, so the nested bind always receives a non-null view.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      return new ActivityConfigLivePasswordBinding((LinearLayout) rootView, btnLivePassword, btnOk,
          etLivePassword, livePasswordContainer, sbLivePassword, binding_titleBar);
    }
    // Reached only through a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
