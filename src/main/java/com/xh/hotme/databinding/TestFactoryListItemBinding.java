/*
 * Binds the test_factory_list_item layout: a ConstraintLayout row with three text views for a
 * name, a status and a test label. bind uses the root itself as testFactoryListItemRoot and looks
 * up only the three text children by id. inflate creates the row and always hands it to bind.
 * Callers receive either a complete binding or an exception naming the first missing child.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class TestFactoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   * Both fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout testFactoryListItemRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTestName;

  private TestFactoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout testFactoryListItemRoot, @NonNull TextView tvStatus,
      @NonNull TextView tvTest, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.testFactoryListItemRoot = testFactoryListItemRoot;
    this.tvStatus = tvStatus;
    this.tvTest = tvTest;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFactoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFactoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_factory_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFactoryListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast directly, not found by id. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout testFactoryListItemRoot = (ConstraintLayout) rootView;

      // Children are checked as tv_status, tv_test, then tv_test_name. If several are missing, the
      // exception names tv_status first.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as the named field, so
      // both refer to the same view.
      return new TestFactoryListItemBinding((ConstraintLayout) rootView, testFactoryListItemRoot,
          tvStatus, tvTest, tvTestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
