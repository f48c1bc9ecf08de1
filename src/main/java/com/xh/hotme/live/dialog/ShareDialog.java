/*
 * Share sheet offering four actions for one URL: a WeChat share, a WeChat Moments share, copying
 * the link, and showing a QR code. Callers fill url, name, subName and the video flag through
 * setters. The click handlers read those fields at tap time. Both share actions go through Umeng's
 * ShareAction with a listener that shows a toast and dismisses the sheet. Copying and the QR code
 * work locally and also dismiss.
 */
package com.xh.hotme.live.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogShareLiveBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

@Keep
@SheetHeight
public class ShareDialog extends BaseViewBindingDialog<DialogShareLiveBinding> {
    private String url;
    private String subName;
    private String name;
    /**
     * When true, the WeChat share sends the URL as a UMVideo instead of a UMWeb; the Moments share
     * ignores this flag.
     */
    private boolean _shareAsVideo = false;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike SelectCityDialog, this sheet can be closed with back or an outside tap.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onInit() {

        viewBinding.ivClose.setOnClickListener(v -> dismiss());
        // ShareAction needs an Activity, so the casts below throw ClassCastException unless the
        // owner context is one.
        final Context context = getOwnerContext();
        viewBinding.ivWx.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                UMImage thumb = new UMImage(context, R.mipmap.share_image1);
                BaseMediaObject media= null;
                // media is declared as BaseMediaObject, so the flag is checked again further down
                // and the cast selects the matching withMedia overload.
                if(_shareAsVideo) {
                    media = new UMVideo(url);
                }else{
                    media = new UMWeb(url);
                }
                // The title is name and the description is subName, with the app's share image as
                // thumbnail.
                media.setTitle(name);
                //设置缩略图
                media.setThumb(thumb);
                media.setDescription(subName);
                ShareAction action = new ShareAction((Activity) context);
                if(_shareAsVideo) {
                    action.withMedia((UMVideo)media);
                }else{
                    action.withMedia((UMWeb)media);
                }
                        action.setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // Result, error and cancel each show a toast and close the sheet;
                                // onStart does nothing.
                                ToastUtil.s(getContext().getString(R.string.info_share_success));
                                dismiss();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.s(getContext().getString(R.string.info_share_fail));
                                dismiss();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                //分享取消
                                ToastUtil.s(getContext().getString(R.string.info_share_cancel));
                                dismiss();
                            }
                        }).share();
                return false;
            }
        });

        viewBinding.ivFriend.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                UMImage thumb = new UMImage(context, R.mipmap.ic_launcher);
                UMWeb web = new UMWeb(url);
                // Moments always shares a web link with a fixed title. It uses name as the
                // description and the launcher icon as thumbnail.
                web.setTitle("热我相机");
                web.setThumb(thumb);
                web.setDescription(name);
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtil.s(getContext().getString(R.string.info_share_success));
                                dismiss();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.s(getContext().getString(R.string.info_share_fail));
                                dismiss();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                //分享取消
                                ToastUtil.s(getContext().getString(R.string.info_share_cancel));
                                dismiss();
                            }
                        }).share();

                return false;
            }
        });

        // 复制链接
        viewBinding.ivLink.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "url"; the toast confirms the copy and the sheet then
                // closes.
                cmb.setPrimaryClip(ClipData.newPlainText("url", url));
                ToastUtil.s(getContext().getString(R.string.copied));
                dismiss();
                return false;
            }
        });


        viewBinding.ivCode.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    // Encodes url into a 400x400 QR bitmap, with the launcher icon decoded and
                    // passed in as the logo.
                    Bitmap qrCodeBitmap = CodeUtils.createImage(url, 400, 400,
                            BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    QrCodeDialog qrCodeDialog = new QrCodeDialog(context);
                    // The QR dialog is shown first and then filled through its setters. Any
                    // failure here is printed, and the share sheet closes either way.
                    qrCodeDialog.showOnCenter(0);
                    qrCodeDialog.setName(name);
                    qrCodeDialog.setBitmap(qrCodeBitmap);
                }catch (Exception e){
                    e.printStackTrace();
                }
                dismiss();
                return false;
            }
        });
    }


    /**
     * The setters only store values, and the handlers read them when tapped, so they may be called
     * before or after the sheet is shown.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setShareAsVideo(boolean asVideo){
        _shareAsVideo = asVideo;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
