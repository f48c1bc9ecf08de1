/*
 * Response with a code, a message and a list of cities, each a cityCode and a name.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CityBean {

    public Integer code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String cityCode;
        public String name;
    }
}
