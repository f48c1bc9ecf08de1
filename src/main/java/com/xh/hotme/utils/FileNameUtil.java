/*
 * Returns the text after the last '/', e.g. "a/b/c.apk" gives "c.apk"; null or empty gives "".
 */
package com.xh.hotme.utils;

import android.text.TextUtils;

public class FileNameUtil {
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int lastUnixPos = path.lastIndexOf('/');
        if (lastUnixPos != -1) {
            return path.substring(lastUnixPos + 1);
        }
       return path;
    }
}
