/*
 * The activity rebuilds the list rows from LoginManager's cached user on every onResume, and
 * ProfileAdapter draws them and sends taps to onRowClick by adapter position. A photo change goes
 * through SelectPhotoDialog. Each of its buttons first collects the runtime permissions still
 * denied and requests them, and onRequestPermissionsResult resumes the same action once all are
 * granted. ImagePicker hands the image to onImageReady, which uploads it, stores the returned URL
 * in the cached user and reloads the rows on the UI thread.
 */
package com.xh.hotme.me.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.UserAvatarBean;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.databinding.ActivityProfileBinding;
import com.xh.hotme.me.holder.CommonViewHolder;
import com.xh.hotme.me.shared.SelectPhotoDialog;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import api.ApiUtil;
import app.imagecapture.ImagePicker;
import app.imagecapture.PhotoCallback;
import callback.ApiCallback;

/**
 * The signed-in user's profile: avatar, nickname and phone from the cached login info. The avatar
 * row opens SelectPhotoDialog, the nickname row SetNicknameActivity, the phone row
 * MobileViewActivity. The rows are rebuilt on every resume, so a nickname saved on
 * SetNicknameActivity shows on return.
 */
public class ProfileActivity extends BaseActivity<ActivityProfileBinding> implements PhotoCallback {

    /**
     * Positions in rows; loadUserInfo adds rows in this order, and onRowClick and getItemViewType
     * depend on it.
     */
    private static final int ROW_AVATAR = 0;
    private static final int ROW_NICKNAME = 1;
    private static final int ROW_MOBILE = 2;

    /**
     * These codes tell onRequestPermissionsResult which picker to resume; results for any other
     * code are ignored there.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1001;
    private static final int REQUEST_ALBUM_PERMISSION = 1002;

    /**
     * Reloaded on each resume; null when no login info is cached, in which case the phone comes
     * from LoginManager.getMobile() instead.
     */
    public UserInfoBean userInfo;
    /**
     * Label and value per row, in ROW_ order; the adapter reads this list directly, so each change
     * must be followed by a notify.
     */
    public final List<Pair<String, String>> rows = new ArrayList<>();
    public ProfileAdapter adapter;
    /**
     * Kept so a reopened dialog replaces the old one, and so a started picker or onDestroy can
     * close it.
     */
    public SelectPhotoDialog photoDialog;

    /**
     * Same as launch; a null context starts nothing.
     */
    public static void start(Context context) {
        launch(context);
    }

    public static void launch(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ProfileActivity.class));
        }
    }

    @Override
    public void initView() {
        viewBinding.titlebar.tvTitle.setText(getString(R.string.ly_me_info));
        viewBinding.titlebar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        adapter = new ProfileAdapter();
        viewBinding.list.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.list.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * Row order is fixed: avatar, nickname, phone. A missing user record shows empty values.
     */
    public final void loadUserInfo() {
        userInfo = LoginManager.getUserLoginInfo();
        rows.clear();
        // With no user the avatar value is null, while the nickname falls back to an empty string.
        rows.add(new Pair<>(getString(R.string.avatar), userInfo == null ? null : userInfo.avatar));
        rows.add(new Pair<>(getString(R.string.nickname), userInfo == null ? "" : userInfo.nickName));
        rows.add(new Pair<>(getString(R.string.mobile), maskMobile(userInfo == null ? LoginManager.getMobile() : userInfo.phone)));
        adapter.notifyDataSetChanged();
    }

    /**
     * 11-digit numbers keep the first three and last four digits; others are shown as they are.
     */
    private static String maskMobile(String mobile) {
        // Example: 12345678901 gives substring(0, 3) = 123 and substring(7) = 8901, shown as
        // 123****8901.
        if (mobile != null && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        // Null becomes empty so the row never shows null; any other length, such as 10 digits, is
        // returned unmasked.
        return mobile == null ? "" : mobile;
    }

    /**
     * The position is the adapter position at tap time; RecyclerView.NO_POSITION (-1) falls to
     * default and does nothing.
     */
    public final void onRowClick(int position) {
        switch (position) {
            case ROW_AVATAR:
                showSelectPhotoDialog();
                break;
            case ROW_NICKNAME:
                SetNicknameActivity.launch(this);
                break;
            case ROW_MOBILE:
                // The full, unmasked number is passed, taken from the same source that
                // loadUserInfo used.
                MobileViewActivity.start(this, userInfo == null ? LoginManager.getMobile() : userInfo.phone);
                break;
            default:
                break;
        }
    }

    public final void showSelectPhotoDialog() {
        // An open dialog is closed before a new one is built, so only one is ever showing.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new SelectPhotoDialog(this);
        photoDialog.setCameraBtnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Taking a photo needs CAMERA plus both storage permissions; only the ones still
                // denied are requested, and takePhoto runs at once when none is.
                List<String> missing = missingPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (missing.isEmpty()) {
                    takePhoto();
                } else {
                    requestPermissions(missing.toArray(new String[0]), REQUEST_CAMERA_PERMISSION);
                }
                return true;
            }
        });
        photoDialog.setAlbumBtnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The album needs only the two storage permissions.
                List<String> missing = missingPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (missing.isEmpty()) {
                    pickFromAlbum();
                } else {
                    requestPermissions(missing.toArray(new String[0]), REQUEST_ALBUM_PERMISSION);
                }
                return true;
            }
        });
        photoDialog.show();
    }

    /**
     * Returns the still-denied permissions in the order given; an empty list means every one is
     * granted.
     */
    private List<String> missingPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void takePhoto() {
        // Both pickers write avatar.jpg at 200 by 200 and report back through this activity's
        // PhotoCallback methods; the dialog closes as soon as the picker starts.
        ImagePicker.getInstance(this).startAppPicker("avatar.jpg", 200, 200, true, false, this);
        dismissPhotoDialog();
    }

    private void pickFromAlbum() {
        ImagePicker.getInstance(this).startDcimPicker("avatar.jpg", 200, 200, false, this);
        dismissPhotoDialog();
    }

    private void dismissPhotoDialog() {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's two request codes are handled.
        if (requestCode != REQUEST_CAMERA_PERMISSION && requestCode != REQUEST_ALBUM_PERMISSION) {
            return;
        }
        // A single denial stops the action and shows the message for the tapped button. Example:
        // allowing CAMERA but denying storage still shows the take-photo message, because the code
        // is REQUEST_CAMERA_PERMISSION.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.s(getString(requestCode == REQUEST_CAMERA_PERMISSION
                        ? R.string.permission_deny_take_photo : R.string.permission_deny_storage));
                return;
            }
        }
        // With everything granted, the action the user first tapped is run again.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            takePhoto();
        } else {
            pickFromAlbum();
        }
    }

    /**
     * The picked image goes to the backend, and the URL it answers is kept as the avatar of the
     * cached login info (the backend's user info carries it too).
     */
    @Override
    public void onImageReady(String imagePath) {
        // The reload below is posted with runOnUiThread, so the list is touched on the UI thread
        // whichever thread delivers onSuccess.
        ApiUtil.uploadAvatar(imagePath, new ApiCallback<UserAvatarBean>() {
            @Override
            public void onSuccess(UserAvatarBean data) {
                // With no cached user the URL is not stored; the rows are still reloaded and keep
                // showing no avatar.
                if (userInfo != null) {
                    userInfo.avatar = data.imgUrl;
                    LoginManager.saveLoginInfo(userInfo);
                }
                runOnUiThread(ProfileActivity.this::loadUserInfo);
            }
        });
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the photo dialog if it is still showing.
        dismissPhotoDialog();
    }

    /**
     * Row 0 uses AvatarHolder, the others SimpleUserInfoHolder.
     */
    public class ProfileAdapter extends RecyclerView.Adapter<CommonViewHolder<Pair<String, String>>> {

        @Override
        public int getItemViewType(int position) {
            // Only position 0 gets view type 0, the avatar layout; every other row shares type 1.
            return position == ROW_AVATAR ? 0 : 1;
        }

        @NonNull
        @Override
        public CommonViewHolder<Pair<String, String>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return AvatarHolder.create(ProfileActivity.this, parent);
            }
            return SimpleUserInfoHolder.create(ProfileActivity.this, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CommonViewHolder<Pair<String, String>> holder, int position) {
            holder.onBind(rows.get(position), position);
            // The tap reads getAdapterPosition when it happens rather than the bound position, so
            // it stays correct if rows move after binding.
            holder.itemView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    onRowClick(holder.getAdapterPosition());
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
