/*
 * Binds the recycler_load_done_tip layout: a LinearLayout root with one TextView, done_tip_tv.
 * Both inflate overloads end in bind, which resolves that single id and throws an error naming it
 * if it is absent. The constructor only stores the root and the TextView.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class RecyclerLoadDoneTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneTipTv;

  private RecyclerLoadDoneTipBinding(@NonNull LinearLayout rootView, @NonNull TextView doneTipTv) {
    this.rootView = rootView;
    this.doneTipTv = doneTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLoadDoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLoadDoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent supplies only layout parameters. When attachToParent
    // is true, the view is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recycler_load_done_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLoadDoneTipBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be reported by name.
    int id;
    // Only one id is checked, so any failure here names done_tip_tv.
    missingId: {
      id = R.id.done_tip_tv;
      TextView doneTipTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTipTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws a
      // ClassCastException instead of the missing-view error.
      return new RecyclerLoadDoneTipBinding((LinearLayout) rootView, doneTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
