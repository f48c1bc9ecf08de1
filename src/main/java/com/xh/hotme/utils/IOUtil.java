package com.xh.hotme.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /**
     * Closes each stream that is not null; a failure to close one does not stop the others.
     */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
