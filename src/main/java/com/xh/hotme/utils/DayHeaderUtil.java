/*
 * Formats video and competition times as human-readable day labels through TimeUtil. It also
 * decides where a day header belongs in a time-ordered list.
 */
package com.xh.hotme.utils;

import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.ITimeHolder;

import java.util.List;

public class DayHeaderUtil {

  public static String getHumanDay(CameraVideoListBean.VideosBean video) {
    return TimeUtil.zhHumanDay(video.time);
  }

  public static String getCompetitionHumanDay(HmCompetition competition) {
    return TimeUtil.zhHumanDay(competition.getCompetitionTime());
  }

  /**
   * True at position 0 and wherever the item's day differs from the previous item's day. False for
   * a negative position or when the day comparison throws.
   */
  public static boolean isNewDayAt(List<? extends ITimeHolder> items, int pos) {
    int preItemPos = pos - 1;
    if (pos == 0) {
      return true;
    }

    if (preItemPos >= 0 && preItemPos < items.size()) {
      ITimeHolder item = items.get(pos);
      ITimeHolder preItem = items.get(preItemPos);
      try {
        return !TimeUtil.isSameDay(item.getTimeInMillis(), preItem.getTimeInMillis());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return false;
  }
}
