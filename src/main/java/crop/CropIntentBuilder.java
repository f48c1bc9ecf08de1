/*
 * Builds an intent for the system crop action from the source image, the aspect ratio, the output
 * size and the output URI. These come from the constructor and from setSource and setOutputFormat.
 * build reads the current values, so the setters must be called before it.
 */
package crop;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builds the intent of the system crop screen (com.android.camera.action.CROP): the source image,
 * the aspect ratio, the output size and the output URI the cropped image is written to.
 */
public class CropIntentBuilder {
    public static final String ACTION_CROP = "com.android.camera.action.CROP";

    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;
    private final Uri output;
    private Uri source;
    private String outputFormat;

    /** A crop to outputX x outputY, in that aspect. */
    public CropIntentBuilder(int outputX, int outputY, Uri output) {
        // The aspect is the output size itself; for example, 300 x 300 gives aspect 300:300, a
        // square.
        this(outputX, outputY, outputX, outputY, output);
    }

    public CropIntentBuilder(int aspectX, int aspectY, int outputX, int outputY, Uri output) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
        this.output = output;
    }

    public CropIntentBuilder setSource(Uri source) {
        this.source = source;
        return this;
    }

    /** A Bitmap.CompressFormat name (JPEG when not set). */
    public CropIntentBuilder setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    public Intent build(Context context) {
        Intent intent = new Intent(ACTION_CROP);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the cropped image is not returned in the result intent but
        // written to the output URI below.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The output URI is also placed in ClipData because URI grant flags apply to the intent's
        // data and ClipData URIs, not to extras; this lets the write grant reach it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.putExtra("outputFormat", outputFormat != null ? outputFormat : "JPEG");
        intent.putExtra("noFaceDetection", true);
        // the crop screen reads the source and writes the output through their content URIs
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
