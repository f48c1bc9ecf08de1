/*
 * Plays a WAV file from a local path or a URL through an AudioTrack, using two threads started by
 * each play() call. The download thread opens the stream, builds the WavDecoder and reads the
 * stream into fixed-size chunks on a blocking queue. The play thread waits on lock until the
 * decoder exists, creates a streaming track in the decoded format, and writes queued chunks to it.
 * The volatile fields playing, stopRequested, state and decoder are shared by both threads. state
 * starts at -1 and becomes 1 at end of stream or -2 on error. An empty byte array is queued on
 * stop, end or error to wake a player blocked in take(), and PlayerListener.onFinished reports the
 * outcome.
 */
package com.xh.hotme.widget;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import wav.WavDecoder;

/**
 * wav播放,支持本地文件及远程播放(url),使用play开始播放
 */
public class WavPlayer {
    //播放状态
    private volatile boolean playing = false;
    //解码器
    private volatile WavDecoder decoder;

    //音频缓存队列
    private final LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    //下载音频状态
    private volatile int state = -1;
    /**
     * Used only as the monitor for handing the decoder from the download thread to the play
     * thread.
     */
    private final byte lock[] = new byte[1];
    private PlayerListener listener;
    private volatile boolean stopRequested = false;

    /**
     * A channel count of 1 maps to mono; any other count maps to stereo.
     */
    public int getChannelConfig() {
        return decoder.format().channels() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }

    /**
     * 8 bits maps to PCM 8-bit and 16 bits to PCM 16-bit. 32 bits maps to PCM float, so 32-bit
     * data is played as floats. Any other depth, such as 24, falls back to ENCODING_DEFAULT.
     */
    public int getAudioFormat() {
        return decoder.format().bitsPerSample() == 8 ? AudioFormat.ENCODING_PCM_8BIT :
                (decoder.format().bitsPerSample() == 16 ? AudioFormat.ENCODING_PCM_16BIT :
                        (decoder.format().bitsPerSample() == 32 ? AudioFormat.ENCODING_PCM_FLOAT : AudioFormat.ENCODING_DEFAULT));
    }

    /**
     * Like the two getters above, this reads decoder and so is only valid after the download
     * thread has created it.
     */
    public int getMinBufferSize() {
        return AudioTrack.getMinBufferSize(decoder.format().sampleRate(), getChannelConfig(), getAudioFormat());
    }

    /**
     * 播放音频,isFlie为true时path为本地文件路径,否则为url
     */
    public void play(String path, boolean isFlie) {
        // Shared state is reset before the threads start, so a fresh play does not inherit a stop
        // flag, leftover chunks or an end-of-stream state.
        playing = true;
        stopRequested = false;
        audioQueue.clear();
        state = -1;
        decoder = null;

        // Both threads start together; PlayTask blocks on lock until DownloadTask publishes the
        // decoder or fails.
        new Thread(new DownloadTask(path, isFlie), "WavPlayer-Downloader").start();
        new Thread(new PlayTask(), "WavPlayer-RealPlayer").start();
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 停止播放
     */
    public void stop() {
        this.stopRequested = true;
        // The empty chunk wakes a player blocked in take(); it writes nothing, loops back and then
        // sees stopRequested.
        audioQueue.offer(new byte[0]);
    }

    //下载音频
    public class DownloadTask implements Runnable {
        private final String path;
        private final boolean isFlie;

        public DownloadTask(String path, boolean isFlie) {
            this.path = path;
            this.isFlie = isFlie;
        }

        @Override
        public void run() {
            state = -1;
            int len;
            InputStream in;
            try {
                if (!isFlie) {
                    URL url = new URL(path);
                    URLConnection conn = url.openConnection();
                    in = new BufferedInputStream(conn.getInputStream());
                } else {
                    in = new BufferedInputStream(new FileInputStream(path));
                }
                //创建解析
                synchronized (lock) {
                    // The decoder is assigned and notifyAll is called under lock, so the player
                    // waiting in run() sees the non-null value when it wakes.
                    decoder = new WavDecoder(in);
                    lock.notifyAll();
                }
            } catch (Exception e) {
                state = -2;
                playing = false;
                if (listener != null) {
                    listener.onFinished(false);
                }
                synchronized (lock) {
                    // This wakes the waiting player, which finds decoder still null and returns
                    // without creating a track.
                    lock.notifyAll();
                }
                return;
            }
            //缓冲
            int streamLen = getMinBufferSize();
            byte[] tempBuf = new byte[streamLen];
            int tempLen = 0;
            System.currentTimeMillis();
            try {
                while (!stopRequested) {
                    //缓存读取
                    len = in.read(tempBuf, tempLen, streamLen - tempLen);
                    if (len != -1) {
                        tempLen += len;
                        if (tempLen >= streamLen) {
                            //缓存满了,放入队列
                            byte[] bytes = Arrays.copyOf(tempBuf, streamLen);
                            audioQueue.put(bytes);
                            tempLen = 0;
                        }
                    } else {
                        //播放到尽头
                        state = 1;
                        // Setting state to 1 before queuing the empty chunk lets the player stop
                        // once it has drained the queue.
                        audioQueue.offer(new byte[0]);
                        break;
                    }
                }
            } catch (IOException | InterruptedException e) {
                //发生异常,播放停止
                state = -2;
                // The empty chunk together with state -2 makes the player leave its loop after its
                // next write.
                audioQueue.offer(new byte[0]);
                playing = false;
                if (listener != null) {
                    listener.onFinished(false);
                }
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //播放音频
    public class PlayTask implements Runnable {
        public AudioTrack track;

        public PlayTask() {

        }

        private void createTrack() {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            AudioFormat format = new AudioFormat.Builder()
                    .setEncoding(getAudioFormat())
                    .setSampleRate(decoder.format().sampleRate())
                    .setChannelMask(getChannelConfig()).build();
            int sessionId = AudioManager.AUDIO_SESSION_ID_GENERATE;
            track = new AudioTrack(audioAttributes, format,
                    getMinBufferSize(), AudioTrack.MODE_STREAM, sessionId);
        }

        /**
         * 播放循环(阻塞)
         */
        public void playLoop() {
            // Stop is checked only at the top of each pass, so a chunk already taken is still
            // written.
            track.play();
            try {
                while (true) {
                    if (stopRequested) break;
                    //播放块
                    byte[] buf = audioQueue.take();
                    // 8-bit chunks are written as raw bytes. 16-bit chunks are read as
                    // little-endian shorts, so 3840 bytes become 1920 samples, and 32-bit chunks
                    // are read as little-endian floats. An empty chunk gives a zero-length write.
                    if (decoder.format().bitsPerSample() == 8)
                        track.write(buf, 0, buf.length, AudioTrack.WRITE_BLOCKING);
                    else if (decoder.format().bitsPerSample() == 16) {
                        ShortBuffer shortBuffer = ByteBuffer.wrap(buf, 0, buf.length).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                        short[] shorts = new short[shortBuffer.capacity()];
                        shortBuffer.get(shorts);
                        track.write(shorts, 0, shortBuffer.capacity(), AudioTrack.WRITE_BLOCKING);
                    } else if (decoder.format().bitsPerSample() == 32) {
                        FloatBuffer floatBuffer = ByteBuffer.wrap(buf, 0, buf.length).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer();
                        float[] floats = new float[floatBuffer.capacity()];
                        floatBuffer.get(floats);
                        track.write(floats, 0, floatBuffer.capacity(), AudioTrack.WRITE_BLOCKING);
                    }
                    // The loop continues unless end of stream was reached with the queue drained,
                    // or an error was flagged. With state 1 it therefore keeps playing the
                    // remaining chunks.
                    if (!(1 == state && audioQueue.isEmpty()) && -2 != state)
                        continue;
                    else
                        break;
                }
            } catch (Exception e) {
                playing = false;
                if (listener != null) {
                    listener.onFinished(false);
                }
                return;
            } finally {
                track.stop();
                track.release();
                track = null;
                playing = false;
            }
            // Reached after any normal loop exit, including a requested stop, so stopping also
            // reports success.
            if (listener != null) {
                listener.onFinished(true);
            }
        }

        @Override
        public void run() {
            //等待数据就绪
            synchronized (lock) {
                // The wait is skipped when the download thread has already set the decoder. A null
                // decoder after waking means the download failed.
                if (decoder == null)
                    try {
                        lock.wait();
                        if (decoder == null) {
                            Log.d("gggl", "realplayer wait finish wav is null!");
                            return;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
            }
            //创建轨道
            createTrack();
            //开始播放
            playLoop();
        }
    }

    public interface PlayerListener {
        void onFinished(boolean success);
    }
}
