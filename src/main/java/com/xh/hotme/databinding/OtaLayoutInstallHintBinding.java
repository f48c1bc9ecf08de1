/*
 * Gives typed access to the ota_layout_install_hint layout: a ConstraintLayout and three
 * TextViews. inflate adds the layout to a parent and binds against it, so getRoot then returns
 * that parent. bind can be called directly on a view that already contains the four ids. No
 * binding is created unless every lookup succeeds.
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

public final class OtaLayoutInstallHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout installHintLayout;

  @NonNull
  public final TextView tvInstallHintConfirm;

  @NonNull
  public final TextView tvInstallHintContent;

  @NonNull
  public final TextView tvInstallHintTitle;

  private OtaLayoutInstallHintBinding(@NonNull View rootView,
      @NonNull ConstraintLayout installHintLayout, @NonNull TextView tvInstallHintConfirm,
      @NonNull TextView tvInstallHintContent, @NonNull TextView tvInstallHintTitle) {
    this.rootView = rootView;
    this.installHintLayout = installHintLayout;
    this.tvInstallHintConfirm = tvInstallHintConfirm;
    this.tvInstallHintContent = tvInstallHintContent;
    this.tvInstallHintTitle = tvInstallHintTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutInstallHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the inflate call, because @NonNull is only an annotation and does not reject null
    // itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views, which is what lets bind find them under
    // parent.
    inflater.inflate(R.layout.ota_layout_install_hint, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutInstallHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup so that, on a break, id already names the view that
      // was not found.
      id = R.id.installHintLayout;
      ConstraintLayout installHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (installHintLayout == null) {
        break missingId;
      }

      id = R.id.tvInstallHintConfirm;
      TextView tvInstallHintConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallHintConfirm == null) {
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

      // Reached only when none of the four lookups broke out of the block.
      return new OtaLayoutInstallHintBinding(rootView, installHintLayout, tvInstallHintConfirm,
          tvInstallHintContent, tvInstallHintTitle);
    }
    // Turns the int id into its resource name. For example, the message ends in
    // id/tvInstallHintContent when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
