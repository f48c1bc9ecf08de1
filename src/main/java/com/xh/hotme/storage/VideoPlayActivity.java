/*
 * Plays one video full screen with CmoIjkVideoView. Both entry points put the string under the
 * same extra. Playback starts in initView, pauses in onPause and is released in onDestroy.
 */
package com.xh.hotme.storage;

import android.content.Context;
import android.content.Intent;

import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivityVideoPlayerBinding;
import com.xh.hotme.live.view.CmoIjkVideoView;
import com.xh.hotme.utils.ClickGuard;

/**
 * Plays one video, a file on the phone (start) or a cloud address (startPlay).
 */
public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayerBinding> {

    public static final String EXTRA_VIDEO_PATH = "video_path";

    /** Plays a video file on the phone. */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, path);
        context.startActivity(intent);
    }

    /** Plays a video from its (cloud) address. */
    public static void startPlay(Context context, String url) {
        // This simply delegates to start, so the player receives a URL in the same extra that
        // holds a local path.
        start(context, url);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        viewBinding.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // A texture-view render is chosen before the path is set and playback starts.
        viewBinding.playerView.setRender(CmoIjkVideoView.RENDER_TEXTURE_VIEW);
        // The path is null if the activity was launched without the extra.
        viewBinding.playerView.setVideoPath(getIntent().getStringExtra(EXTRA_VIDEO_PATH));
        viewBinding.playerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.playerView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the view binding is still in place.
        viewBinding.playerView.release(true);
        super.onDestroy();
    }
}
