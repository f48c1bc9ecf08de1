package com.xh.hotme.utils;

import android.text.TextUtils;

public class FileNameUtil {
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int lastUnixPos = path.lastIndexOf('/');
        if (lastUnixPos != -1) {
            String s = path.substring(lastUnixPos + 1);
            return s;
        }
       return path;
    }
}
