/*
 * Shows the soft-AP SSID and password together with a QR code that encodes them, plus the BLE
 * device name, as JSON, and lets the user share that QR image. initData reads the extras and
 * builds the JSON. showQrCode renders it into qrBitmap, which the share action saves as a JPEG in
 * the download directory before sharing. onDestroy recycles the bitmap and resets the device
 * connection.
 */
package com.xh.hotme.camera.softap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivitySoftApInfoBinding;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.QrCodeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.WechatShareUtil;

import api.DeviceApiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ble.BleManager;

public class CameraSoftApInfoActivity extends BaseActivity<ActivitySoftApInfoBinding> {
    public String ssid;
    public String password;
    public Bitmap qrBitmap;
    public final int noRequestCode=-1;


    public static void startInfoActivity(Activity activity, String ssid, String password) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CameraSoftApInfoActivity.class);
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", password);
        activity.startActivity(intent);
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 named imageName, creating only the last directory
     * level if it is missing. It then asks the media scanner to index the file. Returns the
     * compress result, or false on IOException.
     */
    public static boolean saveBitmapToDownloads(Context context, Bitmap bitmap, String imageName) {
        boolean ret = false;
        String dirPath = AppFileUtil.getDownloadDirectory();

        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, imageName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }

        if (ret) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public void initData() {
        if (getIntent() != null) {
            ssid = getIntent().getStringExtra("ssid");
            password = getIntent().getStringExtra("password");
        }
        viewBinding.ssid.setText(ssid);
        viewBinding.password.setText(password);
        String bleDevName = BleManager.getBleDeviceName();
        JSONObject jo = new JSONObject();
        // The short keys s, p and b make up the payload that the QR code carries.
        jo.put("s", ssid);
        jo.put("p", password);
        jo.put("b", bleDevName);
        // The thread only posts to the UI thread, so QR rendering and the view update both run on
        // the main thread.
        new Thread(() -> showQrCodeOnUiThread(jo)).start();
    }

    public final void showQrCodeOnUiThread(JSONObject jo) {
        runOnUiThread(() -> showQrCode(jo));
    }

    public final void showQrCode(JSONObject jo) {
        // The image is square, 220dp on each side, converted to pixels for the current screen
        // density.
        int width = DensityUtil.dip2px(220f);
        qrBitmap = QrCodeUtil.createQrCode(jo.toJSONString(), width, width, 0);
        viewBinding.qrcode.setImageBitmap(qrBitmap);
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.camera_fast_transfer_qcode));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        viewBinding.titleBar.tvRight.setText(getString(R.string.share));
        viewBinding.titleBar.ivRight.setVisibility(View.GONE);

        viewBinding.titleBar.tvRight.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Sharing needs the bitmap from showQrCode; a tap before it exists only shows a
                // retry toast.
                if (qrBitmap == null) {
                    ToastUtil.s(getString(R.string.retry_later));
                    return true;
                }
                if (saveBitmapToDownloads(CameraSoftApInfoActivity.this, qrBitmap, ssid + ".jpg")) {
                    // Rebuilds the same path that saveBitmapToDownloads wrote: ssid plus .jpg
                    // under the download directory.
                    File file = new File(AppFileUtil.getDownloadDirectory(), ssid + ".jpg");
                    WechatShareUtil.shareImage(CameraSoftApInfoActivity.this, file.getPath());
                }
                return true;
            }
        });

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.qccde_text_red));
        String msg=getString(R.string.qrcode_hint);
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(msg);
        // Colours the hint characters at indices 2 through 8 red; the end index 9 is exclusive.
        spannableStr.setSpan(colorSpan, 2, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.softapHint.setText(spannableStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory, and clearing the field makes the share action see
        // null.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        qrBitmap=null;
        DeviceApiManager.resetConnection();
    }
}
