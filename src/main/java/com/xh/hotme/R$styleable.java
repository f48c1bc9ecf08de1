/*
 * Maps Android XML attributes of custom views onto positions in a TypedArray. Each int array lists
 * attribute resource ids in ascending numeric order; a view passes one to obtainStyledAttributes.
 * Each companion int constant is the position of one attribute inside that array, and so inside
 * the returned TypedArray. Constants are named array name, underscore, attribute name, and their
 * values run 0, 1, 2 and so on in the same order as the entries, so array and constants must
 * change together.
 */
package com.xh.hotme;

/**
 * Only holds static tables and has no behaviour of its own.
 */
public final class R$styleable
{
  /**
   * Twelve attribute ids for the action sheet; the twelve ActionSheet_ constants below address
   * them as positions 0 to 11.
   */
  public static int[] ActionSheet = { 2130968625, 2130968626, 2130968628, 2130968747, 2130968748, 2130968749, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616 };
  /**
   * Position of the first entry. For example, ActionSheet_cancelButtonTextColor is 5 and so reads
   * the sixth id, 2130968749, from the array above.
   */
  public static int ActionSheet_actionSheetBackground = 0;
  public static int ActionSheet_actionSheetPadding = 1;
  public static int ActionSheet_actionSheetTextSize = 2;
  public static int ActionSheet_cancelButtonBackground = 3;
  public static int ActionSheet_cancelButtonMarginTop = 4;
  public static int ActionSheet_cancelButtonTextColor = 5;
  public static int ActionSheet_otherButtonBottomBackground = 6;
  public static int ActionSheet_otherButtonMiddleBackground = 7;
  public static int ActionSheet_otherButtonSingleBackground = 8;
  public static int ActionSheet_otherButtonSpacing = 9;
  public static int ActionSheet_otherButtonTextColor = 10;
  public static int ActionSheet_otherButtonTopBackground = 11;
  /**
   * Single-entry array, so its only constant, ActionSheets_actionSheetStyle, is 0.
   */
  public static int[] ActionSheets = { 2130968627 };
  public static int ActionSheets_actionSheetStyle = 0;
  /**
   * Forty consecutive attribute ids for the countdown view, addressed by the forty
   * Leto_CountdownView_ constants with values 0 to 39.
   */
  public static int[] Leto_CountdownView = { 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369 };
  /**
   * The constants follow the alphabetical order of the attribute names, which is also the order of
   * the ids in the array.
   */
  public static int Leto_CountdownView_leto_cdv_isConvertDaysToHours = 0;
  public static int Leto_CountdownView_leto_cdv_isHideTimeBackground = 1;
  public static int Leto_CountdownView_leto_cdv_isShowDay = 2;
  public static int Leto_CountdownView_leto_cdv_isShowHour = 3;
  public static int Leto_CountdownView_leto_cdv_isShowMillisecond = 4;
  public static int Leto_CountdownView_leto_cdv_isShowMinute = 5;
  public static int Leto_CountdownView_leto_cdv_isShowSecond = 6;
  public static int Leto_CountdownView_leto_cdv_isShowTimeBgBorder = 7;
  public static int Leto_CountdownView_leto_cdv_isShowTimeBgDivisionLine = 8;
  public static int Leto_CountdownView_leto_cdv_isSuffixTextBold = 9;
  public static int Leto_CountdownView_leto_cdv_isTimeTextBold = 10;
  /**
   * The general suffix attribute sorts before the per-unit suffixes, so it takes position 11 and
   * the day suffix takes 12.
   */
  public static int Leto_CountdownView_leto_cdv_suffix = 11;
  public static int Leto_CountdownView_leto_cdv_suffixDay = 12;
  public static int Leto_CountdownView_leto_cdv_suffixDayLeftMargin = 13;
  public static int Leto_CountdownView_leto_cdv_suffixDayRightMargin = 14;
  public static int Leto_CountdownView_leto_cdv_suffixGravity = 15;
  public static int Leto_CountdownView_leto_cdv_suffixHour = 16;
  public static int Leto_CountdownView_leto_cdv_suffixHourLeftMargin = 17;
  public static int Leto_CountdownView_leto_cdv_suffixHourRightMargin = 18;
  public static int Leto_CountdownView_leto_cdv_suffixLRMargin = 19;
  public static int Leto_CountdownView_leto_cdv_suffixMillisecond = 20;
  public static int Leto_CountdownView_leto_cdv_suffixMillisecondLeftMargin = 21;
  public static int Leto_CountdownView_leto_cdv_suffixMinute = 22;
  public static int Leto_CountdownView_leto_cdv_suffixMinuteLeftMargin = 23;
  public static int Leto_CountdownView_leto_cdv_suffixMinuteRightMargin = 24;
  public static int Leto_CountdownView_leto_cdv_suffixSecond = 25;
  public static int Leto_CountdownView_leto_cdv_suffixSecondLeftMargin = 26;
  public static int Leto_CountdownView_leto_cdv_suffixSecondRightMargin = 27;
  public static int Leto_CountdownView_leto_cdv_suffixTextColor = 28;
  public static int Leto_CountdownView_leto_cdv_suffixTextSize = 29;
  public static int Leto_CountdownView_leto_cdv_timeBgBorderColor = 30;
  public static int Leto_CountdownView_leto_cdv_timeBgBorderRadius = 31;
  public static int Leto_CountdownView_leto_cdv_timeBgBorderSize = 32;
  public static int Leto_CountdownView_leto_cdv_timeBgColor = 33;
  public static int Leto_CountdownView_leto_cdv_timeBgDivisionLineColor = 34;
  public static int Leto_CountdownView_leto_cdv_timeBgDivisionLineSize = 35;
  public static int Leto_CountdownView_leto_cdv_timeBgRadius = 36;
  public static int Leto_CountdownView_leto_cdv_timeBgSize = 37;
  public static int Leto_CountdownView_leto_cdv_timeTextColor = 38;
  public static int Leto_CountdownView_leto_cdv_timeTextSize = 39;
  /**
   * Fourteen ids, read through the constants 0 to 13 that follow.
   */
  public static int[] Leto_RoundTextView = { 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395 };
  public static int Leto_RoundTextView_leto_rv_backgroundColor = 0;
  public static int Leto_RoundTextView_leto_rv_backgroundPressColor = 1;
  public static int Leto_RoundTextView_leto_rv_cornerRadius = 2;
  public static int Leto_RoundTextView_leto_rv_cornerRadius_BL = 3;
  public static int Leto_RoundTextView_leto_rv_cornerRadius_BR = 4;
  public static int Leto_RoundTextView_leto_rv_cornerRadius_TL = 5;
  public static int Leto_RoundTextView_leto_rv_cornerRadius_TR = 6;
  /**
   * The two boolean-named flags sit after the four per-corner radii because of the alphabetical
   * order, at positions 7 and 8.
   */
  public static int Leto_RoundTextView_leto_rv_isRadiusHalfHeight = 7;
  public static int Leto_RoundTextView_leto_rv_isWidthHeightEqual = 8;
  public static int Leto_RoundTextView_leto_rv_strokeColor = 9;
  public static int Leto_RoundTextView_leto_rv_strokePressColor = 10;
  public static int Leto_RoundTextView_leto_rv_strokeWidth = 11;
  public static int Leto_RoundTextView_leto_rv_textColor = 12;
  public static int Leto_RoundTextView_leto_rv_textPressColor = 13;
  /**
   * Thirteen entries; the first id has a smaller value than the others, so ascending order puts it
   * at position 0.
   */
  public static int[] Leto_RoundedImageView = { 16843037, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381 };
  /**
   * Position 0 is the entry listed first above; the leto_riv_ attributes take 1 to 12.
   */
  public static int Leto_RoundedImageView_android_scaleType = 0;
  public static int Leto_RoundedImageView_leto_riv_border_color = 1;
  public static int Leto_RoundedImageView_leto_riv_border_width = 2;
  public static int Leto_RoundedImageView_leto_riv_corner_radius = 3;
  public static int Leto_RoundedImageView_leto_riv_corner_radius_bottom_left = 4;
  public static int Leto_RoundedImageView_leto_riv_corner_radius_bottom_right = 5;
  public static int Leto_RoundedImageView_leto_riv_corner_radius_top_left = 6;
  public static int Leto_RoundedImageView_leto_riv_corner_radius_top_right = 7;
  public static int Leto_RoundedImageView_leto_riv_mutate_background = 8;
  public static int Leto_RoundedImageView_leto_riv_oval = 9;
  public static int Leto_RoundedImageView_leto_riv_tile_mode = 10;
  public static int Leto_RoundedImageView_leto_riv_tile_mode_x = 11;
  public static int Leto_RoundedImageView_leto_riv_tile_mode_y = 12;
  /**
   * Fourteen ids, read at positions 0 to 13 through the Leto_WidgetRoundTextView_ constants.
   */
  public static int[] Leto_WidgetRoundTextView = { 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409 };
  public static int Leto_WidgetRoundTextView_leto_wrt_angle = 0;
  public static int Leto_WidgetRoundTextView_leto_wrt_bgColorNormal = 1;
  public static int Leto_WidgetRoundTextView_leto_wrt_bgColorSelect = 2;
  public static int Leto_WidgetRoundTextView_leto_wrt_endColor = 3;
  public static int Leto_WidgetRoundTextView_leto_wrt_halfRadius = 4;
  public static int Leto_WidgetRoundTextView_leto_wrt_jb_radius = 5;
  public static int Leto_WidgetRoundTextView_leto_wrt_leftBottomRadius = 6;
  public static int Leto_WidgetRoundTextView_leto_wrt_leftTopRadius = 7;
  public static int Leto_WidgetRoundTextView_leto_wrt_rightBottomRadius = 8;
  public static int Leto_WidgetRoundTextView_leto_wrt_rightTopRadius = 9;
  public static int Leto_WidgetRoundTextView_leto_wrt_startColor = 10;
  public static int Leto_WidgetRoundTextView_leto_wrt_strokeColorNormal = 11;
  public static int Leto_WidgetRoundTextView_leto_wrt_strokeColorSelect = 12;
  public static int Leto_WidgetRoundTextView_leto_wrt_strokeWidth = 13;
  /**
   * Twenty-one consecutive ids, read at positions 0 to 20 through the constants below.
   */
  public static int[] Leto_ZzHorizontalProgressBar = { 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430 };
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_bg_color = 0;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_border_color = 1;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_border_width = 2;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_draw_border = 3;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_gradient_from = 4;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_gradient_to = 5;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_max = 6;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_open_gradient = 7;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_open_second_gradient = 8;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_padding = 9;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_pb_color = 10;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_progress = 11;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_round_rect_radius = 12;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_second_gradient_from = 13;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_second_gradient_to = 14;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_second_pb_color = 15;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_second_progress = 16;
  /**
   * Positions 17 to 20 are the four show_ attributes, which sort last.
   */
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_show_mode = 17;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_show_second_point_shape = 18;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_show_second_progress = 19;
  public static int Leto_ZzHorizontalProgressBar_leto_zpb_show_zero_point = 20;
  /**
   * Single-entry array; MyRecyclerView_empty_view reads position 0.
   */
  public static int[] MyRecyclerView = { 2130969018 };
  public static int MyRecyclerView_empty_view = 0;
  /**
   * Thirteen ids, addressed by the NumberProgressBar_ constants 0 to 12.
   */
  public static int[] NumberProgressBar = { 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673 };
  public static int NumberProgressBar_progress_current = 0;
  public static int NumberProgressBar_progress_dot_color = 1;
  public static int NumberProgressBar_progress_dot_radius = 2;
  public static int NumberProgressBar_progress_max = 3;
  public static int NumberProgressBar_progress_reached_bar_height = 4;
  public static int NumberProgressBar_progress_reached_color = 5;
  public static int NumberProgressBar_progress_text_bg_color = 6;
  public static int NumberProgressBar_progress_text_color = 7;
  public static int NumberProgressBar_progress_text_offset = 8;
  public static int NumberProgressBar_progress_text_size = 9;
  public static int NumberProgressBar_progress_text_visibility = 10;
  public static int NumberProgressBar_progress_unreached_bar_height = 11;
  public static int NumberProgressBar_progress_unreached_color = 12;
  /**
   * Eight ids that are not consecutive, so only the order, not the spacing, ties them to the
   * constants 0 to 7.
   */
  public static int[] OvalImageView = { 2130968808, 2130968902, 2130969129, 2130969132, 2130969617, 2130969696, 2130970134, 2130970172 };
  public static int OvalImageView_circle = 0;
  public static int OvalImageView_color_edge = 1;
  public static int OvalImageView_hRatio = 2;
  public static int OvalImageView_has_boder = 3;
  public static int OvalImageView_oval_radius = 4;
  public static int OvalImageView_rid_type = 5;
  public static int OvalImageView_wRatio = 6;
  public static int OvalImageView_width_edge = 7;
  /**
   * Eight non-consecutive ids in ascending order, read at positions 0 to 7.
   */
  public static int[] RoundProgressBar = { 2130969510, 2130969700, 2130969702, 2130969703, 2130969875, 2130969974, 2130969987, 2130969993 };
  public static int RoundProgressBar_max = 0;
  public static int RoundProgressBar_roundColor = 1;
  public static int RoundProgressBar_roundProgressColor = 2;
  public static int RoundProgressBar_roundWidth = 3;
  public static int RoundProgressBar_style = 4;
  public static int RoundProgressBar_textColor = 5;
  public static int RoundProgressBar_textIsDisplayable = 6;
  public static int RoundProgressBar_textSize = 7;
  /**
   * Single-entry array whose only position is Themes_numberProgressBarStyle, 0.
   */
  public static int[] Themes = { 2130969601 };
  public static int Themes_numberProgressBarStyle = 0;
  /**
   * Position inside scan; the constant is set where it is declared, while the array itself is
   * filled in the static block below.
   */
  public static int scan_shadowColor = 0;
  /**
   * Declared without a value, so it stays null until the static initializer below runs when the
   * class is first loaded.
   */
  public static int[] scan;
  
  static
  {
    // One-entry table, so scan_shadowColor, 0, is its only valid position.
    scan = new int[] { 2130969719 };
  }

  /**
   * Private so the class cannot be instantiated; callers use only the static fields.
   */
  private R$styleable() {}
}
