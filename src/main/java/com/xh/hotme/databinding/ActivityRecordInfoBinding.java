/*
 * Holds typed references to the activity_record_info layout. It covers a record button, edit
 * fields for address, city, motion type and the two team names, two arrow images, three
 * LinearLayout rows, a title line, a MyAutoCompleteTextView for the game name, and a header
 * wrapped in a CommonIncludeHeaderBinding. Both inflate methods inflate that layout and finish in
 * bind. bind resolves all fourteen views in order of their id names and constructs the binding
 * only when every lookup succeeds. A single absent view makes it throw NullPointerException
 * instead of returning a partly filled instance.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.MyAutoCompleteTextView;

public final class ActivityRecordInfoBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etMotionType;

  @NonNull
  public final EditText guestTeamName;

  @NonNull
  public final EditText homeTeamName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llGameName;

  @NonNull
  public final LinearLayout llMotionType;

  /**
   * Holds the header's own binding, not its root view. The header's root is reachable through this
   * binding's getRoot.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final MyAutoCompleteTextView tvGameName;

  /**
   * Private, so every instance comes from bind with all fifteen arguments already checked as
   * non-null.
   */
  private ActivityRecordInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRecord, @NonNull EditText etAddress, @NonNull EditText etCity,
      @NonNull EditText etMotionType, @NonNull EditText guestTeamName,
      @NonNull EditText homeTeamName, @NonNull ImageView ivArrow, @NonNull ImageView ivArrowDown,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llGameName,
      @NonNull LinearLayout llMotionType, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull View titleLine, @NonNull MyAutoCompleteTextView tvGameName) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etMotionType = etMotionType;
    this.guestTeamName = guestTeamName;
    this.homeTeamName = homeTeamName;
    this.ivArrow = ivArrow;
    this.ivArrowDown = ivArrowDown;
    this.llCity = llCity;
    this.llGameName = llGameName;
    this.llMotionType = llMotionType;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout parameters.
    // The attachment is done separately below, and it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw.
    // Because id is set just before each search, it always names the lookup that failed.
    missingId: {
      id = R.id.btn_record;
      // findChildViewById searches only beneath rootView, and the assignment casts to the declared
      // type. For example, a Button with id btn_record passes, because Button extends TextView,
      // while an ImageView with that id throws ClassCastException.
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_motion_type;
      EditText etMotionType = ViewBindings.findChildViewById(rootView, id);
      if (etMotionType == null) {
        break missingId;
      }

      id = R.id.guest_team_name;
      EditText guestTeamName = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      EditText homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_game_name;
      LinearLayout llGameName = ViewBindings.findChildViewById(rootView, id);
      if (llGameName == null) {
        break missingId;
      }

      id = R.id.ll_motion_type;
      LinearLayout llMotionType = ViewBindings.findChildViewById(rootView, id);
      if (llMotionType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found header view is wrapped by CommonIncludeHeaderBinding.bind before the lookups
      // continue. If that call throws, title_line and tv_game_name are never checked.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      // The game name field is the custom MyAutoCompleteTextView type, so a plain
      // AutoCompleteTextView under this id fails the cast.
      MyAutoCompleteTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ActivityRecordInfoBinding((ConstraintLayout) rootView, btnRecord, etAddress, etCity,
          etMotionType, guestTeamName, homeTeamName, ivArrow, ivArrowDown, llCity, llGameName,
          llMotionType, binding_titleBar, titleLine, tvGameName);
    }
    // Example: with btn_record, et_address and et_city present but et_motion_type absent, the loop
    // of checks stops at the fourth lookup. The exception then names et_motion_type's resource,
    // and the later ten views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
