/*
 * Holds one transfer task, either an upload or a download, and maps it to and from a database row
 * through the column-name constants, fromCursor and toContentValues. Two fields, uiMarkDelete and
 * uiType, exist only for the list and are neither written nor read by those methods. Each model
 * rebuilt from a cursor therefore starts unmarked with uiType 0, which the adapter draws as a task
 * row. getObsUrl builds the object's remote address from the key and the current OBS config each
 * time it is called.
 */
package com.xh.hotme.storage.filetransfer;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.xh.hotme.bean.GetObsInfoResultBean;

import obs.ObsConfigStore;

@Keep
public class TaskModel implements Serializable {
    /**
     * Persisted in the id column; the adapter and row also use it to register holders and look up
     * progress in TransferTaskManager.
     */
    private int id;
    private String url;
    private String key;
    /**
     * For task rows this is the file's byte count; for header models TaskGroupViewHolder shows it
     * as the group's task count.
     */
    private long size;
    private String path;
    private String deviceId;
    private String videoId;
    private String videoName;
    private String competitionId;
    private String competitionName;
    private String domainId;
    private int duration;
    /**
     * Persisted as an int in the type column; the TYPE_ constants below define the values 0 to 2.
     */
    private int type;

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_THUMB = 1;
    public static final int TYPE_COMPETITION_THUMB = 2;
    private String thumbUrl;
    private int video_width;
    private int video_height;
    private String obsUrl;
    /**
     * True for an upload task; the view holders use it to choose labels, the thumbnail source and
     * which marked group gets deleted.
     */
    private boolean upload;

    /**======= DB field =======**/
    public static final String ID = "id";
    /**
     * These column names are shared by fromCursor and toContentValues, so renaming one changes
     * both mappings and must match the table's columns.
     */
    public static final String URL = "url";
    public static final String KEY = "key";
    public static final String SIZE = "size";
    public static final String PATH = "path";
    public static final String DEVICE_ID = "device_id";
    public static final String VIDEO_ID = "videoId";
    public static final String VIDEO_NAME = "videoName";
    public static final String DURATION = "duration";
    public static final String TYPE = "type";
    public static final String COMPETITION_ID = "competition_id";
    public static final String COMPETITION_NAME = "competition_name";
    public static final String THUMB_URL = "thumb_url";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String DOMAIN_ID = "domainId";
    public static final String UPLOAD = "upload";

    /**
     * List state only: set from a row's checkbox, never persisted, and lost when the model is
     * rebuilt from the database.
     */
    private boolean uiMarkDelete = false;
    /**
     * 0 means a task row; TaskGroupViewHolder draws 1 to 4 as the uploading, uploaded, downloading
     * and downloaded headers.
     */
    private int uiType = 0;


    /**
     * The config is read on each call, so the result changes once a config is stored; for example,
     * accessDomainName D and key K give D/K, and a null key gives D/null.
     */
    public String getObsUrl() {
        if (null != ObsConfigStore.getConfig()) {
            GetObsInfoResultBean config = ObsConfigStore.getConfig();
            // the bucket's access domain: where the uploaded object is fetched back from
            return config.accessDomainName + "/" + key;
        } else {
            // Without a stored config the host part comes from fixed strings with port 443, so
            // only key varies.
            return String.format("https://%s.%s:443/%s", "your-bucket", "obs.cn-north-4.myhuaweicloud.com", key);
        }
    }

    private void setObsUrl(String obsUrl) {
        this.obsUrl = obsUrl;
    }

    @SuppressLint("Range")
    public static TaskModel fromCursor(Cursor cursor) {
        try {
            TaskModel model = new TaskModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(TaskModel.ID)));
            model.setSize(cursor.getLong(cursor.getColumnIndex(TaskModel.SIZE)));
            model.setUrl(cursor.getString(cursor.getColumnIndex(TaskModel.URL)));
            model.setType(cursor.getInt(cursor.getColumnIndex(TaskModel.TYPE)));
            model.setPath(cursor.getString(cursor.getColumnIndex(TaskModel.PATH)));
            model.setVideoId(cursor.getString(cursor.getColumnIndex(TaskModel.VIDEO_ID)));
            model.setVideoName(cursor.getString(cursor.getColumnIndex(TaskModel.VIDEO_NAME)));
            model.setThumbUrl(cursor.getString(cursor.getColumnIndex(TaskModel.THUMB_URL)));
            model.setDuration(cursor.getInt(cursor.getColumnIndex(TaskModel.DURATION)));
            model.setCompetitionId(cursor.getString(cursor.getColumnIndex(TaskModel.COMPETITION_ID)));
            model.setCompetitionName(cursor.getString(cursor.getColumnIndex(TaskModel.COMPETITION_NAME)));
            model.setDeviceId(cursor.getString(cursor.getColumnIndex(TaskModel.DEVICE_ID)));
            model.setKey(cursor.getString(cursor.getColumnIndex(TaskModel.KEY)));
            model.setVideo_width(cursor.getInt(cursor.getColumnIndex(TaskModel.WIDTH)));
            model.setVideo_height(cursor.getInt(cursor.getColumnIndex(TaskModel.HEIGHT)));
            model.setDomainId(cursor.getString(cursor.getColumnIndex(TaskModel.DOMAIN_ID)));
            // Any nonzero value in the upload column means upload, so a stored true read back as 1
            // maps to true.
            model.setUpload(cursor.getShort(cursor.getColumnIndex(TaskModel.UPLOAD)) != 0);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getVideo_width() {
        return video_width;
    }

    public void setVideo_width(int video_width) {
        this.video_width = video_width;
    }

    public int getVideo_height() {
        return video_height;
    }

    public void setVideo_height(int video_height) {
        this.video_height = video_height;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUiMarkDelete() {
        return uiMarkDelete;
    }

    public void setUiMarkDelete(boolean uiMarkDelete) {
        this.uiMarkDelete = uiMarkDelete;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    /**
     * Writes the same column set fromCursor reads, including id, so a round trip restores every
     * persisted field; uiMarkDelete, uiType and obsUrl are left out.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(SIZE, size);
        values.put(URL, url);
        values.put(PATH, path);
        values.put(KEY, key);
        values.put(TYPE, type);
        values.put(WIDTH, video_width);
        values.put(HEIGHT, video_height);
        values.put(DURATION, duration);
        values.put(VIDEO_ID, videoId);
        values.put(VIDEO_NAME, videoName);
        values.put(COMPETITION_ID, competitionId);
        values.put(COMPETITION_NAME, competitionName);
        values.put(THUMB_URL, thumbUrl);
        values.put(DEVICE_ID, deviceId);
        values.put(DOMAIN_ID, domainId);
        // Stored through the Boolean overload; fromCursor reads the column back as a number.
        values.put(UPLOAD, upload);
        return values;
    }
}
