/*
 * Covers the path from the launcher to a signed-in MainActivity through the app's real screens.
 * freshApp resets app statics and a backend Server is up before each test. Login goes through
 * MobileLoginActivity's fields and buttons, with the SMS code read back from the backend. shown
 * finds the visible fragment, and started searches the activities a screen launched. The backend
 * keeps users and codes across this class's tests, which enterPhoneAndSend allows for by waiting
 * for a new code.
 */
package com.xh.hotme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.main.CloudFragment;
import com.xh.hotme.main.HomeDeviceListLiveFragment;
import com.xh.hotme.main.HomeDeviceListRecordFragment;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.main.MeFragment;
import com.xh.hotme.me.setting.SimpleWebActivity;
import com.xh.hotme.utils.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The start: launcher -> consent -> guide -> MainActivity, its four tabs, and SMS-code login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String PHONE = "13800138000";

    @Before
    public void backend() throws Exception {
        // freshApp runs first, so the consent and first-launch flags start as on a new install.
        AppDriver.freshApp();
        AppDriver.startBackend();
    }

    @Test
    public void firstLaunchAsksConsentShowsGuideAndReachesMain() throws Exception {
        Activity splash = AppDriver.launch().get();
        assertTrue(splash instanceof SplashActivity);
        // Consent is not yet saved before the splash is passed, which proves the dialog path was
        // taken.
        assertFalse(PrefsUtil.getInstance().isPrivacyContent());
        Intent next = AppDriver.throughSplash(splash);
        assertTrue(PrefsUtil.getInstance().isPrivacyContent());
        assertFalse(PrefsUtil.getInstance().isFirstLaunch());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachTabOpensItsPage() throws Exception {
        // Signed out, the me tab asks for login first.
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        signedOut.findViewById(R.id.tab_me).performClick();
        // One looper turn lets the tab's click handler start its activity.
        AppDriver.await(() -> true);
        assertTrue(started(signedOut, MobileLoginActivity.class));

        signIn();
        // startBackend returns the running server. The device is bound after sign-in and before
        // MainActivity is built, so the home list loads it.
        AppDriver.startBackend().bindDevice(PHONE, new Server.Device("cam-1", "HotmeCam-1", "AA:BB:CC:DD:EE:01", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeDeviceListRecordFragment);
        HomeDeviceListRecordFragment home = (HomeDeviceListRecordFragment) shown(main);
        // The bound list fills in asynchronously from the backend.
        AppDriver.await(() -> !home.bindDeviceList.isEmpty());
        main.findViewById(R.id.tab_icloud).performClick();
        // Fragment switches are posted, hence an await per tab.
        AppDriver.await(() -> shown(main) instanceof CloudFragment);
        main.findViewById(R.id.tab_live).performClick();
        AppDriver.await(() -> shown(main) instanceof HomeDeviceListLiveFragment);
        main.findViewById(R.id.tab_me).performClick();
        AppDriver.await(() -> shown(main) instanceof MeFragment);
    }

    private static boolean started(Activity from, Class<?> type) {
        // Drains the queue of started intents, so each is seen once; a later call will not find
        // the same start again.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // Intents without an explicit component are skipped.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void smsCodeLoginSignsInAndTheMeTabShowsTheUser() {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        // its agreement links open the pages the splash's privacy dialog opens
        AppDriver.click(login.findViewById(R.id.user_agreement));
        SimpleWebActivity page = com.xh.hotme.me.MeTabDriver.next(login, SimpleWebActivity.class);
        assertEquals(login.getString(R.string.user_proxy), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        AppDriver.click(login.findViewById(R.id.privacy_agreement));
        page = com.xh.hotme.me.MeTabDriver.next(login, SimpleWebActivity.class);
        assertEquals("https://service.example/api/app/private/default", shadowOf((android.webkit.WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        enterPhoneAndSend(login);
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(Server.lastSmsCode(PHONE));
        AppDriver.click(login.findViewById(R.id.btn_loginSubmit));
        AppDriver.await(login::isFinishing);
        assertTrue(LoginManager.isSignedIn());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        AppDriver.await(() -> shown(main) instanceof MeFragment);
        TextView name = shown(main).requireView().findViewById(R.id.name);
        String nickName = Server.current().user(PHONE).nickName;
        AppDriver.await(() -> name.getText().toString().equals(nickName));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        enterPhoneAndSend(login);
        String code = Server.lastSmsCode(PHONE);
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        AppDriver.click(login.findViewById(R.id.btn_loginSubmit));
        // Any toast counts as the refusal; Robolectric clears toasts between tests, so it cannot
        // be an earlier test's.
        AppDriver.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(LoginManager.isSignedIn());
        // A refused login leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    private static void enterPhoneAndSend(Activity login) {
        ((EditText) login.findViewById(R.id.et_loginAccount)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The backend lives on across this class's tests: wait for this send's code, not an unused earlier one.
        String earlier = Server.lastSmsCode(PHONE);
        AppDriver.click(login.findViewById(R.id.btn_send_sms_code));
        // Also holds when no earlier code existed, since the new code never equals null.
        AppDriver.await(() -> Server.lastSmsCode(PHONE) != null && !Server.lastSmsCode(PHONE).equals(earlier));
    }

    private static void signIn() {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        enterPhoneAndSend(login);
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(Server.lastSmsCode(PHONE));
        AppDriver.click(login.findViewById(R.id.btn_loginSubmit));
        // Waits on LoginManager alone, since nothing here observes the login screen finishing.
        AppDriver.await(LoginManager::isSignedIn);
    }

    private static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first added, unhidden fragment in the manager's order; null when none is shown.
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
