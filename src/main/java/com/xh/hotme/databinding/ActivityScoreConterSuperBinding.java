/*
 * Collects the twenty required child views of the activity_score_conter_super layout, rooted at a
 * ConstraintLayout, into public final fields. These are a HmDotView, add and remove images and
 * name, score and latest-dot text views for host and guest, several LinearLayout containers, a
 * select-tag image, and tag and time text. An instance always comes from bind, called either
 * directly on an existing root or through the inflate overloads. bind checks each id in turn and
 * fails fast on the first missing one. No child here is wrapped in a nested binding; every field
 * is a plain view.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.record.score.HmDotView;

public final class ActivityScoreConterSuperBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot hands it out with that type
   * and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the generic findChildViewById result, so the view with id hm_score_view must be
   * a HmDotView or a subclass. Otherwise the implicit cast on assignment throws ClassCastException
   * before the null check runs.
   */
  @NonNull
  public final HmDotView hmScoreView;

  /**
   * The add and remove images for host and guest are four separate fields, and bind requires all
   * four, so a layout lacking any one of them cannot be bound.
   */
  @NonNull
  public final ImageView ivGuestAddScore;

  @NonNull
  public final ImageView ivGuestRemoveScore;

  @NonNull
  public final ImageView ivHostAddScore;

  @NonNull
  public final ImageView ivHostRemoveScore;

  @NonNull
  public final ImageView ivSelectTag;

  @NonNull
  public final LinearLayout llDotTop;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llGuestInfo;

  @NonNull
  public final LinearLayout llGuestScore;

  @NonNull
  public final LinearLayout llHostInfo;

  @NonNull
  public final LinearLayout llHostScore;

  @NonNull
  public final TextView tvGuestLatestDot;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestScore;

  @NonNull
  public final TextView tvHostLatestDot;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostScore;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; the only caller is bind, which reaches it after all twenty lookups have returned
   * non-null views.
   */
  private ActivityScoreConterSuperBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmDotView hmScoreView, @NonNull ImageView ivGuestAddScore,
      @NonNull ImageView ivGuestRemoveScore, @NonNull ImageView ivHostAddScore,
      @NonNull ImageView ivHostRemoveScore, @NonNull ImageView ivSelectTag,
      @NonNull LinearLayout llDotTop, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llGuestInfo, @NonNull LinearLayout llGuestScore,
      @NonNull LinearLayout llHostInfo, @NonNull LinearLayout llHostScore,
      @NonNull TextView tvGuestLatestDot, @NonNull TextView tvGuestName,
      @NonNull TextView tvGuestScore, @NonNull TextView tvHostLatestDot,
      @NonNull TextView tvHostName, @NonNull TextView tvHostScore, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.hmScoreView = hmScoreView;
    this.ivGuestAddScore = ivGuestAddScore;
    this.ivGuestRemoveScore = ivGuestRemoveScore;
    this.ivHostAddScore = ivHostAddScore;
    this.ivHostRemoveScore = ivHostRemoveScore;
    this.ivSelectTag = ivSelectTag;
    this.llDotTop = llDotTop;
    this.llExit = llExit;
    this.llGuestInfo = llGuestInfo;
    this.llGuestScore = llGuestScore;
    this.llHostInfo = llHostInfo;
    this.llHostScore = llHostScore;
    this.tvGuestLatestDot = tvGuestLatestDot;
    this.tvGuestName = tvGuestName;
    this.tvGuestScore = tvGuestScore;
    this.tvHostLatestDot = tvHostLatestDot;
    this.tvHostName = tvHostName;
    this.tvHostScore = tvHostScore;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the returned root detached.
   */
  @NonNull
  public static ActivityScoreConterSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreConterSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root take layout parameters from it while inflate still
    // returns the root itself. Attachment, when requested, is the separate addView below.
    View root = inflater.inflate(R.layout.activity_score_conter_super, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreConterSuperBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, and a null result jumps past the return to the throw. The
    // message therefore names the first missing view in this sequence. For instance, if ll_exit
    // and tv_time are both absent, id is R.id.ll_exit at the break and tv_time is never searched.
    missingId: {
      id = R.id.hm_score_view;
      HmDotView hmScoreView = ViewBindings.findChildViewById(rootView, id);
      if (hmScoreView == null) {
        break missingId;
      }

      id = R.id.iv_guest_add_score;
      ImageView ivGuestAddScore = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestAddScore == null) {
        break missingId;
      }

      id = R.id.iv_guest_remove_score;
      ImageView ivGuestRemoveScore = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestRemoveScore == null) {
        break missingId;
      }

      id = R.id.iv_host_add_score;
      ImageView ivHostAddScore = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAddScore == null) {
        break missingId;
      }

      id = R.id.iv_host_remove_score;
      ImageView ivHostRemoveScore = ViewBindings.findChildViewById(rootView, id);
      if (ivHostRemoveScore == null) {
        break missingId;
      }

      id = R.id.iv_select_tag;
      ImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.ll_dot_top;
      LinearLayout llDotTop = ViewBindings.findChildViewById(rootView, id);
      if (llDotTop == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_guest_info;
      LinearLayout llGuestInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGuestInfo == null) {
        break missingId;
      }

      id = R.id.ll_guest_score;
      LinearLayout llGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (llGuestScore == null) {
        break missingId;
      }

      id = R.id.ll_host_info;
      LinearLayout llHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHostInfo == null) {
        break missingId;
      }

      id = R.id.ll_host_score;
      LinearLayout llHostScore = ViewBindings.findChildViewById(rootView, id);
      if (llHostScore == null) {
        break missingId;
      }

      id = R.id.tv_guest_latest_dot;
      TextView tvGuestLatestDot = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestLatestDot == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_guest_score;
      TextView tvGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_host_latest_dot;
      TextView tvHostLatestDot = ViewBindings.findChildViewById(rootView, id);
      if (tvHostLatestDot == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_score;
      TextView tvHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHostScore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root element fails here with
      // ClassCastException even though every child is present.
      return new ActivityScoreConterSuperBinding((ConstraintLayout) rootView, hmScoreView,
          ivGuestAddScore, ivGuestRemoveScore, ivHostAddScore, ivHostRemoveScore, ivSelectTag,
          llDotTop, llExit, llGuestInfo, llGuestScore, llHostInfo, llHostScore, tvGuestLatestDot,
          tvGuestName, tvGuestScore, tvHostLatestDot, tvHostName, tvHostScore, tvTag, tvTime);
    }
    // Reached only via break; getResourceName resolves the failing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
