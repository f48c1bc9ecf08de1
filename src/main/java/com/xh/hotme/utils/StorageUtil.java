/*
 * Reports the free bytes on external storage and checks a required size against them.
 */
package com.xh.hotme.utils;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
    //获取外部存储的可用空间（字节）
    public static long getAvailableStorageBytes() {
        //获取可用的磁盘空间大小
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long blockSize = sf.getBlockSizeLong();
        long availableBlocks = sf.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    /**
     * 比较剩余储存空间和所需大小，判断剩余储存空间是否足够
     *
     * @param size 所需字节数
     * @return true 空间满足预期
     */
    public static boolean hasEnoughSpace(long size) {
        // Strict comparison: with 10 free blocks of 4096 bytes (40960), a request of exactly 40960
        // returns false.
        return size < StorageUtil.getAvailableStorageBytes();
    }
}
