/*
 * Binds activity_user_nickname: a LinearLayout root holding an EditText, an ImageView, a
 * LinearLayout named appVersion, an included header and a separator view. The inflate methods
 * create and optionally attach the tree, then bind looks up the five ids in order, wraps the
 * header in CommonIncludeHeaderBinding and returns an instance with every field set, or throws
 * naming the first id it did not find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityUserNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVersion;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleSep;

  private ActivityUserNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVersion, @NonNull EditText etNickname, @NonNull ImageView ivClear,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull View titleSep) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.etNickname = etNickname;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
    this.titleSep = titleSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_nickname, parent, false);
    // parent is marked nullable but is dereferenced here, so callers must pass a parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if iv_clear is absent, app_version and et_nickname are found, the block breaks
    // with id set to R.id.iv_clear, and title_bar and title_sep are never checked.
    missingId: {
      id = R.id.app_version;
      LinearLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_sep;
      View titleSep = ViewBindings.findChildViewById(rootView, id);
      if (titleSep == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new ActivityUserNicknameBinding((LinearLayout) rootView, appVersion, etNickname,
          ivClear, binding_titleBar, titleSep);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
