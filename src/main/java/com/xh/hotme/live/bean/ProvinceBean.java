/*
 * Response with a code, a message and a list of provinces, each a provinceCode and a name.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProvinceBean {

    public Integer code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String provinceCode;
        public String name;
    }
}
