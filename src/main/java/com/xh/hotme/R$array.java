/*
 * Maps thirteen array resource names to integer ids that share the 0x7f03 prefix and rise by one
 * from 0x7f030002 to 0x7f03000e in declaration order.
 */
package com.xh.hotme;

public final class R$array {
  public static int avs_resolution = 0x7f030002;

  public static int game_tag_list = 0x7f030003;

  public static int motion_type_list = 0x7f030004;

  public static int place_type_list = 0x7f030005;

  public static int place_type_list_bb = 0x7f030006;

  public static int place_type_list_tran = 0x7f030007;

  public static int play_number_list = 0x7f030008;

  public static int record_preview_type = 0x7f030009;

  public static int stage_type_list = 0x7f03000a;

  public static int stat_type_list = 0x7f03000b;

  public static int stitch_distance_list = 0x7f03000c;

  public static int storage_type = 0x7f03000d;

  public static int third_platform = 0x7f03000e;

  /**
   * Private, so this holder of static ids is never instantiated.
   */
  private R$array() {
    
  }
}
