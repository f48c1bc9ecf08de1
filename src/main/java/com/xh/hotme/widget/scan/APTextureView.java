/*
 * Shows the back camera's preview and hands each preview frame, with its width and height, to a
 * FrameListener. The preview needs both an open camera and an available surface texture, and these
 * may arrive in either order. startCamera starts the preview when the texture is already
 * available; otherwise onSurfaceTextureAvailable starts it, and startPreview ignores whichever
 * call comes first. The previewing flag keeps start and stop from running twice, and stopCamera
 * releases everything so a later startCamera can open the camera again.
 */
package com.xh.hotme.widget.scan;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import com.xh.hotme.utils.AppTrace;

import java.io.IOException;

/**
 * The camera preview of the scan screen. It opens the back camera, shows its preview once the
 * texture is ready and hands every preview frame (NV21) to the frame listener.
 */
public class APTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "APTextureView";

    public interface FrameListener {
        void onFrame(byte[] data, int width, int height);
    }

    private Camera camera;
    private FrameListener frameListener;
    /**
     * True between a successful startPreview and the next stopPreview.
     */
    private boolean previewing;

    public APTextureView(Context context) {
        this(context, null);
    }

    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Opens the camera and starts delivering frames. Returns false when no camera could be opened. */
    public boolean startCamera(FrameListener listener) {
        this.frameListener = listener;
        if (camera != null) {
            return true;
        }
        try {
            // Camera.open() returns null when the device has no back-facing camera, so both that
            // case and a thrown failure end in the false return below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            AppTrace.e(TAG, "camera open failed: " + e.getMessage());
            camera = null;
        }
        if (camera == null) {
            return false;
        }
        camera.setPreviewCallback((data, cam) -> {
            // Read once into a local so the null check and the call see the same listener, even if
            // stopCamera clears the field in between.
            FrameListener l = frameListener;
            if (l == null || data == null || cam == null) return;
            Camera.Size size = cam.getParameters().getPreviewSize();
            l.onFrame(data, size.width, size.height);
        });
        if (isAvailable()) {
            startPreview(getSurfaceTexture());
        }
        return true;
    }

    public void stopCamera() {
        frameListener = null;
        if (camera != null) {
            camera.setPreviewCallback(null);
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    private void startPreview(SurfaceTexture texture) {
        if (camera == null || previewing || texture == null) return;
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(texture);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            AppTrace.e(TAG, "preview failed: " + e.getMessage());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Only the preview stops here; the camera stays open, and the next
        // onSurfaceTextureAvailable restarts the preview on the new texture.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
