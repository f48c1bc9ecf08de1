/*
 * Binds the five views of the setting_ota_layout_install_hint layout: a container, a divider and
 * three TextViews. inflate adds the layout into a caller-supplied parent and binds that parent, so
 * the parent is the root returned by getRoot. bind looks each id up in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first id that was not
 * found.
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

public final class SettingOtaLayoutInstallHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installHintLayout;

  /**
   * A plain View, since only its existence is needed; bind still fails if it is absent.
   */
  @NonNull
  public final View installHintSplitLine;

  @NonNull
  public final TextView tvInstallHint;

  @NonNull
  public final TextView tvInstallHintContent;

  @NonNull
  public final TextView tvInstallHintTitle;

  private SettingOtaLayoutInstallHintBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installHintLayout, @NonNull View installHintSplitLine,
      @NonNull TextView tvInstallHint, @NonNull TextView tvInstallHintContent,
      @NonNull TextView tvInstallHintTitle) {
    this.rootView = rootView;
    this.installHintLayout = installHintLayout;
    this.installHintSplitLine = installHintSplitLine;
    this.tvInstallHint = tvInstallHint;
    this.tvInstallHintContent = tvInstallHintContent;
    this.tvInstallHintTitle = tvInstallHintTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtaLayoutInstallHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull does not stop a null argument at run time; the message names
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.setting_ota_layout_install_hint, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingOtaLayoutInstallHintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below; the
    // constructor call at its end runs only if all five ids resolve.
    missingId: {
      id = R.id.installHintLayout;
      ConstraintLayout installHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (installHintLayout == null) {
        break missingId;
      }

      id = R.id.installHintSplitLine;
      View installHintSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (installHintSplitLine == null) {
        break missingId;
      }

      id = R.id.tvInstallHint;
      TextView tvInstallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallHint == null) {
        break missingId;
      }

      id = R.id.tvInstallHintContent;
      TextView tvInstallHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallHintContent == null) {
        break missingId;
      }

      id = R.id.tvInstallHintTitle;
      TextView tvInstallHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallHintTitle == null) {
        break missingId;
      }

      return new SettingOtaLayoutInstallHintBinding(rootView, installHintLayout, installHintSplitLine,
          tvInstallHint, tvInstallHintContent, tvInstallHintTitle);
    }
    // Reached only through a break; the id is the one whose lookup just returned null, turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
