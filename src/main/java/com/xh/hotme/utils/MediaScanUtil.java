/*
 * Asks the system media scanner to index the given file paths and logs each path once its scan
 * completes.
 */
package com.xh.hotme.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.List;

/**
 * A MediaScannerConnection helper class.
 */

public class MediaScanUtil {

  public static void scanFiles(Context context, List<String> files) {
    // Null MIME types let the scanner infer each file's type from its extension. A null list
    // throws here.
    MediaScannerConnection.scanFile(context,
        files.toArray(new String[0]),
        null,
        new MediaScannerConnection.OnScanCompletedListener() {
          @Override
          public void onScanCompleted(String path, Uri uri) {
            AppTrace.d("MediaScannerHelper", "onScanCompleted: path=" + path);
          }
        });
  }
}
