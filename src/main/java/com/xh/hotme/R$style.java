/*
 * Maps each style and theme name to the int id that Android calls such as Activity.setTheme or the
 * Dialog(Context, int) constructor accept; the fields are static but not final, so each use reads
 * them at run time, and the private constructor blocks instances.
 */
package com.xh.hotme;

public final class R$style {
    private R$style() {
    }

    /**
     * Names run in character-code order, uppercase before underscore before lowercase, so
     * HotMeToast precedes HotmeAppTheme; ids rise with that order but skip values, e.g. 2131951617
     * to 2131951629, so neighbours can differ by more than one.
     */
    public static int ActionSheetStyleiOS6 = 2131951616;
    public static int ActionSheetStyleiOS7 = 2131951617;
    public static int AppBaseTheme = 2131951629;
    public static int HotMeToast = 2131951914;
    public static int HotMeToast_Long = 2131951915;
    public static int HotmeAppTheme = 2131951916;
    public static int Mgc_Dialog = 2131951937;
    public static int MyDialogStyleBottom = 2131951938;
    public static int NumberProgressBar_Default = 2131951939;
    public static int ScoreCenterGuestTabButton = 2131951971;
    public static int ScoreCenterHostTabButton = 2131951972;
    public static int ScoreCenterSecondTabButton = 2131951973;
    public static int _bottomDialogAnimation = 2131952768;
    public static int _leftDialogAnimation = 2131952769;
    public static int _rightDialogAnimation = 2131952770;
    public static int customDialog = 2131952772;
    public static int hotme_DialogAnimation = 2131952775;
    public static int hotme_DialogAnimation_Popup = 2131952776;
    public static int hotme_DialogAnimation_SlideUp = 2131952777;
    public static int hotme_custom_dialog = 2131952778;
    public static int hotme_dialog = 2131952779;
    public static int hotme_dialog_NoFrame = 2131952780;
    public static int hotme_modal_dialog = 2131952781;
    public static int hotme_modal_dialog_ly = 2131952782;
    public static int hotme_transparent_dialog = 2131952783;
    public static int leto_FullscreenTheme = 2131952784;
    public static int leto_NoTitle_AppTheme = 2131952785;
    public static int leto_dialog_bg_style = 2131952786;
    public static int tabButtonStyle = 2131952794;
    public static int videoEditTabButtonStyle = 2131952797;
}
