/*
 * Wraps the activity_live_add_task layout, whose root is a NestedScrollView, in an object that
 * holds a typed reference to each required view beneath that root. The inflate overloads build the
 * view tree from the layout resource, optionally add it to a parent, and then hand it to bind.
 * bind looks up every required child by id in a fixed order, stops at the first one it cannot
 * find, and reports that view's resource name in a NullPointerException. When all lookups succeed,
 * bind passes the views to the private constructor, which stores them in final fields. The
 * titlebar entry is an included layout and is held as its own CommonIncludeHeaderBinding, not as a
 * raw view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.MyAutoCompleteTextView;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once there
 * and never changes, so a binding always points at the views of the one tree it was bound to.
 */
public final class ActivityLiveAddTaskBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCopyPullStreamWithCommentary;

  /**
   * Declared with the project's own widget type, so the view under et_competition_name must be of
   * that type. If it is not, assigning the lookup result in bind throws a ClassCastException
   * instead of reporting a missing view.
   */
  @NonNull
  public final MyAutoCompleteTextView etCompetitionName;

  @NonNull
  public final EditText etHomeName;

  @NonNull
  public final EditText etOrderPhone;

  @NonNull
  public final EditText etVenueName;

  @NonNull
  public final EditText etVisitName;

  @NonNull
  public final LinearLayout groupCommentary;

  @NonNull
  public final LinearLayout groupCopyUrl;

  @NonNull
  public final LinearLayout groupToggleCommentary;

  @NonNull
  public final LinearLayout llGameName;

  @NonNull
  public final TextView plt3rd;

  @NonNull
  public final TextView pltMgc;

  @NonNull
  public final TextView pltRewoo;

  @NonNull
  public final TextView pltWxDy;

  /**
   * Held as a nested binding rather than a View, so the header's child views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final ImageView toggleCommentary;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCitySelect;

  @NonNull
  public final TextView tvCopyPullStreamWithoutCommentary;

  @NonNull
  public final TextView tvCopyPushStreamWithCommentary;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvNarrate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrderPhoneLabel;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final TextView tvVenueName;

  @NonNull
  public final TextView tvVisitName;

  /**
   * The view_line entries are typed as plain View, so any widget class under those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View viewLine10;

  @NonNull
  public final View viewLine11;

  @NonNull
  public final View viewLine12;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine62;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * Only bind calls this, after it has checked every argument for null, so the constructor itself
   * performs no checks. The parameter order must match the argument list at the end of bind
   * exactly. Several parameters share a type, so a swap would still compile but would wire the
   * wrong view to a field.
   */
  private ActivityLiveAddTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCopyPullStreamWithCommentary,
      @NonNull MyAutoCompleteTextView etCompetitionName, @NonNull EditText etHomeName,
      @NonNull EditText etOrderPhone, @NonNull EditText etVenueName, @NonNull EditText etVisitName,
      @NonNull LinearLayout groupCommentary, @NonNull LinearLayout groupCopyUrl,
      @NonNull LinearLayout groupToggleCommentary, @NonNull LinearLayout llGameName,
      @NonNull TextView plt3rd, @NonNull TextView pltMgc, @NonNull TextView pltRewoo,
      @NonNull TextView pltWxDy, @NonNull CommonIncludeHeaderBinding titlebar,
      @NonNull ImageView toggleCommentary, @NonNull TextView tvCity, @NonNull TextView tvCitySelect,
      @NonNull TextView tvCopyPullStreamWithoutCommentary,
      @NonNull TextView tvCopyPushStreamWithCommentary, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvHomeName, @NonNull TextView tvNarrate,
      @NonNull TextView tvOk, @NonNull TextView tvOrderPhoneLabel, @NonNull TextView tvPlatform,
      @NonNull TextView tvTag4, @NonNull TextView tvTime, @NonNull TextView tvTimeSelect,
      @NonNull TextView tvTypeContent, @NonNull TextView tvVenueName, @NonNull TextView tvVisitName,
      @NonNull View viewLine10, @NonNull View viewLine11, @NonNull View viewLine12,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine62, @NonNull View viewLine7, @NonNull View viewLine8,
      @NonNull View viewLine9) {
    this.rootView = rootView;
    this.btnCopyPullStreamWithCommentary = btnCopyPullStreamWithCommentary;
    this.etCompetitionName = etCompetitionName;
    this.etHomeName = etHomeName;
    this.etOrderPhone = etOrderPhone;
    this.etVenueName = etVenueName;
    this.etVisitName = etVisitName;
    this.groupCommentary = groupCommentary;
    this.groupCopyUrl = groupCopyUrl;
    this.groupToggleCommentary = groupToggleCommentary;
    this.llGameName = llGameName;
    this.plt3rd = plt3rd;
    this.pltMgc = pltMgc;
    this.pltRewoo = pltRewoo;
    this.pltWxDy = pltWxDy;
    this.titlebar = titlebar;
    this.toggleCommentary = toggleCommentary;
    this.tvCity = tvCity;
    this.tvCitySelect = tvCitySelect;
    this.tvCopyPullStreamWithoutCommentary = tvCopyPullStreamWithoutCommentary;
    this.tvCopyPushStreamWithCommentary = tvCopyPushStreamWithCommentary;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvHomeName = tvHomeName;
    this.tvNarrate = tvNarrate;
    this.tvOk = tvOk;
    this.tvOrderPhoneLabel = tvOrderPhoneLabel;
    this.tvPlatform = tvPlatform;
    this.tvTag4 = tvTag4;
    this.tvTime = tvTime;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTypeContent = tvTypeContent;
    this.tvVenueName = tvVenueName;
    this.tvVisitName = tvVisitName;
    this.viewLine10 = viewLine10;
    this.viewLine11 = viewLine11;
    this.viewLine12 = viewLine12;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine62 = viewLine62;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This is the top view of the inflated layout, and the caller adds it to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityLiveAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the layout root's XML layout attributes into
    // LayoutParams, so those attributes are dropped for the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // attachToRoot is kept false because LayoutInflater returns the parent, not the layout root,
    // when it attaches. Keeping it false means root is always the NestedScrollView that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_live_add_task, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view is reported only once the tree is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAddTaskBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through one of
    // the break statements. That makes the exception path the sole outcome of any failed lookup.
    missingId: {
      // The order of the lookups decides which id gets reported when several are missing. For
      // example, if both tv_city and tv_ok are absent, tv_city is checked first, so its name
      // appears in the exception.
      id = R.id.btn_copy_pull_stream_with_commentary;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared local type on assignment. A null result means no view with this id exists below
      // the root.
      TextView btnCopyPullStreamWithCommentary = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPullStreamWithCommentary == null) {
        break missingId;
      }

      id = R.id.et_competition_name;
      MyAutoCompleteTextView etCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (etCompetitionName == null) {
        break missingId;
      }

      id = R.id.et_home_name;
      EditText etHomeName = ViewBindings.findChildViewById(rootView, id);
      if (etHomeName == null) {
        break missingId;
      }

      id = R.id.et_order_phone;
      EditText etOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOrderPhone == null) {
        break missingId;
      }

      id = R.id.et_venue_name;
      EditText etVenueName = ViewBindings.findChildViewById(rootView, id);
      if (etVenueName == null) {
        break missingId;
      }

      id = R.id.et_visit_name;
      EditText etVisitName = ViewBindings.findChildViewById(rootView, id);
      if (etVisitName == null) {
        break missingId;
      }

      id = R.id.group_commentary;
      LinearLayout groupCommentary = ViewBindings.findChildViewById(rootView, id);
      if (groupCommentary == null) {
        break missingId;
      }

      id = R.id.group_copy_url;
      LinearLayout groupCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (groupCopyUrl == null) {
        break missingId;
      }

      id = R.id.group_toggle_commentary;
      LinearLayout groupToggleCommentary = ViewBindings.findChildViewById(rootView, id);
      if (groupToggleCommentary == null) {
        break missingId;
      }

      id = R.id.ll_game_name;
      LinearLayout llGameName = ViewBindings.findChildViewById(rootView, id);
      if (llGameName == null) {
        break missingId;
      }

      id = R.id.plt_3rd;
      TextView plt3rd = ViewBindings.findChildViewById(rootView, id);
      if (plt3rd == null) {
        break missingId;
      }

      id = R.id.plt_mgc;
      TextView pltMgc = ViewBindings.findChildViewById(rootView, id);
      if (pltMgc == null) {
        break missingId;
      }

      id = R.id.plt_rewoo;
      TextView pltRewoo = ViewBindings.findChildViewById(rootView, id);
      if (pltRewoo == null) {
        break missingId;
      }

      id = R.id.plt_wx_dy;
      TextView pltWxDy = ViewBindings.findChildViewById(rootView, id);
      if (pltWxDy == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The include's root is fetched as a plain View, because the only thing done with it is
      // handing it to the header binding.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The header binding is created only after the null check, so the nested bind never receives
      // null. Its result replaces the raw view in the constructor call.
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      id = R.id.toggle_commentary;
      ImageView toggleCommentary = ViewBindings.findChildViewById(rootView, id);
      if (toggleCommentary == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_select;
      TextView tvCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySelect == null) {
        break missingId;
      }

      id = R.id.tv_copy_pull_stream_without_commentary;
      TextView tvCopyPullStreamWithoutCommentary = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPullStreamWithoutCommentary == null) {
        break missingId;
      }

      id = R.id.tv_copy_push_stream_with_commentary;
      TextView tvCopyPushStreamWithCommentary = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPushStreamWithCommentary == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_narrate;
      TextView tvNarrate = ViewBindings.findChildViewById(rootView, id);
      if (tvNarrate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_order_phone_label;
      TextView tvOrderPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_tag4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      TextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_type_content;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_venue_name;
      TextView tvVenueName = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueName == null) {
        break missingId;
      }

      id = R.id.tv_visit_name;
      TextView tvVisitName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitName == null) {
        break missingId;
      }

      id = R.id.view_line10;
      View viewLine10 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine10 == null) {
        break missingId;
      }

      id = R.id.view_line11;
      View viewLine11 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine11 == null) {
        break missingId;
      }

      id = R.id.view_line12;
      View viewLine12 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine12 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line62;
      View viewLine62 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine62 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.view_line8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      id = R.id.view_line9;
      View viewLine9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine9 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root element is not a
      // NestedScrollView. The argument list must stay in the same order as the constructor's
      // parameters.
      return new ActivityLiveAddTaskBinding((NestedScrollView) rootView,
          btnCopyPullStreamWithCommentary, etCompetitionName, etHomeName, etOrderPhone, etVenueName,
          etVisitName, groupCommentary, groupCopyUrl, groupToggleCommentary, llGameName, plt3rd,
          pltMgc, pltRewoo, pltWxDy, binding_titlebar, toggleCommentary, tvCity, tvCitySelect,
          tvCopyPullStreamWithoutCommentary, tvCopyPushStreamWithCommentary, tvDeviceName,
          tvDeviceType, tvHomeName, tvNarrate, tvOk, tvOrderPhoneLabel, tvPlatform, tvTag4, tvTime,
          tvTimeSelect, tvTypeContent, tvVenueName, tvVisitName, viewLine10, viewLine11, viewLine12,
          viewLine2, viewLine3, viewLine4, viewLine62, viewLine7, viewLine8, viewLine9);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example com.xh.hotme:id/tv_ok. This means the message names the layout entry, not a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, not an IllegalStateException. Callers that want to
    // handle a layout that does not match this class must therefore catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
