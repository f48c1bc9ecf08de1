/*
 * Regroups the camera's folder-grouped video list by day for display, and can stamp a type on the
 * original videos in place. toDateList walks every folder and every video in it. For each video it
 * gets a day key from dayOf and a flat copy carrying the folder path from toDateBean, and collects
 * the copies under a LinkedHashMap keyed by day. setGroupType changes the original beans, so
 * calling it before toDateList makes the copies carry that type too.
 */
package app.video;

import com.xh.hotme.bean.CameraVideoDateListBean;
import com.xh.hotme.bean.CameraVideoFilterListBean;
import com.xh.hotme.bean.CameraVideosBean;
import com.xh.hotme.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regroups the camera's filtered video list (match folder -> videos) by day (day -> videos, each
 * video carrying its folder's path).
 */
public class VideoGroupUtils {

    /**
     * Captures three digit groups from the first run of eight digits anywhere in the path, e.g.
     * 12345678 gives 1234, 56 and 78. The digits are not checked as a calendar date.
     */
    private static final Pattern FOLDER_DAY = Pattern.compile("(\\d{4})(\\d{2})(\\d{2})");

    /**
     * Days keep the order in which they first appear in the camera's list, and videos keep their
     * order within a day. A video's day is taken from its time, or, when that does not parse, from
     * the first yyyyMMdd in its folder's path ("" when neither gives one).
     */
    public static List<CameraVideoDateListBean> toDateList(List<CameraVideoFilterListBean.CameraVideoGroupBean> groups) {
        // LinkedHashMap keeps insertion order, which is what makes days come out in the order of
        // their first video.
        Map<String, CameraVideoDateListBean> days = new LinkedHashMap<>();
        if (groups == null) {
            // A null list gives an empty, mutable list, never null.
            return new ArrayList<>();
        }
        for (CameraVideoFilterListBean.CameraVideoGroupBean group : groups) {
            // Null folders and folders with a null video list are skipped, not counted as errors.
            if (group == null || group.videos == null) {
                continue;
            }
            for (CameraVideosBean video : group.videos) {
                if (video == null) {
                    continue;
                }
                // Videos for which neither the time nor the path yields a day all land in one
                // bucket whose date is empty.
                String day = dayOf(video, group.path);
                CameraVideoDateListBean dateBean = days.get(day);
                // The first video of a day creates its bean; later videos of that day are appended
                // in order, even when they come from a different folder.
                if (dateBean == null) {
                    dateBean = new CameraVideoDateListBean();
                    dateBean.date = day;
                    dateBean.groups = new ArrayList<>();
                    days.put(day, dateBean);
                }
                dateBean.groups.add(toDateBean(video, group.path));
            }
        }
        // Copies the map's values into a fresh list that the caller can change without touching
        // the map.
        return new ArrayList<>(days.values());
    }

    /**
     * Sets type on every video of every group.
     */
    public static void setGroupType(int type, List<CameraVideoFilterListBean.CameraVideoGroupBean> groups) {
        // A null list or null entries are skipped, so the call never fails on partial data.
        if (groups == null) {
            return;
        }
        for (CameraVideoFilterListBean.CameraVideoGroupBean group : groups) {
            if (group == null || group.videos == null) {
                continue;
            }
            for (CameraVideosBean video : group.videos) {
                if (video != null) {
                    video.type = type;
                }
            }
        }
    }

    private static String dayOf(CameraVideosBean video, String folderPath) {
        // A result of 0 is taken to mean the time did not parse, and the folder path is tried
        // instead.
        long millis = TimeUtil.str2Millis(video.time);
        if (millis != 0) {
            // The formatter uses the device's default time zone, so the same millisecond can fall
            // on different days on different devices.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
        }
        if (folderPath != null) {
            Matcher matcher = FOLDER_DAY.matcher(folderPath);
            if (matcher.find()) {
                // Rebuilt in the same yyyy-MM-dd shape as the time branch, so videos dated either
                // way share one key.
                return matcher.group(1) + "-" + matcher.group(2) + "-" + matcher.group(3);
            }
        }
        return "";
    }

    private static CameraVideoDateListBean.CameraVideoDateBean toDateBean(CameraVideosBean video, String folderPath) {
        CameraVideoDateListBean.CameraVideoDateBean bean = new CameraVideoDateListBean.CameraVideoDateBean();
        bean.deviceId = video.deviceId;
        bean.thumb = video.thumb;
        bean.link = video.link;
        bean.time = video.time;
        bean.name = video.name;
        bean.size = video.size;
        bean.duration = video.duration;
        bean.type = video.type;
        bean.video_width = video.video_width;
        bean.video_height = video.video_height;
        // The path is the folder's, not the video's, so every video of a folder gets the same
        // path.
        bean.path = folderPath;
        return bean;
    }
}
