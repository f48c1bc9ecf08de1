package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveUrlEvent implements Serializable {
    public boolean third_party;    // false 无第三方直播
    public int third_plt;          // 直播平台 type
    public String url_push;         // 推流地址
    public String url_pull;         // 拉流地址
    /**
     * Pull address of the commentary stream, paired with url_push_commentary.
     */
    public String url_pull_commentary;
    public String url_push_commentary; // 解说直播的推流
    public boolean commentary;   // 是否支持解说

    /**
     * Spells out the field defaults: no third party, platform 0, every URL null and commentary
     * off.
     */
    public LiveUrlEvent() {
        third_party = false;   // false 无第三方直播
        third_plt = 0;         // 直播平台 type
        url_push = null;       // 推流地址
        url_pull = null;       // 拉流地址
        url_pull_commentary = null;
        url_push_commentary = null;    // 解说 推流地址
        commentary = false;     // 是否支持解说
    }
}
