/*
 * Runs the QR scan screen under Robolectric with a shadow back camera. setUp grants location and
 * camera permissions, registers one back-facing CameraInfo and subscribes LabelCatcher on the
 * default EventBus; tearDown undoes the subscription and the camera info. The scan test opens the
 * scan from the factory screen's icon and feeds a synthetic NV21 preview frame holding a QR code
 * through the shadow camera's preview callback. It expects the text back both as the RESULT_OK
 * extra and as a posted Label. The back test expects a cancel with no Label.
 */
package com.xh.hotme.test.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.BitMatrix;
import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.test.TestFactoryNewActivity;
import com.xh.hotme.test.TestScreens;
import com.xh.hotme.widget.scan.APTextureView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.concurrent.atomic.AtomicReference;

import app.dialog.Label;

/**
 * The factory screen's scan icon opens the QR scan; a preview frame showing a QR code comes back
 * as the scanned text (activity result and the Label the scan launcher posts).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomScanActivityTest {
    /**
     * Holds the text of the latest Label posted. It stays null when no Label is posted, which
     * backCancelsWithoutText relies on.
     */
    private final AtomicReference<String> posted = new AtomicReference<>();
    /**
     * A single instance, so tearDown unregisters the same object setUp registered.
     */
    private final Object subscriber = new LabelCatcher();

    /** Public, so EventBus may invoke its subscriber method by reflection (an anonymous class it may not). */
    public class LabelCatcher {
        /**
         * EventBus's default posting mode calls this on the posting thread, so posted is already
         * set when the post returns.
         */
        @Subscribe
        public void onLabel(Label label) {
            posted.set(label.text);
        }
    }

    @Before
    public void setUp() {
        // Granted before any screen starts, because the shadow application answers permission
        // checks from this list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0, facing back. The shadow reports only the cameras added this way, so without
        // it the scan view would find none to open.
        ShadowCamera.addCameraInfo(0, back);
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void scannedQrTextComesBack() throws Exception {
        TestFactoryNewActivity factory = Robolectric.buildActivity(TestFactoryNewActivity.class).setup().get();
        // iv_right is the scan icon. The factory screen starts CustomScanActivity, and the next
        // lines catch that intent and build the screen from it.
        AppDriver.click(factory.findViewById(R.id.iv_right));
        Intent scanIntent = shadowOf(factory).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        CustomScanActivity scan = Robolectric.buildActivity(CustomScanActivity.class, scanIntent).setup().get();

        // The Camera the scan view opened is the one whose shadow delivers the frame, and the
        // frame is sized to its preview size.
        Camera camera = ((APTextureView) scan.findViewById(R.id.surface_view)).getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Calls the preview callback the scan view installed, as a real camera frame would.
        shadowOf(camera).invokePreviewCallback(qrFrame("HM-SN-20261214", size.width, size.height));

        // Decoding may finish after the callback returns, hence the await.
        AppDriver.await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("HM-SN-20261214", shadowOf(scan).getResultIntent().getStringExtra(Intents.Scan.RESULT));
        assertEquals("HM-SN-20261214", posted.get());
    }

    @Test
    public void backCancelsWithoutText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomScanActivity.class);
        CustomScanActivity scan = Robolectric.buildActivity(CustomScanActivity.class, intent).setup().get();

        AppDriver.click(scan.findViewById(R.id.back));

        // Checked without waiting, because the back click finishes the screen at once.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertEquals(null, posted.get());
    }

    /** An NV21 preview frame of the given size with a QR code of text in its middle. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // A 40-pixel margin keeps the code inside the frame. For a 640x480 preview, side is 440
        // and the code sits at left 100, top 20.
        int side = Math.min(width, height) - 40;
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds width*height luma bytes followed by half as many interleaved chroma bytes, so
        // 640x480 needs 307200 * 3 / 2 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 0xff makes the whole background white.
        java.util.Arrays.fill(frame, (byte) 0xff);
        // Chroma 128 is neutral, so the frame is grey-scale and only luma carries the code.
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    // A dark module sets luma to 0 at row top+y, column left+x of the width-wide
                    // luma plane.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
