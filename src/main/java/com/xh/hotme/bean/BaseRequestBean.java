package com.xh.hotme.bean;

import androidx.annotation.Keep;

/**
 * 请求基类
 */
@Keep
public class BaseRequestBean {
}
