/*
 * Helpers that take a test from app start to the me tab and act on it, shared across test classes.
 * backend reuses the process's running backend or starts one. openMeTab binds a device on the
 * backend, starts a signed-out main screen, signs in by SMS code through the login screen it
 * started, and waits until the device is bound. next follows the screen an activity started,
 * skipping permission prompts. rowInList, findRow and hasText find a list row by its text,
 * scrolling through the rows one by one.
 */
package com.xh.hotme.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.main.MeFragment;

import org.robolectric.Robolectric;

import server.Server;

/** From the app's start to the me tab: backend, a camera bound to the phone, SMS-code sign-in. */
public final class MeTabDriver {
    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private MeTabDriver() {
    }

    /** The backend stand-in (started once for the process); also opens the app's shared click guard. */
    public static Server backend() throws Exception {
        AppDriver.openClickGuard();
        // Returns the backend that is already running if there is one, so every test in the
        // process talks to the same server.
        Server running = Server.current();
        return running != null ? running : AppDriver.startBackend();
    }

    /** Starts the main screen signed out, taps the me tab, signs in by SMS code and shows the me tab. */
    public static MainActivity openMeTab(Server server, String phone, String deviceId) {
        // The device is bound on the backend before the app starts, so it is already there after
        // sign-in; its name is "Cam " plus the id.
        server.bindDevice(phone, new Server.Device(deviceId, "Cam " + deviceId, "uuid-" + deviceId, 1));
        AppDriver.freshApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.click(main.findViewById(R.id.tab_me));
        AppDriver.await(() -> true);
        // Signed out, the me tab asks for login first.
        Intent started;
        // Drains the started intents until the login screen turns up and discards any others; if
        // no login screen was started, no sign-in happens here.
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            if (started.getComponent() != null
                    && MobileLoginActivity.class.getName().equals(started.getComponent().getClassName())) {
                signIn(phone, started);
                break;
            }
        }
        // Done after sign-in: it waits until the app's bound list holds this device id, and treats
        // a null list as not yet loaded.
        AppDriver.await(() -> {
            java.util.List<com.xh.hotme.bean.BindDeviceBean> bound = app.ble.DeviceManager.getBoundDevices();
            if (bound == null) return false;
            for (com.xh.hotme.bean.BindDeviceBean device : bound) {
                if (deviceId.equals(device.getDeviceId())) return true;
            }
            return false;
        });
        // the tab bar stays in sight with the me tab open
        AppDriver.tap(main, main.getString(R.string.tab_me));
        AppDriver.await(() -> meFragment(main) != null && main.findViewById(R.id.vip_expired_time) != null);
        return main;
    }

    /** Signs in through the SMS-code login screen. */
    public static void signIn(String phone, Intent intent) {
        Activity login = Robolectric.buildActivity(MobileLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_loginAccount)).setText(phone);
        // The backend lives on across tests: wait for this send's code, not an unused earlier one.
        String earlier = Server.lastSmsCode(phone);
        AppDriver.click(login.findViewById(R.id.btn_send_sms_code));
        AppDriver.await(() -> Server.lastSmsCode(phone) != null && !Server.lastSmsCode(phone).equals(earlier));
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(Server.lastSmsCode(phone));
        ((android.widget.CompoundButton) login.findViewById(R.id.cb_agree)).setChecked(true);
        AppDriver.click(login.findViewById(R.id.btn_loginSubmit));
        AppDriver.await(LoginManager::isSignedIn);
    }

    /**
     * Skips MeFragment instances that are not added or are hidden, and returns null when none is
     * visible.
     */
    public static MeFragment meFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment && f.isAdded() && !f.isHidden()) return (MeFragment) f;
        }
        return null;
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Each pass waits for a started intent before taking it, so a permission prompt that
            // is skipped does not end the search early.
            AppDriver.await(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
            // The system's permission prompt (the home tab asks for Bluetooth access) is not one
            // of the app's screens; the user leaves it unanswered.
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        // A mismatch fails with the class that was actually started, rather than building the
        // wrong screen.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * From the me tab's purchase entry: the plan list, the "Basic service" row's buy button, and the
     * pay screen the created order opens, before paying.
     */
    public static com.xh.hotme.me.setmeal.PayDetailsActivity orderBasicService(MainActivity main) {
        View purchase = main.findViewById(R.id.vip_purchase);
        AppDriver.await(() -> purchase.getVisibility() == View.VISIBLE);
        AppDriver.click(purchase);
        com.xh.hotme.me.setmeal.SetMealListActivity list = next(main, com.xh.hotme.me.setmeal.SetMealListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The plan list fills in after it opens, so the test waits for at least one row before
        // looking for "Basic service".
        AppDriver.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View buy = rowInList(rows, "Basic service", R.id.tv_buy);
        AppDriver.click(buy);
        return next(list, com.xh.hotme.me.setmeal.PayDetailsActivity.class);
    }

    /** Orders the basic service from the me tab and pays for it, the payment plugin told to take the payment. */
    public static void payBasicService(MainActivity main) {
        com.xh.hotme.me.setmeal.PayDetailsActivity pay = orderBasicService(main);
        // The plugin is told to answer paid before the pay tap, so the payment succeeds and the
        // pay screen finishes.
        com.ipaynow.plugin.api.IpaynowPlugin.answerPaid(true);
        AppDriver.click(pay.findViewById(R.id.tv_pay));
        AppDriver.await(pay::isFinishing);
    }

    /** Opens a row of the me tab's settings list by its text. */
    public static void clickSettingRow(MainActivity main, int nameRes) {
        // rowInList is called only to scroll the row into place; its return value is dropped, and
        // the tap then finds the row by its text.
        rowInList(meFragment(main).getView().findViewById(R.id.recyclerView), main.getString(nameRes), R.id.setting_item);
        AppDriver.tap(main, main.getString(nameRes));
    }

    /**
     * Scrolls a list until a row holds a TextView with the given text, and returns that row's view of
     * the given id (or null).
     */
    public static View rowInList(RecyclerView list, String text, int viewId) {
        // With no adapter or no items, count is 0 and the loop runs once without scrolling. With 3
        // items it scrolls to positions 0, 1 and 2 and searches after each scroll, and it stops at
        // the first row that matches.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < Math.max(1, count); i++) {
            if (count > 0) {
                list.scrollToPosition(i);
                AppDriver.await(() -> true);
            }
            View found = findRow(list, text, viewId);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The view of the given id in the list row (a RecyclerView's child) that shows the text; in
     * nested lists, the innermost such row (the outer row holds all of the inner list's rows).
     */
    private static View findRow(View root, String text, int viewId) {
        // Children are searched before the view itself, so in nested lists the innermost matching
        // row wins over the outer row that contains it.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRow(group.getChildAt(i), text, viewId);
                if (found != null) return found;
            }
        }
        // A row is a direct child of a RecyclerView whose subtree shows the exact text; the view
        // returned is the row itself when it carries viewId, otherwise its descendant with that
        // id, which may be null.
        if (root.getParent() instanceof RecyclerView && hasText(root, text)) {
            return root.getId() == viewId ? root : root.findViewById(viewId);
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // The text must match exactly, not as a substring, and any TextView in the subtree counts.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
