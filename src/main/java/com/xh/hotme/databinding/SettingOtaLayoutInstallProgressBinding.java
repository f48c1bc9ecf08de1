/*
 * Gives typed access to the container, divider and three text views of the
 * setting_ota_layout_install_progress layout. inflate attaches the layout's views to the given
 * parent and then calls bind on that parent, so the parent is what getRoot returns. bind resolves
 * the five ids in a fixed order; all must be present, otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class SettingOtaLayoutInstallProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installProgressLayout;

  /**
   * Only its presence matters here, so it is held as a plain View rather than a subtype.
   */
  @NonNull
  public final View installingSplitLine;

  @NonNull
  public final TextView tvInstallingBottomContent;

  @NonNull
  public final TextView tvInstallingContent;

  @NonNull
  public final TextView tvInstallingTitle;

  private SettingOtaLayoutInstallProgressBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installProgressLayout, @NonNull View installingSplitLine,
      @NonNull TextView tvInstallingBottomContent, @NonNull TextView tvInstallingContent,
      @NonNull TextView tvInstallingTitle) {
    this.rootView = rootView;
    this.installProgressLayout = installProgressLayout;
    this.installingSplitLine = installingSplitLine;
    this.tvInstallingBottomContent = tvInstallingBottomContent;
    this.tvInstallingContent = tvInstallingContent;
    this.tvInstallingTitle = tvInstallingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding came from inflate this is the caller's parent, not a separate root created
    // for this layout.
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutInstallProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, so bind looks
    // for the ids among parent's children.
    inflater.inflate(R.layout.setting_ota_layout_install_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutInstallProgressBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after any break, it identifies the view that could not
    // be found.
    int id;
    missingId: {
      id = R.id.installProgressLayout;
      ConstraintLayout installProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (installProgressLayout == null) {
        break missingId;
      }

      id = R.id.installingSplitLine;
      View installingSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (installingSplitLine == null) {
        break missingId;
      }

      id = R.id.tvInstallingBottomContent;
      TextView tvInstallingBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallingBottomContent == null) {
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

      return new SettingOtaLayoutInstallProgressBinding(rootView, installProgressLayout,
          installingSplitLine, tvInstallingBottomContent, tvInstallingContent, tvInstallingTitle);
    }
    // Turns the failing numeric id into its resource name so the exception points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
