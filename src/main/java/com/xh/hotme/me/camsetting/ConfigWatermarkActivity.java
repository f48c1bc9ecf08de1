/*
 * Lets the user pick a watermark image, preview it, and send it to the connected camera device as
 * Base64, or ask the device to delete its watermark. A save sends the bitmap and posts a 20-second
 * timeout on _handler; the reply arrives as a SetWatermarkEvent over EventBus, which cancels that
 * timeout. Only after the device answers "ok" is the picked image copied to WATERMARK_FILE, so
 * initView can preview it next time. In soft AP mode the save and reset actions first send the
 * user to enable the AP or join its Wi-Fi, and onActivityResult replays the same click on return.
 * watermarkBitmap and watermarkPath are shared: onImageReady sets them, and delete, reset and
 * onDestroy clear the bitmap.
 */
package com.xh.hotme.me.camsetting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.camera.NetworkManager;

import app.imagecapture.ImagePicker;
import app.imagecapture.PhotoCallback;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.bean.DeleteWatermarkRequestBean;
import com.xh.hotme.bluetooth.bean.SetWatermarkRequestBean;
import com.xh.hotme.bluetooth.event.DeleteWatermarkEvent;
import com.xh.hotme.bluetooth.event.SetWatermarkEvent;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.databinding.ActivityConfigWatermarkBinding;
import com.xh.hotme.me.shared.SelectPhotoDialog;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BitmapUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.FileUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 配置水印
 */
@Dismissible
public class ConfigWatermarkActivity extends BaseActivity<ActivityConfigWatermarkBinding> implements View.OnClickListener, PhotoCallback {
    /**
     * Local copy of the last watermark the device accepted, in a "com.xh.hotme" folder under the
     * external storage root. initView reads it for the preview, onSetWatermark writes it and
     * onDeleteWatermark deletes it.
     */
    public static final File WATERMARK_FILE = new File(Environment.getExternalStorageDirectory(), String.format("%s/watermark.jpg", "com.xh.hotme"));
    /**
     * Image that btn_ok sends. When it is null there is nothing to send, so btn_ok just finishes.
     * It is recycled and set to null on delete, on a successful reset and in onDestroy.
     */
    public Bitmap watermarkBitmap = null;
    public ModalDialog joinWifiDialog;
    public ModalDialog softApDialog;
    public ModalDialog resetDialog;
    public ImagePicker watermarkHelper;
    /**
     * Set only by onImageReady, even when decoding fails. It is the source file copied into
     * WATERMARK_FILE once the device confirms.
     */
    public String watermarkPath = null;

    /**
     * Mirrors the "pref_hide_osd" preference that the switch edits. It is stored locally and never
     * sent to the device from here.
     */
    public boolean hideOsdScore;

    /**
     * Loaded in initView and shown by onSetWatermarkTimeout when no reply arrives in time.
     */
    public String timeoutMessage;


    /**
     * A cancelled pick leaves the current preview and bitmap as they are.
     */
    @Override
    public void onCancelled() {
    }

    /**
     * Decodes the picked file and previews it at 2x scale. If decodeFile returns null (an
     * unreadable file), a toast is shown and watermarkBitmap stays null, so a later btn_ok
     * finishes instead of sending.
     */
    @Override
    public void onImageReady(String imagePath) {
        watermarkPath = imagePath;
        watermarkBitmap = BitmapFactory.decodeFile(imagePath);
        if (watermarkBitmap != null) {
            viewBinding.watermark.setImageBitmap(watermarkBitmap);
            viewBinding.watermark.setScaleX(2f);
            viewBinding.watermark.setScaleY(2f);
        } else {
            ToastUtil.s(getString(R.string.info_watermark_decode_error));
        }
    }

    /**
     * Kept in a final field so the instance posted in onClick is the same one that onSetWatermark
     * removes. removeCallbacks matches by instance.
     */
    public final Runnable timeoutRunnable = () -> onSetWatermarkTimeout();

    /**
     * Runs 20000 ms after a send that got no SetWatermarkEvent. It only closes the progress dialog
     * and shows a toast; the request itself is not cancelled.
     */
    public final void onSetWatermarkTimeout() {
        DialogUtil.dismissDialog();
        ToastUtil.s(timeoutMessage);
    }

    /**
     * The early return stops a second dialog from stacking on a visible one. Confirming sends
     * DeleteWatermarkRequestBean without a timeout, and the outcome comes back as a
     * DeleteWatermarkEvent in onDeleteWatermark.
     */
    public final void showResetDialog() {
        if (resetDialog != null && resetDialog.isShowing()) return;
        resetDialog = new ModalDialog(this);
        resetDialog.setTitle(getString(R.string.reset_watermark));
        resetDialog.setMessage(getString(R.string.info_confirm_reset_watermark));
        resetDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                DeviceApiManager.sendCommand(new DeleteWatermarkRequestBean());
                return true;
            }
        });

        resetDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                resetDialog.dismiss();
                return true;
            }
        });
        resetDialog.show();
    }

    /**
     * requestCode comes back to onActivityResult: 1002 retries a reset and 1004 retries a save
     * once the user returns from the Wi-Fi settings.
     */
    public final void showJoinWifiDialog(String message, final int requestCode) {
        if (joinWifiDialog != null && joinWifiDialog.isShowing()) return;
        joinWifiDialog = new ModalDialog(this);
        joinWifiDialog.setMessage(message);
        joinWifiDialog.setPositiveButton(getString(R.string.wifi_join), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                WifiSettingsLauncher.launchForResult(ConfigWatermarkActivity.this, requestCode);
                return true;
            }
        });
        joinWifiDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                joinWifiDialog.dismiss();
                return true;
            }
        });
        joinWifiDialog.show();
    }

    /**
     * Opens the soft AP screen with NetworkManager's current SSID, password and AP state. The
     * requestCode is 1001 for a reset and 1003 for a save, so onActivityResult knows which action
     * to repeat.
     */
    public final void showSoftApDialog(final int requestCode) {
        if (softApDialog != null && softApDialog.isShowing()) return;
        softApDialog = new ModalDialog(this);
        softApDialog.setMessage(getString(R.string.start_softap_before_set_watermark));
        softApDialog.setPositiveButton(getString(R.string.wifi_open), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                CameraSoftApActivity.startSoftApForResult(ConfigWatermarkActivity.this, NetworkManager.getInstance().getApSsid(),
                        NetworkManager.getInstance().getApPassword(), NetworkManager.getInstance().getApState(), requestCode);
                return true;
            }
        });
        softApDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                softApDialog.dismiss();
                return true;
            }
        });
        softApDialog.show();
    }

    @Override
    public void initData() {
        // Binds the picker to this activity, which also receives its callbacks as the
        // PhotoCallback, and restores the saved match name.
        watermarkHelper = ImagePicker.getInstance(this);
        viewBinding.etMatchName.setText(PrefsUtil.getInstance().getDefaultMatchName());

    }

    @Override
    public void initView() {
        timeoutMessage = getString(R.string.request_timeout);
        viewBinding.titleBar.tvTitle.setText(R.string.watermark_config);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.btnOk.setOnClickListener(this);
        viewBinding.btnReset.setOnClickListener(this);
        viewBinding.btnSelectWatermark.setOnClickListener(this);
        viewBinding.btnDelete.setOnClickListener(this);
        // Previews the last accepted watermark. If the file is missing, decodeFile returns null
        // and the placeholder stays. A bitmap loaded here is also what btn_ok would send again.
        watermarkBitmap = BitmapFactory.decodeFile(WATERMARK_FILE.getAbsolutePath());
        if (watermarkBitmap != null) {
            viewBinding.watermark.setImageBitmap(watermarkBitmap);
            viewBinding.watermark.setScaleX(2f);
            viewBinding.watermark.setScaleY(2f);
        }

        // The switch starts from the stored flag and defaults to off.
        hideOsdScore = PrefsUtil.getInstance().getBooleanWithDefault("pref_hide_osd", false);
        viewBinding.sbHideObsScore.setChecked(hideOsdScore);
        viewBinding.sbHideObsScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppTrace.d(TAG, "hideObsScore = " + isChecked);
                // Both branches store isChecked. The toast confirms only a local save.
                if (isChecked)
                    PrefsUtil.getInstance().saveBoolean("pref_hide_osd", true);
                else
                    PrefsUtil.getInstance().saveBoolean("pref_hide_osd", false);
                hideOsdScore = isChecked;
                ToastUtil.s(getString(R.string.info_save_to_local_success));
            }
        });
    }

    /**
     * The camera button is disabled, but both buttons follow the same pattern. Each collects the
     * permissions still denied. If none are missing, it starts the picker and dismisses the
     * dialog. Otherwise it requests them with 1001 (camera path) or 1002 (album path), and
     * onRequestPermissionsResult starts the same picker.
     */
    public final void showSelectPhotoDialog(){
        SelectPhotoDialog selectDialog = new SelectPhotoDialog(this);
        selectDialog.disableCamera();
        selectDialog.setCameraBtnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {

                List<String> permissions = new ArrayList<>();
                if (ContextCompat.checkSelfPermission(ConfigWatermarkActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_DENIED) {
                    permissions.add(Manifest.permission.CAMERA);
                }

                if (ContextCompat.checkSelfPermission(ConfigWatermarkActivity.this, Manifest.permission.
                        WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ContextCompat.checkSelfPermission(ConfigWatermarkActivity.this, Manifest.permission.
                        READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (permissions.isEmpty()) {
                    // The file name and the 110, 39 arguments are repeated in all four picker
                    // calls here and in onRequestPermissionsResult, so they must change together.
                    watermarkHelper.startAppPicker("watermark.jpg", 110, 39, true, false, ConfigWatermarkActivity.this);
                    selectDialog.dismiss();
                } else
                    requestPermissions(permissions.toArray(new String[0]), 1001);

                return true;
            }
        });

        selectDialog.setAlbumBtnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                List<String> permissions = new ArrayList<>();
                if (ContextCompat.checkSelfPermission(ConfigWatermarkActivity.this, Manifest.permission.
                        WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ContextCompat.checkSelfPermission(ConfigWatermarkActivity.this, Manifest.permission.
                        READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                if (permissions.isEmpty()) {
                    watermarkHelper.startDcimPicker("watermark.jpg", 110, 39, false, ConfigWatermarkActivity.this);
                    selectDialog.dismiss();
                } else {
                    // No explanation needed; request the permission
                    requestPermissions(permissions.toArray(new String[0]), 1002);
                }
                return true;
            }
        });
        selectDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is ignored. Replaying the click checks the network state again, so if the
        // user came back still disconnected, the same prompt appears again.
        switch (requestCode) {
            // returning from the soft AP / Wi-Fi screens opened before a reset
            case 1001:
            case 1002: {
                onClick(viewBinding.btnReset);

                break;
            }
            // returning from the soft AP / Wi-Fi screens opened before saving
            case 1003:
            case 1004: {
                onClick(viewBinding.btnOk);

                break;
            }

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //点击保存水印
        if (id == R.id.btn_ok) {
            // The match name is saved before any check, so it persists even when nothing is sent
            // or the device is unreachable.
            PrefsUtil.getInstance().saveDefaultMatchName(viewBinding.etMatchName.getText().toString());

            if (watermarkBitmap != null) {

                // The device link is checked before the access-mode branches. showDisconnectDialog
                // comes from the base class.
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return;
                }

                // soft AP access mode
                if (Constants.ACCESS_MODEL == 0) {

                    // Three cases: linked to the soft AP means send now; AP on but not joined
                    // means join its Wi-Fi (1004); AP off means start it (1003).
                    if (NetworkManager.getInstance().isWifiSoftApConnected()) {
                        String base64 = BitmapUtil.bitmapToBase64(watermarkBitmap);
                        SetWatermarkRequestBean watermarkRequestBean = new SetWatermarkRequestBean(base64);
                        // The timeout and progress dialog start only when the send reports
                        // success. For example, a reply at 5 s removes the runnable in
                        // onSetWatermark; no reply means the toast fires at 20 s.
                        if (DeviceApiManager.sendSoftApCommand(watermarkRequestBean)) {
                            _handler.postDelayed(timeoutRunnable, 20000);
                            DialogUtil.showDialog("");
                        }
                    } else if (NetworkManager.getInstance().isApEnabled()) {
                        showJoinWifiDialog(getString(R.string.connect_softap_before_set_watermark), 1004);
                    } else {
                        showSoftApDialog(1003);
                    }


                } else {

                    // Outside soft AP mode a general network connection is required, and the same
                    // 20 s timeout pattern follows.
                    if (!NetUtil.isConnectedAvailableNetwork()) {
                        ToastUtil.l(R.string.error_network_error);
                        return;
                    }

                    String base64 = BitmapUtil.bitmapToBase64(watermarkBitmap);
                    SetWatermarkRequestBean watermarkRequestBean = new SetWatermarkRequestBean(base64);
                    if (DeviceApiManager.sendCommand(watermarkRequestBean)) {
                        _handler.postDelayed(timeoutRunnable, 20000);
                        DialogUtil.showDialog("");
                    }
                }
            } else {
                // With no image picked, saving only closes the screen. The match name was already
                // stored above.
                finish();
            }

        } else if (id == R.id.btn_select_watermark) {
            showSelectPhotoDialog();
        } else if (id == R.id.btn_delete) {
            // Delete is local only. It restores the placeholder at 1x scale and frees the bitmap,
            // but leaves the device and WATERMARK_FILE unchanged until a reset succeeds.
            viewBinding.watermark.setImageResource(R.mipmap.watermark_placeholder);
            viewBinding.watermark.setScaleX(1f);
            viewBinding.watermark.setScaleY(1f);
            if (watermarkBitmap != null) {
                watermarkBitmap.recycle();
                watermarkBitmap = null;
            }

        } else if (id == R.id.btn_reset) {
            // Reset uses the same connection steps as save, with request codes 1002 and 1001, but
            // it has no isConnected check.
            if (Constants.ACCESS_MODEL == 0) {
                if (NetworkManager.getInstance().isWifiSoftApConnected()) {
                    showResetDialog();
                } else if (NetworkManager.getInstance().isApEnabled()) {
                    showJoinWifiDialog(getString(R.string.connect_softap_before_set_watermark), 1002);
                } else {
                    showSoftApDialog(1001);
                }
            } else {
                if (!NetUtil.isConnectedAvailableNetwork()) {
                    ToastUtil.l(R.string.error_network_error);
                    return;
                }
                showResetDialog();
            }


        }
    }

    /**
     * Only the literal "ok" counts as success. That clears the saved match name and the field,
     * restores the placeholder, frees the bitmap and deletes WATERMARK_FILE, so the next launch
     * shows the placeholder. Any other result text is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteWatermark(DeleteWatermarkEvent event) {
        if (event.result.equals("ok")) {
            //水印恢复默认
            ToastUtil.s(getString(R.string.watermark_delete_successful));
            PrefsUtil.getInstance().saveDefaultMatchName("");
            viewBinding.etMatchName.setText("");
            viewBinding.watermark.setImageResource(R.mipmap.watermark_placeholder);
            viewBinding.watermark.setScaleX(1f);
            viewBinding.watermark.setScaleY(1f);
            if (watermarkBitmap != null) {
                watermarkBitmap.recycle();
                watermarkBitmap = null;
            }
            FileUtil.deleteFile(WATERMARK_FILE.getAbsolutePath());
        } else {
            ToastUtil.s(event.result);
        }
    }

    /**
     * The timeout is cancelled and the progress dialog closed before the result is checked, so a
     * failure reply also stops the 20 s timer. On "ok", the picked file becomes WATERMARK_FILE and
     * the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetWatermark(SetWatermarkEvent event) {
        _handler.removeCallbacks(timeoutRunnable);
        DialogUtil.dismissDialog();
        //提示设置成功
        if (event.result.equals("ok")) {
            ToastUtil.s(getString(R.string.watermark_set_successful));
            FileUtil.copyFile(watermarkPath, WATERMARK_FILE.getAbsolutePath());
            finish();
        } else
            ToastUtil.s(event.result);
    }

    /**
     * Frees the bitmap and dismisses any dialog still showing, then drops the references so the
     * dialogs do not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
            watermarkBitmap = null;
        }
        if(joinWifiDialog != null && joinWifiDialog.isShowing())
            joinWifiDialog.dismiss();
        joinWifiDialog = null;

        if(softApDialog != null && softApDialog.isShowing())
            softApDialog.dismiss();
        softApDialog = null;

        if(resetDialog != null && resetDialog.isShowing())
            resetDialog.dismiss();
        resetDialog = null;

    }

    /**
     * Handles only 1001 and 1002 from showSelectPhotoDialog. It starts the matching picker when
     * the first result is a grant, and a cancelled request gives empty arrays, so nothing starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 1001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    watermarkHelper.startAppPicker("watermark.jpg", 110, 39, true, false, this);

                }
                break;
            }
            case 1002: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    watermarkHelper.startDcimPicker("watermark.jpg", 110, 39, false, this);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
