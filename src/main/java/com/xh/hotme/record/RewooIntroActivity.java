/*
 * Shows a camera how-to screen with one embedded video. A guarded tap on the play button loads the
 * fixed videoUrl into the player. The player's prepared, info, completion and error callbacks hide
 * the play button and cover while video runs, and show them again when it ends or fails. A
 * fullscreen button passes the current orientation to the base class, and enterLandscape and
 * exitLandscape move the same playerLayout between the portrait and landscape containers. onCreate
 * caches the views the other methods use, and onDestroy pauses and releases the player.
 */
package com.xh.hotme.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.ImmersiveActivity;
import com.xh.hotme.base.ImmersiveDialog;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.databinding.ActivityRewooIntroBinding;
import com.xh.hotme.live.view.CmoIjkVideoView;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@ImmersiveDialog(immersive = true)
@ImmersiveActivity(immersive = false)
public class RewooIntroActivity extends BaseActivity<ActivityRewooIntroBinding> {

    public static final String TAG = "RewooIntroActivity";
    /**
     * A remote clip loaded on every play tap, so each tap plays the same clip from its start.
     */
    public final String videoUrl = "http://media.vendor.example/usedvideo.mp4";

  /**
   * Cached from viewBinding in onCreate; playerLayout is the frame that gets reparented on
   * rotation, so one player view serves both orientations.
   */
  public ImageView fullscreenButton;
  public FrameLayout playerLayout;
  public CmoIjkVideoView playerView;

    /**
     * Plain launcher with no extras; this activity reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RewooIntroActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both the status bar and the navigation bar are transparent.
     */
    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getNavigationBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initView() {
      // Sets the title text; the root of this same title bar is returned by
      // getTopInsetAwarableView.
      TitleBarHelper.setTitle(viewBinding.titleBar, "如何使用相机");
        // 播放按钮
        viewBinding.btnPlay.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                //点击播放后，隐藏播放按钮
                viewBinding.btnPlay.setVisibility(View.GONE);
                //正在播放时先释放，再重新设置渲染方式
                if (viewBinding.player.isPlaying()) {
                    // If a clip is already playing, it is released first and the render mode is
                    // reset to surface view, so the setVideoPath and start below begin a fresh
                    // playback.
                    viewBinding.player.release(false);
                  viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
                }
                viewBinding.player.setVideoPath(videoUrl);
                viewBinding.player.start();

                return true;
            }
        });

        //播放监听
        viewBinding.player.setOnInfoListener((mp, what, extra) -> onPlayerInfo(mp, what, extra));
        // Prepared and info events hide the button and cover, while completion and error show them
        // again, so the play button returns whenever playback ends or fails.
        viewBinding.player.setOnPreparedListener((mp) -> onPlayerPrepared(mp));
        viewBinding.player.setOnCompletionListener((mp) -> onPlayerCompletion(mp));
        viewBinding.player.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
    }

    /**
     * Nothing to load; the only data this screen plays is the fixed videoUrl.
     */
    @Override
    public void initData() {

    }


    @Override
    public View getTopInsetAwarableView() {
        return viewBinding.titleBar.getRoot();
    }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate must run first, because the fields below read viewBinding and would throw if
    // it were still null.
    super.onCreate(savedInstanceState);
    fullscreenButton = viewBinding.btnFullscreen;
    playerLayout = viewBinding.layoutPlayer;
    playerView = viewBinding.player;

    // Set up the fullscreen button click listener
    fullscreenButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
      @Override
      public boolean onClicked() {
        // Hands the base class's current isPortrait flag to requestOrientation; the actual view
        // moves happen in the enterLandscape and exitLandscape overrides below.
        requestOrientation(isPortrait);
        return true; // Return true to indicate the click was handled
      }
    });
  }
    /**
     * Hides the portrait layout and reparents playerLayout into landscapePlayerContainer at full
     * size. removeView must come first, because Android refuses to add a view that still has a
     * parent.
     */
    @Override
    public void enterLandscape() {
        // Change the UI elements for landscape mode
        viewBinding.portraitLayout.setVisibility(View.GONE);


        // Move the video player to the fullscreen container
        viewBinding.portraitPlayerContainer.removeView(playerLayout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        viewBinding.landscapePlayerContainer.addView(playerLayout, layoutParams);

        // Show the landscape-specific UI elements
        viewBinding.landscapeLayout.setVisibility(View.VISIBLE);

        // Change the fullscreen button icon to "shrink"
        fullscreenButton.setImageResource(R.mipmap.fullscreen_skrink);
    }

    /**
     * Reverse of enterLandscape: shows the portrait layout, hides the landscape layout, puts
     * playerLayout back into portraitPlayerContainer at full size and restores the expand icon.
     */
    @Override
    public void exitLandscape() {
        // Restore the UI elements for portrait mode
        viewBinding.portraitLayout.setVisibility(View.VISIBLE);


        // Move the video player back to its original container
        viewBinding.landscapePlayerContainer.removeView(playerLayout);
        viewBinding.landscapeLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        viewBinding.portraitPlayerContainer.addView(playerLayout, layoutParams);

        // Change the fullscreen button icon to "expand"
        fullscreenButton.setImageResource(R.mipmap.fullscreen_expand);
    }

    /**
     * Logs every info event. Only codes 3 and -110 change the UI, hiding the button and cover as
     * onPlayerPrepared does. Always returns true.
     */
    public final boolean onPlayerInfo(IMediaPlayer mediaPlayer, int state, int extra) {
        AppTrace.d(TAG,"onInfo state: " + state);
        switch (state) {
            case 3:
            case -110: {
                //隐藏播放按钮和封面
                viewBinding.btnPlay.setVisibility(View.GONE);
                viewBinding.playerCover.setVisibility(View.GONE);
                break;
            }
        }
        return true;
    }

    /**
     * playerView is only assigned in onCreate, hence the null check; the player is paused before
     * it is released.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            //Activity销毁时暂停并释放播放器
            playerView.pause();
            playerView.release(true);
        }
    }

    public final void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
        AppTrace.d(TAG,"onPrepared IMediaPlayer");
        //收到prepared事件，隐藏播放按钮
        viewBinding.btnPlay.setVisibility(View.GONE);
        //收到prepared事件，隐藏封面
        viewBinding.playerCover.setVisibility(View.GONE);
    }

    /**
     * At the end of the clip the button and cover come back, so the next tap replays it through
     * the play listener.
     */
    public final void onPlayerCompletion(IMediaPlayer iMediaPlayer) {
        viewBinding.btnPlay.setVisibility(View.VISIBLE);
        viewBinding.playerCover.setVisibility(View.VISIBLE);
    }

    /**
     * Same restore as on completion, so the user can retry with the play button; returns false.
     */
    public final boolean onPlayerError(IMediaPlayer iMediaPlayer, int i, int i1) {
        //视频播放失败，将按钮和封面都显示出来
        viewBinding.btnPlay.setVisibility(View.VISIBLE);
        viewBinding.playerCover.setVisibility(View.VISIBLE);
        return false;
    }
}
