/*
 * Gives typed access to the views of the competition name edit layout: three EditText fields, a
 * group of TextViews and LinearLayouts, and an included header wrapped in
 * CommonIncludeHeaderBinding. inflate builds R.layout.activity_competition_name_edit and hands the
 * result to bind. bind does the real work, finding each child in a fixed order and building the
 * instance only once all of them exist. Because the fields are final and set once in the
 * constructor, a binding stays tied to the one view tree it was made from.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityCompetitionNameEditBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts its argument to LinearLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGameName;

  @NonNull
  public final EditText etGuestName;

  @NonNull
  public final EditText etHostName;

  @NonNull
  public final TextView gameNameCount;

  @NonNull
  public final TextView guestNameCount;

  @NonNull
  public final TextView hostNameCount;

  @NonNull
  public final LinearLayout llGameNameEdit;

  @NonNull
  public final LinearLayout llGameNameLabel;

  @NonNull
  public final LinearLayout llGuestNameEdit;

  @NonNull
  public final LinearLayout llHostNameEdit;

  /**
   * Nested binding for an included header; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTag1;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityCompetitionNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGameName, @NonNull EditText etGuestName, @NonNull EditText etHostName,
      @NonNull TextView gameNameCount, @NonNull TextView guestNameCount,
      @NonNull TextView hostNameCount, @NonNull LinearLayout llGameNameEdit,
      @NonNull LinearLayout llGameNameLabel, @NonNull LinearLayout llGuestNameEdit,
      @NonNull LinearLayout llHostNameEdit, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull TextView tvGameName, @NonNull TextView tvGuestName, @NonNull TextView tvHomeName,
      @NonNull TextView tvOk, @NonNull TextView tvTag1) {
    this.rootView = rootView;
    this.etGameName = etGameName;
    this.etGuestName = etGuestName;
    this.etHostName = etHostName;
    this.gameNameCount = gameNameCount;
    this.guestNameCount = guestNameCount;
    this.hostNameCount = hostNameCount;
    this.llGameNameEdit = llGameNameEdit;
    this.llGameNameLabel = llGameNameLabel;
    this.llGuestNameEdit = llGuestNameEdit;
    this.llHostNameEdit = llHostNameEdit;
    this.titleBar = titleBar;
    this.tvGameName = tvGameName;
    this.tvGuestName = tvGuestName;
    this.tvHomeName = tvHomeName;
    this.tvOk = tvOk;
    this.tvTag1 = tvTag1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only in the next step, and
    // only when attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_competition_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionNameEditBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break out of this block leaves id naming the view
    // that was not found. The field names differ from some resource names, such as
    // R.id.ll_game_name_edit for llGameNameEdit, and the error reports the resource name.
    missingId: {
      id = R.id.etGameName;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.etGuestName;
      EditText etGuestName = ViewBindings.findChildViewById(rootView, id);
      if (etGuestName == null) {
        break missingId;
      }

      id = R.id.etHostName;
      EditText etHostName = ViewBindings.findChildViewById(rootView, id);
      if (etHostName == null) {
        break missingId;
      }

      id = R.id.gameNameCount;
      TextView gameNameCount = ViewBindings.findChildViewById(rootView, id);
      if (gameNameCount == null) {
        break missingId;
      }

      id = R.id.guestNameCount;
      TextView guestNameCount = ViewBindings.findChildViewById(rootView, id);
      if (guestNameCount == null) {
        break missingId;
      }

      id = R.id.hostNameCount;
      TextView hostNameCount = ViewBindings.findChildViewById(rootView, id);
      if (hostNameCount == null) {
        break missingId;
      }

      id = R.id.ll_game_name_edit;
      LinearLayout llGameNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (llGameNameEdit == null) {
        break missingId;
      }

      id = R.id.ll_game_name_label;
      LinearLayout llGameNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (llGameNameLabel == null) {
        break missingId;
      }

      id = R.id.ll_guest_name_edit;
      LinearLayout llGuestNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (llGuestNameEdit == null) {
        break missingId;
      }

      id = R.id.ll_host_name_edit;
      LinearLayout llHostNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (llHostNameEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because it is an included layout; CommonIncludeHeaderBinding.bind
      // below then checks the header's own children and may throw for one of them.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded, so no field of the new instance can be
      // null.
      return new ActivityCompetitionNameEditBinding((LinearLayout) rootView, etGameName, etGuestName,
          etHostName, gameNameCount, guestNameCount, hostNameCount, llGameNameEdit, llGameNameLabel,
          llGuestNameEdit, llHostNameEdit, binding_titleBar, tvGameName, tvGuestName, tvHomeName,
          tvOk, tvTag1);
    }
    // Runs only after a break; getResourceName maps the failed id to its name for the message,
    // such as one ending in id/tv_ok when the tv_ok view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
