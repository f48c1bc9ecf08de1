/*
 * Reads a QR code from the camera preview. The camera permission is checked on every onResume;
 * once it is granted, the camera starts and the overlay animates, and both stop in onPause.
 * Preview frames arrive in onFrame and are decoded on a single worker thread, with an
 * AtomicBoolean so at most one frame is decoded at a time and the rest are dropped. The first text
 * found is passed to deliver on the UI thread, and cancelScan is the failure path. Both set the
 * result, tell ScanLauncher and finish, and the finished flag lets only the first of them act.
 */
package com.xh.hotme.test.factory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivityCustomscanBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.scan.APTextureView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog.ScanLauncher;

/**
 * QR scan screen of the factory test: camera preview with the scan overlay. Preview frames are
 * decoded by zxing-android-embedded's decoder one at a time on a worker thread; the first text
 * found is handed to ScanLauncher and set as the activity result (Intents.Scan.RESULT).
 */
public class CustomScanActivity extends BaseActivity<ActivityCustomscanBinding> implements APTextureView.FrameListener {
    public static final String TAG = "CustomScanActivity";
    /**
     * Matched in onRequestPermissionsResult so that answers to other requests are ignored.
     */
    private static final int REQUEST_CAMERA = 7;

    /**
     * A single thread means the decoder is never used by two frames at once.
     */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    /** Set while a frame is being decoded; frames arriving meanwhile are dropped. */
    private final AtomicBoolean decoding = new AtomicBoolean(false);
    /**
     * Volatile because it is written on the UI thread and read in onFrame and in deliver.
     */
    private volatile boolean finished;
    private Decoder decoder;

    @Override
    protected void initView() {
        viewBinding.scanView.bringToFront();
        viewBinding.scanView.attachCamera(viewBinding.surfaceView);
        viewBinding.scanView.setOnBackListener(v -> cancelScan());
    }

    @Override
    protected void initData() {
        // An empty hints map gives the decoder its default settings.
        decoder = new DefaultDecoderFactory().createDecoder(new HashMap<>());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so a permission revoked while the activity was paused is
        // asked for again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.scanView.stopScanAnimation();
        viewBinding.surfaceView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        // An empty grantResults array means the request was interrupted; it is treated as a denial
        // and cancels the scan.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ToastUtil.s(getString(R.string.scan_error_camera_no_permission));
            cancelScan();
        }
    }

    private void startCamera() {
        // Once a result or cancel has been given, returning to the screen does not reopen the
        // camera.
        if (finished) return;
        if (viewBinding.surfaceView.startCamera(this)) {
            viewBinding.scanView.startScanAnimation();
        } else {
            ToastUtil.s(getString(R.string.scan_error_camera_open_error));
            cancelScan();
        }
    }

    @Override
    public void onFrame(byte[] data, int width, int height) {
        // compareAndSet claims the only decode slot; if a decode is already running, the frame is
        // dropped.
        if (finished || !decoding.compareAndSet(false, true)) return;
        decodeExecutor.execute(() -> {
            try {
                // The whole frame is used as luminance, with no crop and no horizontal flip.
                Result result = decoder.decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
                if (result != null) {
                    // Moves to the UI thread; if a second result arrives there, deliver drops it
                    // through the finished check.
                    runOnUiThread(() -> deliver(result.getText()));
                }
            } catch (RuntimeException e) {
                AppTrace.e(TAG, "decode: " + e.getMessage());
            } finally {
                // The slot is freed in finally, so an exception cannot block every later frame.
                decoding.set(false);
            }
        });
    }

    private void deliver(String text) {
        if (finished) return;
        // Set before finishing, so that cancelScan and any late frames do nothing.
        finished = true;
        AppTrace.d(TAG, "scanned: " + text);
        Intent data = new Intent();
        data.putExtra(Intents.Scan.RESULT, text);
        setResult(Activity.RESULT_OK, data);
        // The text is given both to a startActivityForResult caller, through setResult, and to
        // ScanLauncher, so either route receives it.
        ScanLauncher.getInstance().onResult(true, data);
        finish();
    }

    private void cancelScan() {
        if (finished) return;
        finished = true;
        setResult(Activity.RESULT_CANCELED);
        ScanLauncher.getInstance().onResult(false, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through cancelScan, so ScanLauncher is told of the cancel instead of the
        // activity simply finishing.
        cancelScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running decode and discards queued ones.
        decodeExecutor.shutdownNow();
    }
}
