/*
 * Gives attribute resources their integer ids, one public static int per attribute, all under the
 * 0x7f04 prefix with the low 16 bits as the entry index. Values rise in declaration order, which
 * follows ASCII name order, but the indexes have gaps, so neighbouring fields are not always one
 * apart. The class only stores these numbers and nothing in it reads or checks them.
 */
package com.xh.hotme;

/**
 * The fields are not final, so they are not compile-time constants: javac does not inline them at
 * use sites, and they cannot serve as switch case labels or annotation values.
 */
public final class R$attr {
  /**
   * The four actionSheet ids run contiguously from 0x7f040031 to 0x7f040034, then the next field
   * jumps to 0x7f0400ab.
   */
  public static int actionSheetBackground = 0x7f040031;

  public static int actionSheetPadding = 0x7f040032;

  public static int actionSheetStyle = 0x7f040033;

  public static int actionSheetTextSize = 0x7f040034;

  /**
   * The cancelButton ids take 0x7f0400ab to 0x7f0400ad, while circle at 0x7f0400e8 sits 0x3b
   * entries later, so an id here cannot be found by adding one to its neighbour.
   */
  public static int cancelButtonBackground = 0x7f0400ab;

  public static int cancelButtonMarginTop = 0x7f0400ac;

  public static int cancelButtonTextColor = 0x7f0400ad;

  public static int circle = 0x7f0400e8;

  public static int color_edge = 0x7f040146;

  public static int empty_view = 0x7f0401ba;

  /**
   * hRatio precedes has_boder because in ASCII 'R' (0x52) sorts before 'a' (0x61), which matches
   * 0x7f040229 < 0x7f04022c.
   */
  public static int hRatio = 0x7f040229;

  public static int has_boder = 0x7f04022c;

  /**
   * The leto_cdv_ group is contiguous: 0x319 - 0x2f2 + 1 = 40 entries, one per field from here
   * through leto_cdv_timeTextSize.
   */
  public static int leto_cdv_isConvertDaysToHours = 0x7f0402f2;

  public static int leto_cdv_isHideTimeBackground = 0x7f0402f3;

  public static int leto_cdv_isShowDay = 0x7f0402f4;

  public static int leto_cdv_isShowHour = 0x7f0402f5;

  public static int leto_cdv_isShowMillisecond = 0x7f0402f6;

  public static int leto_cdv_isShowMinute = 0x7f0402f7;

  public static int leto_cdv_isShowSecond = 0x7f0402f8;

  public static int leto_cdv_isShowTimeBgBorder = 0x7f0402f9;

  public static int leto_cdv_isShowTimeBgDivisionLine = 0x7f0402fa;

  public static int leto_cdv_isSuffixTextBold = 0x7f0402fb;

  public static int leto_cdv_isTimeTextBold = 0x7f0402fc;

  public static int leto_cdv_suffix = 0x7f0402fd;

  public static int leto_cdv_suffixDay = 0x7f0402fe;

  public static int leto_cdv_suffixDayLeftMargin = 0x7f0402ff;

  public static int leto_cdv_suffixDayRightMargin = 0x7f040300;

  public static int leto_cdv_suffixGravity = 0x7f040301;

  public static int leto_cdv_suffixHour = 0x7f040302;

  public static int leto_cdv_suffixHourLeftMargin = 0x7f040303;

  public static int leto_cdv_suffixHourRightMargin = 0x7f040304;

  public static int leto_cdv_suffixLRMargin = 0x7f040305;

  public static int leto_cdv_suffixMillisecond = 0x7f040306;

  public static int leto_cdv_suffixMillisecondLeftMargin = 0x7f040307;

  public static int leto_cdv_suffixMinute = 0x7f040308;

  public static int leto_cdv_suffixMinuteLeftMargin = 0x7f040309;

  public static int leto_cdv_suffixMinuteRightMargin = 0x7f04030a;

  public static int leto_cdv_suffixSecond = 0x7f04030b;

  public static int leto_cdv_suffixSecondLeftMargin = 0x7f04030c;

  public static int leto_cdv_suffixSecondRightMargin = 0x7f04030d;

  public static int leto_cdv_suffixTextColor = 0x7f04030e;

  public static int leto_cdv_suffixTextSize = 0x7f04030f;

  public static int leto_cdv_timeBgBorderColor = 0x7f040310;

  public static int leto_cdv_timeBgBorderRadius = 0x7f040311;

  public static int leto_cdv_timeBgBorderSize = 0x7f040312;

  public static int leto_cdv_timeBgColor = 0x7f040313;

  public static int leto_cdv_timeBgDivisionLineColor = 0x7f040314;

  public static int leto_cdv_timeBgDivisionLineSize = 0x7f040315;

  public static int leto_cdv_timeBgRadius = 0x7f040316;

  public static int leto_cdv_timeBgSize = 0x7f040317;

  public static int leto_cdv_timeTextColor = 0x7f040318;

  public static int leto_cdv_timeTextSize = 0x7f040319;

  /**
   * leto_riv_ follows leto_cdv_timeTextSize with no gap: twelve entries, 0x7f04031a to 0x7f040325.
   */
  public static int leto_riv_border_color = 0x7f04031a;

  public static int leto_riv_border_width = 0x7f04031b;

  public static int leto_riv_corner_radius = 0x7f04031c;

  public static int leto_riv_corner_radius_bottom_left = 0x7f04031d;

  public static int leto_riv_corner_radius_bottom_right = 0x7f04031e;

  public static int leto_riv_corner_radius_top_left = 0x7f04031f;

  public static int leto_riv_corner_radius_top_right = 0x7f040320;

  public static int leto_riv_mutate_background = 0x7f040321;

  public static int leto_riv_oval = 0x7f040322;

  public static int leto_riv_tile_mode = 0x7f040323;

  public static int leto_riv_tile_mode_x = 0x7f040324;

  public static int leto_riv_tile_mode_y = 0x7f040325;

  /**
   * leto_rv_ takes the next fourteen entries, 0x7f040326 to 0x7f040333.
   */
  public static int leto_rv_backgroundColor = 0x7f040326;

  public static int leto_rv_backgroundPressColor = 0x7f040327;

  public static int leto_rv_cornerRadius = 0x7f040328;

  public static int leto_rv_cornerRadius_BL = 0x7f040329;

  public static int leto_rv_cornerRadius_BR = 0x7f04032a;

  public static int leto_rv_cornerRadius_TL = 0x7f04032b;

  public static int leto_rv_cornerRadius_TR = 0x7f04032c;

  public static int leto_rv_isRadiusHalfHeight = 0x7f04032d;

  public static int leto_rv_isWidthHeightEqual = 0x7f04032e;

  public static int leto_rv_strokeColor = 0x7f04032f;

  public static int leto_rv_strokePressColor = 0x7f040330;

  public static int leto_rv_strokeWidth = 0x7f040331;

  public static int leto_rv_textColor = 0x7f040332;

  public static int leto_rv_textPressColor = 0x7f040333;

  /**
   * leto_wrt_ holds fourteen entries, 0x7f040334 to 0x7f040341.
   */
  public static int leto_wrt_angle = 0x7f040334;

  public static int leto_wrt_bgColorNormal = 0x7f040335;

  public static int leto_wrt_bgColorSelect = 0x7f040336;

  public static int leto_wrt_endColor = 0x7f040337;

  public static int leto_wrt_halfRadius = 0x7f040338;

  public static int leto_wrt_jb_radius = 0x7f040339;

  public static int leto_wrt_leftBottomRadius = 0x7f04033a;

  public static int leto_wrt_leftTopRadius = 0x7f04033b;

  public static int leto_wrt_rightBottomRadius = 0x7f04033c;

  public static int leto_wrt_rightTopRadius = 0x7f04033d;

  public static int leto_wrt_startColor = 0x7f04033e;

  public static int leto_wrt_strokeColorNormal = 0x7f04033f;

  public static int leto_wrt_strokeColorSelect = 0x7f040340;

  public static int leto_wrt_strokeWidth = 0x7f040341;

  /**
   * leto_zpb_ closes the unbroken leto_ run with 21 entries, 0x7f040342 to 0x7f040356; the whole
   * run from 0x7f0402f2 spans 0x356 - 0x2f2 + 1 = 101 ids, matching 40 + 12 + 14 + 14 + 21 fields.
   */
  public static int leto_zpb_bg_color = 0x7f040342;

  public static int leto_zpb_border_color = 0x7f040343;

  public static int leto_zpb_border_width = 0x7f040344;

  public static int leto_zpb_draw_border = 0x7f040345;

  public static int leto_zpb_gradient_from = 0x7f040346;

  public static int leto_zpb_gradient_to = 0x7f040347;

  public static int leto_zpb_max = 0x7f040348;

  public static int leto_zpb_open_gradient = 0x7f040349;

  public static int leto_zpb_open_second_gradient = 0x7f04034a;

  public static int leto_zpb_padding = 0x7f04034b;

  public static int leto_zpb_pb_color = 0x7f04034c;

  public static int leto_zpb_progress = 0x7f04034d;

  public static int leto_zpb_round_rect_radius = 0x7f04034e;

  public static int leto_zpb_second_gradient_from = 0x7f04034f;

  public static int leto_zpb_second_gradient_to = 0x7f040350;

  public static int leto_zpb_second_pb_color = 0x7f040351;

  public static int leto_zpb_second_progress = 0x7f040352;

  public static int leto_zpb_show_mode = 0x7f040353;

  public static int leto_zpb_show_second_point_shape = 0x7f040354;

  public static int leto_zpb_show_second_progress = 0x7f040355;

  public static int leto_zpb_show_zero_point = 0x7f040356;

  /**
   * max jumps to 0x7f0403a6, 0x50 entries past leto_zpb_show_zero_point.
   */
  public static int max = 0x7f0403a6;

  public static int numberProgressBarStyle = 0x7f040401;

  /**
   * The six otherButton ids are contiguous, 0x7f04040b to 0x7f040410, and oval_radius follows at
   * 0x7f040411.
   */
  public static int otherButtonBottomBackground = 0x7f04040b;

  public static int otherButtonMiddleBackground = 0x7f04040c;

  public static int otherButtonSingleBackground = 0x7f04040d;

  public static int otherButtonSpacing = 0x7f04040e;

  public static int otherButtonTextColor = 0x7f04040f;

  public static int otherButtonTopBackground = 0x7f040410;

  public static int oval_radius = 0x7f040411;

  /**
   * The progress_ group holds thirteen contiguous ids, 0x7f04043d to 0x7f040449; progress_max
   * (0x7f040440) is a distinct id from max (0x7f0403a6).
   */
  public static int progress_current = 0x7f04043d;

  public static int progress_dot_color = 0x7f04043e;

  public static int progress_dot_radius = 0x7f04043f;

  public static int progress_max = 0x7f040440;

  public static int progress_reached_bar_height = 0x7f040441;

  public static int progress_reached_color = 0x7f040442;

  public static int progress_text_bg_color = 0x7f040443;

  public static int progress_text_color = 0x7f040444;

  public static int progress_text_offset = 0x7f040445;

  public static int progress_text_size = 0x7f040446;

  public static int progress_text_visibility = 0x7f040447;

  public static int progress_unreached_bar_height = 0x7f040448;

  public static int progress_unreached_color = 0x7f040449;

  public static int rid_type = 0x7f040460;

  /**
   * roundColor (0x7f040464) and roundProgressColor (0x7f040466) differ by two, so the id between
   * them belongs to no field of this class.
   */
  public static int roundColor = 0x7f040464;

  public static int roundProgressColor = 0x7f040466;

  public static int roundWidth = 0x7f040467;

  public static int shadowColor = 0x7f040477;

  /**
   * From style onward the gaps widen: 0x7f040513, 0x7f040576, 0x7f040583, 0x7f040589, 0x7f040616,
   * ending at width_edge 0x7f04063c, the highest id here.
   */
  public static int style = 0x7f040513;

  public static int textColor = 0x7f040576;

  public static int textIsDisplayable = 0x7f040583;

  public static int textSize = 0x7f040589;

  public static int wRatio = 0x7f040616;

  public static int width_edge = 0x7f04063c;

  /**
   * Private and empty, so the class cannot be instantiated and serves only as a holder for the
   * static ids.
   */
  private R$attr() {
    
  }
}
