/*
 * Holds integer ids for eight animation resources, each a public static int under the 0x7f01
 * prefix, rising by one from 0x7f010015 to 0x7f01001c.
 */
package com.xh.hotme;

public final class R$anim {
  public static int popup_hide = 0x7f010015;

  public static int popup_show = 0x7f010016;

  public static int slide_in_left = 0x7f010017;

  public static int slide_in_right = 0x7f010018;

  public static int slide_in_up = 0x7f010019;

  public static int slide_out_down = 0x7f01001a;

  public static int slide_out_left = 0x7f01001b;

  public static int slide_out_right = 0x7f01001c;

  private R$anim() {
    
  }
}
