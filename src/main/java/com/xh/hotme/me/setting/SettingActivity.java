/*
 * Runs the settings screen: it shows the cache size and app version, and opens the about,
 * agreement, privacy, profile, login and account-deletion screens. initView wires the click
 * handlers and starts a silent version check. checkVersion fills versionInfo, versionLoaded and
 * newVersionAvailable, and offerUpdate later reads them. The update dialog opens only with both
 * storage permissions, so offerUpdate may request them first, and onRequestPermissionsResult
 * resumes from the version JSON saved to file. Network callbacks switch to the main thread before
 * they touch views.
 */
package com.xh.hotme.me.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.VersionResultBean;
import com.xh.hotme.databinding.ActivitySettingsBinding;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.me.profile.ProfileActivity;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DataCleanManager;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.VersionUpdateDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity<ActivitySettingsBinding> {
    /**
     * Last bean returned by the server; stays null until a check succeeds with a non-null body.
     */
    public VersionResultBean versionInfo;

    /**
     * Only one dialog is kept; showUpdateDialog dismisses the old one before it creates another.
     */
    public VersionUpdateDialog updateDialog;

    /**
     * True when the server's versionCode is greater than the installed one; only checkVersion sets
     * it.
     */
    public boolean newVersionAvailable = false;

    /**
     * Set on any successful response, even one with a null body, so the update row then works from
     * stored state instead of requesting again.
     */
    public boolean versionLoaded = false;
    /**
     * Stops overlapping requests; both callbacks clear it.
     */
    public boolean checkingVersion = false;

    /**
     * A null context makes this a no-op.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void initView(){
        loadCacheSize();
        viewBinding.verNum.setText(BaseAppUtil.getAppVersionName());
        viewBinding.aboutMe.setOnClickListener((new ClickGuard.GuardedOnClickListener() {
            public boolean onClicked() {
                startActivity(new Intent(SettingActivity.this, AboutMeActivity.class));
                return true;
            }
        }));
        viewBinding.clearCache.setOnClickListener((new ClickGuard.GuardedOnClickListener() {
            public boolean onClicked() {
                showConfirmDialog("", getString(R.string.cache_delete_title), getString(R.string.cache_delete), getString(R.string.cache_delete_cancel),
                        new ClickGuard.GuardedOnClickListener() {
                            public boolean onClicked() {
                                DataCleanManager.clearCache(SettingActivity.this);
                                // The label is set directly instead of measuring the cache again
                                // after clearing.
                                viewBinding.cacheNum.setText("0KB");
                                return true;
                            }
                        }, null);
                return true;
            }
        }));
        viewBinding.agreementView.setOnClickListener((new ClickGuard.GuardedOnClickListener() {
            public boolean onClicked() {
                SimpleWebActivity.launch(SettingActivity.this, getString(R.string.user_proxy), "https://docs.example/api/app/userproxy/user");
                return true;
            }
        }));
        viewBinding.privacy.setOnClickListener((new ClickGuard.GuardedOnClickListener() {
            public boolean onClicked() {
                SimpleWebActivity.launch(SettingActivity.this, getString(R.string.user_agreement), "https://service.example/api/app/private/default");
                return true;
            }
        }));

        // A plain listener, not a ClickGuard one. If the silent check from initView is still
        // running, checkVersion(false) returns at once, so the tap shows nothing.
        viewBinding.verUpdate.setOnClickListener(v -> {
            if (versionLoaded) {
                offerUpdate();
            } else {
                checkVersion(false);
            }
        });

        viewBinding.titlebar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        // Visibility is decided once, at creation; signing in later while this screen is open does
        // not bring the button back.
        if (!LoginManager.isSignedIn()) {
            viewBinding.deleteAccount.setVisibility(View.GONE);
        }
        viewBinding.deleteAccount.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                DeleteUserActivity.launch(SettingActivity.this);
                return true;
            }
        });

        viewBinding.profile.setOnClickListener((new ClickGuard.GuardedOnClickListener() {
            public boolean onClicked() {
                // A user who is not signed in is sent to login instead of the profile.
                if (LoginManager.isSignedIn()) {
                    ProfileActivity.launch(SettingActivity.this);
                } else {
                    MobileLoginActivity.start(SettingActivity.this);
                }
                return true;
            }
        }));

        viewBinding.titlebar.tvTitle.setText(getString(R.string.ly_me_setting));
        // Silent check: only the version label changes, with no dialog or toast.
        checkVersion(true);
    }

    public void loadCacheSize() {
        try {
            // Any exception from measuring the cache is rethrown unchecked, so a failure here ends
            // initView.
            String cachePath = DataCleanManager.getTotalCacheSize(this);
            viewBinding.cacheNum.setText(cachePath);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * slient false makes the result end in offerUpdate, which shows the dialog, asks for
     * permissions or shows the up-to-date toast.
     */
    public final void checkVersion(boolean slient) {
        if (checkingVersion) {
            return;
        }
        checkingVersion = true;
        String url = SdkApi.getAppVersion(Constants.getAppType(), BaseAppUtil.getAppVersionCode());
        OkHttpUtil.get(url, new OkHttpCallbackDecode<VersionResultBean>() {
            @Override
            public void onFailure(String errCode, String reason) {
                AppTrace.d(TAG, "error: code=" + errCode + ", msg=" + reason);
                // Failure leaves versionLoaded false, so the next tap on the update row sends a
                // new request.
                checkingVersion = false;
            }

            @Override
            public void onDataSuccess(VersionResultBean versionBean) {
                try {
                    // The flags are set before parsing, so a versionCode that fails to parse still
                    // counts as loaded; the exception is caught below and newVersionAvailable
                    // keeps its earlier value.
                    checkingVersion = false;
                    versionLoaded = true;
                    if (versionBean != null) {
                        versionInfo = versionBean;
                        //保存获取的版本信息
                        String version = GsonUtil.toJson(versionBean);
                        // Stored under "version" so onRequestPermissionsResult can rebuild the bean without
                        // a new request.
                        AppFileUtil.saveJson(version, "version");
                        int versionCode = BaseAppUtil.getAppVersionCode();// app版本信息
                        // Example: installed code 12 and server "13" give 13 > 12, so
                        // newVersionAvailable is true and the label shows find_new_version in
                        // orange; server "12" gives false and the label shows the version name.
                        int newVersionCode = Integer.parseInt(versionBean.getVersionCode());
                        //如果app的版本小于服务器数据库中的版本，则提示版本更新
                        if (newVersionCode > versionCode) {
                            newVersionAvailable = true;
                        } else {
                            newVersionAvailable = false;
                        }
                        //更新版本信息文本显示
                        updateVersionTextFromTask(newVersionAvailable);
                        //弹出版本更新对话框
                        if (!slient) {
                            // The callback thread is not assumed to be the UI thread, so the offer
                            // is posted there.
                            MainHandler.runOnUiThread(SettingActivity.this::offerUpdate);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that social SDK flows started from this screen can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2003) {
            // Rebuilds the bean from the saved JSON instead of reading versionInfo.
            String json = AppFileUtil.loadStringFromFile("version");
            if (!TextUtils.isEmpty(json)) {
                VersionResultBean versionBean = GsonUtil.fromJson(json, VersionResultBean.class);
                if (versionBean != null) {
                    int versionCode = BaseAppUtil.getAppVersionCode();// app版本信息
                    int newVersionCode = Integer.parseInt(versionBean.getVersionCode());
                    //如果app的版本小于服务器数据库中的版本，则提示版本更新
                    if (newVersionCode > versionCode) {
                        // grantResults is not read; the permissions are checked again, so a denial
                        // ends here without a message.
                        boolean permissionAccepted = EasyPermissions.hasPermissions(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (permissionAccepted) {
                            //弹出版本更新对话框
                            postUpdateDialog(versionBean);
                        }
                    }
                }
            }
        }
    }

    /** Offers the stored newer version, or says the app is up to date. */
    private void offerUpdate() {
        // A null versionInfo, from an empty response, is treated the same as being up to date.
        if (newVersionAvailable && versionInfo != null) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The update dialog opens only once both storage permissions are held. The
                // same code 2003 is tested in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2003);
            } else {
                postUpdateDialog(versionInfo);
            }
        } else {
            ToastUtil.s(getString(R.string.current_version_is_latest));
        }
    }

    private void postUpdateDialog(VersionResultBean versionBean) {
        // Posting puts the dialog on a later turn of the main loop, even when this is already
        // called on the main thread, such as from the permission result.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            showUpdateDialog(versionBean);
        });
    }

    public final void updateVersionText(boolean newVer) {
        if (newVer) {
            // Orange marks the new-version state.
            viewBinding.verNum.setText(getString(R.string.find_new_version));
            viewBinding.verNum.setTextColor(getResources().getColor(R.color.orange));
        } else {
            viewBinding.verNum.setText(BaseAppUtil.getAppVersionName());
        }
    }

    public final void updateVersionTextFromTask(boolean newVer) {
        MainHandler.runOnUiThread(() -> {
            updateVersionText(newVer);
        });
    }

    /**
     * Throwable is caught, so a failure to show the dialog is only printed.
     */
    public final void showUpdateDialog(VersionResultBean versionBean) {
        try {
            if (updateDialog != null) {
                updateDialog.dismissDialog();
                updateDialog = null;
            }
            updateDialog = new VersionUpdateDialog();
            updateDialog.show(this, versionBean, new UpdateDialogCallback(this));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

}
