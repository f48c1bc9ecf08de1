/*
 * Binds the version-info layout by inflating it straight into a caller-supplied parent and then
 * looking its child views up by id under that parent. inflate attaches the layout and hands the
 * parent itself to bind, so the parent becomes the binding root that getRoot returns. bind checks
 * the six ids in a fixed order and throws on the first one it cannot find, naming that id. If all
 * six are found, it passes them to the private constructor, which only stores them.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class OtaLayoutVersionInfoBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind, not a view created from this
   * layout's own root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvUpgradeConfirm;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvUpgradeHint;

  @NonNull
  public final TextView tvUpgradeNext;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final LinearLayout upgradeVersionLayout;

  private OtaLayoutVersionInfoBinding(@NonNull View rootView, @NonNull TextView tvUpgradeConfirm,
      @NonNull TextView tvUpgradeContent, @NonNull TextView tvUpgradeHint,
      @NonNull TextView tvUpgradeNext, @NonNull TextView tvUpgradeTitle,
      @NonNull LinearLayout upgradeVersionLayout) {
    this.rootView = rootView;
    this.tvUpgradeConfirm = tvUpgradeConfirm;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeHint = tvUpgradeHint;
    this.tvUpgradeNext = tvUpgradeNext;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.upgradeVersionLayout = upgradeVersionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaLayoutVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form here: the layout is always added to parent, so a null parent is
    // rejected at once with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then searches
    // under parent rather than under the inflated view, so the ids are resolved among everything
    // parent holds.
    inflater.inflate(R.layout.ota_layout_version_info, parent);
    return bind(parent);
  }

  @NonNull
  public static OtaLayoutVersionInfoBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvUpgradeConfirm;
      TextView tvUpgradeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeConfirm == null) {
        break missingId;
      }

      id = R.id.tvUpgradeContent;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tvUpgradeHint;
      TextView tvUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tvUpgradeNext;
      TextView tvUpgradeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNext == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.upgradeVersionLayout;
      LinearLayout upgradeVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeVersionLayout == null) {
        break missingId;
      }

      // All six lookups succeeded; the views go to the constructor in field order.
      return new OtaLayoutVersionInfoBinding(rootView, tvUpgradeConfirm, tvUpgradeContent,
          tvUpgradeHint, tvUpgradeNext, tvUpgradeTitle, upgradeVersionLayout);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, if tvUpgradeConfirm and tvUpgradeContent are found but tvUpgradeHint is not, the
    // message names tvUpgradeHint's resource in package:type/entry form, and the last three ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
