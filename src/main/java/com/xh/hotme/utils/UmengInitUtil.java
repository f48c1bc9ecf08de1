/*
 * Configures the Umeng SDK and its WeChat platform settings, then fetches the OAID asynchronously;
 * PrefsUtil calls this only after the user agrees to the privacy content.
 */
package com.xh.hotme.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;
import com.xh.hotme.HotmeApplication;

public class UmengInitUtil {

    /**
     * 初始化umeng第三方的服务
     */
    public static void initUmengSdk(Context context) {
        //各个平台的初始化信息
        /**
         * appkey：友盟申请的应用 key；
         * appChannel：应用程序包发布渠道;
         * deviceType：设备类型，1 为手机；
         * pushSecret: 友盟push推送的secret，如果不使用推送，该参数可为空
         */
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", 1, "");
        //微信平台
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // Must match the FileProvider authority that WechatShareUtil uses to build the URIs of
        // shared files.
        PlatformConfig.setWXFileProvider("com.xh.hotme.fileprovider");
        // 获取OAID
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                AppTrace.d("UMConfigure", "oaid = "+oaid);
                // Set inside the callback, so statusText holds no OAID until the lookup answers.
                HotmeApplication.getInstance().statusText = oaid;
            }
        });
    }
}
