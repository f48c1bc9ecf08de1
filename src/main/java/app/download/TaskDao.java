/*
 * Records file-transfer tasks in the single SQLite table defined by TaskDbHelper and reads them
 * back as TaskModel objects. The three insert methods build a TaskModel from a camera detail
 * entry, a camera thumbnail entry or a local HmVideo. Each derives the row id from
 * FileDownloadUtils.generateId over url and path and writes the model through toContentValues.
 * Queries turn rows back into models with TaskModel.fromCursor, selecting by id, by video id with
 * type 0, or by the upload column (0 or 1). Most methods catch their own errors and report them as
 * null, false or an empty list.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.xh.hotme.R;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.storage.filetransfer.TaskModel;
import com.xh.hotme.utils.FileNameUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDao {
    /**
     * One writable handle, opened in the constructor and shared by every insert, query, update and
     * delete below; being public, callers can also run statements on this same connection.
     */
    public final SQLiteDatabase db;

    public TaskDao(Context context) {
        // The application context is passed so the helper does not hold on to a shorter-lived
        // context such as an Activity.
        db = new TaskDbHelper(context.getApplicationContext()).getWritableDatabase();
    }

    /**
     * Builds a task from a camera detail entry, with the caller choosing the type. It returns the
     * stored model, or null for a missing entry, an empty path, a failed insert or any thrown
     * error.
     */
    public  TaskModel insertDetailTask(CameraVideoDetailListBean.VideosBean videosBean,String competitionName,int type) {
        try {
            if (db == null) {
                return null;
            }
            if (videosBean == null || TextUtils.isEmpty(videosBean.path)) {
                return null;
            }
            String url = videosBean.path;
            String absolutePath = videosBean.path;
            // The entry's path is used as both url and local path, so the same path always yields
            // the same id. Because id is the table's INTEGER PRIMARY KEY, inserting the same path
            // a second time conflicts, insert returns -1, and the method returns null.
            int hashCode = FileDownloadUtils.generateId(url, absolutePath);
            TaskModel task = new TaskModel();
            task.setId(hashCode);
            task.setUrl(videosBean.path);
            task.setPath(videosBean.path);

            task.setType(type);
            task.setVideoId(videosBean.videoId);
            task.setDuration(videosBean.duration);
            task.setVideoName(videosBean.name);
            task.setSize(videosBean.size);

            task.setThumbUrl(videosBean.thumb);
            task.setCompetitionName(competitionName);
            task.setCompetitionId(videosBean.competitionId);
            task.setDeviceId(videosBean.deviceId);
            // Example: deviceId "d1" and link "a.mp4" give the key "d1/a.mp4".
            task.setKey(videosBean.deviceId + "/" + videosBean.link);
            task.setVideo_width(videosBean.video_width);
            task.setVideo_height(videosBean.video_height);
            task.setDomainId(videosBean.domainId);
            // Camera-sourced rows are stored with upload true, whereas insertVideoTask stores
            // false.
            task.setUpload(true);
            long insert = db.insert(TaskDbHelper.TABLE_NAME, null, task.toContentValues());
            return insert != -1 ? task : null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a type-2 thumbnail task from a camera list entry. The size comes from the argument
     * rather than the entry, and the fields a thumbnail lacks (video id, duration, width, height,
     * domain) are blank or zero.
     */
    public TaskModel insertThumbnailTask(CameraVideoListBean.VideosBean bean,long size){
        try {
            if (db == null) {
                return null;
            }
            if (bean == null || TextUtils.isEmpty(bean.path)) {
                return null;
            }
            String url = bean.path;
            String absolutePath = bean.path;
            int hashCode = FileDownloadUtils.generateId(url, absolutePath);
            TaskModel task = new TaskModel();
            task.setId(hashCode);
            task.setUrl(bean.path);
            task.setPath(bean.path);
            task.setType(2);
            task.setVideoId("");
            task.setDuration(0);
            // Example: competition_name "Final" becomes "Final (…)", with the parentheses holding
            // the app's localized thumbnail label.
            task.setVideoName(String.format("%s (%s)", bean.competition_name, FileDownloadHelper.getAppContext().getString(R.string.thumbnail)));
            task.setSize(size);
            task.setThumbUrl(bean.thumb);
            task.setCompetitionName(bean.competition_name);
            task.setCompetitionId(bean.competition_id);
            task.setDeviceId(bean.deviceId);
            task.setKey(bean.deviceId+"/"+bean.link);
            task.setVideo_width(0);
            task.setVideo_height(0);
            task.setDomainId("");
            task.setUpload(true);
            long insert = db.insert(TaskDbHelper.TABLE_NAME, null, task.toContentValues());
            return insert != -1 ? task : null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a task for one local file belonging to an HmVideo, with the type choosing which file.
     * The local path comes from VideoFileUtil and the url from the matching field of the video.
     */
    public TaskModel insertVideoTask(HmVideo video, int type) {
        try {
            if (db == null) {
                return null;
            }
            if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
                return null;
            }
            String videoName = video.getVideoName();
            String thumbnailUrl;
            String absolutePath;
            // 0 = video file, 1 = video thumbnail, 2 = competition image
            switch (type) {
                case 0:
                    absolutePath = VideoFileUtil.getVideoFilePath(video);
                    thumbnailUrl = video.getVideoUrl();
                    break;
                case 1:
                    absolutePath = VideoFileUtil.getVideoImagePath(video);
                    thumbnailUrl = video.getVideoImage();
                    videoName = String.format("%s (%s)", videoName, FileDownloadHelper.getAppContext().getString(R.string.thumbnail));
                    break;
                case 2:
                    absolutePath = VideoFileUtil.getCompetitionImagePath(video);
                    thumbnailUrl = video.getHmCompetition().getCompetitionImage();
                    videoName = String.format("%s (%s)", videoName, FileDownloadHelper.getAppContext().getString(R.string.thumbnail));
                    break;
                // Any other type carries a null url and null path into the steps below.
                default:
                    absolutePath = null;
                    thumbnailUrl = null;
                    break;
            }
            // Joins the video's path with the file name of the local path. For example, if getPath
            // gives "d/v" and getFileName gives "clip.jpg", the result is "d/v/clip.jpg". That
            // value is stored as the thumb url and, prefixed with the device id, as the key, for
            // example "dev/d/v/clip.jpg".
            String thumbDir = video.getPath() + "/" + FileNameUtil.getFileName(absolutePath);
            // The id depends on both the url and the local path, so the video file, its image and
            // its competition image get separate ids even for the same video.
            int hashCode = FileDownloadUtils.generateId(thumbnailUrl, absolutePath);
            TaskModel task = new TaskModel();
            task.setId(hashCode);
            task.setUrl(thumbnailUrl);
            task.setPath(absolutePath);
            task.setType(type);
            task.setVideoId(video.getVideoId());
            task.setDuration(video.getVideoDuration());
            task.setVideoName(videoName);
            task.setSize(video.getVideoSize());
            task.setThumbUrl(thumbDir);
            // The competition is read for every type. If a video has none, the call throws here
            // and the method returns null.
            task.setCompetitionName(video.getHmCompetition().getCompetitionName());
            task.setCompetitionId(video.getCompetitionId());
            task.setDeviceId(video.getDeviceId());
            task.setKey(video.getDeviceId() + "/" + thumbDir);
            task.setVideo_width(video.getVideoWidth());
            task.setVideo_height(video.getVideoHeight());
            task.setDomainId("");
            // These rows are stored with upload false, unlike the two camera inserts above.
            task.setUpload(false);
            long insert = db.insert(TaskDbHelper.TABLE_NAME, null, task.toContentValues());
            return insert != -1 ? task : null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes by primary key. It returns true only if a row was actually removed; errors are
     * swallowed and give false.
     */
    public boolean deleteById(int id) {
        try {
            if (db == null) {
                return false;
            }
            int count = db.delete(TaskDbHelper.TABLE_NAME, TaskDbHelper.COLUMN_ID + "=?", new String[]{String.valueOf(id)});
            return count > 0;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Returns only the first row where the given column equals value, with no ordering applied. An
     * empty value gives null, and the cursor is closed in every path, including the early returns.
     */
    @SuppressLint("Range")
    public TaskModel findByColumn(String key, String value) {
        Cursor cursor = null;
        try {
            if (db == null) {
                return null;
            }
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            // The key is written into the SQL text, not bound, so it must be a column name such as
            // a TaskDbHelper constant. Only the value is bound.
            String sql = "select * from " + TaskDbHelper.TABLE_NAME + " where " + key + "=?";
            cursor = db.rawQuery(sql, new String[]{value});
            if (cursor.moveToNext()) {
                return TaskModel.fromCursor(cursor);
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the first row matching every map entry, combined with AND. A null or empty map gives
     * null.
     */
    @SuppressLint("Range")
    public TaskModel findByConditions(Map<String, String> conditions) {
        Cursor cursor = null;
        try {
            if (db == null) {
                return null;
            }
            if (conditions.isEmpty()) {
                return null;
            }
            List<String> conditionValues = new ArrayList<>();
            StringBuilder query = new StringBuilder();
            query.append("SELECT * FROM ").append(TaskDbHelper.TABLE_NAME).append(" WHERE ");
            boolean first = true;
            for (Map.Entry<String, String> entry : conditions.entrySet()) {
                if (!first) {
                    query.append(" AND ");
                }
                // Each placeholder and its value are added in the same loop step, so the arguments
                // follow the SQL's order whatever order the map iterates in. Example:
                // {videoId:"v1", type:"0"} builds "videoId=? AND type=?" with the arguments
                // ["v1","0"].
                query.append(entry.getKey()).append("=?");
                conditionValues.add(entry.getValue());
                first = false;
            }

            cursor = db.rawQuery(query.toString(), conditionValues.toArray(new String[0]));
            if (cursor.moveToNext()) {
                return TaskModel.fromCursor(cursor);
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Lists every row whose upload column is 0. The query runs outside the try, so an error from
     * rawQuery reaches the caller instead of being turned into an empty list.
     */
    @SuppressLint("Range")
    public List<TaskModel> findPendingUploads() {
        if (db == null) {
            return new ArrayList<>();
        }
        List<TaskModel> list = new ArrayList<>();
        String query = "SELECT * FROM " + TaskDbHelper.TABLE_NAME + " WHERE " + TaskDbHelper.COLUMN_UPLOAD + "=0";
        Cursor cursor = db.rawQuery(query, null);
        try {
            while (cursor.moveToNext()) {
                list.add(TaskModel.fromCursor(cursor));
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Keeps pending rows whose path column starts with pathPrefix.
     */
    @SuppressLint("Range")
    public List<TaskModel> findPendingUploadsByPathPrefix(String pathPrefix) {
        if (db == null) {
            return new ArrayList<>();
        }
        List<TaskModel> list = new ArrayList<>();
        // Fetch all pending uploads and filter by path prefix in code
        String query = "SELECT * FROM " + TaskDbHelper.TABLE_NAME + " WHERE " + TaskDbHelper.COLUMN_UPLOAD + "=0";
        Cursor cursor = db.rawQuery(query, null);
        try {
            while (cursor.moveToNext()) {
                try {
                    String path = cursor.getString(cursor.getColumnIndex(TaskDbHelper.COLUMN_PATH));
                    // A row with a null path, or any error while reading a row, only skips that
                    // row. For example, the prefix "/sdcard/hm" keeps "/sdcard/hm/a.mp4" and drops
                    // "/data/x.mp4".
                    if (path.startsWith(pathPrefix)) {
                        list.add(TaskModel.fromCursor(cursor));
                    }
                } catch (Exception ignored) {
                }
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Lists every row whose upload column is 1, and returns an empty list when there is no
     * database handle.
     */
    @SuppressLint("Range")
    public List<TaskModel> findUploadedTasks() {
        if (db != null) {
            List<TaskModel> list = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TaskDbHelper.TABLE_NAME + " WHERE " + TaskDbHelper.COLUMN_UPLOAD + "=1", null);
            try {
                while (cursor.moveToNext()) {
                    list.add(TaskModel.fromCursor(cursor));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * The id is bound as text. SQLite converts "5" to the integer 5 when comparing it against the
     * INTEGER id column, so the lookup still matches.
     */
    @SuppressLint("Range")
    public TaskModel findById(int id) {
        return findByColumn(TaskDbHelper.COLUMN_ID, String.valueOf(id));
    }

    /**
     * Type is fixed at "0", so this finds only type-0 rows for the video and never its thumbnail
     * or competition-image rows.
     */
    @SuppressLint("Range")
    public TaskModel findByVideoId(String videoId) {
        Map<String, String> conditions = new HashMap<>();
        conditions.put(TaskDbHelper.COLUMN_VIDEO_ID, videoId);
        conditions.put(TaskDbHelper.COLUMN_TYPE, String.valueOf(0));
        return findByConditions(conditions);
    }

    /**
     * Overwrites the row that has the model's id with all of the model's values. If no row has
     * that id, nothing is inserted and the result is false.
     */
    public boolean updateTask(TaskModel model) {
        try {
            if (db == null) {
                return false;
            }
            return db.update(TaskDbHelper.TABLE_NAME, model.toContentValues(), TaskDbHelper.COLUMN_ID + "=?", new String[]{String.valueOf(model.getId())}) > 0;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
