/*
 * Recording variant of the device list: it reports BLE mode when the host is on the home tab, tags
 * the adapter as type 1, and shows a local/remote model switch icon in collector mode.
 * jumpToRecord decides whether a pending jump may run (visible, foreground, still pending) and
 * then chooses a route: direct launch on the soft AP, login when online and logged out, the plan
 * usage check when online, or a direct launch when offline. The model switch dialog, and
 * RemoteSwitchEvent for the icon only, keep the icon in step with Constants.ACCESS_MODEL.
 */
package com.xh.hotme.main;

import android.view.View;

import androidx.annotation.Keep;

import app.camera.NetworkManager;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.event.RemoteSwitchEvent;
import com.xh.hotme.databinding.HomeFragmentDefaultBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ModelSwitchDialogUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.RecordLauncher;

import listener.ModelSwitchListener;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import payment.PlanUsageManager;

@Dismissible
public class HomeDeviceListRecordFragment extends HomeDeviceListFragment<HomeFragmentDefaultBinding> {

    @Keep
    public static HomeDeviceListRecordFragment newInstance() {
        return new HomeDeviceListRecordFragment();
    }

    public static final String TAG3 = "HomeDeviceListRecordFragment";

    @Override
    public boolean isBleMode() {
        if(getActivity() instanceof MainActivity){
            // Only a MainActivity host on its home tab counts; any other host gives false.
            return ((MainActivity)getActivity()).isHomeTab();
        }
        return false;
    }

    @Override
    public void jumpIfReady(){
        AppTrace.d(TAG3, "jumpAction1");
        // Unlike the live variant, the flag is not cleared here; jumpToRecord clears it only after
        // its visibility checks pass, so a jump asked for while hidden stays pending.
        MainHandler.runOnUiThread(() -> jumpToRecord());
    }

    @Override
    public void refreshDeviceData() {
        super.refreshDeviceData();
        deviceAdapter.setDeviceType(1);
        updateModelSwitchVisibility();
        _viewBinding.ivModelSwitch.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The dialog starts from the current access model; on code 1 the icon is updated,
                // the list is reloaded and a refresh runs.
                ModelSwitchDialogUtil.showModelSwitchDialog(getActivity(), Constants.ACCESS_MODEL, new ModelSwitchListener() {
                    @Override
                    public void onResult(int code, Object... params) {
                        if (1 == code) {
                            updateModelSwitchVisibility();
                            reloadDeviceList();
                            // callOnClick fires the refresh button's own listener as if it were
                            // tapped.
                            _viewBinding.ivRefresh.callOnClick();
                        }
                    }
                });


                return true;
            }
        });
    }

    public final void onConnectResult(boolean success){
        if(success){
            // Only a successful plan check opens the record page; failure does nothing.
            RecordLauncher.startRecordActivityWithNetwork(getActivity(), weldarelInfo.deviceInfo, device, weldarelInfo.networkInfo);
        }
    }

    public final void jumpToRecord(){
        // These early returns leave weldarelJumpPending set, so a later call can still jump.
        if(!isFragmentVisible() || BaseAppUtil.isDestroy(getActivity())){
            return;
        }
        if (!BaseAppUtil.isForegroundActivity(getActivity(), getActivity().getClass().getName())) {
            return;
        }
        if(!weldarelJumpPending){
            weldarelJumpPending = false;
            return;
        }
        // Cleared before any launch, so each pending request opens the record page at most once.
        weldarelJumpPending = false;

        // On the device's soft AP the record page opens at once, skipping the login and plan
        // checks.
        if(NetworkManager.getInstance().isWifiSoftApConnected()){
            RecordLauncher.startRecordActivityWithNetwork(getActivity(), weldarelInfo.deviceInfo, device, weldarelInfo.networkInfo);
            return;
        }

        if(NetUtil.isConnectedAvailableNetwork()){
            // Login is required only when a network is available; offline users go on to the
            // direct launch below.
            if(!LoginManager.isLogon()){
                // 检查登陆信息
                MobileLoginActivity.start(getContext());
                return;
            }
        }

        // Type 1 is set in refreshDeviceData, so this branch is taken once the list has been
        // refreshed.
        if(deviceAdapter.getDeviceType()==1){
            // 跳转到录制设备
            if(!BaseAppUtil.isDestroy(getActivity()) && BaseAppUtil.isForegroundActivity(getActivity(), getActivity().getClass().getName())){
                if(NetUtil.isConnectedAvailableNetwork()){
                    // Online, the plan usage check runs with onConnectResult as its callback;
                    // offline, the page opens directly.
                    PlanUsageManager.getInstance().start(1, getContext(), this::onConnectResult);
                }else{
                    RecordLauncher.startRecordActivityWithNetwork(getActivity(), weldarelInfo.deviceInfo, device, weldarelInfo.networkInfo);
                }
            }
        }
    }

    public final void updateModelSwitchVisibility(){
        // The icon shows only in collector mode; otherwise it stays hidden and its image is not
        // updated.
        if (HotmeApplication.collectorMode) {
            _viewBinding.ivModelSwitch.setVisibility(View.VISIBLE);
            updateModelSwitchIcon();
        } else {
            _viewBinding.ivModelSwitch.setVisibility(View.GONE);
        }
    }

    public final void updateModelSwitchIcon(){
        // ACCESS_MODEL 0 shows the local icon; any other value shows the remote one.
        if (Constants.ACCESS_MODEL == 0) {
            _viewBinding.ivModelSwitch.setImageResource(R.mipmap.iv_local_model);
        } else{
            _viewBinding.ivModelSwitch.setImageResource(R.mipmap.iv_remote_model);
        }
    }

    /**
     * Only the icon is updated here; visibility and the device list stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModelSwitchEvent(RemoteSwitchEvent event){
        updateModelSwitchIcon();
    }
}
