/*
 * Turns an Android Bitmap into an uncompressed 24-bit BMP image held in memory, optionally
 * Base64-encoded, and loads a Bitmap from a content Uri. bitmapToBase64 calls bitmapToBmpBuffer.
 * That method writes a 54-byte header through the little-endian helpers intToBytes and
 * shortToBytes, then writes the pixel rows.
 */
package com.xh.hotme.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class BitmapUtil {

  /**
   * Returns an empty string for a null bitmap or when building the buffer throws. NO_WRAP keeps
   * the Base64 output on one line.
   */
  public static String bitmapToBase64(Bitmap bitmap) {
    if (bitmap == null) {
      return "";
    }
    String base64 = "";
    try {
      ByteBuffer buffer = bitmapToBmpBuffer(bitmap);

      base64 = Base64.encodeToString(buffer.array(), Base64.NO_WRAP);
    } catch (IOException e) {
      base64 = "";
    } finally {
      return base64;
    }
  }

  public static ByteBuffer bitmapToBmpBuffer(Bitmap bitmap) throws IOException {
    boolean needAppendAlphaByte = false;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Each BMP row must be a multiple of 4 bytes. With 3 bytes per pixel, a width of 5 gives 15
    // bytes, so one 0xFF padding byte is appended to every row.
    int rowLength = width * 3;
    byte[] addChar = null;
    int ownWidth = rowLength % 4;
    if (ownWidth > 0) {
      ownWidth = 4 - ownWidth;
      addChar = new byte[ownWidth];
      for (int i = 0; i < ownWidth; i++) {
        addChar[i] = (byte) -1;
      }

      needAppendAlphaByte = true;
    }

    int pixelNum = width * height;
    int pixels[] = new int[pixelNum];
    // Pixel data size: for width 5 and height 2 this is 16 * 2 = 32 bytes. len = 54 + 32 = 86,
    // which is the 14-byte file header plus the 40-byte info header plus the pixels.
    int dw = (rowLength + (needAppendAlphaByte ? addChar.length : 0)) * height;
    int len = 54 + dw;
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

    ByteBuffer buffer = ByteBuffer.allocate(len);

    // File header: two signature bytes, the total file size, two reserved zero shorts, then offset
    // 54, where the pixel data starts.
    buffer.put((byte) 66);
    buffer.put((byte) 77);
    buffer.put(intToBytes(len));
    buffer.put(shortToBytes((short) 0));
    buffer.put(shortToBytes((short) 0));
    buffer.put(intToBytes(54));
    // Info header: its own size 40, then width and height, one plane, 24 bits per pixel, no
    // compression, the pixel data size and four zero fields.
    buffer.put(intToBytes(40));
    buffer.put(
        intToBytes(needAppendAlphaByte ? (addChar.length == 3 ? width + 1 : width) : width));
    buffer.put(intToBytes(height));
    buffer.put(shortToBytes((short) 1));
    buffer.put(shortToBytes((short) 24));
    buffer.put(intToBytes(0));
    buffer.put(intToBytes(dw));
    buffer.put(intToBytes(0));
    buffer.put(intToBytes(0));
    buffer.put(intToBytes(0));
    buffer.put(intToBytes(0));

    // Rows are written bottom-up, as a positive BMP height requires. k starts at the first pixel
    // of the last row and steps back one row on each pass.
    int k = (height - 1) * width;
    for (int h = height; h > 0; k -= width, h--) {
      for (int j = k; j < width + k; j++) {
        // Each ARGB pixel is written as blue, green, red, taking the low byte first. Alpha is
        // dropped.
        buffer.put((byte) (pixels[j] & 0xff));
        buffer.put((byte) ((pixels[j] & 0xff00) >> 8));
        buffer.put((byte) ((pixels[j] & 0xff0000) >> 16));
      }
      if (needAppendAlphaByte) {
        buffer.put(addChar);
      }
    }
    return buffer;
  }

  /**
   * Little-endian, so 86 becomes {86, 0, 0, 0}. The declared IOException is never thrown.
   */
  public static byte[] intToBytes(int n) throws IOException {
    byte b[] = new byte[4];
    b[0] = (byte) (n & 0xff);
    b[1] = (byte) ((n & 0xff00) >> 8);
    b[2] = (byte) ((n & 0xff0000) >> 16);
    b[3] = (byte) ((n & 0xff000000) >> 24);
    return b;
  }

  public static byte[] shortToBytes(short n) throws IOException {
    byte b[] = new byte[2];
    b[0] = (byte) (n & 0xff);
    b[1] = (byte) ((n & 0xff00) >> 8);
    return b;
  }

  /**
   * Returns null when the resolver yields no stream, when the data can't be decoded, or when
   * opening the stream throws. Exceptions are logged.
   */
  public static Bitmap uriToBitmap(Context context, Uri uri) {
    Bitmap bitmap = null;
    try {
      InputStream inputStream = context.getContentResolver().openInputStream(uri);
      if (inputStream != null) {
        bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
      }
    } catch (Exception e) {
      AppTrace.e("BitmapUtil", "uri2Bitmap: Exception " + e.getMessage());
    }
    return bitmap;
  }
}
