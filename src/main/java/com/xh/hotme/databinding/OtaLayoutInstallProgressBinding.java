/*
 * Gives typed access to the ota_layout_install_progress layout: a ConstraintLayout, a ProgressBar
 * and two TextViews. inflate places the layout in a parent and calls bind on it. bind looks up the
 * four ids in a fixed order and returns a binding only when all are present; otherwise it throws,
 * naming the first missing one.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class OtaLayoutInstallProgressBinding implements ViewBinding {
  /**
   * What getRoot returns. With inflate it is the parent, not a view of the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installProgressLayout;

  /**
   * Typed as ProgressBar, so the view with id pbInstalling must be a ProgressBar or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBar pbInstalling;

  @NonNull
  public final TextView tvInstallingContent;

  @NonNull
  public final TextView tvInstallingTitle;

  private OtaLayoutInstallProgressBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installProgressLayout, @NonNull ProgressBar pbInstalling,
      @NonNull TextView tvInstallingContent, @NonNull TextView tvInstallingTitle) {
    this.rootView = rootView;
    this.installProgressLayout = installProgressLayout;
    this.pbInstalling = pbInstalling;
    this.tvInstallingContent = tvInstallingContent;
    this.tvInstallingTitle = tvInstallingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutInstallProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, since the annotation does not
    // enforce it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ota_layout_install_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutInstallProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.installProgressLayout;
      ConstraintLayout installProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (installProgressLayout == null) {
        break missingId;
      }

      id = R.id.pbInstalling;
      ProgressBar pbInstalling = ViewBindings.findChildViewById(rootView, id);
      if (pbInstalling == null) {
        break missingId;
      }

      id = R.id.tvInstallingContent;
      TextView tvInstallingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallingContent == null) {
        break missingId;
      }

      id = R.id.tvInstallingTitle;
      TextView tvInstallingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallingTitle == null) {
        break missingId;
      }

      // Only reached once all four views were found, so no field of the binding is null.
      return new OtaLayoutInstallProgressBinding(rootView, installProgressLayout, pbInstalling,
          tvInstallingContent, tvInstallingTitle);
    }
    // id is still the value from the failed step, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
