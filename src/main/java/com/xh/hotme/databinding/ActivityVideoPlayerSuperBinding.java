/*
 * Gives typed access to the views of the activity_video_player_super layout. inflate builds the
 * view tree from that layout and passes its root to bind, which looks up each required child by id
 * and hands them all to the private constructor. The resulting object holds only final references,
 * so it reflects the tree as found at bind time and is never updated afterwards. If any required
 * child is absent, bind stops at the first one in its fixed lookup order and throws instead of
 * returning a partial binding.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.live.view.CmoIjkVideoView;
import com.xh.hotme.record.score.HmDotView;

public final class ActivityVideoPlayerSuperBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; every
   * other field is a public final reference to a child of this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HmDotView hmScoreView;

  @NonNull
  public final TextView icScDot;

  @NonNull
  public final TextView icScDotView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutDotState;

  @NonNull
  public final ConstraintLayout layoutEditTop;

  @NonNull
  public final FrameLayout layoutSeekDot;

  @NonNull
  public final ConstraintLayout llDotView;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final CmoIjkVideoView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvBackSecondFive;

  @NonNull
  public final TextView tvBackSecondTen;

  @NonNull
  public final TextView tvClipRule;

  @NonNull
  public final TextView tvForwardSecondFive;

  @NonNull
  public final TextView tvForwardSecondTen;

  @NonNull
  public final TextView tvPlayBtn;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final ImageView videoPlayBtn;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final ImageView videoVoiceBtn;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null; the
   * assignments do nothing else.
   */
  private ActivityVideoPlayerSuperBinding(@NonNull FrameLayout rootView,
      @NonNull HmDotView hmScoreView, @NonNull TextView icScDot, @NonNull TextView icScDotView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutDotState,
      @NonNull ConstraintLayout layoutEditTop, @NonNull FrameLayout layoutSeekDot,
      @NonNull ConstraintLayout llDotView, @NonNull LinearLayout llExit,
      @NonNull CmoIjkVideoView playerView, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvBackSecondFive,
      @NonNull TextView tvBackSecondTen, @NonNull TextView tvClipRule,
      @NonNull TextView tvForwardSecondFive, @NonNull TextView tvForwardSecondTen,
      @NonNull TextView tvPlayBtn, @NonNull TextView tvVideoTime, @NonNull ImageView videoPlayBtn,
      @NonNull TextView videoTime, @NonNull ImageView videoVoiceBtn) {
    this.rootView = rootView;
    this.hmScoreView = hmScoreView;
    this.icScDot = icScDot;
    this.icScDotView = icScDotView;
    this.ivBack = ivBack;
    this.layoutDotState = layoutDotState;
    this.layoutEditTop = layoutEditTop;
    this.layoutSeekDot = layoutSeekDot;
    this.llDotView = llDotView;
    this.llExit = llExit;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvBackSecondFive = tvBackSecondFive;
    this.tvBackSecondTen = tvBackSecondTen;
    this.tvClipRule = tvClipRule;
    this.tvForwardSecondFive = tvForwardSecondFive;
    this.tvForwardSecondTen = tvForwardSecondTen;
    this.tvPlayBtn = tvPlayBtn;
    this.tvVideoTime = tvVideoTime;
    this.videoPlayBtn = videoPlayBtn;
    this.videoTime = videoTime;
    this.videoVoiceBtn = videoVoiceBtn;
  }

  /**
   * Returns the same FrameLayout instance on every call; the narrowed return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerSuperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's own layout_ attributes
    // against, so those attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the root gets layout parameters
    // generated for it. With true, inflate would return parent instead of the inflated root, and
    // bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_video_player_super, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so that
      // combination needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerSuperBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error path turns into a name.
    int id;
    // Each lookup assigns id first, then breaks out on null. The lookups run in this fixed order,
    // so when several views are missing only the first is reported.
    missingId: {
      id = R.id.hm_score_view;
      // The generic lookup casts to the declared type, so a view with this id but a different
      // class fails with ClassCastException at this assignment, not with the missing-view error.
      HmDotView hmScoreView = ViewBindings.findChildViewById(rootView, id);
      if (hmScoreView == null) {
        break missingId;
      }

      id = R.id.ic_sc_dot;
      TextView icScDot = ViewBindings.findChildViewById(rootView, id);
      if (icScDot == null) {
        break missingId;
      }

      id = R.id.ic_sc_dot_view;
      TextView icScDotView = ViewBindings.findChildViewById(rootView, id);
      if (icScDotView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_dot_state;
      ConstraintLayout layoutDotState = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotState == null) {
        break missingId;
      }

      id = R.id.layout_edit_top;
      ConstraintLayout layoutEditTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTop == null) {
        break missingId;
      }

      id = R.id.layout_seek_dot;
      FrameLayout layoutSeekDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekDot == null) {
        break missingId;
      }

      id = R.id.ll_dot_view;
      ConstraintLayout llDotView = ViewBindings.findChildViewById(rootView, id);
      if (llDotView == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.playerView;
      CmoIjkVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_second_five;
      TextView tvBackSecondFive = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSecondFive == null) {
        break missingId;
      }

      id = R.id.tv_back_second_ten;
      TextView tvBackSecondTen = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSecondTen == null) {
        break missingId;
      }

      id = R.id.tv_clip_rule;
      TextView tvClipRule = ViewBindings.findChildViewById(rootView, id);
      if (tvClipRule == null) {
        break missingId;
      }

      id = R.id.tv_forward_second_five;
      TextView tvForwardSecondFive = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardSecondFive == null) {
        break missingId;
      }

      id = R.id.tv_forward_second_ten;
      TextView tvForwardSecondTen = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardSecondTen == null) {
        break missingId;
      }

      id = R.id.tv_play_btn;
      TextView tvPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBtn == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.video_voice_btn;
      ImageView videoVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoVoiceBtn == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast assumes the layout's root is a
      // FrameLayout; any other root class throws ClassCastException even if every child was found.
      return new ActivityVideoPlayerSuperBinding((FrameLayout) rootView, hmScoreView, icScDot,
          icScDotView, ivBack, layoutDotState, layoutEditTop, layoutSeekDot, llDotView, llExit,
          playerView, seekBar, titleBar, tvBackSecondFive, tvBackSecondTen, tvClipRule,
          tvForwardSecondFive, tvForwardSecondTen, tvPlayBtn, tvVideoTime, videoPlayBtn, videoTime,
          videoVoiceBtn);
    }
    // Example: if ll_exit is absent, the first eight lookups succeed and the ninth breaks out with
    // id equal to R.id.ll_exit. getResourceName then gives the full resource name ending in
    // id/ll_exit.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception propagates out of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
