/*
 * Gives typed access to the views of the feedback-form layout. Both inflate overloads produce the
 * root view and delegate to bind. bind resolves six required children by ID and passes them to the
 * private constructor. Any absent child stops the build with a NullPointerException naming that
 * child's resource. The titlebar child is stored as a header binding rather than a raw view, and
 * getRoot returns the LinearLayout the lookups started from.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final RelativeLayout rlFeedbackContent;

  /**
   * Wraps the titlebar child in its own binding, so header views are reached through this object.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final TextView tvContentNumber;

  @NonNull
  public final TextView tvMaxNumber;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedback,
      @NonNull EditText etFeedbackContent, @NonNull RelativeLayout rlFeedbackContent,
      @NonNull CommonIncludeHeaderBinding titlebar, @NonNull TextView tvContentNumber,
      @NonNull TextView tvMaxNumber) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.etFeedbackContent = etFeedbackContent;
    this.rlFeedbackContent = rlFeedbackContent;
    this.titlebar = titlebar;
    this.tvContentNumber = tvContentNumber;
    this.tvMaxNumber = tvMaxNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater apply the parent's layout parameters,
    // yet bind still gets the layout's root rather than the parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, so only the first missing view is
    // reported; id holds whichever ID was tried last.
    missingId: {
      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.rl_feedback_content;
      RelativeLayout rlFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackContent == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The header binding is built as soon as titlebar is found, before the two text views are
      // checked.
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      id = R.id.tv_content_number;
      TextView tvContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNumber == null) {
        break missingId;
      }

      id = R.id.tv_max_number;
      TextView tvMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNumber == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, btnFeedback, etFeedbackContent,
          rlFeedbackContent, binding_titlebar, tvContentNumber, tvMaxNumber);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
