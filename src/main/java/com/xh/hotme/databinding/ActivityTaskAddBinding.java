/*
 * Binds the task-add layout: a root LinearLayout holding four EditText fields, a RecyclerView, a
 * submit Button and an included header whose views are wrapped in a nested
 * CommonIncludeHeaderBinding. Both inflate overloads and the direct wrapping of an existing view
 * go through bind. bind resolves each child by ID in a fixed order and throws on the first one
 * that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityTaskAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText cdName;

  @NonNull
  public final EditText gameName;

  @NonNull
  public final EditText oneName;

  @NonNull
  public final RecyclerView rvTypes;

  /**
   * Not a view itself: a second binding built from the include's root, so header children are
   * reached as titleBar's own fields.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final EditText twoName;

  private ActivityTaskAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText cdName, @NonNull EditText gameName, @NonNull EditText oneName,
      @NonNull RecyclerView rvTypes, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull EditText twoName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cdName = cdName;
    this.gameName = gameName;
    this.oneName = oneName;
    this.rvTypes = rvTypes;
    this.titleBar = titleBar;
    this.twoName = twoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the layout's own root instead
    // of parent. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cd_name;
      EditText cdName = ViewBindings.findChildViewById(rootView, id);
      if (cdName == null) {
        break missingId;
      }

      id = R.id.game_name;
      EditText gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.one_name;
      EditText oneName = ViewBindings.findChildViewById(rootView, id);
      if (oneName == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is first found as a plain View so its presence is checked here. Its inner
      // views are then resolved by CommonIncludeHeaderBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before two_name is looked up, so if the header bind throws, a missing two_name
      // goes unreported.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.two_name;
      EditText twoName = ViewBindings.findChildViewById(rootView, id);
      if (twoName == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root is that type; any other root type throws
      // ClassCastException.
      return new ActivityTaskAddBinding((LinearLayout) rootView, btnSubmit, cdName, gameName,
          oneName, rvTypes, binding_titleBar, twoName);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
