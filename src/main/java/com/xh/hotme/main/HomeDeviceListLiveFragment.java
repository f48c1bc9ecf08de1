/*
 * Live-streaming variant of the device list: it reports BLE mode when the host is on the live tab,
 * tags the adapter as type 2, and runs a chain of checks before starting a live session. When the
 * phone is joined to the device's Wi-Fi soft AP it shows a dialog and an error layout instead of
 * the list, and offers Wi-Fi settings under request code 8449, whose result re-runs
 * refreshLiveState. Live status replies from the device arrive through EventBus and set the live
 * flag on the matching bound device's row.
 */
package com.xh.hotme.main;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.camera.NetworkManager;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.LiveUrl;
import com.xh.hotme.bluetooth.bean.LiveStatusRequestBean;
import com.xh.hotme.bluetooth.event.LiveStatusResultEvent;
import com.xh.hotme.camera.ConnectActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.databinding.HomeLiveDevicesBinding;
import com.xh.hotme.live.LiveActivity;
import com.xh.hotme.live.dialog.NoNetworkDialog;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import payment.PlanUsageManager;

@Dismissible
public class HomeDeviceListLiveFragment extends HomeDeviceListFragment<HomeLiveDevicesBinding> {

    @Keep
    public static HomeDeviceListLiveFragment newInstance() {
        return new HomeDeviceListLiveFragment();
    }

    public static final String TAG2 = "HomeDeviceListLiveFragment";

    @Override
    public int getLayoutId() {
        return R.layout.home_live_devices;
    }

    @Override
    public boolean isBleMode() {
        // Only a MainActivity host on its live tab counts; any other host gives false.
        if(getActivity() instanceof MainActivity){
            return ((MainActivity)getActivity()).isLiveTab();
        }
        return false;
    }

    @Override
    public void jumpIfReady(){
        AppTrace.d(TAG2, "jumpAction2");
        // The pending flag is cleared before the visibility check, so a jump asked for while
        // hidden or in the background is dropped, not kept for later.
        weldarelJumpPending = false;
        if (isVisible() && !BaseAppUtil.isDestroy(getActivity()) && BaseAppUtil.isForegroundActivity(getActivity(), getActivity().getClass().getName())) {
            // Run on the UI thread because startLive shows dialogs and starts activities.
            MainHandler.runOnUiThread(() -> startLive());
        }
    }

    @Override
    public void refreshDeviceData() {
        super.refreshDeviceData();
        // Type 2 marks this list as the live one; the record list uses 1.
        deviceAdapter.setDeviceType(2);
        refreshLiveState();
        // The listener is set again on every refresh, replacing the previous one.
        _rootView.findViewById(R.id.tv_disconnect_wifi).setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // 8449 is the request code matched in onActivityResult.
                WifiSettingsLauncher.launchForResult(HomeDeviceListLiveFragment.this.getActivity(), 8449);
                return false;
            }
        });

    }

    @Override
    public void onDeviceBound(BindDeviceBean deviceBean, int mode) {
        super.onDeviceBound(deviceBean, mode);
        // After binding, the device is asked for its live status; the answer comes back as a
        // LiveStatusResultEvent.
        DeviceApiManager.sendCommand(new LiveStatusRequestBean());
    }

    public void refreshLiveState(){
        if(NetworkManager.getInstance().isWifiSoftApConnected()){
            // refreshLiveState runs from onResume, activity results, refreshes and startLive, so
            // this flag keeps the soft AP dialog from being shown more than once at a time.
            if(isDialogShowing){
                return;
            }
            isDialogShowing = true;
            NoNetworkDialog.showSoftApDialog(getActivity(), this::onDialogResult);

            // While on the soft AP the list and refresh controls are hidden and only the error
            // layout shows; the else branch restores them.
            refreshButton.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            _rootView.findViewById(R.id.layout_error).setVisibility(View.VISIBLE);
        }else{
            refreshButton.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            _rootView.findViewById(R.id.layout_error).setVisibility(View.GONE);
        }
    }

    public boolean isDialogShowing = false;

    /**
     * Code 1 opens Wi-Fi settings; every result clears the flag so a later refresh can show the
     * dialog again.
     */
    public final void onDialogResult(int code, Object... params){
        if(code == 1){
            WifiSettingsLauncher.launchForResult(getActivity(), 8449);
        }
        isDialogShowing = false;
    }

    // 检查直播限制，跳转到直播页面
    public final void onLiveConnectResult(boolean success){
        // A failed check, or a missing networkInfo, leaves the user where they are.
        if(success){
            if(null != weldarelInfo.networkInfo){
                // With a usable network the live page opens directly; otherwise the device goes
                // through ConnectActivity first.
                if(DeviceManager.hasValidNetwork(weldarelInfo.networkInfo)){
                    startActivity(new Intent(getActivity(), LiveActivity.class));
                }else{
                    // 先进行连接流程
                    ConnectActivity.start(getActivity(), device, 0, true);
                }
            }
        }
    }

    /**
     * Checks run in order: any network at all, then soft AP, then login, and finally the plan
     * usage check, whose callback is onLiveConnectResult.
     */
    public final void startLive(){
        if(!NetUtil.isConnectedAvailableNetwork()){
            NoNetworkDialog.showNoNetworkDialog(getActivity());
            return;
        }
        if(NetworkManager.getInstance().isWifiSoftApConnected()){
            refreshLiveState();
            return;
        }

        if(!LoginManager.isLogon()){
            MobileLoginActivity.start(getActivity());
        } else{
            PlanUsageManager.getInstance().start(3, getActivity(), this::onLiveConnectResult);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launch sites use this code, so either route back refreshes the state.
        if(requestCode == 8449){
            if(isFragmentVisible()){
                if(!NetworkManager.getInstance().isWifiSoftApConnected()){
                    // The toast is shown when the phone is no longer on the soft AP after
                    // returning from settings.
                    ToastUtil.s(getString(R.string.soft_ap_disconnect));
                }
                refreshLiveState();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG2, "onResume");
        // Hidden instances skip the refresh so they do not pop the soft AP dialog.
        if(isFragmentVisible()){
            refreshLiveState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStatusResultEvent(LiveStatusResultEvent event){
        // Posted to the handler rather than applied inline, so the adapter update runs in a later
        // pass of the main loop.
        _handler.post(() -> applyLiveStatus(event));
    }

    public final void applyLiveStatus(LiveStatusResultEvent event){
        if(null == event || null == event.bean){
            return;
        }
        // Status 1 marks the device live only if there are at least two live URLs and one of them
        // is not the local loopback RTMP address and has st equal to 1.
        if(event.status == 1){
            try{
                // A null list throws and is caught by the outer catch, leaving the rows unchanged.
                if(event.bean.fec_live_urls.size() > 1){
                    String ip = null;
                    try{
                        for(LiveUrl liveUrl: event.bean.fec_live_urls){
                            // Takes the first entry that is not the loopback stream and has st 1.
                            if(!liveUrl.url.startsWith("rtmp://127.0.0.1:1935") && liveUrl.st == 1){
                                ip = liveUrl.url;
                                break;
                            }
                        }
                    }catch (Exception e){
                        // ignore
                        e.printStackTrace();
                    }
                    if(null != ip && null != device){

                        List<BindDeviceBean> items = deviceAdapter.getData();
                        for(int idx=0; idx<items.size(); idx++){
                            BindDeviceBean item = items.get(idx);
                            // Rows are matched by Bluetooth UUID against the current device's
                            // address; every matching row is updated.
                            if(item.getBluetoothUuid().equals(device.getAddress())){
                                item.setLiveStatus(1);
                            }
                        }
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
            }catch (Exception e){
                // ignore
                e.printStackTrace();
            }
        }else{
            // Any status other than 1 resets the matching rows to not started, but only when a
            // device is set.
            if(null != device){
                // 未开始
                List<BindDeviceBean> items = deviceAdapter.getData();
                for(int idx=0; idx<items.size(); idx++){
                    BindDeviceBean item = items.get(idx);
                    if(item.getBluetoothUuid().equals(device.getAddress())){
                        item.setLiveStatus(0);
                    }
                }
                deviceAdapter.notifyDataSetChanged();
            }
        }
    }
}
