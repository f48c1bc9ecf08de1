/*
 * Binds a LinearLayout-rooted layout to three required text-entry fields. Both inflate overloads
 * delegate to bind. bind resolves the three ids in order and either returns a fully populated
 * instance or throws on the first id it cannot find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LayoutXqmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPullUrl;

  @NonNull
  public final EditText etPushKey;

  @NonNull
  public final EditText etPushUrl;

  private LayoutXqmInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etPullUrl,
      @NonNull EditText etPushKey, @NonNull EditText etPushUrl) {
    this.rootView = rootView;
    this.etPullUrl = etPullUrl;
    this.etPushKey = etPushKey;
    this.etPushUrl = etPushUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXqmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXqmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens only in the explicit addView step
    // that follows, which throws if attachToParent is set without a parent.
    View root = inflater.inflate(R.layout.layout_xqm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXqmInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call to the throw; id still holds the failing id.
    // For example, a layout lacking et_push_key reports that id even though et_pull_url was found
    // first.
    missingId: {
      id = R.id.et_pull_url;
      EditText etPullUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPullUrl == null) {
        break missingId;
      }

      id = R.id.et_push_key;
      EditText etPushKey = ViewBindings.findChildViewById(rootView, id);
      if (etPushKey == null) {
        break missingId;
      }

      id = R.id.et_push_url;
      EditText etPushUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPushUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutXqmInfoBinding((LinearLayout) rootView, etPullUrl, etPushKey, etPushUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
