package com.xh.hotme.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.main.HomeConnectTest;
import com.xh.hotme.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Home tab -> "how to use the camera": the intro video plays, ends, and goes fullscreen and back. */
@RunWith(RobolectricTestRunner.class)
public class RewooIntroActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    @Test
    public void introVideoPlaysAndGoesFullscreen() throws Exception {
        MainActivity main = HomeConnectTest.localMain();
        AppDriver.await(() -> main.findViewById(R.id.tv_camera_tip) != null);
        // getNextStartedActivity removes each intent as it returns it, so the empty loop empties
        // the queue; without this, RecordScreens.next below could pick up a screen the home tab
        // started rather than the intro screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the home tab opened on its own are not under test here
        }
        AppDriver.click(main.findViewById(R.id.tv_camera_tip));
        RewooIntroActivity intro = RecordScreens.next(main, RewooIntroActivity.class);
        // the video's host is out of reach here: the player is given a 3 s clip at its address
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intro.videoUrl), new ShadowMediaPlayer.MediaInfo(3000, 0));

        View play = intro.findViewById(R.id.btn_play);
        View cover = intro.findViewById(R.id.player_cover);
        AppDriver.click(play);
        // Both visibility checks need playback to have begun, so they wait for isPlaying rather
        // than relying on the click alone.
        AppDriver.await(() -> intro.playerView.isPlaying());
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, cover.getVisibility());
        // Four idle seconds run past the 3000 ms clip registered above, so the player completes
        // and the play button and cover show again.
        RecordScreens.idleFor(4);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, cover.getVisibility());

        AppDriver.click(intro.findViewById(R.id.btn_fullscreen));
        assertEquals(intro.findViewById(R.id.landscape_player_container), intro.playerLayout.getParent());
        assertEquals(View.GONE, intro.findViewById(R.id.portrait_layout).getVisibility());
        // The same button toggles, so a second tap puts the layout back in the portrait container
        // and shows the portrait layout again.
        AppDriver.click(intro.findViewById(R.id.btn_fullscreen));
        assertEquals(intro.findViewById(R.id.portrait_player_container), intro.playerLayout.getParent());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.portrait_layout).getVisibility());
    }
}
