/*
 * Shows toasts through CustomToast. l uses the application context with R.style.HotMeToast_Long; s
 * uses the top activity with R.style.HotMeToast; the int overloads resolve a string resource
 * first. Null or empty messages show nothing. Any message containing "Exception" is logged and
 * replaced by a fixed network-trouble notice.
 */
package com.xh.hotme.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.ActivityStackManager;
import toast.CustomToast;

@Keep
public class ToastUtil {

  protected static final String TAG = ToastUtil.class.getSimpleName();

  public static void l(String message) {
    if (!TextUtils.isEmpty(message)) {
      if (message.indexOf("Exception") != -1) {
        AppTrace.d(TAG, "toast message is exception: " + message);
        message = "网络不给力, 请稍后再试";
      }

      CustomToast customToast = CustomToast.makeText(
          HotmeApplication.getAppContext(),
          message, R.style.HotMeToast_Long
      );
      AppTrace.d(TAG, message);
      customToast.show();
    }
  }

  public static void s(String message) {
    if (!TextUtils.isEmpty(message)) {
      if (message.contains("Exception")) {
        AppTrace.d(TAG, "toast message is exception: " + message);
        message = "网络不给力, 请稍后再试";
      }

      // Shows nothing when no top activity is tracked or when it is finishing or destroyed, so the
      // toast is never attached to a dying activity.
      Activity activity = ActivityStackManager.impl.getTopActivity();
      if (activity != null) {
        boolean isDestroyed = activity.isDestroyed();
        if (isDestroyed || activity.isFinishing()) {
          return;
        }

        CustomToast customToast = CustomToast.makeText(
            activity,
            message, R.style.HotMeToast
        );
        AppTrace.d(TAG, message);
        customToast.show();
      }
    }
  }

  public static void l(int resId) {

    String message = HotmeApplication.getAppContext().getString(resId);
    ToastUtil.l(message);
  }

  public static void s(int resId) {

    String message = HotmeApplication.getAppContext().getString(resId);
    ToastUtil.s(message);
  }
}
