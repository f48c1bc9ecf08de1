package com.xh.hotme.utils;

import com.xh.hotme.HotmeApplication;

public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = HotmeApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(int dpValue) {
        return dip2px((float) dpValue);
    }
}
