/*
 * Gives typed access to the ota_layout_install_success layout: a ConstraintLayout and three
 * TextViews. inflate attaches the layout to a parent and binds against that parent. bind accepts
 * any view tree holding the four ids. Lookups stop at the first missing id, which bind reports by
 * resource name in a NullPointerException.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class OtaLayoutInstallSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate it is the caller's parent rather than a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installSuccessLayout;

  @NonNull
  public final TextView tvInstallSucConfirm;

  @NonNull
  public final TextView tvInstallSucContent;

  @NonNull
  public final TextView tvInstallSucTitle;

  private OtaLayoutInstallSuccessBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installSuccessLayout, @NonNull TextView tvInstallSucConfirm,
      @NonNull TextView tvInstallSucContent, @NonNull TextView tvInstallSucTitle) {
    this.rootView = rootView;
    this.installSuccessLayout = installSuccessLayout;
    this.tvInstallSucConfirm = tvInstallSucConfirm;
    this.tvInstallSucContent = tvInstallSucContent;
    this.tvInstallSucTitle = tvInstallSucTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutInstallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because @NonNull is not enforced at run time. A null parent
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the views to parent, so bind(parent) can find
    // them.
    inflater.inflate(R.layout.ota_layout_install_success, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutInstallSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.installSuccessLayout;
      // The ConstraintLayout type is required. A view with this id of another class fails the
      // implicit cast when it is assigned.
      ConstraintLayout installSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (installSuccessLayout == null) {
        break missingId;
      }

      id = R.id.tvInstallSucConfirm;
      TextView tvInstallSucConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallSucConfirm == null) {
        break missingId;
      }

      id = R.id.tvInstallSucContent;
      TextView tvInstallSucContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallSucContent == null) {
        break missingId;
      }

      id = R.id.tvInstallSucTitle;
      TextView tvInstallSucTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallSucTitle == null) {
        break missingId;
      }

      return new OtaLayoutInstallSuccessBinding(rootView, installSuccessLayout,
          tvInstallSucConfirm, tvInstallSucContent, tvInstallSucTitle);
    }
    // Only the first missing id is reported. If both tvInstallSucContent and tvInstallSucTitle are
    // absent, the message names tvInstallSucContent because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
