/*
 * Shares an image or video to WeChat through an ACTION_SEND intent aimed at WeChat's own share
 * activity. shareImage and shareVideo choose how to build the content URI: when supportsFileShare
 * and isFileShareEnabled both pass, getFileUriForWechat builds it and grants WeChat read access;
 * otherwise a FileProvider URI is built from the application context. Both ways end in
 * sendImageIntent or sendVideoIntent, which look up the WeChat share activity, show a toast if
 * none is found, and otherwise start it with read permission on the URI. Every URI uses the
 * fileprovider authority also given to the Umeng WeChat configuration.
 */
package com.xh.hotme.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;

import java.io.File;
import java.util.List;

public class WechatShareUtil {

    /**
     * 检查当前设备是否支持文件分享。
     *
     * @param api 微信 API 实例。
     * @return 支持返回 true；否则返回 false。
     */
    public static boolean supportsFileShare(IWXAPI api) {
        // Compares the support level the installed WeChat reports against a fixed minimum; below
        // it, callers fall back to plain FileProvider sharing.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * 通过 FileProvider 生成图片的 Uri，再调用微信分享
     *
     * @param filePath 文件的路径
     */
    public static void shareImageFromPath(Context context, String filePath) {
        File file = new File(filePath);
        // No explicit grant is made on this path; the read flag that sendImageIntent adds to the
        // intent carries the permission.
        Uri imageUri = FileProvider.getUriForFile(HotmeApplication.getAppContext(),
                "com.xh.hotme.fileprovider", file);
        sendImageIntent(context, imageUri);
    }

    /**
     * 将 Uri 字符串解析后分享图片到微信
     *
     * @param context
     * @param imgUriString
     */
    public static void shareImageByUriString(Context context, String imgUriString) {
        sendImageIntent(context, Uri.parse(imgUriString));
    }

    public static void shareImage(Context context, String filePath) {
        // A new API object is created for each share, only to read the support level.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (supportsFileShare(api) && isFileShareEnabled()) { // 动态开关处理
            File imageFile = new File(filePath);
            // getFileUriForWechat returns null for a missing file, so the file must exist before
            // this call.
            String contentUri = getFileUriForWechat(context, imageFile);
            shareImageByUriString(context, contentUri);
        } else {
            shareImageFromPath(context, filePath);
        }
    }

    /**
     * 调用微信分享
     *
     * @param filePath
     */
    public static void shareVideoFromPath(Context context, String filePath) {
        File file = new File(filePath);
        Uri videoUri = FileProvider.getUriForFile(HotmeApplication.getAppContext(),
                "com.xh.hotme.fileprovider", file);
        sendVideoIntent(context, videoUri);
    }

    public static void shareVideo(Context context, String filePath) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (supportsFileShare(api) && isFileShareEnabled()) { // 动态开关处理
            File videoFile = new File(filePath);
            String contentUri = getFileUriForWechat(context, videoFile);
            shareVideoByUriString(context, contentUri);
        } else {
            shareVideoFromPath(context, filePath);
        }
    }

    /**
     * 将 Uri 字符串解析后分享视频到微信
     *
     * @param context
     * @param videoUriString
     */
    public static void shareVideoByUriString(Context context, String videoUriString) {
        sendVideoIntent(context, Uri.parse(videoUriString));
    }

    /**
     * 生成文件的 content Uri，并授予微信读取权限
     *
     * @param filename
     * @return Uri 字符串；文件为空或不存在时返回 null
     */
    public static String getFileUriForWechat(Context context, File filename) {
        if (filename == null || !filename.exists()) {
            return null;
        }

        Uri attachmentUri = FileProvider.getUriForFile(context, "com.xh.hotme.fileprovider", filename);
        // The grant goes straight to the WeChat package and lasts until it is revoked, so the URI
        // can be passed on as a plain string.
        context.grantUriPermission("com.tencent.mm", attachmentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return attachmentUri.toString();
    }

    /**
     * 查找微信分享Activity
     *
     * @return 未找到时返回 null
     */
    public static String findWechatShareActivity() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        //  获取手机中应用的信息
        PackageManager pm = HotmeApplication.getAppContext().getPackageManager();
        // 通过PackageManager获取的所有能进行分享的应用
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfos) {
            String className = info.activityInfo.name;
            // The first activity whose class name contains the WeChat package becomes the share
            // target.
            if (className.contains("com.tencent.mm")) {
                return className;
            }
        }
        return null;
    }

    public static void sendVideoIntent(Context context, Uri videoUri) {
        Intent videoIntent = new Intent(Intent.ACTION_SEND);
        videoIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        videoIntent.setType("video/*");

        // setFlags replaces all flags with NEW_TASK, which is needed when context is not an
        // Activity; the read flag is added later with addFlags so that this step does not wipe it.
        videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        videoIntent.addCategory(Intent.CATEGORY_DEFAULT);

        /* 指定分享到哪个第三方应用*/
        /**
         * 指定包名
         */
        String packageName = "com.tencent.mm";
        videoIntent.setPackage(packageName);

        // Null means no WeChat activity accepts a share, which is shown as the prompt to install
        // WeChat.
        String wxActivityName = findWechatShareActivity();
        if (null == wxActivityName) {//未安装微信
            ToastUtil.s(context.getResources().getString(R.string.info_install_wechat));
            return;
        }
        ComponentName comp = new ComponentName(packageName, wxActivityName);
        videoIntent.setComponent(comp);

        /** FLAG_GRANT_READ_URI_PERMISSION: 微信中能读到的前提 */
        videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 跳转至第三方分享应用页面
        if (videoIntent.resolveActivity(context.getPackageManager()) != null) {
            // Reached only if the explicit component still resolves; otherwise a different toast
            // is shown.
            context.startActivity(videoIntent);
        } else {
            ToastUtil.s(context.getResources().getString(R.string.info_no_wechat));
        }
    }

    public static void sendImageIntent(Context context, Uri imageUri) {
        Intent imageIntent = new Intent(Intent.ACTION_SEND);
        imageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        imageIntent.setType("image/*");
        imageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        imageIntent.addCategory(Intent.CATEGORY_DEFAULT);

        /* 指定分享到哪个第三方应用*/
        /**
         * 指定包名
         */
        String packageName = "com.tencent.mm";
        imageIntent.setPackage(packageName);

        String wxActivityName = findWechatShareActivity();
        if (null == wxActivityName) {//未安装微信
            ToastUtil.s(context.getResources().getString(R.string.info_install_wechat));
            return;
        }
        ComponentName comp = new ComponentName(packageName, wxActivityName);
        imageIntent.setComponent(comp);

        /** FLAG_GRANT_READ_URI_PERMISSION: 微信中能读到的前提 */
        imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 跳转至第三方分享应用页面
        if (imageIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(imageIntent);
        } else {
            ToastUtil.s(context.getResources().getString(R.string.info_no_wechat));
        }
    }

    /**
     * Always true, so the choice in shareImage and shareVideo rests only on supportsFileShare.
     */
    public static boolean isFileShareEnabled() {
        return true;
    }
}
