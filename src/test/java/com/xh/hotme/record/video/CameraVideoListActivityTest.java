package com.xh.hotme.record.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.AppDriver;
import com.xh.hotme.CameraLink;
import com.xh.hotme.R;
import com.xh.hotme.camera.CameraScreens;
import com.xh.hotme.record.RecordActivity;
import com.xh.hotme.record.RecordScreens;
import com.xh.hotme.utils.SwipeHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Record screen -> camera videos: the camera's matches are listed; swiping one and confirming deletes it on the camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraVideoListActivityTest {
    @Rule
    public final CameraLink.Bound bound = new CameraLink.Bound(RecordScreens.PHONE);

    @Before
    public void setUp() throws Exception {
        bound.camera.files.put("/videos/Morning", new ArrayList<>(Arrays.asList("full.mp4", "thumb.jpg")));
        bound.camera.files.put("/videos/Evening", new ArrayList<>(Arrays.asList("full.mp4", "thumb.jpg")));
    }

    @Test
    public void listsTheCamerasMatchesAndDeletesOne() throws Exception {
        // joinSoftAp is called before the record screen opens, so the list screen can ask the
        // camera for its videos.
        RecordScreens.joinSoftAp(bound.camera);
        RecordActivity record = RecordScreens.openRecord(bound.link);
        AppDriver.click(record.findViewById(R.id.btn_camera_video));
        AppDriver.await(() -> shadowOf(record).peekNextStartedActivity() != null);
        CameraVideoListActivity list = RecordScreens.next(record, CameraVideoListActivity.class);

        AppDriver.await(() -> RecordScreens.received(bound.camera, "videolist"));
        // CameraScreens.row finds each match by its title, which confirms that both matches were
        // listed.
        View evening = CameraScreens.row(list, R.id.recycleView, R.id.tvTitle, "Evening");
        CameraScreens.row(list, R.id.recycleView, R.id.tvTitle, "Morning");

        // the user swipes the row left and taps its delete button
        RecyclerView recycler = list.findViewById(R.id.recycleView);
        RecyclerView.ViewHolder holder = recycler.getChildViewHolder(evening);
        // onSwiped is called directly in place of a real drag gesture; it has to leave a menu open
        // before the buttons are used.
        list.swipeHelper.onSwiped(holder, ItemTouchHelper.LEFT);
        assertTrue(list.swipeHelper.hasOpenMenu());
        List<SwipeHelper.SwipeButton> buttons = new ArrayList<>();
        list.swipeHelper.addSwipeButtons(holder, buttons);
        // The first swipe button is the delete button; its listener is given the row's adapter
        // position.
        buttons.get(0).listener.onClick(holder.getAdapterPosition());
        AppDriver.await(() -> list.getString(R.string.match_video_will_be_deleted).equals(RecordScreens.latestDialogMessage()));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_right_btn));

        AppDriver.await(() -> RecordScreens.received(bound.camera, "video_delete"));
        AppDriver.await(() -> !bound.camera.files.containsKey("/videos/Evening"));
        assertTrue(bound.camera.files.containsKey("/videos/Morning"));
        // The swipe menu closes once the deletion is done.
        assertFalse(list.swipeHelper.hasOpenMenu());
        // match rows only (a day's first match also stands behind its day header)
        AppDriver.await(() -> rows(list, "Evening") == 0);
        assertEquals(1, rows(list, "Morning"));
    }

    private static long rows(CameraVideoListActivity list, String match) {
        // itemTypes 0 marks a match row, and the path suffix picks out the match, so header rows
        // for the same day are not counted.
        return java.util.stream.IntStream.range(0, list.videos.size())
                .filter(i -> list.itemTypes.get(i) == 0 && list.videos.get(i).path.endsWith(match)).count();
    }
}
