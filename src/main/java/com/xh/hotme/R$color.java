/*
 * Assigns integer ids to color resources, all under the 0x7f06 prefix, with values rising in
 * declaration order from 0x7f06002d to 0x7f06037f. Neighbouring fields are often one apart but not
 * always, so no id should be derived from another.
 */
package com.xh.hotme;

public final class R$color {
  /**
   * bg_gray, bg_gray_light and black take three consecutive entries, 0x2d to 0x2f; colorStroke
   * then starts a new run at 0x43.
   */
  public static int bg_gray = 0x7f06002d;

  public static int bg_gray_light = 0x7f06002e;

  public static int black = 0x7f06002f;

  public static int colorStroke = 0x7f060043;

  public static int color_000000 = 0x7f060044;

  public static int color_262626 = 0x7f060045;

  public static int color_333333 = 0x7f060046;

  public static int color_353535 = 0x7f060047;

  public static int color_3873EA = 0x7f060048;

  public static int color_3D3D3D = 0x7f060049;

  public static int color_909090 = 0x7f06004a;

  public static int color_C5C5C5 = 0x7f06004b;

  public static int color_EEEEEE = 0x7f06004c;

  public static int color_a000 = 0x7f06004d;

  public static int color_bfbfbf = 0x7f06004e;

  public static int dark_blue = 0x7f060050;

  public static int deep_red = 0x7f060051;

  public static int dialog_text_blue = 0x7f06007a;

  public static int dialog_tranparent = 0x7f06007b;

  public static int gray = 0x7f060085;

  public static int icloud_video_category_btn_test_color_selector = 0x7f06008c;

  public static int input_box_bg = 0x7f06008d;

  public static int input_text_color = 0x7f06008e;

  public static int leto_grayc3 = 0x7f060097;

  public static int login_dialog_edit_bg = 0x7f060098;

  public static int login_dialog_edit_hint = 0x7f060099;

  public static int login_dialog_edit_text = 0x7f06009a;

  /**
   * orange jumps from 0x7f06009a to 0x7f06032c, a gap of 0x292 entries after
   * login_dialog_edit_text.
   */
  public static int orange = 0x7f06032c;

  public static int progress_bar_bg = 0x7f06033f;

  public static int progress_bar_progress = 0x7f060340;

  public static int purple_200 = 0x7f060341;

  public static int purple_500 = 0x7f060342;

  public static int purple_700 = 0x7f060343;

  public static int qccde_text_red = 0x7f060344;

  public static int red = 0x7f060345;

  /**
   * tab_select_orange through title_line form one contiguous run, 0x7f060364 to 0x7f060377, which
   * is twenty entries.
   */
  public static int tab_select_orange = 0x7f060364;

  public static int teal_200 = 0x7f060365;

  public static int teal_700 = 0x7f060366;

  public static int text_black = 0x7f060367;

  public static int text_black_3D = 0x7f060368;

  public static int text_black_CC = 0x7f060369;

  public static int text_blue = 0x7f06036a;

  public static int text_blue2 = 0x7f06036b;

  public static int text_blue3 = 0x7f06036c;

  public static int text_blue4 = 0x7f06036d;

  public static int text_gray = 0x7f06036e;

  public static int text_gray2 = 0x7f06036f;

  public static int text_gray_76 = 0x7f060370;

  public static int text_gray_c = 0x7f060371;

  public static int text_green = 0x7f060372;

  public static int text_lowgray = 0x7f060373;

  public static int text_orange = 0x7f060374;

  public static int text_red = 0x7f060375;

  public static int text_sign_out = 0x7f060376;

  public static int title_line = 0x7f060377;

  /**
   * tranparent (0x7f06037a) and white (0x7f06037f) are the last two ids, five entries apart.
   */
  public static int tranparent = 0x7f06037a;

  public static int white = 0x7f06037f;

  /**
   * Private, so the class is never instantiated; its fields are not final, so callers read them
   * rather than inlining the values.
   */
  private R$color() {
    
  }
}
