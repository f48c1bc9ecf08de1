/*
 * Holds typed references to the activity_rewoo_intro layout. It covers a CmoIjkVideoView player
 * with its cover and play and fullscreen buttons, portrait and landscape layouts each with a
 * player container, two logo images, a loading include bound through HotmeLoadingBinding, and a
 * header bound through CommonIncludeHeaderTransBinding. The inflate methods inflate the layout and
 * pass its root to bind. bind finds all thirteen views beneath the root in order of their id
 * names. It returns a binding only when every one is present and otherwise throws
 * NullPointerException naming the first absent id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.live.view.CmoIjkVideoView;

public final class ActivityRewooIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so the layout must use that
   * type at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivCameraLogo;

  @NonNull
  public final ImageView ivTipiLogo;

  @NonNull
  public final FrameLayout landscapeLayout;

  @NonNull
  public final FrameLayout landscapePlayerContainer;

  @NonNull
  public final FrameLayout layoutPlayer;

  /**
   * Stores the loading include's binding, built from the view found under id loading, rather than
   * the view itself.
   */
  @NonNull
  public final HotmeLoadingBinding loading;

  @NonNull
  public final CmoIjkVideoView player;

  @NonNull
  public final FrameLayout playerCover;

  @NonNull
  public final LinearLayout portraitLayout;

  @NonNull
  public final FrameLayout portraitPlayerContainer;

  /**
   * The header here uses CommonIncludeHeaderTransBinding, not the CommonIncludeHeaderBinding used
   * by the other layouts in this package.
   */
  @NonNull
  public final CommonIncludeHeaderTransBinding titleBar;

  /**
   * Private, so bind is the only caller, and each argument has already been checked as non-null
   * there.
   */
  private ActivityRewooIntroBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnFullscreen, @NonNull ImageView btnPlay, @NonNull ImageView ivCameraLogo,
      @NonNull ImageView ivTipiLogo, @NonNull FrameLayout landscapeLayout,
      @NonNull FrameLayout landscapePlayerContainer, @NonNull FrameLayout layoutPlayer,
      @NonNull HotmeLoadingBinding loading, @NonNull CmoIjkVideoView player,
      @NonNull FrameLayout playerCover, @NonNull LinearLayout portraitLayout,
      @NonNull FrameLayout portraitPlayerContainer,
      @NonNull CommonIncludeHeaderTransBinding titleBar) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.btnPlay = btnPlay;
    this.ivCameraLogo = ivCameraLogo;
    this.ivTipiLogo = ivTipiLogo;
    this.landscapeLayout = landscapeLayout;
    this.landscapePlayerContainer = landscapePlayerContainer;
    this.layoutPlayer = layoutPlayer;
    this.loading = loading;
    this.player = player;
    this.playerCover = playerCover;
    this.portraitLayout = portraitLayout;
    this.portraitPlayerContainer = portraitPlayerContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewooIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewooIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attaching is a separate addView call,
    // which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_rewoo_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewooIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id on the failing lookup. The
    // order runs from btn_fullscreen to title_bar, sorted by id name.
    missingId: {
      id = R.id.btn_fullscreen;
      // findChildViewById looks only at descendants of rootView, and the result is cast to
      // ImageView on assignment. A different view type under this id throws ClassCastException.
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_camera_logo;
      ImageView ivCameraLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraLogo == null) {
        break missingId;
      }

      id = R.id.iv_tipi_logo;
      ImageView ivTipiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTipiLogo == null) {
        break missingId;
      }

      id = R.id.landscape_layout;
      FrameLayout landscapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeLayout == null) {
        break missingId;
      }

      id = R.id.landscape_player_container;
      FrameLayout landscapePlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (landscapePlayerContainer == null) {
        break missingId;
      }

      id = R.id.layout_player;
      FrameLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading include is bound here, in the middle of the sequence. If
      // HotmeLoadingBinding.bind throws, player through title_bar are never looked up.
      HotmeLoadingBinding binding_loading = HotmeLoadingBinding.bind(loading);

      id = R.id.player;
      // The player must be the custom CmoIjkVideoView type to pass the cast on assignment.
      CmoIjkVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_cover;
      FrameLayout playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.portrait_layout;
      LinearLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitLayout == null) {
        break missingId;
      }

      id = R.id.portrait_player_container;
      FrameLayout portraitPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitPlayerContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The header is the last lookup, so its include binding is built only after the other twelve
      // views are found.
      CommonIncludeHeaderTransBinding binding_titleBar = CommonIncludeHeaderTransBinding.bind(titleBar);

      return new ActivityRewooIntroBinding((FrameLayout) rootView, btnFullscreen, btnPlay,
          ivCameraLogo, ivTipiLogo, landscapeLayout, landscapePlayerContainer, layoutPlayer,
          binding_loading, player, playerCover, portraitLayout, portraitPlayerContainer,
          binding_titleBar);
    }
    // Example: if everything up to layout_player is found but loading is absent, id holds
    // R.id.loading. The message then ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
