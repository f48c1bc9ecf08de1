/*
 * One row of the settings list. onBind shows the item's icon and name and installs a guarded click
 * listener that routes by the item's numeric id. Many ids check LoginManager.isSignedIn first and
 * send a signed-out user to MobileLoginActivity instead. The three open helpers share one rule:
 * with no bound BLE devices they open ActiveListActivity with a type code, otherwise
 * CameraListActivity with a mode code. The item field keeps the last bound item, while the
 * listener captures the setting argument.
 */
package com.xh.hotme.me.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.camera.ActiveListActivity;
import com.xh.hotme.camera.CameraListActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.CameraNetworkSettingActivity;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.me.LivePushSettingActivity;
import com.xh.hotme.me.camsetting.CameraSettingsActivity;
import com.xh.hotme.me.profile.ProfileActivity;
import com.xh.hotme.me.setting.ContactUsActivity;
import com.xh.hotme.me.setting.SettingActivity;
import com.xh.hotme.record.setting.CameraAboutActivity;
import com.xh.hotme.record.setting.CameraRunningInfoActivity;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

import model.SettingMenuItem;

public class SettingHolder extends CommonViewHolder<SettingMenuItem> {

    public final Activity activity;
    public final ImageView icon;
    public final TextView nameView;
    public final View settingItem;

    public SettingMenuItem item;

    public SettingHolder(@NonNull Activity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;

        icon = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
        settingItem = itemView.findViewById(R.id.setting_item);
    }

    public static SettingHolder create(Activity activity, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.me_layout_setting_list_item, parent, false);
        return new SettingHolder(activity, view);
    }

    @Override
    public void onBind(SettingMenuItem setting, int position) {
        item = setting;

        // An icon id of 0 means no icon. The view is then hidden so a recycled row does not keep
        // the image of the item it showed before.
        if (setting.getIcon() != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(setting.getIcon());
        } else {
            icon.setVisibility(View.GONE);
        }
        nameView.setText(setting.getName());

        // Each bind replaces the previous listener, so a recycled row always acts for the item it
        // currently shows.
        settingItem.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                switch (setting.getId()) {

                    case 0:
                        if (LoginManager.isSignedIn()) {
                            ProfileActivity.start(activity);
                        } else {
                            MobileLoginActivity.start(activity);
                        }
                        break;
                    // Ids 2, 6, 18, 10, 12 and 11 act without any sign-in check.
                    case 2:
                        SettingActivity.launch(activity);
                        break;
                    case 6:
                        openBatchTransfer();
                        break;
                    case 18:
                        ContactUsActivity.launch(activity);
                        break;
                    case 13:
                        if (LoginManager.isSignedIn()) {
                            // Ids 13 and 14 start their screens with a plain explicit Intent
                            // instead of a static start helper.
                            Intent intent = new Intent(activity, CameraSettingsActivity.class);
                            activity.startActivity(intent);
                        } else {
                            MobileLoginActivity.start(activity);
                        }
                        break;
                    case 14:
                        if (LoginManager.isSignedIn()) {
                            Intent intent = new Intent(activity, CameraNetworkSettingActivity.class);
                            activity.startActivity(intent);
                        } else {
                            MobileLoginActivity.start(activity);
                        }
                        break;
                    case 16:
                        if (LoginManager.isSignedIn()) {
                            openAiClip();
                        } else {
                            MobileLoginActivity.start(activity);
                        }
                        break;
                    case 17:
                        if (LoginManager.isSignedIn()) {
                            openManualClip();
                        } else {
                            MobileLoginActivity.start(activity);
                        }
                        break;
                    case 10:
                        CameraRunningInfoActivity.start(activity);
                        break;
                    case 12:
                        CameraAboutActivity.start(activity);
                        break;
                    case 11:
                        CameraSoftApActivity.startForResult(activity, 2);
                        break;
                    // Live push settings first need a current or last known device id. Without
                    // one, a toast is shown and the case breaks out before the sign-in check.
                    case 15: {
                        if (TextUtils.isEmpty(DeviceManager.getDeviceIdOrLast())) {
                            ToastUtil.s(activity.getString(R.string.device_disconnect_current));
                            break;
                        }
                        if (LoginManager.isSignedIn()) {
                            Intent intent = new Intent(activity, LivePushSettingActivity.class);
                            intent.putExtra("type", 1);
                            activity.startActivity(intent);
                        } else {
                            MobileLoginActivity.start(activity);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Every id returns true, including unknown ids that fall through to default.
                return true;
            }
        });
    }

    /**
     * A null or empty result from getBoundDevices counts as no bound devices. For id 16 that opens
     * ActiveListActivity with 32; otherwise it opens CameraListActivity with 3 and false.
     */
    public final void openAiClip() {
        if (app.ble.DeviceManager.getBoundDevices() == null || app.ble.DeviceManager.getBoundDevices().isEmpty()) {
            ActiveListActivity.startWithType(activity, 32);
        } else {
            CameraListActivity.startWithOptions(activity, 3, false);
        }
    }
    /**
     * Same split for batch transfer (id 6), using 11 or 1. Unlike the clip helpers, it is reached
     * without a sign-in check.
     */
    public final void openBatchTransfer() {
        if (app.ble.DeviceManager.getBoundDevices() == null || app.ble.DeviceManager.getBoundDevices().isEmpty()) {
            ActiveListActivity.startWithType(activity, 11);
        } else {
            CameraListActivity.startWithOptions(activity, 1, false);
        }
    }

    /**
     * Same split for manual clip (id 17), using 31 or 2.
     */
    public final void openManualClip() {
        if (app.ble.DeviceManager.getBoundDevices() == null || app.ble.DeviceManager.getBoundDevices().isEmpty()) {
            ActiveListActivity.startWithType(activity, 31);
        } else {
            CameraListActivity.startWithOptions(activity, 2, false);
        }
    }

}
