/*
 * Holds typed references to the activity_purchase_history_list layout: an InterceptRecyclerView
 * inside the view tree, a SwipeRefreshLayout, a hint TextView and a header wrapped in a
 * CommonIncludeHeaderBinding. inflate creates the view tree and passes its root to bind. bind
 * resolves the four views in the order recyclerView, refreshLayout, title, tv_hint. It returns an
 * instance only when all four are found and otherwise throws NullPointerException naming the first
 * one missing.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.InterceptRecyclerView;

public final class ActivityPurchaseHistoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so the layout's root must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterceptRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CommonIncludeHeaderBinding title;

  @NonNull
  public final TextView tvHint;

  private ActivityPurchaseHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CommonIncludeHeaderBinding title, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_purchase_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The generic lookup casts to InterceptRecyclerView on assignment, so a view of another type
      // under this id throws ClassCastException.
      InterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the included header's root view is found here. CommonIncludeHeaderBinding.bind
      // resolves the header's inner views, and its result is what the field keeps.
      CommonIncludeHeaderBinding binding_title = CommonIncludeHeaderBinding.bind(title);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityPurchaseHistoryListBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, binding_title, tvHint);
    }
    // Example: if recyclerView and refreshLayout are found but title is not, id holds R.id.title,
    // and the message names that resource rather than tv_hint, which was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
