/*
 * Gives typed access to a list item layout that holds a date label, a day label, an outline
 * container and a nested RecyclerView, so callers avoid repeated view lookups. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind looks up each
 * required child in turn and constructs the holder only when all four are present. If any child is
 * missing, bind throws a NullPointerException that names the absent id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class IcloudVideoLayoutListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout letoOutline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  private IcloudVideoLayoutListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout letoOutline, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.letoOutline = letoOutline;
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
  public static IcloudVideoLayoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcloudVideoLayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so attaching happens only below and only when asked; attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.icloud_video_layout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcloudVideoLayoutListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leto_outline;
      // findChildViewById searches only the views beneath rootView, so an id carried by rootView
      // itself is not matched.
      LinearLayout letoOutline = ViewBindings.findChildViewById(rootView, id);
      if (letoOutline == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException after all four children are found.
      return new IcloudVideoLayoutListItemBinding((FrameLayout) rootView, letoOutline, recyclerView,
          tvDate, tvDay);
    }
    // id still holds the lookup that failed: if tv_date is absent, leto_outline and recyclerView
    // have been found and id is R.id.tv_date when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
