/*
 * Builds local download paths for videos, thumbnails, images and logs; picks integer flag values
 * per field and match type; labels field types; and sorts video lists. Every path is the download
 * root, the device id's hashCode, the ConnectLogic directory suffix, then the item's own relative
 * path, and most builders then collapse doubled slashes. The resolve methods ask DeviceManager
 * first and treat -1 as no value, falling back to fixed tables.
 */
package com.xh.hotme.utils;

import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.storage.filetransfer.TaskModel;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class VideoFileUtil {

  /**
   * DeviceManager.getAvsMbr returns -1 when it has no value, and defaultVideoFlags then supplies
   * one.
   */
  public static int resolveVideoFlags(int fieldType, int matchType) {
    int flags = DeviceManager.getAvsMbr(fieldType, matchType);
    return flags == -1 ? defaultVideoFlags(fieldType, matchType) : flags;
  }

  public static String getStatLogPath(CameraVideoListBean.VideosBean video) {
    String path = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.deviceId.hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + "/"
        + video.path;
    // Collapses doubled slashes. Root /r, hash 7, suffix _s and path /v give /r/7_s//v/mstat.log,
    // which becomes /r/7_s/v/mstat.log. The replace works on non-overlapping pairs, so /// only
    // shrinks to //.
    return (path + "/mstat.log").replace("//", "/");
  }

  public static String getCompetitionImagePath(HmVideo video) {
    // Only the file name of the competition image URL is kept, and it is placed inside the video's
    // directory.
    String videoUrl = FileNameUtil.getFileName(video.getHmCompetition().getCompetitionImage());
    String path = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.getDeviceId().hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + video.getPath()
        + "/"
        + videoUrl;
    return path.replace("//", "/");
  }

  public static int defaultVideoFlags(int fieldType, int matchType) {
    DeviceManager.isStDevice();
    // Returns 16384 only for fieldType 1 with matchType 3. Every other combination, including each
    // earlier check, yields 12288.
    if (fieldType == 2) {
      return 12288;
    }
    if (matchType == 1) {
      return 12288;
    }
    if (fieldType == 1 && matchType == 2) {
      return 12288;
    }
    if (fieldType == 1 && matchType == 3) {
      return 16384;
    }
    return 12288;
  }

  public static int fallbackVideoFlags(int fieldType, int matchType) {
    // Same shape as defaultVideoFlags: 8192 only for fieldType 1 with matchType 3, otherwise 4096.
    if (fieldType == 2) {
      return 4096;
    }
    if (matchType == 1) {
      return 4096;
    }
    if (fieldType == 1 && matchType == 2) {
      return 4096;
    }
    if (fieldType == 1 && matchType == 3) {
      return 8192;
    }
    return 4096;
  }

  /**
   * The secondary and tertiary resolvers both use fallbackVideoFlags when DeviceManager returns
   * -1.
   */
  public static int resolveSecondaryFlags(int fieldType, int matchType) {
    int flags = DeviceManager.getFecVideoMbr(fieldType, matchType);
    return flags == -1 ? fallbackVideoFlags(fieldType, matchType) : flags;
  }

  public static int resolveTertiaryFlags(int fieldType, int matchType) {
    int flags = DeviceManager.getLiveMbr(fieldType, matchType);
    return flags == -1 ? fallbackVideoFlags(fieldType, matchType) : flags;
  }

  /**
   * The arguments come matchType first, unlike the flag methods. matchType 1 maps fieldType 0 to
   * training, 1 to 5-a-side, 3 to 11-a-side and anything else to 8-a-side. matchType 2 maps 0 to
   * half pitch and anything else to full pitch. Every other match type gives "other".
   */
  public static String getFieldTypeLabel(int matchType, int fieldType) {
    if (matchType == 1) {
      if (fieldType == 0) {
        return "训练";
      }
      if (fieldType != 1) {
        return fieldType != 3 ? "8人场" : "11人场";
      }
      return "5人场";
    }
    if (matchType == 2) {
      return fieldType != 0 ? "全场" : "半场";
    }
    return "其它";
  }

  /**
   * No separator is inserted before thumb, so a thumb without a leading slash joins straight onto
   * the suffix.
   */
  public static String getDetailThumbPath(CameraVideoDetailListBean.VideosBean video) {
    String thumbPath = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.deviceId.hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + video.thumb;
    return thumbPath.replace("//", "/");
  }

  public static String getThumbPath(CameraVideoListBean.VideosBean video) {

    // Unlike the other builders, this one leaves doubled slashes in place.
    String thumbPath = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.deviceId.hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + video.path
        + "/"
        + video.thumb;

    return thumbPath;
  }

  public static String getVideoImagePath(HmVideo video) {
    String videoUrl = FileNameUtil.getFileName(video.getVideoImage());
    String path = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.getDeviceId().hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + video.getPath()
        + "/"
        + videoUrl;
    return path.replace("//", "/");
  }

  public static String getTaskThumbPath(TaskModel model) {
    return (AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + model.getDeviceId().hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + model.getThumbUrl()
    ).replace("//", "/");
  }

  public static String getVideoDirPath(CameraVideoListBean.VideosBean video) {
    String videoDir = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.deviceId.hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + "/"
        + video.path;
    return videoDir.replace("//", "/");
  }

  public static String getDetailLinkPath(CameraVideoDetailListBean.VideosBean videoDetail) {
    String linkPath = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + videoDetail.deviceId.hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + videoDetail.link;
    return linkPath.replace("//", "/");
  }

  public static boolean hasMp4Files(CameraVideoListBean.VideosBean video) {
    String videoDir = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.deviceId.hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + "/"
        + video.path;

    // listFiles returns null when the directory is missing or unreadable, which counts as having
    // no MP4 files.
    File[] files = new File(videoDir).listFiles((dir, name) -> isMp4File(dir, name));

    return files != null && files.length > 0;
  }

  public static boolean fileExists(CameraVideoDetailListBean.VideosBean video) {
    File file = new File(getDetailLinkPath(video));
    return file.exists();
  }

  public static boolean isMp4File(File dir, String name) {
    // The extension check is case-insensitive, and dir is ignored.
    return name.toLowerCase().endsWith(".mp4");

  }

  public static List<CameraVideoListBean.VideosBean> sortVideosByTime(List<CameraVideoListBean.VideosBean> videos) {

    // Sorts the given list in place, newest first, and returns that same list.
    Collections.sort(videos, (video1, video2) -> compareVideoTime(video1, video2));
    return videos;
  }

  public static String getVideoFilePath(HmVideo video) {
    String path = video.getPath();
    String videoUrl = FileNameUtil.getFileName(video.getVideoUrl());
    path = AppFileUtil.getWeldarelDownloadRoot()
        + "/"
        + video.getDeviceId().hashCode()
        + ConnectLogic.getInstance().getDirSuffix()
        + path
        + "/"
        + videoUrl;
    return path.replace("//", "/");
  }

  public static int compareVideoTime(CameraVideoListBean.VideosBean video1, CameraVideoListBean.VideosBean video2) {
    long startTime1 = TimeUtil.str2Millis(video1.time);
    long startTime2 = TimeUtil.str2Millis(video2.time);
    // The arguments are swapped so that later times sort first. With video1 at 100 and video2 at
    // 200 the result is positive, so video2 comes first.
    return Long.compare(startTime2, startTime1);

  }
}
