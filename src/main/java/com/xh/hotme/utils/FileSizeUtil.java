/*
 * Formats byte counts as short strings with two decimal places in B, KB, MB or GB, dividing by
 * 1024 for each unit.
 */
package com.xh.hotme.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FileSizeUtil {

  public static String formatFileSize(long size) {
    // With pattern #.00, 1536 gives 1.50KB and 512 gives 512.00B. Zero is special-cased to 0B.
    NumberFormat nf = new DecimalFormat("#.00");

    if (size == 0) {
      return "0B";
    } else if (size < 1024) {
      return nf.format(size) + "B";
    } else if (size < 1024 * 1024) {
      return nf.format(size / 1024D) + "KB";
    } else if (size < 1024 * 1024 * 1024) {
      return nf.format(size / (1024 * 1024D)) + "MB";
    } else {
      return nf.format(size / (1024 * 1024 * 1024D)) + "GB";
    }
  }

  /**
   * Only a value strictly above 1024 moves up a unit, so exactly 1024 stays "1024.00 B". The
   * decimal separator follows the default locale.
   */
  public static String formatDoubleSize(double size) {
    String base = "B";
    if (size > 1024) {
      size /= 1024;
      base = "KB";
    }
    if (size > 1024) {
      size /= 1024;
      base = "MB";
    }
    if (size > 1024) {
      size /= 1024;
      base = "GB";
    }
    return String.format(Locale.getDefault(), "%.2f %s", size, base);
  }

}
