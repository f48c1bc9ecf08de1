/*
 * Binds the fragment_setmeal_record layout: a ConstraintLayout root containing a RecyclerView,
 * plus an ImageView and a TextView for the no-data state. Both inflate overloads inflate the
 * layout and delegate to bind. bind resolves the three children in the order ivNodata, rv,
 * tvNodata and throws on the first one absent.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class FragmentSetmealRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNodata;

  private FragmentSetmealRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNodata, @NonNull RecyclerView rv, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.rv = rv;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetmealRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetmealRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false whatever the caller asked. The view is built with the
    // parent's layout params but is attached only by the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_setmeal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetmealRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_nodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast requires the bound view to
      // be a ConstraintLayout.
      return new FragmentSetmealRecordBinding((ConstraintLayout) rootView, ivNodata, rv, tvNodata);
    }
    // Runs only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
