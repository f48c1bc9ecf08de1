/*
 * Common response whose data payload is a nullable Boolean flag.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import com.xh.hotme.live.bean.CommonResponse;

@Keep
public class AIEnableAnalyseBean extends CommonResponse {
    public Boolean data;
}
