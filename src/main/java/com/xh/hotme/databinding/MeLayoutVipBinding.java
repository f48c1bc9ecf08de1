/*
 * Holds typed references to the children of me_layout_vip, a layout with a ConstraintLayout root,
 * so screen code reads them without repeated id lookups. inflate reads the layout unattached,
 * optionally adds it to a parent, then calls bind. bind resolves thirty-eight children in a fixed
 * order and either builds the object or throws, naming the first absent id. After construction no
 * field changes, and the binding holds nothing beyond these view references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Each public field is final and non-null once bind succeeds, so callers may use them without null
 * checks for the life of the binding.
 */
public final class MeLayoutVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * A ConstraintLayout Group is a helper view that draws nothing itself; changing its visibility
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupBig;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow21;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivItemIcon1;

  @NonNull
  public final ImageView ivItemIcon2;

  @NonNull
  public final ImageView ivItemIcon3;

  @NonNull
  public final ImageView ivItemIconBigdata;

  @NonNull
  public final ImageView ivVipService;

  @NonNull
  public final TextView name;

  /**
   * profileInfo, serviceItem and vipTimeInfo are ConstraintLayouts inside the layout; their
   * children are still bound as separate fields here, not through nested bindings.
   */
  @NonNull
  public final ConstraintLayout profileInfo;

  @NonNull
  public final ConstraintLayout serviceItem;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvCord;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCountBig;

  @NonNull
  public final TextView tvPurchaseHistory;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRewo;

  @NonNull
  public final TextView tvSelectDevice;

  @NonNull
  public final TextView tvSelectDeviceLeft;

  @NonNull
  public final TextView tvService;

  /**
   * viewItem1 to viewItemBigdata and viewLine are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewItem1;

  @NonNull
  public final View viewItem2;

  @NonNull
  public final View viewItem3;

  @NonNull
  public final View viewItemBigdata;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView vipExpiredLabel;

  @NonNull
  public final TextView vipExpiredStatus;

  @NonNull
  public final TextView vipExpiredTime;

  @NonNull
  public final TextView vipExtend;

  @NonNull
  public final TextView vipPurchase;

  @NonNull
  public final ConstraintLayout vipTimeInfo;

  @NonNull
  public final TextView vipUpgrade;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so arguments in the
   * wrong position still compile: swapping tvCount1 and tvCount2 at the call in bind would
   * silently bind each field to the other's view.
   */
  private MeLayoutVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull Group groupBig, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow21, @NonNull ImageView ivArrow3, @NonNull ImageView ivItemIcon1,
      @NonNull ImageView ivItemIcon2, @NonNull ImageView ivItemIcon3,
      @NonNull ImageView ivItemIconBigdata, @NonNull ImageView ivVipService, @NonNull TextView name,
      @NonNull ConstraintLayout profileInfo, @NonNull ConstraintLayout serviceItem,
      @NonNull TextView tvBig, @NonNull TextView tvCord, @NonNull TextView tvCount1,
      @NonNull TextView tvCount2, @NonNull TextView tvCount3, @NonNull TextView tvCountBig,
      @NonNull TextView tvPurchaseHistory, @NonNull TextView tvRecord, @NonNull TextView tvRewo,
      @NonNull TextView tvSelectDevice, @NonNull TextView tvSelectDeviceLeft,
      @NonNull TextView tvService, @NonNull View viewItem1, @NonNull View viewItem2,
      @NonNull View viewItem3, @NonNull View viewItemBigdata, @NonNull View viewLine,
      @NonNull TextView vipExpiredLabel, @NonNull TextView vipExpiredStatus,
      @NonNull TextView vipExpiredTime, @NonNull TextView vipExtend, @NonNull TextView vipPurchase,
      @NonNull ConstraintLayout vipTimeInfo, @NonNull TextView vipUpgrade) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.groupBig = groupBig;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow21 = ivArrow21;
    this.ivArrow3 = ivArrow3;
    this.ivItemIcon1 = ivItemIcon1;
    this.ivItemIcon2 = ivItemIcon2;
    this.ivItemIcon3 = ivItemIcon3;
    this.ivItemIconBigdata = ivItemIconBigdata;
    this.ivVipService = ivVipService;
    this.name = name;
    this.profileInfo = profileInfo;
    this.serviceItem = serviceItem;
    this.tvBig = tvBig;
    this.tvCord = tvCord;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCountBig = tvCountBig;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvRecord = tvRecord;
    this.tvRewo = tvRewo;
    this.tvSelectDevice = tvSelectDevice;
    this.tvSelectDeviceLeft = tvSelectDeviceLeft;
    this.tvService = tvService;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewItemBigdata = viewItemBigdata;
    this.viewLine = viewLine;
    this.vipExpiredLabel = vipExpiredLabel;
    this.vipExpiredStatus = vipExpiredStatus;
    this.vipExpiredTime = vipExpiredTime;
    this.vipExtend = vipExtend;
    this.vipPurchase = vipPurchase;
    this.vipTimeInfo = vipTimeInfo;
    this.vipUpgrade = vipUpgrade;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so this is the view to place on screen
   * for these fields to match what is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeLayoutVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached with no parent, so LayoutInflater ignores the root's layout_
    // attributes; the caller must attach it and supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLayoutVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only lends its layout parameters here. Attachment happens separately
    // below, so the returned root is this layout, not the parent.
    View root = inflater.inflate(R.layout.me_layout_vip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree matches this layout, such as one inflated elsewhere; every
   * lookup must succeed, or no binding is returned.
   */
  @NonNull
  public static MeLayoutVipBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the error names the
      // earliest. With both avatar and name absent, the message reports avatar.
      id = R.id.avatar;
      // findChildViewById returns null when no view with this id is found below rootView, which
      // sends control straight to the error path.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.group_big;
      // The Group is looked up like any other view; a layout without it fails here even though it
      // draws nothing.
      Group groupBig = ViewBindings.findChildViewById(rootView, id);
      if (groupBig == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow21;
      ImageView ivArrow21 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow21 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_1;
      ImageView ivItemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_2;
      ImageView ivItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_3;
      ImageView ivItemIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_item_icon_bigdata;
      ImageView ivItemIconBigdata = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIconBigdata == null) {
        break missingId;
      }

      id = R.id.iv_vip_service;
      ImageView ivVipService = ViewBindings.findChildViewById(rootView, id);
      if (ivVipService == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_info;
      // Nested containers are found the same way, by id from rootView, not through their own
      // parent.
      ConstraintLayout profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.service_item;
      ConstraintLayout serviceItem = ViewBindings.findChildViewById(rootView, id);
      if (serviceItem == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_cord;
      TextView tvCord = ViewBindings.findChildViewById(rootView, id);
      if (tvCord == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_count_big;
      TextView tvCountBig = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBig == null) {
        break missingId;
      }

      id = R.id.tv_purchase_history;
      TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rewo;
      TextView tvRewo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewo == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView tvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDevice == null) {
        break missingId;
      }

      id = R.id.tv_select_device_left;
      TextView tvSelectDeviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceLeft == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.view_item1;
      // The View type accepts any view class at this id, so no cast can fail for this lookup.
      View viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.view_item2;
      View viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.view_item3;
      View viewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      id = R.id.view_item_bigdata;
      View viewItemBigdata = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBigdata == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vip_expired_label;
      TextView vipExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredLabel == null) {
        break missingId;
      }

      id = R.id.vip_expired_status;
      TextView vipExpiredStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredStatus == null) {
        break missingId;
      }

      id = R.id.vip_expired_time;
      TextView vipExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredTime == null) {
        break missingId;
      }

      id = R.id.vip_extend;
      TextView vipExtend = ViewBindings.findChildViewById(rootView, id);
      if (vipExtend == null) {
        break missingId;
      }

      id = R.id.vip_purchase;
      TextView vipPurchase = ViewBindings.findChildViewById(rootView, id);
      if (vipPurchase == null) {
        break missingId;
      }

      id = R.id.vip_time_info;
      // vipTimeInfo must be a ConstraintLayout. A different view class at this id throws
      // ClassCastException at this assignment, not the missing-view error.
      ConstraintLayout vipTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeInfo == null) {
        break missingId;
      }

      id = R.id.vip_upgrade;
      TextView vipUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast assumes the inflated root is a ConstraintLayout,
      // matching getRoot's type, and the arguments must follow the constructor's parameter order
      // exactly.
      return new MeLayoutVipBinding((ConstraintLayout) rootView, avatar, groupBig, ivArrow1,
          ivArrow2, ivArrow21, ivArrow3, ivItemIcon1, ivItemIcon2, ivItemIcon3, ivItemIconBigdata,
          ivVipService, name, profileInfo, serviceItem, tvBig, tvCord, tvCount1, tvCount2, tvCount3,
          tvCountBig, tvPurchaseHistory, tvRecord, tvRewo, tvSelectDevice, tvSelectDeviceLeft,
          tvService, viewItem1, viewItem2, viewItem3, viewItemBigdata, viewLine, vipExpiredLabel,
          vipExpiredStatus, vipExpiredTime, vipExtend, vipPurchase, vipTimeInfo, vipUpgrade);
    }
    // id still holds the value assigned just before the failed lookup. For example, with only
    // tv_count2 missing, id is R.id.tv_count2, and getResourceName yields the full name in
    // package:id/tv_count2 form.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so callers that catch only other exception types
    // will not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
