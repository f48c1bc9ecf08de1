/*
 * Walks the profile screens reached from the me tab against the local backend: a nickname edit, a
 * phone change through the SMS login screen, and an album avatar that is cropped and uploaded.
 * Each test opens a backend and the me tab with its own phone number and camera id, and
 * MeTabDriver.next builds each newly started activity, so screens are reached in the order a user
 * taps them. Results are checked on both sides: the backend's user record and the copy held by
 * LoginManager, and for the avatar also the profile rows and the bytes served at the returned URL.
 */
package com.xh.hotme.me.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.me.setting.SettingActivity;
import com.xh.hotme.widget.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.imagecapture.ImagePicker;

import server.Server;

/** The profile (me tab -> settings -> profile): nickname, phone and avatar. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the me tab lays out all its rows (header, settings list, sign-out).
@Config(qualifiers = "w400dp-h2000dp")
public class ProfileActivityTest {

    @Test
    public void nicknameChangeReachesTheBackend() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138501", "cam-profile");
        MeTabDriver.clickSettingRow(main, R.string.ly_me_setting);
        SettingActivity settings = MeTabDriver.next(main, SettingActivity.class);
        AppDriver.click(settings.findViewById(R.id.profile));
        ProfileActivity profile = MeTabDriver.next(settings, ProfileActivity.class);

        RecyclerView rows = profile.findViewById(R.id.list);
        // Rows are filled after the profile loads; all three must be present before row 1, the
        // nickname, is clicked.
        AppDriver.await(() -> rows.getChildCount() == 3);
        AppDriver.click(rows.getChildAt(1));
        SetNicknameActivity nickname = MeTabDriver.next(profile, SetNicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("Keeper");
        // tv_right saves; waiting for the screen to finish lets the update complete before the
        // assertions.
        AppDriver.click(nickname.findViewById(R.id.tv_right));
        AppDriver.await(nickname::isFinishing);

        // Both the backend record and the app's cached login info must carry the new name.
        assertEquals("Keeper", server.user("13800138501").nickName);
        assertEquals("Keeper", LoginManager.getUserLoginInfo().nickName);
    }

    /** Me tab -> settings -> profile, once its three rows (avatar, nickname, phone) are shown. */
    private static ProfileActivity openProfile(MainActivity main) {
        MeTabDriver.clickSettingRow(main, R.string.ly_me_setting);
        SettingActivity settings = MeTabDriver.next(main, SettingActivity.class);
        AppDriver.click(settings.findViewById(R.id.profile));
        ProfileActivity profile = MeTabDriver.next(settings, ProfileActivity.class);
        RecyclerView rows = profile.findViewById(R.id.list);
        AppDriver.await(() -> rows.getChildCount() == 3);
        return profile;
    }

    @Test
    public void changingThePhoneMovesTheAccountToTheNewNumber() throws Exception {
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138503", "cam-phone");
        // The userId is taken before the change, to prove later that the same account moved rather
        // than a new one being made.
        int userId = server.user("13800138503").userId;
        ProfileActivity profile = openProfile(main);
        AppDriver.click(((RecyclerView) profile.findViewById(R.id.list)).getChildAt(2));
        MobileViewActivity mobile = MeTabDriver.next(profile, MobileViewActivity.class);
        // The middle four digits are masked: 13800138503 keeps 138 and 8503 and shows 138****8503.
        assertEquals("138****8503", ((TextView) mobile.findViewById(R.id.tv_mobile)).getText().toString());

        AppDriver.click(mobile.findViewById(R.id.btn_loginSubmit));
        MobileLoginActivity login = MeTabDriver.next(mobile, MobileLoginActivity.class);
        // MobileLoginActivity is reused here; its title text shows it opened for a phone update
        // rather than a login.
        assertEquals(login.getString(R.string.mobile_btn_update), ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) login.findViewById(R.id.et_loginAccount)).setText("13900139503");
        AppDriver.click(login.findViewById(R.id.btn_send_sms_code));
        // The code request is asynchronous, so the test waits until the server has issued a code
        // for the new number and then types that code.
        AppDriver.await(() -> Server.lastSmsCode("13900139503") != null);
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(Server.lastSmsCode("13900139503"));
        ((android.widget.CompoundButton) login.findViewById(R.id.cb_agree)).setChecked(true);
        AppDriver.click(login.findViewById(R.id.btn_loginSubmit));
        AppDriver.await(login::isFinishing);

        // Same userId under the new number, nothing left under the old one, the cached phone
        // updated, and the one bound camera moved with the account.
        assertEquals(userId, server.user("13900139503").userId);
        assertNull(server.user("13800138503"));
        assertEquals("13900139503", LoginManager.getUserLoginInfo().phone);
        assertEquals(1, server.devices("13900139503").size());
    }

    @Test
    public void albumAvatarIsCroppedSquareAndUploadedAsTheAccountsAvatar() throws Exception {
        ImagePicker.instance = null;   // the picker is a process-wide singleton: start from this screen's
        android.app.Application app = RuntimeEnvironment.getApplication();
        Server server = MeTabDriver.backend();
        MainActivity main = MeTabDriver.openMeTab(server, "13800138504", "cam-avatar");
        // Only storage permissions are granted here; unlike the watermark test, the camera
        // permission is not.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the sandbox's public folders lie below its external storage, as on a phone
        File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        ProfileActivity profile = openProfile(main);

        AppDriver.click(((RecyclerView) profile.findViewById(R.id.list)).getChildAt(0));
        Dialog select = ShadowDialog.getLatestDialog();
        AppDriver.click(select.findViewById(R.id.from_album));
        // Here the picker is reached through MeTabDriver.next instead of reading the intent by
        // hand.
        ImagePickerActivity picker = MeTabDriver.next(profile, ImagePickerActivity.class);
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        File picked = new File(app.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The avatar crop only has to be square; the differing fallbacks (0 and -1) make a missing
        // extra fail.
        assertEquals(crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", -1));
        assertEquals(crop.getIntExtra("aspectX", 0), crop.getIntExtra("aspectY", -1));

        File output = ImagePicker.getInstance(profile).outputFile;
        try (FileOutputStream out = new FileOutputStream(output)) {
            // A 200 x 200 square result is written to the file the singleton names as the crop
            // output.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // uploaded: the backend serves the cropped image at the URL it answered, which the app keeps
        AppDriver.await(() -> !server.user("13800138504").avatar.isEmpty());
        String url = server.user("13800138504").avatar;
        AppDriver.await(() -> url.equals(LoginManager.getUserLoginInfo().avatar));
        // The avatar row's value must be the same URL, so the profile list shows the new image.
        AppDriver.await(() -> url.equals(profile.rows.get(0).second));
        // Reading the URL gets what the backend serves; equal bytes show the cropped output, not
        // the picked file, was uploaded.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(output.toPath()), in.readAllBytes());
        }
        // and the next user-info load keeps it
        AppDriver.call(api.ApiUtil::getUserInfo);
        assertEquals(url, LoginManager.getUserLoginInfo().avatar);
    }
}
