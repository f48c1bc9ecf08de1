/*
 * Hosts the scan screen's overlay views through a view binding and drives two of them: the ray
 * animation, which the owner starts and stops, and a torch switch. The torch uses whatever camera
 * the attached APTextureView holds at click time, so attachCamera must be called first and the
 * camera must be open, or clicks do nothing. torchOn records the last mode actually applied, and
 * the label follows it.
 */
package com.xh.hotme.widget.scan;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.xh.hotme.R;
import com.xh.hotme.databinding.ViewScanBinding;
import com.xh.hotme.utils.AppTrace;

import java.util.List;

/**
 * The overlay of the scan screen: back button, scan frame, sweeping ray, hint text and the torch
 * switch, which lights the camera attached with {@link #attachCamera}.
 */
public class ScanView extends FrameLayout {
    private static final String TAG = "ScanView";
    private final ViewScanBinding binding;
    private APTextureView cameraView;
    private boolean torchOn;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewScanBinding.inflate(LayoutInflater.from(context), this);
        binding.tipTv.setText(R.string.scan_tip);
        binding.tvTorch.setText(R.string.scan_open_torch);
        // One listener is set on the row, the icon and the label, so a tap on any of them toggles
        // the torch.
        View.OnClickListener torch = v -> setTorch(!torchOn);
        binding.lltTorch.setOnClickListener(torch);
        binding.ivLight.setOnClickListener(torch);
        binding.tvTorch.setOnClickListener(torch);
    }

    public void attachCamera(APTextureView cameraView) {
        this.cameraView = cameraView;
    }

    public void setOnBackListener(View.OnClickListener listener) {
        binding.back.setOnClickListener(listener);
    }

    public void setTip(CharSequence tip) {
        binding.tipTv.setText(tip);
    }

    public void startScanAnimation() {
        binding.rayView.start();
    }

    public void stopScanAnimation() {
        binding.rayView.stop();
    }

    private void setTorch(boolean on) {
        Camera camera = cameraView == null ? null : cameraView.getCamera();
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // Devices without a flash report null or omit the requested mode; returning here
            // leaves torchOn and the label unchanged.
            if (modes == null || !modes.contains(mode)) return;
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            // Updated only after setParameters succeeds, so a thrown failure keeps the old state
            // and label.
            torchOn = on;
            binding.tvTorch.setText(on ? R.string.scan_close_torch : R.string.scan_open_torch);
        } catch (RuntimeException e) {
            AppTrace.e(TAG, "torch: " + e.getMessage());
        }
    }
}
