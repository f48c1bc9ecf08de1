/*
 * Binds the fragment_general_video_list layout under a ConstraintLayout root: an empty-state
 * LinearLayout, a no-data TextView, a SmartRefreshLayout and a MyRecyclerView. Inflation and
 * binding share one path, since both inflate overloads end in bind. bind resolves all four
 * children by id and builds the binding only once each one has been found.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xh.hotme.R;
import com.xh.hotme.widget.MyRecyclerView;

public final class FragmentGeneralVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyRecyclerView rv;

  private FragmentGeneralVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lltEmpty, @NonNull TextView noDataView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyRecyclerView rv) {
    this.rootView = rootView;
    this.lltEmpty = lltEmpty;
    this.noDataView = noDataView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralVideoListBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after any break it names the view that was not found.
    // Example: if lltEmpty and no_data_view are present but refreshLayout is not, the third lookup
    // returns null, id still holds R.id.refreshLayout, and the message ends with that resource's
    // name.
    int id;
    missingId: {
      id = R.id.lltEmpty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // The lookup's generic return type is inferred from this variable. A view with this id that
      // is not a MyRecyclerView therefore fails with ClassCastException instead of the
      // missing-view exception.
      MyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentGeneralVideoListBinding((ConstraintLayout) rootView, lltEmpty, noDataView,
          refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
