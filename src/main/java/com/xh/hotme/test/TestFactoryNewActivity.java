/*
 * Runs a factory hardware test screen. Each RecyclerView row is a HardwareTestItem, and tapping a
 * row calls runTest, which sends a device command through DeviceApiManager and opens a
 * ConfirmDialog where the operator passes, fails, retries or records audio. Replies come back as
 * EventBus events delivered on the main thread. The network, ping, fast-charge and download
 * handlers read the shared pendingItem field to know which row or files they concern. Audio tests
 * first need the phone joined to the camera's soft AP; the connect helpers take one step per call
 * and are resumed from onResume or onActivityResult. After recording, ConnectLogic downloads WAV
 * files from the device directory into a local folder, where WavPlayer plays them and
 * deleteAudioFiles removes them.
 */
package com.xh.hotme.test;

import app.listener.DeviceInfoCallback;

import app.dialog.ConfirmDialog;
import app.dialog.EditRecordDialog;
import dialog.ItemClickListener;
import app.dialog.HardwareTestItem;
import app.dialog.Label;
import app.dialog.ScanLauncher;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.camera.NetworkManager;

import app.ble.BleManager;
import app.ble.CommandDispatcher;

import com.google.gson.Gson;
import com.weldarel.lib.WeldarelLib;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.WifiBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.BeepRequestBean;
import com.xh.hotme.bluetooth.bean.DeviceInfoRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestArecordStartRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestArecordStopRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestAudioStartRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestAudioStopRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestFanRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestFastChargeRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestLightRequestBean;
import com.xh.hotme.bluetooth.bean.FactoryTestPingRequestBean;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.bean.RestartRequestBean;
import com.xh.hotme.bluetooth.bean.StartUsbRequestBean;
import com.xh.hotme.bluetooth.bean.WifiTurnOffRequestBean;
import com.xh.hotme.bluetooth.event.BeepEvent;
import com.xh.hotme.bluetooth.event.CameraFilesDownloadedEvent;
import com.xh.hotme.bluetooth.event.DeviceWeldarelStartEvent;
import com.xh.hotme.bluetooth.event.FTArecordStartEvent;
import com.xh.hotme.bluetooth.event.FTArecordStopEvent;
import com.xh.hotme.bluetooth.event.FTAudioStartEvent;
import com.xh.hotme.bluetooth.event.FTAudioStopEvent;
import com.xh.hotme.bluetooth.event.FTFastChargeEvent;
import com.xh.hotme.bluetooth.event.NetworkStatusEvent;
import com.xh.hotme.bluetooth.event.PingEvent;
import com.xh.hotme.bluetooth.event.RebootEvent;
import com.xh.hotme.bluetooth.event.StartUsbEvent;
import com.xh.hotme.bluetooth.event.StopUsbEvent;
import com.xh.hotme.bluetooth.event.WifiSetupEvent;
import com.xh.hotme.camera.ActiveListActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.wifi.WifiAddDialog;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.camera.wifi.WifiStatusListener;
import com.xh.hotme.camera.wifi.WifiHotspot;
import com.xh.hotme.databinding.ActivityTestFactoryNewBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.record.RecordActivity;
import com.xh.hotme.test.factory.TestAdapter;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.FileUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.RecycleViewDivider;
import com.xh.hotme.widget.WavPlayer;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Of the callbacks from the two interfaces, only onDeviceInfoLoaded acts. The WifiStatusListener
 * methods and onRefresh have empty bodies.
 */
@Dismissible
public class TestFactoryNewActivity extends BaseActivity<ActivityTestFactoryNewBinding> implements DeviceInfoCallback, WifiStatusListener {

    public final static String TAG = TestFactoryNewActivity.class.getSimpleName();
    /**
     * Row model shared with TestAdapter. Each item's position must equal its index here, because
     * several handlers use getPosition() as the index into this list.
     */
    private final List<HardwareTestItem> items = new ArrayList<>();
    private TestAdapter adapter;
    /**
     * The single result dialog. When it is null, the next showConfirmDialog2 builds a new one;
     * dismissConfirmDialog and showConfirmDialog2 with isNew true both reset it to null.
     */
    private ConfirmDialog resultDialog;
    /**
     * Created on the first arecord run and reused afterwards. runTest calls initialize on it and
     * replaces its listener every time.
     */
    private EditRecordDialog recordDialog;
    /**
     * Snapshot taken by refreshDeviceInfo. While it is null, row taps are refused with a toast,
     * and checkCameraTime does nothing.
     */
    private CameraInfo cameraInfo;
    /**
     * Filled by onDeviceInfoLoaded. When it is set, onActivityResult takes the device id from it
     * rather than from DeviceManager.
     */
    private DeviceInfo deviceInfo;
    private NetworkBean networkBean;
    /**
     * Remote device directory for downloads. onAudioStopEvent overwrites it with the event's path,
     * so later arecord downloads also use that path, and an empty path there blocks every
     * download.
     */
    private String downloadPath = "/data/weldarel/debug";
    /**
     * The five file names below are used both as remote names under downloadPath and, through
     * getLocalPath, as local file names.
     */
    private String anrInFile = "anr_in.wav";
    private String anrOutFile = "anr_out.wav";
    private String agcOutFile = "agc_out.wav";
    private String hpfOutFile = "hpf_out.wav";
    private String arecordFile = "arecord.wav";
    /**
     * runTest clears it first and sets it only for types 5 to 7, 9, 10 and 11. onPingEvent and
     * onFastChargeEvent clear it after marking a row.
     */
    private HardwareTestItem pendingItem;    // 当前等待结果的测试项
    /**
     * The connection step that was current when a mic test last started a step. onResume compares
     * it with the current step.
     */
    private int lastConnectStep;
    private WavPlayer wavPlayer;
    /**
     * Set only when a restart command is sent successfully, and cleared by the reset button.
     * checkCameraTime keeps startTime unchanged while it is true.
     */
    private boolean restarting = false;
    /**
     * Camera timestamps compared by checkCameraTime. A value of 0 means not yet recorded, and the
     * reset button puts both back to 0.
     */
    private long startTime;
    private long endTime;
    /**
     * Built in the record dialog's onConfirm. onStartRecord sends nothing while it is still null.
     */
    FactoryTestArecordStartRequestBean arecordRequest; // 录音配置
    /**
     * Local paths of the last downloaded recordings, rebuilt by onDownloadAudioEvent.
     * deleteAudioFiles deletes the files but leaves the paths in the list.
     */
    private List<String> audioFiles = new ArrayList<>();
    private WifiAddDialog wifiAddDialog;
    /**
     * Last Wi-Fi credentials read from the "ft_wifi_info" file. They prefill the Wi-Fi dialog.
     */
    private WifiBean wifiBean;


    /**
     * Reloads cameraInfo. With no device, it shows the connect prompt and leaves the rows
     * untouched. Otherwise it asks NetworkManager for network status, shows the display name, and
     * grades row 0 by the connected device's RSSI. For example, rssi -50 gives state 1, while rssi
     * -60 gives state 2 with the result text 信号强度-60,<-52.
     */
    private void refreshDeviceInfo() {
        cameraInfo = DeviceManager.getCameraInfo("");

        if (cameraInfo == null || cameraInfo.deviceInfo == null) {
            viewBinding.photoName.setText(getString(R.string.info_please_connect_device));
            return;
        }

        NetworkManager.getInstance().requestNetStatus();
        String name = BleManager.getDisplayName(cameraInfo.deviceInfo.device_name);
        viewBinding.photoName.setText(name);
        Device device = BleManager.getConnectedDevice();
        if (device != null) {
            AppTrace.d(TAG, "rssi = " + device.rssi);
            // The comparison is strict, so an RSSI of exactly -52 fails.
            if (device.rssi > -52) {
                items.get(0).setState(1);
            } else {
                items.get(0).setState(2);
                items.get(0).setResult(String.format("信号强度%d,<-52", device.rssi));
            }
        }
    }

    /**
     * The reply arrives in onNetworkStatusEvent, which dismisses this waiting dialog and acts on
     * pendingItem. If the send fails, only a toast is shown and pendingItem stays set.
     */
    private void queryNetStatus() {
        boolean ret = DeviceApiManager.sendCommand(new NetStatusRequestBean());
        if (ret) {
            DialogUtil.showDialog("正在获取网络信息");
            // The same runnable instance is removed in onDeviceInfoLoaded and onWeldarelStart, so it
            // has to stay a single field.
            _handler.postDelayed(timeoutRunnable, 5000);
        } else {
            showDisconnectToast();
        }

    }

    /**
     * True when NetworkManager reports the phone joined to the camera's soft AP.
     * currentConnectStep returns 0 in that case.
     */
    private boolean isCameraConnected() {
        return NetworkManager.getInstance().isWifiSoftApConnected();
    }

    /**
     * Bound to the USB button by method reference. The device's answer is shown by
     * onStartUsbEvent.
     */
    private void onStartUsbClicked(View view) {
        boolean ret = DeviceApiManager.sendCommand(new StartUsbRequestBean());
        if (!ret) {
            showDisconnectToast();
        }
    }

    /**
     * Body of timeoutRunnable.
     */
    private static void noOp() {
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, TestFactoryNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opened from the photo-select view with type 99.
     */
    private void openActiveList() {
        ActiveListActivity.startWithType(TestFactoryNewActivity.this, 99);
    }

    /**
     * 测试灯光
     */
    private void testLight(HardwareTestItem item, boolean showDialog) {
        boolean ret = DeviceApiManager.sendCommand(new FactoryTestLightRequestBean());
        if (ret) {
            showConfirmDialog2(item, showDialog);
        } else {
            showDisconnectToast();
        }
    }

    /**
     * 测试wan网络，ping
     */
    private void testPing(HardwareTestItem item, boolean showDialog) {

        boolean ret = DeviceApiManager.sendCommand(new FactoryTestPingRequestBean());
        if (ret) {
            showConfirmDialog2(item, showDialog);
        } else {
            showDisconnectToast();
        }
    }

    /**
     * The reboot button passes a null item, so only the command is sent and no dialog appears. A
     * failed send leaves restarting unchanged.
     */
    private void restart(HardwareTestItem item, boolean showDialog) {
        boolean ret = DeviceApiManager.sendCommand(new RestartRequestBean());
        if (ret) {
            restarting = true;
            if (item != null) {
                showConfirmDialog2(item, showDialog);
            }
        } else {
            showDisconnectToast();
        }
    }

    /**
     * Uses request code 5. Only coarse location is checked, but both location permissions are
     * requested; once granted, onRequestPermissionsResult calls this again, which then starts the
     * scan.
     */
    public void requestLocationPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    5);
        } else {
            ScanLauncher.getInstance().startScan(this, null);
        }
    }


    /**
     * 调用，等待结果
     */
    private void runTest(HardwareTestItem item, boolean newDialog) {
        // Cleared first so that a late event from an earlier test finds no item to mark, because
        // onPingEvent and onFastChargeEvent both require a non-null pendingItem.
        pendingItem = null;
        switch (item.getType()) {
            case 1: {
                testBeep(item, newDialog);
                break;
            }
            case 2: {
                testFan(item, newDialog);
                break;
            }
            case 3: {
                testLight(item, newDialog);
                break;
            }
            case 4: {
                queryDeviceInfo(item, newDialog);
                break;
            }
            // 网络类测试项，先查询网络状态
            case 5:
            case 6:
            case 7: {
                // onNetworkStatusEvent picks the Wi-Fi, SIM or Ethernet path from this item's
                // type.
                pendingItem = item;
                queryNetStatus();
                break;
            }
            case 8: {
                // Always opens a fresh dialog, whatever newDialog is, before starting the recorder
                // screen in factory-test mode.
                showConfirmDialog2(item, true);
                RecordActivity.startForFactoryTest(TestFactoryNewActivity.this, true);
                break;
            }
            // mic 录音
            case 9: {
                pendingItem = item;
                // Recorded before a step may take the user off this screen, so that onResume can
                // tell whether that step has since been met.
                lastConnectStep = currentConnectStep();
                ensureConnectedThenRetry(item, newDialog);
                break;
            }
            case 10: {
                // Set before sending so onFastChargeEvent can find the row to mark.
                pendingItem = item;
                testFastCharge(item, newDialog);
                break;
            }
            // arecord 录音
            case 11: {
                pendingItem = item;
                // 先弹“配置弹窗”
                if (recordDialog == null) {
                    recordDialog = new EditRecordDialog(TestFactoryNewActivity.this);
                }
                recordDialog.initialize();
                // 监听弹窗结果
                recordDialog.setListener(new EditRecordDialog.EditRecordListener() {
                    @Override
                    public void onConfirm(String filename, int channel, int duration, String player) {
                        // 构造配置对象
                        arecordRequest = new FactoryTestArecordStartRequestBean(filename, channel, duration, player);
                        // 只负责确保连接成功，连接后再真正发送录音指令
                        ensureConnectedThenTest(item, newDialog);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                recordDialog.show();
                break;
            }
            // Reached for any type without a case, including the type 0 row.
            default: {
                ToastUtil.s("unsupport");
            }
        }
    }

    /**
     * 下载系统录音（arecord.wav）
     */
    private void downloadArecord() {
        // 1. 校验下载路径
        if (TextUtils.isEmpty(downloadPath)) {
            ToastUtil.s(getString(R.string.info_download_path_null));
            return;
        }

        // 2. 设置设备端远程目录
        WeldarelLib.Companion.shared().setRemoteDirectory(downloadPath);

        // 3. 组装要下载的文件列表
        List<String> fileList = new ArrayList<>();
        fileList.add(arecordFile);   // arecord.wav

        // 4. 告知 ConnectLogic 需要下载的文件
        ConnectLogic.getInstance().setDownloadFiles(fileList);

        // 5. 启动下载
        ConnectLogic.getInstance().startDownload();
    }

    /**
     * Same flow as downloadArecord, but requests the four mic output files.
     */
    private void downloadAudioFiles() {
        // 1. 校验下载路径是否可用
        if (TextUtils.isEmpty(downloadPath)) {
            ToastUtil.s(getString(R.string.info_download_path_null));
            return;
        }

        // 2. 设置设备端远程目录
        WeldarelLib.Companion.shared().setRemoteDirectory(downloadPath);

        // 3. 构造需要下载的 4 个远程文件
        List<String> fileList = new ArrayList<>();
        fileList.add(anrInFile);
        fileList.add(anrOutFile);
        fileList.add(agcOutFile);
        fileList.add(hpfOutFile);

        // 4. 告知 ConnectLogic 需要下载的文件
        ConnectLogic.getInstance().setDownloadFiles(fileList);

        // 5. 启动下载
        ConnectLogic.getInstance().startDownload();
    }

    /**
     * 每个文件下载后的本地路径：
     * {下载根目录}/{cameraHash}/{file}
     */
    public String getLocalPath(String fileName) {
        String root = AppFileUtil.getWeldarelDownloadRoot();
        String cameraHash = String.valueOf(ConnectLogic.getInstance().getCameraKey().hashCode());
        return root + "/" + cameraHash + "/" + fileName;
    }

    /**
     * 收到设备信息
     */
    @Override
    public void onDeviceInfoLoaded(final DeviceInfo info) {
        deviceInfo = info;
        _handler.removeCallbacks(timeoutRunnable);
        if (!BaseAppUtil.isDestroy(TestFactoryNewActivity.this)) {
            TestFactoryNewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.dismissDialog();
                    // 仅更新 msg，不创建新Dialog
                    if (resultDialog != null && resultDialog.isShowing()) {
                        // Both branches append the same camera-time text, so a dialog that already
                        // has text gets the time added after it.
                        if (TextUtils.isEmpty(resultDialog.getExtendMsg())) {
                            resultDialog.appendExtendMsg(String.format("相机时间：%s", TimeUtil.millis2YMDHMS(info._t)));
                        } else {
                            resultDialog.appendExtendMsg(String.format("相机时间：%s", TimeUtil.millis2YMDHMS(info._t)));
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds a new dialog bound to item and attaches its three listeners but does not show it;
     * showConfirmDialog2 shows it. The isChanged parameter is not read here.
     */
    private void showResultDialog(HardwareTestItem item, boolean isChanged) {
        AppTrace.d(TAG, "newTestResultDialog");
        resultDialog = new ConfirmDialog(TestFactoryNewActivity.this);
        resultDialog.setInfo(item);
        resultDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRetry(HardwareTestItem item) {
                // newDialog false keeps this same dialog: showConfirmDialog2 re-shows it instead
                // of building another.
                runTest(item, false);
            }

            @Override
            public void onConfirm(HardwareTestItem item) {
                // getPosition() is the row position set in initData. With the current list,
                // confirming the fast-charge item (type 10) marks items.get(9).
                int index = item.getPosition();
                // Marks the row the dialog was built for as passed.
                items.get(index).setState(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel(HardwareTestItem item) {
                int index = item.getPosition();
                // Marks the row as failed.
                items.get(index).setState(2);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onReboot(HardwareTestItem clicked) {
                boolean ret = DeviceApiManager.sendCommand(new RestartRequestBean());
                if (ret) {
                    showConfirmDialog2(item, false);
                } else {
                    showDisconnectToast();
                }
            }
        });
        // Each play button plays the local copy of one downloaded file, at the path getLocalPath
        // builds.
        resultDialog.setPlayListener(new ConfirmDialog.PlayListener() {

            @Override
            public void onHpfPlay(HardwareTestItem item) {
                playVideoFile(getLocalPath(hpfOutFile));
            }

            @Override
            public void onAgcPlay(HardwareTestItem item) {
                playVideoFile(getLocalPath(agcOutFile));
            }

            @Override
            public void onAnrInPlay(HardwareTestItem item) {
                playVideoFile(getLocalPath(anrInFile));
            }

            @Override
            public void onAnrOutPlay(HardwareTestItem item) {
                playVideoFile(getLocalPath(anrOutFile));
            }

            @Override
            public void onArecordPlay(HardwareTestItem item) {
                playVideoFile(getLocalPath(arecordFile));
            }
        });

        resultDialog.setRecordListener(new ConfirmDialog.RecordListener() {
            @Override
            public void onDownload(HardwareTestItem item) {
                if (TextUtils.isEmpty(downloadPath)) {
                    ToastUtil.s(getString(R.string.info_record_audio_file));
                    return;
                }
                // arecord 情况：只有一个文件
                if (item.getType() == 11) {
                    if (!audioFiles.isEmpty()) { // 如果上次录音有文件，先删除
                        deleteAudioFiles();
                    }
                    downloadArecord();
                } else {
                    if (!audioFiles.isEmpty()) { // 如果上次录音有文件，先删除
                        deleteAudioFiles();
                    }
                    downloadAudioFiles();
                }
            }

            @Override
            public void onStartRecord(HardwareTestItem item) {
                if (item.getType() == 11) {
                    // Starting is ignored until the record configuration has been confirmed.
                    if (arecordRequest != null) {
                        controlArecord(true);
                    }
                } else {
                    controlAudio(true);
                }
            }

            @Override
            public void onStopRecord(HardwareTestItem item) {
                if (item.getType() == 11) {
                    controlArecord(false);
                } else {
                    controlAudio(false);
                }
            }
        });
    }

    /**
     * Logs the path and passes it to playWav.
     */
    public void playVideoFile(String path) {
        AppTrace.d(TAG, "onPlayVideoFile: " + path);
        playWav(path);
    }

    /**
     * Marks only the first row whose type matches; if no row matches, nothing changes.
     * checkCameraTime calls it with type 4.
     */
    public void updateItemState(int itemType, boolean success) {
        for (HardwareTestItem item : items) {
            if (item.getType() == itemType) {
                item.setState(success ? 1 : 2);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * With isNew true, any existing dialog is dismissed and discarded so the new one is bound to
     * item. With isNew false, the current dialog is reused even if it was built for another item,
     * and one is built only when none exists.
     */
    private void showConfirmDialog2(HardwareTestItem item, boolean isNew) {
        AppTrace.d(TAG, "showConfirmDialog");
        if (isNew) {
            if (null != resultDialog && resultDialog.isShowing()) {
                resultDialog.dismiss();
                AppTrace.d(TAG, "hide dialog");
            }
            resultDialog = null;
        }
        if (null == resultDialog) {
            showResultDialog(item, isNew);
        }
        resultDialog.show();
    }

    /**
     * Prefills the dialog from the saved JSON. If parsing throws, the stack trace is printed and
     * wifiBean keeps whatever value it already held.
     */
    private void showWifiDialog() {
        // 读取保存的 WiFi 信息
        String wifiJson = AppFileUtil.loadStringFromFile("ft_wifi_info");
        if (!TextUtils.isEmpty(wifiJson)) {
            try {
                wifiBean = new Gson().fromJson(wifiJson, WifiBean.class);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // 防重复
        if (null != wifiAddDialog && wifiAddDialog.isShowing()) {
            wifiAddDialog.dismiss();
        }
        wifiAddDialog = null;

        wifiAddDialog = new WifiAddDialog(this);
        wifiAddDialog.setCallback(new WifiAddDialog.WifiSetupCallback() {
            @Override
            public void onConnected(String ssid, String password) {

                // 保存到文件
                String json = GsonUtil.toJson(new WifiBean(ssid, password));
                // Credentials are saved only after onConnected, so a cancelled dialog keeps the
                // previous ones.
                AppFileUtil.saveString(json, "ft_wifi_info");

                wifiAddDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });

        // 显示历史信息
        if (wifiBean != null) {
            wifiAddDialog.setDefaultSsidAndPassword(wifiBean.ssid, wifiBean.password);
        }
        wifiAddDialog.show();
    }

    /**
     * 播放
     */
    private void playWav(String localPath) {
        AppTrace.d(TAG, "wavPlay: " + localPath);

        if (wavPlayer == null) {
            wavPlayer = new WavPlayer();
            wavPlayer.setListener(new WavPlayer.PlayerListener() {
                @Override
                public void onFinished(boolean isError) {

                }
            });
        } else {
            wavPlayer.stop();
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        wavPlayer.play(localPath, true);
    }

    /**
     * Each item's third constructor argument is its position in items. getPosition() is read back
     * as a list index in onConfirm, onCancel, onPingEvent and onFastChargeEvent. If you reorder or
     * insert an item, renumber every later argument, or those handlers mark the wrong row or throw
     * IndexOutOfBounds. For example, type 4 sits at position 8, so its third argument is 8.
     */
    @Override
    protected void initData() {
        // 第三个参数为该项在 items 中的位置
        items.add(new HardwareTestItem(0, 0, 0));
        items.add(new HardwareTestItem(1, 0, 1));
        items.add(new HardwareTestItem(2, 0, 2));
        items.add(new HardwareTestItem(3, 0, 3));
        items.add(new HardwareTestItem(5, 0, 4));
        items.add(new HardwareTestItem(6, 0, 5));
        items.add(new HardwareTestItem(7, 0, 6));
        items.add(new HardwareTestItem(8, 0, 7));
        items.add(new HardwareTestItem(4, 0, 8));
        items.add(new HardwareTestItem(10, 0, 9));
        items.add(new HardwareTestItem(11, 0, 10));

        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.bg_gray)));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestAdapter(this, items);
        viewBinding.recyclerView.setAdapter(adapter);
        // Every tap starts with newDialog true. It is refused while cameraInfo is null, and
        // cameraInfo is set by refreshDeviceInfo, which onResume calls.
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(HardwareTestItem item) {
                if (null == cameraInfo) {
                    String msg = getString(R.string.info_please_connect_device);
                    ToastUtil.s(msg);
                    return;
                }
                runTest(item, true);
            }
        });
        // Registered here and removed in onDestroy.
        CommandDispatcher.addDeviceInfoListener(this);
    }

    /**
     * The title is 测试, with -<device name> appended when a camera with device info is known.
     */
    @Override
    protected void initView() {
        CameraInfo cameraInfo = DeviceManager.getCameraInfo("");
        String name = "测试";
        if (cameraInfo != null && cameraInfo.deviceInfo != null) {
            name += "-" + cameraInfo.deviceInfo.device_name;
        }
        TitleBarHelper.setTitle(viewBinding.titleBar, name);

        viewBinding.titleBar.ivRight.setImageResource(R.mipmap.ic_scanicon);
        viewBinding.titleBar.ivRight.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                requestLocationPermission(TestFactoryNewActivity.this);
                return true;
            }
        });

        viewBinding.btnReset.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // 恢复为初始状态
                startTime = 0;
                endTime = 0;
                restarting = false;
                // 删除已下载的录音文件
                deleteAudioFiles();
                for (HardwareTestItem item : items) {
                    item.setState(0);
                }
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        viewBinding.photoSelect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                openActiveList();
                return false;
            }
        });
        viewBinding.btnSoftapSetup.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // onActivityResult acts only on request code 8451, so returning from this screen
                // does nothing there; a pending mic test continues from onResume instead.
                CameraSoftApActivity.startForResult(TestFactoryNewActivity.this, 3);
                return false;
            }
        });

        viewBinding.btnReboot.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // A null item means the reboot button sends the command without opening a result
                // dialog.
                restart(null, true);
                return false;
            }
        });
        viewBinding.btnStartUsb.setOnClickListener(this::onStartUsbClicked);
    }

    /**
     * queryNetStatus posts it with a 5000 ms delay, and onDeviceInfoLoaded and onWeldarelStart
     * remove it. When it runs, it calls noOp.
     */
    private final Runnable timeoutRunnable = () -> noOp();

    /**
     * Grades the type 4 row by whether two camera timestamps both fall on today. It needs camera
     * info and a valid network. onPingEvent calls it after each ping result.
     */
    public void checkCameraTime() {
        if (cameraInfo != null && cameraInfo.deviceInfo != null
                && DeviceManager.hasValidNetwork(DeviceManager.getNetworkInfo(""))) {
            if (!restarting) {
                // Reads cameraInfo.deviceInfo, which the check above has found set.
                startTime = cameraInfo.deviceInfo._t;
            }

            // When restarting is false, startTime was just set to _t, so this branch is taken only
            // when _t is 0. During a restart, it is taken on the first call: for example,
            // startTime 0 and _t T1 store T1 and return without grading.
            if (startTime == 0) {
                startTime = cameraInfo.deviceInfo._t;
                endTime = 0;
                return;
            } else {
                // Continuing that example, a later call after the reboot keeps startTime at T1 and
                // sets endTime to T2. If both are today the row passes; if the camera reports
                // another day it fails. Without a restart, start and end are the same value.
                endTime = cameraInfo.deviceInfo._t;
            }
            if (startTime != 0 && endTime != 0) {
                boolean startToday = TimeUtil.isToday(startTime);
                boolean endToday = TimeUtil.isToday(endTime);
                if (startToday && endToday) {
                    updateItemState(4, true);
                } else {
                    updateItemState(4, false);
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8451
                && isCameraConnected()) {
            ConnectLogic.getInstance().setSsid(NetworkManager.getInstance().getApSsid());
            ConnectLogic.getInstance().setPassword(NetworkManager.getInstance().getApPassword());
            if (null != deviceInfo) {
                if (null != _device)
                    ConnectLogic.getInstance().setDeviceAddress(_device.address);
                // The id from onDeviceInfoLoaded is preferred; otherwise DeviceManager's current
                // device id is used.
                ConnectLogic.getInstance().setDeviceId(deviceInfo.device_id);
            } else {
                if (null != _device)
                    ConnectLogic.getInstance().setDeviceAddress(_device.address);
                String deviceId = DeviceManager.getCurrentDeviceId();
                AppTrace.d(TAG, "set ConnectLogic deviceId = " + deviceId);
                ConnectLogic.getInstance().setDeviceId(deviceId);
            }
            // 只有之前挂起了某个 item，才触发
            if (pendingItem != null) {
                // For type 9, the connection is now in place, so the result dialog opens. For type
                // 11, the record configuration dialog is shown again.
                runTest(pendingItem, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArecordStartEvent(FTArecordStartEvent event) {
        AppTrace.d(TAG, "onArecordStartEvent");
        DialogUtil.dismissDialog();
        if (event != null) {
            AppTrace.d(TAG, "录音开始");
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.setRecordingLabel(true);
            }
        } else {
            ToastUtil.s(getString(R.string.info_excute_exception));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArecordStopEvent(FTArecordStopEvent event) {
        AppTrace.d(TAG, "onArecordStopEvent");
        DialogUtil.dismissDialog();
        if (event != null) {
            ToastUtil.s(getString(R.string.info_audio_record_end));
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.setRecordingLabel(false);
                if (!TextUtils.isEmpty(downloadPath)) {
                    resultDialog.appendExtendMsg(String.format("录音已结束,开始下载..."));
                    downloadArecord();
                } else {
                    ToastUtil.s(getString(R.string.info_download_path_null));
                }
            }
        } else {
            ToastUtil.s(getString(R.string.info_excute_exception));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(FTAudioStartEvent event) {
        AppTrace.d(TAG, "onAudioStartEvent");
        DialogUtil.dismissDialog();
        if (event != null) {
            AppTrace.d(TAG, "录音开始");
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.setRecordingLabel(true);
            }
        } else {
            ToastUtil.s(getString(R.string.info_excute_exception));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStopEvent(FTAudioStopEvent event) {
        AppTrace.d(TAG, "onAudioStopEvent");
        DialogUtil.dismissDialog();
        if (event != null) {
            // The device reports where it wrote the files. Every later download, including
            // arecord, uses this directory.
            downloadPath = event.path;
            ToastUtil.s(getString(R.string.info_audio_record_end));
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.setRecordingLabel(false);
                if (!TextUtils.isEmpty(downloadPath)) {
                    resultDialog.appendExtendMsg(String.format("录音已结束,开始下载..."));
                    downloadAudioFiles();
                } else {
                    ToastUtil.s(getString(R.string.info_download_path_null));
                }
            }
        } else {
            ToastUtil.s(getString(R.string.info_excute_exception));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeepEvent(BeepEvent event) {
        AppTrace.d(TAG, "onBeepEvent");
        DialogUtil.dismissDialog();
        if (null != event && event.state == 1) {
            ToastUtil.s(getString(R.string.setup_successful));
        } else {
            ToastUtil.s(getString(R.string.info_operation_fail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared WeldarelLib remote directory back to ConnectLogic's default, since the
        // downloads here changed it.
        WeldarelLib.Companion.shared().setRemoteDirectory(ConnectLogic.getInstance().getDefaultRemoteDirectory());
        CommandDispatcher.removeDeviceInfoListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadAudioEvent(CameraFilesDownloadedEvent event) {
        AppTrace.d(TAG, "onDownloadAudioEvent");
        if (TextUtils.isEmpty(downloadPath)) {
            return;
        }
        // Cleared first so the list holds only this download's paths; deleteAudioFiles relies on
        // it.
        audioFiles.clear();
        if (pendingItem != null && pendingItem.getType() == 9) {
            // 下载 mic 文件 4路
            audioFiles.add(getLocalPath(anrInFile));
            audioFiles.add(getLocalPath(anrOutFile));
            audioFiles.add(getLocalPath(hpfOutFile));
            audioFiles.add(getLocalPath(agcOutFile));
        } else {
            // 下载 arecord 文件
            audioFiles.add(getLocalPath(arecordFile));
        }
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.appendExtendMsg(String.format("录音文件已下载"));
        }
        if (resultDialog != null) {
            resultDialog.setDownloadVisible(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastChargeEvent(FTFastChargeEvent event) {
        AppTrace.d(TAG, "onFastChargeEvent");
        DialogUtil.dismissDialog();
        if (event != null) {
            if (event.charge > 4500) {
                if (pendingItem != null) {
                    // items 中保存了 index
                    items.get(pendingItem.getPosition()).setState(1);
                }
                pendingItem = null;
                adapter.notifyDataSetChanged();
                if (resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.appendExtendMsg(String.format("当前充电电流= %d, 大于快充限定最低电流4500mA", event.charge));
                }
                // resultDialog is read when the delay ends, so whatever dialog is showing then is
                // closed, even if it was opened after this event.
                _handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultDialog != null && resultDialog.isShowing()) {
                            resultDialog.dismiss();
                        }
                    }
                }, 2000);
            } else {
                if (pendingItem != null) {
                    // items 中保存了 index
                    items.get(pendingItem.getPosition()).setState(2);
                }
                adapter.notifyDataSetChanged();
                if (resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.appendExtendMsg(String.format("当前充电电流= %d, 小于快充限定最低电流4500mA", event.charge));
                }
                pendingItem = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatusEvent(NetworkStatusEvent event) {
        AppTrace.d(TAG, "onNetworkStatusEvent");
        DialogUtil.dismissDialog();
        if (event != null) {
            networkBean = event.network;
            if (pendingItem != null) {
                switch (pendingItem.getType()) {
                    // 以太网
                    case 7: {
                        // turnOffWifi only sends the command; the Ethernet check that follows does
                        // not wait for any reply.
                        if (DeviceManager.isWifiActive()) {
                            // 先关闭 wifi
                            turnOffWifi();
                        }
                        if (DeviceManager.isEthernetActive()) {
                            testPing(pendingItem, true);
                        } else {
                            ToastUtil.s(getString(R.string.info_insert_cable_line_retry_it));
                        }
                        break;
                    }
                    // wifi
                    case 6: {
                        // If Wi-Fi is inactive, the credentials dialog opens, and onWifiSetupEvent
                        // later runs the ping for this same pending item.
                        if (DeviceManager.isWifiActive()) {
                            // wifi 已连接，直接测试此项
                            testPing(pendingItem, true);
                        } else {
                            // 更新Wifi 参数
                            showWifiDialog();
                        }
                        break;
                    }
                    // sim 卡
                    case 5: {
                        if (DeviceManager.isWifiActive()) {
                            // 先关闭 wifi
                            turnOffWifi();
                        }
                        if (DeviceManager.isSimActive()) {
                            testPing(pendingItem, true);
                        } else {
                            ToastUtil.l(getString(R.string.info_insert_card_reboot_device));
                        }
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPingEvent(PingEvent event) {
        AppTrace.d(TAG, "onPingEvent");
        DialogUtil.dismissDialog();
        if (pendingItem != null) {
            // items 中保存了 index
            int index = pendingItem.getPosition();
            if (event != null && event.status == 1) {
                items.get(index).setState(1);
            } else {
                items.get(index).setState(2);
            }
            adapter.notifyDataSetChanged();
            checkCameraTime();
            // 自动确认结果
            dismissConfirmDialog();
            pendingItem = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRebootEvent(RebootEvent event) {
        AppTrace.d(TAG, "onBeepEvent");
        DialogUtil.dismissDialog();
        if (null != event) {
            ToastUtil.s(getString(R.string.weldarel_reboot_success));
        } else {
            ToastUtil.s(getString(R.string.weldarel_reboot_fail));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume");
        refreshDeviceInfo();
        // Continues the connection steps for a mic test that left this screen for a settings page.
        // A step still unmet on return is not launched again.
        if (pendingItem != null && pendingItem.getType() == 9) {
            int step = currentConnectStep();
            // For example, a user who left for the hotspot page (step 1) and returns with the
            // hotspot on but location off gets step 2, which differs, so the location settings
            // open. Returning with the hotspot still off gives step 1 again, and nothing is
            // launched.
            if (step == 0 || step != lastConnectStep) {
                lastConnectStep = step;
                ensureConnectedThenRetry(pendingItem, false);
            }
        }
    }

    /** The first unmet connection step, in the order ensureConnectedThenRetry takes them; 0 when connected. */
    private int currentConnectStep() {
        if (isCameraConnected()) return 0;
        if (!NetworkManager.getInstance().isApEnabled()) return 1;
        if (!PermissionsUtil.isLocServiceEnable(this)) return 2;
        if (!PermissionsUtil.hasBlePermission(this)) return 3;
        // Everything is ready except joining the soft AP, so the Wi-Fi settings page is the next
        // step.
        return 4;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanEvent(Label event) {
        AppTrace.d(TAG, "onScanEvent: " + event.text);
    }

    @Override
    public void onSetupStatus(int status, String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartUsbEvent(StartUsbEvent event) {
        ToastUtil.s(event.state == 1 ? "usb已打开" : "认证失败");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopUsbEvent(StopUsbEvent event) {
        ToastUtil.s(event.state == 1 ? "usb已关闭" : "认证失败");
    }

    @Override
    public void onTurnOff(int status, String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelStart(DeviceWeldarelStartEvent event) {
        // 停止等待超时
        AppTrace.d(TAG, "onWeldarelStart");
        if (_handler != null) {
            _handler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public void onWifiList(List<WifiHotspot> wifiHotspots) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiSetupEvent(WifiSetupEvent event) {
        AppTrace.d(TAG, "onWifiSetupEvent");
        DialogUtil.dismissDialog();
        if (pendingItem != null) {
            testPing(pendingItem, false);
        }
    }

    /**
     * 关闭 wifi
     */
    private void turnOffWifi() {
        boolean ret = DeviceApiManager.sendCommand(new WifiTurnOffRequestBean());
        if (!ret) {
            showDisconnectToast();
        }
    }

    /**
     * 删除音频文件
     */
    private void deleteAudioFiles() {
        AppTrace.d(TAG, "deleteAudioFile");
        for (String path : audioFiles) {
            AppTrace.d(TAG, "delete file=" + path);
            FileUtil.deleteFile(path);
        }
    }

    /**
     * 关闭结果弹窗
     */
    private void dismissConfirmDialog() {
        AppTrace.d(TAG, "dismissConfirmDialog");
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        resultDialog = null;
    }

    /**
     * Starting deletes the previous local copies and sends the stored arecordRequest, so
     * arecordRequest must be set first; onStartRecord checks this. Each successful send shows a
     * waiting dialog that the matching start or stop event dismisses.
     */
    private void controlArecord(boolean isStart) {
        if (isStart) {
            deleteAudioFiles();
            boolean ret = DeviceApiManager.sendCommand(arecordRequest);
            if (ret) {
                AppTrace.d("开始录制");
                DialogUtil.showDialog("等待录制开始");
            } else {
                showDisconnectToast();
            }
        } else {
            boolean ret2 = DeviceApiManager.sendCommand(new FactoryTestArecordStopRequestBean());
            if (ret2) {
                AppTrace.d("请求结束录制");
                DialogUtil.showDialog("等待录制结束");
            } else {
                showDisconnectToast();
            }
        }
    }


    /**
     * Takes the same checks in the same order as currentConnectStep, one step per call. It does
     * not record lastConnectStep, and onResume continues only type 9, so a type 11 test comes back
     * only through onActivityResult after the Wi-Fi settings step.
     */
    private void ensureConnectedThenTest(HardwareTestItem item, boolean showDialog) {
        if (!isCameraConnected()) {
            // 1. 启动系统热点
            if (!NetworkManager.getInstance().isApEnabled()) {
                CameraSoftApActivity.startForResult(this, 3);
                return;
            }
            // 2. 启动 wifi 连接
            if (!PermissionsUtil.isLocServiceEnable(this)) {
                PermissionsUtil.openLocationService(this);
                return;
            }
            if (!PermissionsUtil.hasBlePermission(this)) {
                EasyPermissions.requestPermissions(this,
                        getString(R.string.permission_title_location_and_device),
                        4,
                        PermissionsUtil.getBlePermissions());
                return;
            }
            WifiSettingsLauncher.launchForResult(this, 8451);
            return;
        }
        // 已连接真正开始录音
        showConfirmDialog2(item, showDialog);
    }

    /**
     * Launches the single step that currentConnectStep reports and returns. Step 0 falls through
     * to the result dialog. The BLE permission request uses code 4, which
     * onRequestPermissionsResult here does not act on.
     */
    private void ensureConnectedThenRetry(HardwareTestItem item, boolean showDialog) {
        switch (currentConnectStep()) {
            // 1. 启动系统热点
            case 1:
                CameraSoftApActivity.startForResult(this, 3);
                return;
            // 2. 启动 wifi 连接
            case 2:
                PermissionsUtil.openLocationService(this);
                return;
            case 3:
                EasyPermissions.requestPermissions(this,
                        getString(R.string.permission_title_location_and_device),
                        4,
                        PermissionsUtil.getBlePermissions());
                return;
            case 4:
                WifiSettingsLauncher.launchForResult(this, 8451);
                return;
        }
        // 已连接真正开始录音
        showConfirmDialog2(item, showDialog);
    }

    /**
     * Mic counterpart of controlArecord. Start sends a plain request with no configuration, and
     * the matching events dismiss the waiting dialog and trigger the four-file download.
     */
    private void controlAudio(boolean isStart) {
        if (isStart) {
            deleteAudioFiles();
            boolean ret = DeviceApiManager.sendCommand(new FactoryTestAudioStartRequestBean());
            if (ret) {
                AppTrace.d("开始录制");
                DialogUtil.showDialog("等待录制开始");
            } else {
                showDisconnectToast();
            }
        } else {
            boolean ret2 = DeviceApiManager.sendCommand(new FactoryTestAudioStopRequestBean());
            if (ret2) {
                AppTrace.d("请求结束录制");
                DialogUtil.showDialog("等待录制结束");
            } else {
                showDisconnectToast();
            }
        }
    }

    // 测试蜂鸣器
    private void testBeep(HardwareTestItem item, boolean showDialog) {
        BeepRequestBean vo = new BeepRequestBean();
        boolean result = DeviceApiManager.sendCommand(vo);
        if (result) {
            showConfirmDialog2(item, showDialog);
        } else {
            showDisconnectToast();
        }
    }

    /**
     * 获取设备端信息
     */
    private void queryDeviceInfo(HardwareTestItem item, boolean showDialog) {
        boolean ret = DeviceApiManager.sendCommand(new DeviceInfoRequestBean());
        if (ret) {
            showConfirmDialog2(item, showDialog);
        } else {
            showDisconnectToast();
        }
    }

    @Override
    public void onRefresh() {

    }


    /**
     * 测试风扇
     */
    private void testFan(HardwareTestItem item, boolean showDialog) {
        boolean ret = DeviceApiManager.sendCommand(new FactoryTestFanRequestBean());
        if (ret) {
            showConfirmDialog2(item, showDialog);
        } else {
            showDisconnectToast();
        }
    }


    /**
     * onFastChargeEvent grades the result against 4500 using the pendingItem set by runTest.
     */
    private void testFastCharge(HardwareTestItem item, boolean showDialog) {
        boolean ret = DeviceApiManager.sendCommand(new FactoryTestFastChargeRequestBean());
        if (ret) {
            showConfirmDialog2(item, showDialog);
        } else {
            showDisconnectToast();
        }
    }

}
