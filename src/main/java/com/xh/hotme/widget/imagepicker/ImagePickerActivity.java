/*
 * Runs a single image flow: onPostCreate starts either a gallery pick (request 102) or a camera
 * capture into config.outputFile (request 100). onActivityResult then sends either result to a
 * crop screen (request 101), which writes to that same output file. The shared ImagePicker config
 * is loaded in onCreate. It supplies the storage choice, the output file and the crop size, and it
 * receives notifyImageReady or notifyCancelled before the activity finishes.
 */
package com.xh.hotme.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.imagecapture.ImagePicker;

import crop.CropIntentBuilder;

/**
 * Activity that captures a picture with the camera or picks one from the
 * gallery, sends it to the crop screen and reports the result to the
 * {@link ImagePicker} configuration.
 */
@SuppressWarnings("deprecation")
public class ImagePickerActivity extends Activity {
  /**
   * Set in onCreate, which runs before onPostCreate reads it.
   */
  public ImagePicker config;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    config = ImagePicker.getInstance(this);
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // A non-null bundle means the activity is being recreated, so the pick or capture request is
    // not launched a second time.
    if (savedInstanceState != null) {
      return;
    }
    if (config.publicStorage) {
      Intent intent = new Intent(Intent.ACTION_PICK);
      intent.setType("image/*");
      startActivityForResult(intent, 102);
    } else {
      // The camera path needs a target file; without one the activity closes without notifying
      // config.
      if (config.outputFile == null) {
        finish();
        return;
      }
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // Let the camera app read and write the content:// output URI
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      // The content URI authority is the package name plus ".fileprovider", and onActivityResult
      // builds the same URI again for the crop step.
      Uri cameraOutput = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
          config.outputFile);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
      // This extra is sent only when cropping is enabled.
      if (config.cropEnabled) {
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
      }
      startActivityForResult(intent, 100);
    }
  }

  /**
   * Looks at the text after the last dot in the full path, ignoring case: "/pics/shot.PNG" gives
   * true, and a path with no dot gives false.
   */
  public final boolean isPngOutput() {
    String outputPath = config.outputFile.getAbsolutePath();
    int dotIndex = outputPath.lastIndexOf('.');
    if (dotIndex == -1) {
      return false;
    }
    String extension = outputPath.substring(dotIndex + 1);
    return extension.equalsIgnoreCase("png");
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Uri cameraOutput;
    switch (requestCode) {
      case 100: {
        if (resultCode == Activity.RESULT_OK) {
          cameraOutput = FileProvider.getUriForFile(this,
              getPackageName() + ".fileprovider", config.outputFile);
          CropIntentBuilder cropIntentBuilder =
              new CropIntentBuilder(config.cropX, config.cropY, cameraOutput);
          // Source and output are the same URI, so the cropped image replaces the captured one in
          // config.outputFile.
          cropIntentBuilder.setSource(cameraOutput);
          // PNG output is requested only when the file name ends in png; otherwise the builder's
          // own format applies.
          if (isPngOutput()) {
            cropIntentBuilder.setOutputFormat(Bitmap.CompressFormat.PNG.toString());
          }
          Intent cropIntent =
              cropIntentBuilder.build(this);
          startActivityForResult(cropIntent, 101);
        } else {
          // Cancelling the camera ends the flow here, so no crop screen starts.
          config.notifyCancelled();
          finish();
        }
        break;
      }
      case 102: {
        if (resultCode == Activity.RESULT_OK) {
          Uri pickedImage = data.getData();
          cameraOutput = FileProvider.getUriForFile(this,
              getPackageName() + ".fileprovider", config.outputFile);
          CropIntentBuilder cropIntentBuilder =
              new CropIntentBuilder(config.cropX, config.cropY, config.cropX, config.cropY, cameraOutput);
          // The picked image is only read; the crop writes its result to config.outputFile.
          cropIntentBuilder.setSource(pickedImage);
          if (isPngOutput()) {
            cropIntentBuilder.setOutputFormat(Bitmap.CompressFormat.PNG.toString());
          }
          Intent cropIntent =
              cropIntentBuilder.build(this);
          startActivityForResult(cropIntent, 101);
        } else {
          config.notifyCancelled();
          finish();
        }
        break;
      }
      case 101:
        if (resultCode == Activity.RESULT_OK) {
          // Only this step reports a ready image; both outcomes then close the activity.
          config.notifyImageReady();
        } else {
          config.notifyCancelled();
        }
        finish();
        break;
      default:
        // Request codes other than 100, 101 and 102 go to the base handling.
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }
}
