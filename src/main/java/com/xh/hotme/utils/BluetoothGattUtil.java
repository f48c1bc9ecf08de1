/*
 * Asks a BluetoothGatt to drop its cached services by invoking its refresh method through
 * reflection.
 */
package com.xh.hotme.utils;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 清除BluetoothGatt缓存
 */
public class BluetoothGattUtil {
  /**
   * Returns false for a null gatt, or when the method lookup or the invocation throws.
   */
  public static boolean refreshGattCache(BluetoothGatt gatt) {
    boolean isSuccess = false;
    try {
      if (null != gatt) {
        Method localMethod = gatt.getClass().getMethod("refresh");
        if (localMethod != null) {
          isSuccess = ((Boolean) localMethod.invoke(gatt)).booleanValue();
        }
      }
    } catch (Exception localException) {
      Log.i("Config", "An exception occured while refreshing device");
    }
    return isSuccess;
  }

}
