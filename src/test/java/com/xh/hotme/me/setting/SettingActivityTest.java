package com.xh.hotme.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.widget.ModalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** The settings screen opened from the me tab, and signing out from the me tab. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class SettingActivityTest {

    private static SettingActivity openSettings(MainActivity main) {
        MeTabDriver.clickSettingRow(main, R.string.ly_me_setting);
        return MeTabDriver.next(main, SettingActivity.class);
    }

    @Test
    public void clearingTheCacheShowsZero() throws Exception {
        MainActivity main = MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138401", "cam-set-1");
        SettingActivity settings = openSettings(main);
        AppDriver.tap(settings, settings.getString(R.string.setting_clear_cache));
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.click(confirm.findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> true);
        assertEquals("0KB", ((TextView) settings.findViewById(R.id.cache_num)).getText().toString());
    }

    @Test
    public void newerVersionOpensTheUpdateDialogOnceStorageIsGranted() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138402", "cam-set-2");
        server.setAppVersion(BaseAppUtil.getAppVersionCode() + 1, "9.9.9");
        try {
            SettingActivity settings = openSettings(main);
            TextView version = settings.findViewById(R.id.ver_num);
            AppDriver.await(() -> settings.getString(R.string.find_new_version).contentEquals(version.getText()));
            AppDriver.tap(settings, settings.getString(R.string.setting_version_update));
            assertEquals(2003, shadowOf(settings).getLastRequestedPermission().requestCode);

            // The user allows storage access.
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
            settings.onRequestPermissionsResult(2003, storage,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            AppDriver.await(() -> settings.updateDialog != null && settings.updateDialog.dialog.isShowing());
        } finally {
            server.setAppVersion(1, "1.0.0");
        }
    }

    @Test
    public void agreementAboutAndContactScreens() throws Exception {
        MainActivity main = MeTabDriver.openMeTab(MeTabDriver.backend(), "13800138403", "cam-set-3");
        SettingActivity settings = openSettings(main);
        AppDriver.tap(settings, settings.getString(R.string.user_proxy));
        SimpleWebActivity agreement = MeTabDriver.next(settings, SimpleWebActivity.class);
        assertEquals(main.getString(R.string.user_proxy), ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://docs.example/api/app/userproxy/user", shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl());
        // the privacy row opens the privacy policy, not the agreement again
        AppDriver.tap(settings, settings.getString(R.string.user_agreement));
        SimpleWebActivity privacy = MeTabDriver.next(settings, SimpleWebActivity.class);
        assertEquals("https://service.example/api/app/private/default", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web)).getLastLoadedUrl());
        AppDriver.tap(settings, settings.getString(R.string.about_me));
        AboutMeActivity about = MeTabDriver.next(settings, AboutMeActivity.class);
        assertEquals("V" + BaseAppUtil.getAppVersionName(),
                ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        // Contact is a row of the me tab's list.
        MeTabDriver.clickSettingRow(main, R.string.me_setting_contact);
        ContactUsActivity contact = MeTabDriver.next(main, ContactUsActivity.class);
        assertEquals(main.getString(R.string.me_setting_contact),
                ((TextView) contact.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheBackendAndSignsOut() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138404", "cam-set-4");
        SettingActivity settings = openSettings(main);
        AppDriver.tap(settings, settings.getString(R.string.delete_account));
        DeleteUserActivity delete = MeTabDriver.next(settings, DeleteUserActivity.class);
        AppDriver.click(delete.findViewById(R.id.btn_submit));
        AppDriver.await(delete::isFinishing);
        assertNull(server.user("13800138404"));
        // and the app is signed out: the me tab asks to log in, with no sign-out button
        assertFalse(LoginManager.isSignedIn());
        AppDriver.await(() -> main.getString(R.string.click_login).contentEquals(((TextView) main.findViewById(R.id.name)).getText()));
        assertEquals(View.GONE, main.findViewById(R.id.sign_out).getVisibility());
    }

    @Test
    public void signingOutAndInAgain() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138405", "cam-set-5");
        View signOut = main.findViewById(R.id.sign_out);
        AppDriver.await(() -> signOut.getVisibility() == View.VISIBLE);
        AppDriver.click(signOut);
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.click(confirm.findViewById(R.id.dlg_right_btn));
        AppDriver.await(() -> !LoginManager.isSignedIn());
        AppDriver.await(() -> signOut.getVisibility() == View.GONE);
        assertFalse(LoginManager.isSignedIn());

        // The app sends the user to the login screen; signing in again shows the account.
        AppDriver.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        android.content.Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(MobileLoginActivity.class.getName(), login.getComponent().getClassName());
        MeTabDriver.signIn("13800138405", login);
        AppDriver.await(() -> signOut.getVisibility() == View.VISIBLE);
        TextView name = main.findViewById(R.id.name);
        AppDriver.await(() -> !main.getString(R.string.click_login).contentEquals(name.getText()));
    }
}
