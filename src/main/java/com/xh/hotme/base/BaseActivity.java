/*
 * Common base for the app's screens. onCreate finds the binding class from the generic superclass,
 * inflates it and applies window styling from annotations and overridable colour hooks. It then
 * calls initView, registers on the EventBus when asked and calls initData, in that order, so
 * initData runs with views wired and the subscriber registered. Every dialog goes through
 * showDialog, so immersive screens keep their bars hidden. A storage grant is relayed to
 * registered fragments, and onDestroy undoes the registration and closes the dialogs.
 */
package com.xh.hotme.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.LoadingDialog;
import com.xh.hotme.widget.ModalDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses must extend this directly with a concrete binding class as the type argument: its
 * static inflate(LayoutInflater) builds the content view, then initView and initData run.
 * Class annotations: @Dismissible registers the activity on the EventBus while it lives,
 * @ImmersiveActivity(true) hides the system bars, @ImmersiveDialog(true) keeps them hidden under
 * the dialogs shown from here, @PageMarker keeps the screen on while the page is shown.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Request code of ACTION_REQUEST_ENABLE, the same one the fragments use.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 4112;
    private static final int REQUEST_BLUETOOTH_PERMISSION = 4;
    /**
     * onRequestPermissionsResult acts only on results under this code.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 4131;
    /**
     * Both must be granted for checkStoragePermission to return true.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The bits that hide the status and navigation bars; the layout bits are left alone.
     */
    private static final int HIDE_SYSTEM_BARS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Static because subclasses without their own TAG log with it from static methods.
     */
    public static final String TAG = "BaseActivity";

    protected VB viewBinding;

    /**
     * Bound to the main looper, so posts run on the UI thread even when made from worker threads.
     */
    protected final Handler _handler = new Handler(Looper.getMainLooper());

    /**
     * The camera this screen works with; set by the subclasses that have one.
     */
    protected Device _device;

    public void setDevice(Device device) {
        _device = device;
    }

    /** False once the screen is finishing or destroyed. */
    public boolean isActive() {
        // Callbacks that may arrive after the screen has closed can check this before touching
        // views.
        return !isFinishing() && !isDestroyed();
    }

    /**
     * onDestroy dismisses everything on this stack.
     */
    public final DialogStack dialogStack = new DialogStack();

    /**
     * Changed only by requestOrientation.
     */
    protected boolean isPortrait = true;

    /**
     * Created by the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    private ModalDialog disconnectDialog;
    /**
     * Held until the activity goes; only fragments still added are told of a grant.
     */
    private final List<BaseFragment<?>> storagePermissionListeners = new ArrayList<>();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewBinding();
        // When reflection failed, an error layout with a finishing button replaces the screen, and
        // initView, initData and the EventBus registration are all skipped, so subclasses never
        // see a null binding.
        if (viewBinding == null) {
            setContentView(R.layout.activity_inititial_err);
            findViewById(R.id.button).setOnClickListener(v -> finish());
            return;
        }
        setContentView(viewBinding.getRoot());
        // Runs once the binding exists, so getTopInsetAwarableView can return one of its views,
        // and before initView.
        applyWindowStyle();
        initView();
        // Registration follows initView, so handlers find views ready. EventBus throws for a class
        // with no subscriber methods, and the catch absorbs that.
        if (getClass().isAnnotationPresent(Dismissible.class)) {
            // Paired with the unregister in onDestroy.
            try {
                EventBus.getDefault().register(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs last, after view setup and registration.
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initViewBinding() {
        // Reads VB from the direct superclass. For SplashActivity that is ActivitySplashBinding,
        // and its static inflate is invoked with a null receiver.
        Class<?> c = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            viewBinding = (VB) c.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Leaves viewBinding null, so onCreate shows the error layout.
            e.printStackTrace();
        }
    }

    private void applyWindowStyle() {
        Window window = getWindow();
        // The bar colours set next take effect only while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getStatusBarColor());
        window.setNavigationBarColor(getNavigationBarColor());
        if (getClass().isAnnotationPresent(PageMarker.class)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        View decor = window.getDecorView();
        // Starts from the current flags so bits set elsewhere survive. All changes are gathered
        // and written once at the end.
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag exists from API 23; earlier versions keep their default icons.
        if (!isDarkStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        View insetView = getTopInsetAwarableView();
        if (insetView != null) {
            // The content runs under the status bar, and this view is padded down by its height.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // The original top padding is captured once, so each inset pass adds the inset to it
            // instead of stacking. With padding 8 px and an inset of 24 px, every pass gives 32,
            // not 56.
            int paddingTop = insetView.getPaddingTop();
            ViewCompat.setOnApplyWindowInsetsListener(insetView, (v, insets) -> {
                v.setPadding(v.getPaddingLeft(), paddingTop + insets.getSystemWindowInsetTop(),
                        v.getPaddingRight(), v.getPaddingBottom());
                // The insets are returned unconsumed, so other views still receive them.
                return insets;
            });
        }
        ImmersiveActivity immersive = getClass().getAnnotation(ImmersiveActivity.class);
        if (immersive != null && immersive.immersive()) {
            flags |= HIDE_SYSTEM_BARS;
        }
        decor.setSystemUiVisibility(flags);
    }

    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public int getNavigationBarColor() {
        return Color.WHITE;
    }

    /**
     * False gives dark status bar icons for the light default bar colour.
     */
    public boolean isDarkStatusBar() {
        return false;
    }

    /**
     * A view returned here makes the content lay out under the status bar, with this view padded
     * below it.
     */
    public View getTopInsetAwarableView() {
        return null;
    }

    /**
     * Shows a dialog of this activity; under @ImmersiveDialog(immersive = true) it is shown
     * unfocusable and takes the activity's system bar flags, so the hidden bars stay hidden.
     */
    private void showDialog(Dialog dialog) {
        ImmersiveDialog immersive = getClass().getAnnotation(ImmersiveDialog.class);
        Window window = dialog.getWindow();
        // Non-immersive screens, and dialogs without a window, are shown the ordinary way.
        if (immersive == null || !immersive.immersive() || window == null) {
            dialog.show();
            return;
        }
        // The dialog window is kept unfocusable while it appears and takes the activity's UI
        // flags. Only then does it become focusable again, so it can take input.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        window.getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * One loading dialog per activity; a second call only changes its message.
     */
    public void showLoading(String message) {
        // No dialog is shown for a screen that is finishing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The message is updated even when the dialog is already showing.
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            showDialog(loadingDialog);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showHintDialog(String message) {
        // Passes an empty title and the default button text, with no listener.
        showHintDialog("", message, null, null);
    }

    public void showHintDialog(String title, String message) {
        showHintDialog(title, message, null, null);
    }

    /**
     * One button; a null text falls back to "know". The dialog closes after the listener runs.
     */
    public void showHintDialog(String title, String message, String buttonText, View.OnClickListener listener) {
        showDialog(buildHintDialog(title, message, buttonText, listener));
    }

    private ModalDialog buildHintDialog(String title, String message, String buttonText, View.OnClickListener listener) {
        ModalDialog dialog = new ModalDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.hideNegativeButton();
        // Only the positive button is kept, labelled "know" unless text is given.
        dialog.setPositiveButton(buttonText != null ? buttonText : getString(R.string.know), listener);
        return dialog;
    }

    public void showConfirmDialog(String title, String message) {
        showConfirmDialog(title, message, null, null, null, null);
    }

    public void showConfirmDialog(String title, String message, String positiveText, String negativeText,
                                  View.OnClickListener positiveListener) {
        showConfirmDialog(title, message, positiveText, negativeText, positiveListener, null);
    }

    /**
     * Each call builds a new dialog. Null button texts fall back to cancel and ok.
     */
    public void showConfirmDialog(String title, String message, String positiveText, String negativeText,
                                  View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        ModalDialog dialog = new ModalDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegativeButton(negativeText != null ? negativeText : getString(R.string.cancel), negativeListener);
        dialog.setPositiveButton(positiveText != null ? positiveText : getString(R.string.ok), positiveListener);
        showDialog(dialog);
    }

    /**
     * The camera cannot be reached: over Bluetooth in local mode (ACCESS_MODEL 0), over the
     * network in remote mode.
     */
    public void showDisconnectDialog() {
        // 0 means local over Bluetooth; any other value is treated as remote.
        if (Constants.ACCESS_MODEL == 0) {
            showBlueToothDisconnectDialog();
        } else {
            showDisconnectDialog(getString(R.string.remote_model_offline_title), getString(R.string.remote_model_offline_message));
        }
    }

    public void showBlueToothDisconnectDialog() {
        showDisconnectDialog(getString(R.string.disconnect_title), getString(R.string.info_bluetooth_disconnected));
    }

    /**
     * At most one disconnect dialog shows at a time; further calls while it shows do nothing.
     */
    private void showDisconnectDialog(String title, String message) {
        // The guard also keeps several disconnect signals in a row from stacking dialogs.
        if (isFinishing() || (disconnectDialog != null && disconnectDialog.isShowing())) {
            return;
        }
        // Rebuilt on each showing, so its title and message follow the current access model.
        disconnectDialog = buildHintDialog(title, message, getString(R.string.ok), null);
        showDialog(disconnectDialog);
    }

    public void showDisconnectToast() {
        if (Constants.ACCESS_MODEL == 0) {
            ToastUtil.s(getString(R.string.info_bluetooth_offline));
        } else {
            ToastUtil.s(getString(R.string.info_network_disconnect));
        }
    }

    public void requestBluetoothPermission() {
        EasyPermissions.requestPermissions(this, getString(R.string.bluetooth_permission_title),
                REQUEST_BLUETOOTH_PERMISSION, PermissionsUtil.getBlePermissions());
    }

    /**
     * The enable request's result comes back to onActivityResult under REQUEST_ENABLE_BLUETOOTH.
     */
    @SuppressLint("MissingPermission")
    public void requestOpenBluetooth() {
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
    }

    /**
     * True turns the screen to landscape with the system bars hidden and calls enterLandscape;
     * false turns it back to portrait and calls exitLandscape.
     */
    public void requestOrientation(boolean landscape) {
        // isPortrait is updated first, so enterLandscape and exitLandscape see the new value.
        isPortrait = !landscape;
        View decor = getWindow().getDecorView();
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // OR adds only the hide bits.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | HIDE_SYSTEM_BARS);
            enterLandscape();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // AND NOT clears only the hide bits, leaving the layout and light-status flags as they
            // were.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~HIDE_SYSTEM_BARS);
            exitLandscape();
        }
    }

    public void enterLandscape() {
    }

    public void exitLandscape() {
    }

    public boolean checkStoragePermission() {
        return checkStoragePermission(false);
    }

    /**
     * True when both storage permissions are held. Otherwise they are requested, with the
     * mandatory wording if asked, and false is returned; a grant then reaches
     * onStoragePermissionGranted here and in the listening fragments.
     */
    public boolean checkStoragePermission(boolean mandatory) {
        if (EasyPermissions.hasPermissions(this, STORAGE_PERMISSIONS)) {
            return true;
        }
        // The request is asynchronous. False means not granted yet, and a later grant arrives
        // through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this,
                getString(mandatory ? R.string.permission_mandatory_storage_message : R.string.permission_storage_message),
                REQUEST_STORAGE_PERMISSION, STORAGE_PERMISSIONS);
        return false;
    }

    public void listenStoragePermissionGranted(BaseFragment<?> fragment) {
        // Duplicates are skipped, so a fragment that registers again is still told only once.
        if (!storagePermissionListeners.contains(fragment)) {
            storagePermissionListeners.add(fragment);
        }
    }

    public void onStoragePermissionGranted() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, and requests cancelled with empty results, are ignored.
        if (requestCode != REQUEST_STORAGE_PERMISSION || grantResults.length == 0) {
            return;
        }
        // A single denial shows a toast and skips every grant callback.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.s(getString(R.string.permission_deny_storage));
                return;
            }
        }
        // The activity is told first, then the fragments in registration order.
        onStoragePermissionGranted();
        for (BaseFragment<?> fragment : storagePermissionListeners) {
            // Fragments no longer added are skipped but stay in the list.
            if (fragment.isAdded()) {
                fragment.onStoragePermissionGranted();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only @Dismissible screens registered, so the check keeps the others from unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops pending posts so none run against a destroyed screen.
        _handler.removeCallbacksAndMessages(null);
        // Dialogs are closed with the activity so none stays attached to a destroyed window.
        dialogStack.dismissAll();
        dismissLoading();
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            disconnectDialog.dismiss();
        }
    }
}
