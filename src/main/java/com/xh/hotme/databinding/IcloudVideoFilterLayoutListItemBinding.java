/*
 * Binds the icloud_video_filter_layout_list_item layout: a FrameLayout root with a RecyclerView
 * and two text views, tvDate and tvDay. The inflate overloads inflate the layout and pass the root
 * to bind, which checks the three children in the order recyclerView, tv_date, tv_day and then
 * builds the binding. When one is missing, bind stops at it and throws with its resource name, so
 * the result is either a full binding or an exception.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class IcloudVideoFilterLayoutListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  private IcloudVideoFilterLayoutListItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcloudVideoFilterLayoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcloudVideoFilterLayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that the parent only supplies layout parameters; the
    // three-argument inflate with attachToParent true then adds it, and a null parent is not
    // allowed in that case.
    View root = inflater.inflate(R.layout.icloud_video_filter_layout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcloudVideoFilterLayoutListItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the value left after a break is always the
    // first failing child; a layout lacking both tv_date and tv_day reports tv_date, since it is
    // checked earlier.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // All three children exist at this point; the root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new IcloudVideoFilterLayoutListItemBinding((FrameLayout) rootView, recyclerView,
          tvDate, tvDay);
    }
    // Looks up the resource name of the failing id so the NullPointerException message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
