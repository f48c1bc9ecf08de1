/*
 * Binds the auto test layout: a root LinearLayout containing two Buttons, a task row LinearLayout,
 * two TextViews and an included header wrapped in a CommonIncludeHeaderBinding. Both inflate
 * overloads end in bind, which can also wrap an already inflated view. bind resolves the six
 * children by ID in order and throws a NullPointerException naming the first one not found.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityTestAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnRkipc;

  @NonNull
  public final LinearLayout llTask;

  /**
   * A nested binding built from the include found under R.id.titlebar, which is a different ID
   * name from the title_bar used by the other screens in this package.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTask;

  private ActivityTestAutoBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecord,
      @NonNull Button btnRkipc, @NonNull LinearLayout llTask,
      @NonNull CommonIncludeHeaderBinding titlebar, @NonNull TextView tvStatus,
      @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnRkipc = btnRkipc;
    this.llTask = llTask;
    this.titlebar = titlebar;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_test_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_rkipc;
      Button btnRkipc = ViewBindings.findChildViewById(rootView, id);
      if (btnRkipc == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      // This lookup uses R.id.titlebar, so the include in this layout must carry that exact ID or
      // binding stops here.
      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Header children are resolved by the nested binding from the include's root. This happens
      // before tv_status and tv_task are looked up.
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Unchecked cast: the layout root must be a LinearLayout.
      return new ActivityTestAutoBinding((LinearLayout) rootView, btnRecord, btnRkipc, llTask,
          binding_titlebar, tvStatus, tvTask);
    }
    // id still holds the failing lookup. For example, if only tv_task is absent, id is
    // R.id.tv_task and the message ends in :id/tv_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
