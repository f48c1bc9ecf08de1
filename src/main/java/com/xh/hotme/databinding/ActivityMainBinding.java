/*
 * Binds the activity_main layout's FrameLayout, radio group and four radio buttons to typed
 * fields. inflate creates the root LinearLayout and passes it to bind, which looks up the six
 * views by id in order and then constructs the binding. The first missing id ends in a
 * NullPointerException carrying that id's resource name.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.MyRadioGroup;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as is; the binding places nothing in it.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as MyRadioGroup rather than a platform group class, so the view found at tab_group must
   * be that class.
   */
  @NonNull
  public final MyRadioGroup tabGroup;

  /**
   * The four buttons are bound as separate fields. The binding itself neither links them to
   * tabGroup nor sets a checked state.
   */
  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabIcloud;

  @NonNull
  public final RadioButton tabLive;

  @NonNull
  public final RadioButton tabMe;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull MyRadioGroup tabGroup, @NonNull RadioButton tabHome, @NonNull RadioButton tabIcloud,
      @NonNull RadioButton tabLive, @NonNull RadioButton tabMe) {
    this.rootView = rootView;
    this.container = container;
    this.tabGroup = tabGroup;
    this.tabHome = tabHome;
    this.tabIcloud = tabIcloud;
    this.tabLive = tabLive;
    this.tabMe = tabMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is container, tab_group, tab_home, tab_icloud, tab_live, tab_me. If two views are
    // missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_group;
      MyRadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tab_home;
      RadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_icloud;
      RadioButton tabIcloud = ViewBindings.findChildViewById(rootView, id);
      if (tabIcloud == null) {
        break missingId;
      }

      id = R.id.tab_live;
      RadioButton tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_me;
      RadioButton tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, container, tabGroup, tabHome,
          tabIcloud, tabLive, tabMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
