package com.xh.hotme.record.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.bluetooth.bean.RecordStatusRequestBean;
import com.xh.hotme.record.RecordActivity;
import com.xh.hotme.record.RecordScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.DeviceApiManager;
import camerastub.CameraStandIn;
import server.Server;

/** Record screen -> score center during a recording: goals added and taken back per team reach the camera and show. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCenterActivityTest {
    private Server backend;
    private CameraStandIn camera;
    private CameraLink link;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
        camera = new CameraStandIn();
        link = RecordScreens.setUp(backend, camera);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The camera records "Derby" in the second game stage; the record screen's score button opens the score center. */
    static ScoreCenterActivity openScoreCenter(CameraStandIn camera, CameraLink link) throws Exception {
        camera.recording = true;
        camera.recordName = "Derby";
        camera.recordStart = System.currentTimeMillis();
        camera.label = org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.game_tag_list)[1];
        RecordActivity record = RecordScreens.openRecord(link);
        AppDriver.await(() -> RecordScreens.received(camera, "record_status"));
        RecordScreens.idleFor(2);
        RecordScreens.tap(record.findViewById(R.id.btn_score_center));
        AppDriver.await(() -> shadowOf(record).peekNextStartedActivity() != null);
        ScoreCenterActivity score = RecordScreens.next(record, ScoreCenterActivity.class);
        // the status the record screen keeps asking for reaches every open scoring screen
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
        AppDriver.await(() -> score.tagLabel != null && score.tagLabel.equals(camera.label));
        return score;
    }

    private static String scoreOf(View counter) {
        return ((TextView) counter.findViewById(R.id.tv_score_number)).getText().toString();
    }

    @Test
    public void goalsAddedAndRemovedPerTeam() throws Exception {
        ScoreCenterActivity score = openScoreCenter(camera, link);
        View home = score.findViewById(R.id.home_team_score);
        View guest = score.findViewById(R.id.guest_team_score);

        RecordScreens.tap(home.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> camera.hostGoal == 1 && "1".equals(scoreOf(home)));
        RecordScreens.tap(guest.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> camera.guestGoal == 1 && "1".equals(scoreOf(guest)));
        RecordScreens.tap(home.findViewById(R.id.iv_add_score));
        AppDriver.await(() -> camera.hostGoal == 2 && "2".equals(scoreOf(home)));

        RecordScreens.tap(home.findViewById(R.id.iv_remove_score));
        AppDriver.await(() -> camera.hostGoal == 1 && "1".equals(scoreOf(home)));
        assertEquals("1", scoreOf(guest));
        assertEquals(2, camera.stats.size());
    }
}
