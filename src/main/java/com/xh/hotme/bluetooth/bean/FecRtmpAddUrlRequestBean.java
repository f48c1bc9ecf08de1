/*
 * Request for command add_fec_live_url with url, key and a fixed plt of 4. It starts with the url
 * as given and an empty key, then may split the url using a live address and key stored in
 * preferences; both results are logged.
 */
package com.xh.hotme.bluetooth.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.PrefsUtil;

import org.json.JSONObject;

@Keep
public class FecRtmpAddUrlRequestBean extends BaseBluetoothBean {
    String url;
    String key;
    final int plt;

    public FecRtmpAddUrlRequestBean(String url) {
        c = "add_fec_live_url";
        this.url = url;
        this.key = "";
        this.plt = 4;

        initKey(url);

        AppTrace.d("FecRtmpAddUrlRequestBean","url:"+url);
        AppTrace.d("FecRtmpAddUrlRequestBean","key:"+key);
    }

    private void initKey(String url){
        String mac = DeviceManager.getDeviceIdOrLast();
        String data = PrefsUtil.getInstance().getString2("user_other_live" + mac);
        if (!TextUtils.isEmpty(data)){
            try {
                JSONObject obj = new JSONObject(data);
                String tmpUrl = obj.optString("address");
                String tmpKey = obj.optString("key");

                if (url.equals(tmpUrl + tmpKey)|| url.equals(tmpUrl)){
                    this.url = tmpUrl;
                    this.key = tmpKey;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
