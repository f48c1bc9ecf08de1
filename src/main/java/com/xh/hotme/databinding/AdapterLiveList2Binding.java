/*
 * Holds seven child views of the adapter_live_list2 layout under a ConstraintLayout root. It uses
 * the same IDs and fields as AdapterLiveListBinding but inflates a different layout resource.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each child in
 * field order, throws on the first absent one, and only then constructs the holder. getRoot
 * returns the ConstraintLayout for use as an item view.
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

public final class AdapterLiveList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccont;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested ConstraintLayout inside the root, kept so callers can work on that whole group at
   * once.
   */
  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * Typed as plain View, so bind accepts any widget under view_top and callers get only View
   * methods on it.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private AdapterLiveList2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAccont,
      @NonNull TextView tvAddress, @NonNull TextView tvDelete, @NonNull TextView tvPosition,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvAccont = tvAccont;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and attached by addView afterwards, so bind receives the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_live_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveList2Binding bind(@NonNull View rootView) {
    // Each check throws immediately, so when several IDs are absent only the first in this order
    // is reported; for example, with tv_delete and view_top both missing, the message names
    // tv_delete.
    TextView tvAccont = ViewBindings.findChildViewById(rootView, R.id.tv_accont);
    if (tvAccont == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_accont)));
    }

    TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
    if (tvAddress == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_address)));
    }

    TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
    if (tvDelete == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_delete)));
    }

    TextView tvPosition = ViewBindings.findChildViewById(rootView, R.id.tv_position);
    if (tvPosition == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_position)));
    }

    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }

    ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
    if (viewBottom == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_bottom)));
    }

    // Last lookup; because it is typed as View, any widget carrying view_top satisfies it.
    View viewTop = ViewBindings.findChildViewById(rootView, R.id.view_top);
    if (viewTop == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_top)));
    }

    // The cast requires the bound root to be a ConstraintLayout; any other type throws
    // ClassCastException even after all lookups succeed.
    return new AdapterLiveList2Binding((ConstraintLayout) rootView, tvAccont, tvAddress, tvDelete,
        tvPosition, tvTitle, viewBottom, viewTop);
  }
}
