/*
 * Checks the watermark image path: the watermark screen's select dialog leads to
 * ImagePickerActivity, which starts a gallery pick, then a crop request sized for the watermark,
 * and finally hands the cropped file back to ConfigWatermarkActivity. The test plays the gallery
 * and crop apps by feeding results into the picker through Robolectric shadows, writing real image
 * files where the app reads them. The ImagePicker singleton ties the steps together: its
 * outputFile tells the test where the crop must write.
 */
package com.xh.hotme.me.camsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.widget.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.imagecapture.ImagePicker;
import crop.CropIntentBuilder;

/** Watermark image: picked from the album, cropped to the watermark size, shown on the screen. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkPickTest {

    @Test
    public void albumPickIsCroppedToTheWatermarkSizeAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImagePicker.instance = null;   // the picker is a process-wide singleton: start from this screen's
        AppDriver.openClickGuard();

        // Permissions are granted before the screen opens, since the test answers no permission
        // dialog on the way through the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the sandbox's public folders lie below its external storage, as on a phone
        File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        // Points external storage at the parent of DCIM, so the public folders and the app's
        // external storage root agree.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        ConfigWatermarkActivity screen = Robolectric.buildActivity(ConfigWatermarkActivity.class).setup().get();
        screen.findViewById(R.id.btn_select_watermark).performClick();
        // getLatestDialog returns the newest dialog, which is the one the select button just
        // opened.
        Dialog select = ShadowDialog.getLatestDialog();
        select.findViewById(R.id.from_album).performClick();

        // the picker screen asks the gallery for an image
        Intent pickerIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        // The shadow's record of the request keeps its intent, which is needed later to route the
        // fake gallery answer back to it.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        // the user picks an image; the crop screen is asked for the watermark's 110 x 39
        File picked = new File(app.getFilesDir(), "picked.png");
        // A 300 x 200 source differs in size and shape from 110 x 39, so the crop size cannot have
        // been taken from the source image.
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the answer to the picker as if the gallery app had returned the
        // picked file's Uri.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CropIntentBuilder.ACTION_CROP, crop.getAction());
        // getIntExtra falls back to 0 when the extra is absent, so a missing size fails these
        // checks.
        assertEquals(110, crop.getIntExtra("outputX", 0));
        assertEquals(39, crop.getIntExtra("outputY", 0));
        assertEquals(Uri.fromFile(picked), crop.getData());
        File output = ImagePicker.getInstance(screen).outputFile;
        // The crop target must be the FileProvider content Uri, under the app's authority, of the
        // same file the singleton holds.
        Uri expected = FileProvider.getUriForFile(app, "com.xh.hotme.fileprovider", output);
        assertEquals(expected, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // the crop screen writes the cut image to the output and answers OK
        Bitmap cut = Bitmap.createBitmap(110, 39, Bitmap.Config.ARGB_8888);
        // The test writes the crop result itself, at the 110 x 39 size that was requested.
        try (FileOutputStream out = new FileOutputStream(output)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The OK intent is empty, so the picker has to take the image from outputFile rather than
        // from the result data.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(picker.isFinishing());
        // The path is set asynchronously, hence the await; it must then be exactly the output
        // file, and a bitmap must have been loaded.
        AppDriver.await(() -> screen.watermarkPath != null);
        assertEquals(output.getAbsolutePath(), screen.watermarkPath);
        assertNotNull(screen.watermarkBitmap);
    }
}
