/*
 * Binds activity_transfer_list to typed fields: a ConstraintLayout root holding a LinearLayout
 * content area, a CommonTabLayout, a ViewPager, a divider view and an included header wrapped in
 * CommonIncludeHeaderBinding. Both inflate methods finish in bind, which resolves each view in
 * order and either builds the instance with all five public fields set or throws naming the first
 * id it could not find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.xh.hotme.R;

public final class ActivityTransferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CommonTabLayout tabs;

  /**
   * Holds the header's binding, not its root view, so the header's children are accessed through
   * it.
   */
  @NonNull
  public final CommonIncludeHeaderBinding title;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTransferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull CommonTabLayout tabs,
      @NonNull CommonIncludeHeaderBinding title, @NonNull View titleLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.tabs = tabs;
    this.title = title;
    this.titleLine = titleLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout attributes for the root; adding to it happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tabs;
      CommonTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The header is bound before title_line is looked up, so if title_line is then missing, this
      // binding is dropped and the exception names title_line.
      CommonIncludeHeaderBinding binding_title = CommonIncludeHeaderBinding.bind(title);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's ConstraintLayout root; any other type
      // throws ClassCastException.
      return new ActivityTransferListBinding((ConstraintLayout) rootView, content, tabs,
          binding_title, titleLine, viewPager);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view and
    // none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
