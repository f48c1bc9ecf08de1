/*
 * Plays one path with an AndroidMediaPlayer, drawing on the render view it holds. setVideoPath
 * releases any old player, builds a new one, wraps its callbacks and starts asynchronous
 * preparation. currentState tracks what the player can do now and targetState what the caller last
 * asked for, so a start() made before preparation finishes is carried out in the prepared
 * callback. The surface field is shared by the render callbacks and openVideo, so the player gets
 * the surface whether the surface or the player appears first.
 */
package com.xh.hotme.live.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.xh.hotme.utils.AppTrace;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one stream or file (setVideoPath, start) on a render view it holds: render 1 is a
 * SurfaceView, render 2 a TextureView. The player is prepared as soon as a path is set and gets
 * the surface whenever the render view has one; start before preparation finishes starts playback
 * once prepared. The listeners set here receive the player's events.
 */
public class CmoIjkVideoView extends FrameLayout {
    private static final String TAG = "CmoIjkVideoView";

    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * The playback calls are accepted only in PREPARED, PLAYING, PAUSED and COMPLETED; ERROR, IDLE
     * and PREPARING refuse them (see isInPlaybackState).
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private String path;
    private IMediaPlayer player;
    /**
     * What the player can do now; it is changed by the player's callbacks and by the control
     * methods.
     */
    private int currentState = STATE_IDLE;
    /**
     * What the caller last asked for; the prepared callback reads it to decide whether to start.
     */
    private int targetState = STATE_IDLE;
    /**
     * The render view's current surface, or null when it has none. It is kept so that a player
     * created later can receive it.
     */
    private Surface surface;
    private View renderView;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public CmoIjkVideoView(Context context) {
        this(context, null);
    }

    public CmoIjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmoIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A new view starts with a SurfaceView; setRender(2) swaps it for a TextureView.
        setRender(RENDER_SURFACE_VIEW);
    }

    /** Replaces the render view (1 SurfaceView, 2 TextureView). */
    public void setRender(int render) {
        // Takes the old surface away from the player before the view goes, so the player is not
        // left drawing to a removed view.
        if (renderView != null) {
            removeView(renderView);
            setSurface(null);
        }
        if (render == RENDER_TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    // Wraps each newly available texture in a fresh Surface and hands it to the
                    // player.
                    setSurface(new Surface(texture));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    setSurface(null);
                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // it is destroyed.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            renderView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    setSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    setSurface(null);
                }
            });
            renderView = surfaceView;
        }
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void setSurface(Surface surface) {
        this.surface = surface;
        // With no player yet the surface is only stored; openVideo applies it to the next player.
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /** Opens path (a file, http or rtmp URL) and prepares it. */
    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    /** The path last set, or null. */
    public String getVideoPath() {
        return path;
    }

    private void openVideo() {
        // A null path returns before release, so setVideoPath(null) leaves any current player
        // running.
        if (path == null) {
            return;
        }
        // Passing false keeps targetState. For example, start() followed by setVideoPath(url) sets
        // the target to PLAYING, and the prepared callback then starts the new stream.
        release(false);
        player = new AndroidMediaPlayer();
        player.setOnPreparedListener(mp -> {
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            // Carries out a start() that arrived while the player was still preparing.
            if (targetState == STATE_PLAYING) start();
        });
        player.setOnCompletionListener(mp -> {
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Returns the outer listener's answer, or false when none is set.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(mp, what, extra));
        try {
            player.setDataSource(path);
            if (surface != null) player.setSurface(surface);
            // Returns at once; the state stays PREPARING until the prepared callback moves it to
            // PREPARED.
            player.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            AppTrace.d(TAG, "cannot open " + path + ": " + e);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // An open failure is reported through the same error listener as a playback error,
            // with the player that failed.
            if (onErrorListener != null) onErrorListener.onError(player, 1, 0);
        }
    }

    private boolean isInPlaybackState() {
        return player != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    /**
     * Before preparation this only records the target, and the prepared callback starts playback.
     * After completion it plays again from the player's current position.
     */
    public void start() {
        if (isInPlaybackState()) {
            player.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // A pause before preparation still sets the target, which cancels a pending start.
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Also clears the target, unlike openVideo's release(false). The path is kept, so getVideoPath
     * still returns it, but only setVideoPath opens it again.
     */
    public void stopPlayback() {
        if (player != null) {
            if (isInPlaybackState()) player.stop();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /** Releases the player; clearTargetState also forgets a pending start. */
    public void release(boolean clearTargetState) {
        // Unlike stopPlayback, this skips stop() and resets the player before releasing it.
        if (player != null) {
            player.reset();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            if (clearTargetState) targetState = STATE_IDLE;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 until the player is prepared. The player reports position and duration in
        // milliseconds as longs, cast here to int.
        return isInPlaybackState() ? (int) player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) player.getDuration() : -1;
    }

    public void seekTo(int msec) {
        // A seek before preparation is dropped, not saved for later.
        if (isInPlaybackState()) player.seekTo(msec);
    }

    /**
     * All four listeners are read when each event fires, so they may be set before or after
     * setVideoPath.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }
}
