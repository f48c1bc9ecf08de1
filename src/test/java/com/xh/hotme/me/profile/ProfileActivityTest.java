package com.xh.hotme.me.profile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.MeTabDriver;
import com.xh.hotme.me.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/** Changing the nickname from the profile (me tab -> settings -> profile -> nickname). */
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
        MeTabDriver.click(settings.findViewById(R.id.profile));
        ProfileActivity profile = MeTabDriver.next(settings, ProfileActivity.class);

        RecyclerView rows = profile.findViewById(R.id.list);
        AppDriver.await(() -> rows.getChildCount() == 3);
        MeTabDriver.click(rows.getChildAt(1));
        SetNicknameActivity nickname = MeTabDriver.next(profile, SetNicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("Keeper");
        MeTabDriver.click(nickname.findViewById(R.id.tv_right));
        AppDriver.await(nickname::isFinishing);

        assertEquals("Keeper", server.user("13800138501").nickName);
        assertEquals("Keeper", LoginManager.getUserLoginInfo().nickName);
    }
}
