// Stand-in for Umeng's com.umeng.socialize.ShareAction (SDK not served): share() hands the link on to the WeChat SDK
// (com.tencent.mm.opensdk, served): a chat (WEIXIN) or Moments (WEIXIN_CIRCLE) message.
package com.umeng.socialize;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private final Activity activity;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction withMedia(UMVideo media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sends the media to WeChat; the listener gets onResult when WeChat accepted the request and
     * onError when WeChat is not installed or refused it.
     */
    public void share() {
        if (listener != null) listener.onStart(platform);
        String appId = PlatformConfig.getWeixinAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        if (!api.isWXAppInstalled()) {
            if (listener != null) listener.onError(platform, new IllegalStateException("WeChat is not installed"));
            return;
        }
        api.registerApp(appId);
        WXMediaMessage message;
        if (media instanceof UMVideo) {
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = media.toUrl();
            message = new WXMediaMessage(video);
        } else {
            WXWebpageObject web = new WXWebpageObject();
            web.webpageUrl = media.toUrl();
            message = new WXMediaMessage(web);
        }
        message.title = media.getTitle();
        message.description = media.getDescription();
        // Here the thumbnail is passed on at full size; Umeng shrinks it to WeChat's thumbnail
        // limit first.
        if (media.getThumbImage() != null) message.setThumbImage(media.getThumbImage().asBitmap());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Umeng reports onResult or onCancel only when WeChat returns to the app; here onResult
        // follows the send itself and onCancel is never called.
        if (api.sendReq(req)) {
            if (listener != null) listener.onResult(platform);
        } else if (listener != null) {
            listener.onError(platform, new IllegalStateException("WeChat refused the share request"));
        }
    }
}
