/*
 * Footer item of the me list that shows the app version and a sign-out button, which is visible
 * only while signed in. Pressing sign-out opens a confirmation dialog; its exit button goes
 * through SignOutClickListener and, when online, SignOutCallback, and both end in logout(). The
 * constructor registers the holder on the default EventBus, so onDestroy must run to unregister
 * it. Until then, each LoginEvent re-checks the button on the main thread.
 */
package com.xh.hotme.me.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.me.MeModuleBean;
import com.xh.hotme.test.TestDeviceListActivity;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.widget.ModalDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ble.BleManager;

public class MeLoginOutHolder extends CommonViewHolder<MeModuleBean>{

    public final Context context;
    public final TextView versionText;
    public final Button signOutButton;

    public MeLoginOutHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        versionText = itemView.findViewById(R.id.version_num);
        String appVersionName = BaseAppUtil.getAppVersionName();
        // The localized string is a format pattern, filled with the version name once at
        // construction rather than on each bind.
        versionText.setText(String.format(context.getString(R.string.current_version), appVersionName));
        versionText.setOnLongClickListener(this::onVersionLongClick);

        signOutButton = itemView.findViewById(R.id.sign_out);
        signOutButton.setOnClickListener(this::onSignOutClick);
        if (!LoginManager.isSignedIn()) {
            signOutButton.setVisibility(View.GONE);
        } else {
            signOutButton.setVisibility(View.VISIBLE);
        }

        // Registration is guarded so the same instance is never registered twice; onReload depends
        // on this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static MeLoginOutHolder create(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.me_layout_login_out, parent, false);
        return new MeLoginOutHolder(view);
    }

    /**
     * A long press opens the test device list only when Constants.TEST_SERVER is set. Returning
     * true consumes the long press in both cases.
     */
    public final boolean onVersionLongClick(View v) {

        if (Constants.TEST_SERVER) {
            TestDeviceListActivity.startDeviceListActivity(context);
        }
        return true;
    }

    public final void onSignOutClick(View v) {

        final ModalDialog msg = new ModalDialog(context);
        msg.setMessage(context.getString(R.string.out_sys_mg));
        msg.setNegativeButton(context.getString(R.string.cancel), new DismissDialogClickListener(this, msg));
        msg.setPositiveButton(context.getString(R.string.exit), new SignOutClickListener(this));
        msg.show();
    }

    public static void performLogout(MeLoginOutHolder holder) {
        holder.logout();
    }

    @Override
    public void onBind(MeModuleBean data,int position) {
        refreshSignOutVisibility();
    }

    /**
     * The local part of signing out, reached from the offline path and from both outcomes of the
     * server call. It clears login info, the camera, the BLE connection, the BLE device list and
     * the saved last device id before posting LoginEvent, so subscribers, this holder included,
     * read the cleared state.
     */
    public final void logout() {
        LoginManager.clearLoginInfo();
        DeviceManager.clearCamera();

        BleManager.getInstance().disconnect();
        app.ble.DeviceManager.getInstance().clearDeviceList();

        DeviceManager.saveLastDeviceId("");

        if (!LoginManager.isLogon()) {
            signOutButton.setVisibility(View.GONE);
        } else {
            signOutButton.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new LoginEvent());
        MobileLoginActivity.start(context);
    }

    public final void refreshSignOutVisibility() {
        if (!LoginManager.isSignedIn()) {
            signOutButton.setVisibility(View.GONE);
        } else {
            signOutButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LoginEvent event) {
        refreshSignOutVisibility();
    }
}
