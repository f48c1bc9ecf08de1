/*
 * Binds the privacy_dialog layout: a LinearLayout root holding a nested LinearLayout, five
 * TextViews and a WebView. inflate creates the layout detached, adds it to parent only when
 * attachToParent is set, and returns what bind produces. bind resolves the seven ids in the order
 * cancel, layout_dialog, ok, privacy_agreement, title, user_agreement, web. The first absent id
 * ends the lookups and is reported by resource name; otherwise the views go to the constructor,
 * which only stores them.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final WebView web;

  private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout layoutDialog, @NonNull TextView ok, @NonNull TextView privacyAgreement,
      @NonNull TextView title, @NonNull TextView userAgreement, @NonNull WebView web) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layoutDialog = layoutDialog;
    this.ok = ok;
    this.privacyAgreement = privacyAgreement;
    this.title = title;
    this.userAgreement = userAgreement;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent contributes only layout
    // parameters here. The manual addView below requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.web;
      // The WebView is looked up last, so a layout missing both ok and web reports ok, because the
      // lookups stop at the first gap.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout; otherwise this cast throws before any
      // binding is returned.
      return new PrivacyDialogBinding((LinearLayout) rootView, cancel, layoutDialog, ok,
          privacyAgreement, title, userAgreement, web);
    }
    // The label's name is reused for the message string; id holds whichever of the seven lookups
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
