/*
 * Wraps auto_complete_text_view_item, whose whole layout is a single TextView. bind checks for
 * null and casts it, so getRoot hands callers the TextView itself to fill in.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

/**
 * A view Binding object class for the layout file <code>auto_complete_text_view_item</code>.
 */
public final class AutoCompleteTextViewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AutoCompleteTextViewItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout parameters; addView
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.auto_complete_text_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteTextViewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is anything other than a TextView.
    return new AutoCompleteTextViewItemBinding((TextView) rootView);
  }
}
