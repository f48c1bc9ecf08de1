/*
 * Response envelope for usage records: code and msg with a data object holding rows, each row one
 * usage entry with a numeric usedType, competition name and content, time, device and phone, later
 * grouped by RecordContentBean.
 */
package com.xh.hotme.me.setmeal.bean;

import java.io.Serializable;
import java.util.List;

public class UsageRecordBean implements Serializable {

    public Integer code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<RowsBean> rows;

        public static class RowsBean implements Serializable {

            public String createTime;
            public Integer usedType;
            public String competitionName;
            public String usedId;
            public String competitionContent;
            public String deviceId;
            public String phoneNumber;
        }
    }
}
