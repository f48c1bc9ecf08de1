/*
 * Binds the adapter_setmeal_record_content layout: a ConstraintLayout root with a RecyclerView,
 * two TextViews and one plain View. inflate produces the tree, and bind checks all four children
 * by ID before building the holder. The RecyclerView is only located here; this class sets no
 * adapter or layout manager on it, so that stays with the caller.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class AdapterSetmealRecordContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMonth;

  /**
   * Typed as plain View, so any view type carrying the view_line ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private AdapterSetmealRecordContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvHint, @NonNull TextView tvMonth,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvHint = tvHint;
    this.tvMonth = tvMonth;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSetmealRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSetmealRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this layout's root; attachment below is
    // optional and then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_setmeal_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSetmealRecordContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Checks run rv, tv_hint, tv_month, view_line. If tv_month and view_line are both absent, the
    // error names tv_month.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout, or this cast throws.
      return new AdapterSetmealRecordContentBinding((ConstraintLayout) rootView, rv, tvHint,
          tvMonth, viewLine);
    }
    // Reports the failed ID by full name, for example com.xh.hotme:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
