/*
 * Gives typed access to the ota_layout_install_fail layout: a ConstraintLayout and four TextViews.
 * inflate attaches the layout to the caller's parent and returns bind(parent). bind can also wrap
 * a view tree built elsewhere. bind tries the five ids in turn and builds the binding only if all
 * are found; otherwise it throws with the name of the first missing one.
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

public final class OtaLayoutInstallFailBinding implements ViewBinding {
  /**
   * Backs getRoot. After inflate it is the parent argument, which may hold other children besides
   * this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installFailLayout;

  @NonNull
  public final TextView tvInstallFailConfirm;

  @NonNull
  public final TextView tvInstallFailContent;

  @NonNull
  public final TextView tvInstallFailTitle;

  @NonNull
  public final TextView tvUpgradeInstallFailExit;

  private OtaLayoutInstallFailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installFailLayout, @NonNull TextView tvInstallFailConfirm,
      @NonNull TextView tvInstallFailContent, @NonNull TextView tvInstallFailTitle,
      @NonNull TextView tvUpgradeInstallFailExit) {
    this.rootView = rootView;
    this.installFailLayout = installFailLayout;
    this.tvInstallFailConfirm = tvInstallFailConfirm;
    this.tvInstallFailContent = tvInstallFailContent;
    this.tvInstallFailTitle = tvInstallFailTitle;
    this.tvUpgradeInstallFailExit = tvUpgradeInstallFailExit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutInstallFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise reach the inflater, so this check fails first with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ota_layout_install_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutInstallFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.installFailLayout;
      ConstraintLayout installFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (installFailLayout == null) {
        break missingId;
      }

      id = R.id.tvInstallFailConfirm;
      TextView tvInstallFailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallFailConfirm == null) {
        break missingId;
      }

      id = R.id.tvInstallFailContent;
      TextView tvInstallFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallFailContent == null) {
        break missingId;
      }

      id = R.id.tvInstallFailTitle;
      TextView tvInstallFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallFailTitle == null) {
        break missingId;
      }

      // This is the fifth and last lookup. When it fails, the four views already found are
      // discarded and the binding is not built.
      id = R.id.tvUpgradeInstallFailExit;
      TextView tvUpgradeInstallFailExit = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeInstallFailExit == null) {
        break missingId;
      }

      // All five views were found, so the private constructor receives no null.
      return new OtaLayoutInstallFailBinding(rootView, installFailLayout, tvInstallFailConfirm,
          tvInstallFailContent, tvInstallFailTitle, tvUpgradeInstallFailExit);
    }
    // id holds whichever lookup broke out. With only tvInstallFailTitle absent, for example, id
    // equals R.id.tvInstallFailTitle and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
