/*
 * Maps each image name in the app's mipmap resources to the int id that Android calls such as
 * Resources.getDrawable or ImageView.setImageResource accept, so code can name an image without a
 * file path. The class holds only static int fields, so it shares nothing beyond these values and
 * needs no call order: a caller reads a field and passes its value to the platform, which picks
 * the file for the screen density. All 334 names sit in character-code order, and their ids run
 * without gaps from 2131689472 to 2131689805, each one greater than the field above it.
 */
package com.xh.hotme;

/**
 * Declared final and given only static members, the class acts as a namespace: callers write
 * R$mipmap.name and never hold or extend an instance.
 */
public final class R$mipmap {
    /**
     * Private so no instance can be made; every value lives in the static fields, so an object of
     * this class would carry no data.
     */
    private R$mipmap() {
    }

    /**
     * Base of the run: the field k places below this one holds 2131689472 + k, so ic_launcher, 70
     * places down, holds 2131689542, and hotme, 55 places down, holds 2131689527.
     */
    public static int actionsheet_bg_ios6 = 2131689472;
    /**
     * These fields are static but not final, so javac does not inline them as constants: each use
     * reads the field at run time, and none can serve as a case label in a switch, which needs a
     * constant expression, so dispatch on these ids takes a chain of if comparisons.
     */
    public static int actionsheet_bottom_normal = 2131689473;
    public static int actionsheet_bottom_pressed = 2131689474;
    public static int actionsheet_cancel_bt_bg = 2131689475;
    public static int actionsheet_middle_normal = 2131689476;
    public static int actionsheet_middle_pressed = 2131689477;
    public static int actionsheet_other_bt_bg = 2131689478;
    public static int actionsheet_single_normal = 2131689479;
    public static int actionsheet_single_pressed = 2131689480;
    public static int actionsheet_top_normal = 2131689481;
    public static int actionsheet_top_pressed = 2131689482;
    public static int activity_back_pressed = 2131689483;
    public static int audio_config = 2131689484;
    public static int audio_off = 2131689485;
    public static int audio_on = 2131689486;
    public static int auto_complete_text_view_item_input = 2131689487;
    public static int btn_video_upload = 2131689488;
    public static int camera_cover_default = 2131689489;
    public static int camera_info_energy = 2131689490;
    public static int camera_info_storage = 2131689491;
    /**
     * A name and its _gray twin sit side by side because the suffix only extends the name:
     * camera_info_temp is 2131689492 and camera_info_temp_gray is 2131689493.
     */
    public static int camera_info_temp = 2131689492;
    public static int camera_info_temp_gray = 2131689493;
    public static int camera_name_modify = 2131689494;
    public static int camera_videos = 2131689495;
    public static int common_title_back = 2131689496;
    public static int common_title_back_white = 2131689497;
    public static int common_title_close = 2131689498;
    public static int config_scale = 2131689499;
    public static int copy_small = 2131689500;
    public static int custom_scan_ray = 2131689501;
    public static int default_avatar = 2131689502;
    public static int device_status = 2131689503;
    public static int device_status_error = 2131689504;
    public static int device_weldarel = 2131689505;
    /**
     * dialog_blue_not_open_logo (2131689506) precedes dialog_blue_open_logo (2131689507) because
     * 'n' sorts before 'o', so the order of these ids reflects spelling only.
     */
    public static int dialog_blue_not_open_logo = 2131689506;
    public static int dialog_blue_open_logo = 2131689507;
    public static int dialog_close = 2131689508;
    public static int edit_close = 2131689509;
    public static int energy = 2131689510;
    public static int energy_charging = 2131689511;
    public static int fullscreen_expand = 2131689512;
    public static int fullscreen_skrink = 2131689513;
    public static int game_arrow_down = 2131689514;
    public static int game_arrow_right = 2131689515;
    public static int home_add_device = 2131689516;
    public static int home_device_default = 2131689517;
    public static int home_device_location = 2131689518;
    public static int home_device_no = 2131689519;
    public static int home_device_remove = 2131689520;
    public static int home_refresh = 2131689521;
    public static int home_tip_bg = 2131689522;
    public static int home_tip_camera_logo = 2131689523;
    public static int home_tip_logo = 2131689524;
    public static int home_tip_video = 2131689525;
    public static int home_tip_video_play = 2131689526;
    public static int hotme = 2131689527;
    public static int hotme_upgrade_title = 2131689528;
    /**
     * ic_auto_upload and ic_auto_upload_avs are adjacent, 2131689529 and 2131689530, because a
     * name that is a prefix of another sorts first.
     */
    public static int ic_auto_upload = 2131689529;
    public static int ic_auto_upload_avs = 2131689530;
    public static int ic_avs_resolution = 2131689531;
    public static int ic_brightness = 2131689532;
    public static int ic_close_icon = 2131689533;
    public static int ic_connectbg = 2131689534;
    public static int ic_connected_icon = 2131689535;
    public static int ic_contrast = 2131689536;
    /**
     * Order is by characters, not meaning: ic_copy_active (2131689537) precedes ic_copy_inactive
     * (2131689538) only because 'a' sorts before 'i', and the same holds for the live pause pair
     * at 2131689545 and 2131689546.
     */
    public static int ic_copy_active = 2131689537;
    public static int ic_copy_inactive = 2131689538;
    public static int ic_download_icon = 2131689539;
    public static int ic_enable_avs = 2131689540;
    public static int ic_hue = 2131689541;
    public static int ic_launcher = 2131689542;
    public static int ic_live = 2131689543;
    public static int ic_live_gray = 2131689544;
    public static int ic_live_pause_active = 2131689545;
    public static int ic_live_pause_inactive = 2131689546;
    public static int ic_live_resume_active = 2131689547;
    public static int ic_live_signal_eth = 2131689548;
    /**
     * The four sim levels hold 2131689549 to 2131689552 and the four wifi levels 2131689553 to
     * 2131689556, one apart in suffix order, so ic_live_signal_sim_0 + 2 equals
     * ic_live_signal_sim_2; arithmetic like that holds only while no other name sorts between
     * them, whereas reading the named field does not depend on placement.
     */
    public static int ic_live_signal_sim_0 = 2131689549;
    public static int ic_live_signal_sim_1 = 2131689550;
    public static int ic_live_signal_sim_2 = 2131689551;
    public static int ic_live_signal_sim_3 = 2131689552;
    public static int ic_live_signal_wifi_0 = 2131689553;
    public static int ic_live_signal_wifi_1 = 2131689554;
    public static int ic_live_signal_wifi_2 = 2131689555;
    public static int ic_live_signal_wifi_3 = 2131689556;
    public static int ic_locvideoempty = 2131689557;
    public static int ic_receive_ok = 2131689558;
    public static int ic_saturation = 2131689559;
    public static int ic_sc_dot_empty = 2131689560;
    public static int ic_scan_imgbg = 2131689561;
    public static int ic_scan_imgloc = 2131689562;
    public static int ic_scan_torch = 2131689563;
    public static int ic_scan_torch_off = 2131689564;
    public static int ic_scanicon = 2131689565;
    public static int ic_score_control_active = 2131689566;
    public static int ic_score_control_inactive = 2131689567;
    public static int ic_select = 2131689568;
    public static int ic_sharpness = 2131689569;
    public static int ic_topclose = 2131689570;
    public static int ic_transmission_icon = 2131689571;
    public static int ic_unselect = 2131689572;
    /**
     * ic_unselect1 lands between ic_unselect and ic_us_logo: the shorter name that is a prefix
     * sorts first, and 'n' sorts before 's', giving 2131689572, 2131689573 and 2131689574.
     */
    public static int ic_unselect1 = 2131689573;
    public static int ic_us_logo = 2131689574;
    public static int ic_video_analysis = 2131689575;
    public static int ic_video_del = 2131689576;
    public static int ic_video_play = 2131689577;
    public static int ic_video_select = 2131689578;
    public static int ic_video_unselect = 2131689579;
    public static int ic_video_voice_off_white = 2131689580;
    public static int ic_video_voice_on_white = 2131689581;
    public static int ic_wechat_code = 2131689582;
    public static int icon_arrow_bottom = 2131689583;
    public static int icon_arrow_bottom2 = 2131689584;
    public static int icon_big_noservice = 2131689585;
    /**
     * The icon_dialog_expired entries hold 2131689586 to 2131689590, with topbg2 directly after
     * topbg by the same prefix rule.
     */
    public static int icon_dialog_expired_live = 2131689586;
    public static int icon_dialog_expired_record = 2131689587;
    public static int icon_dialog_expired_save = 2131689588;
    public static int icon_dialog_expired_topbg = 2131689589;
    public static int icon_dialog_expired_topbg2 = 2131689590;
    public static int icon_item_arrow = 2131689591;
    public static int icon_item_live = 2131689592;
    public static int icon_item_record = 2131689593;
    public static int icon_item_save = 2131689594;
    public static int icon_item_y = 2131689595;
    public static int icon_live_flow = 2131689596;
    public static int icon_live_number_eye = 2131689597;
    public static int icon_live_push_platform = 2131689598;
    public static int icon_live_push_rewo = 2131689599;
    public static int icon_live_score_control_while = 2131689600;
    public static int icon_live_share = 2131689601;
    public static int icon_live_task = 2131689602;
    public static int icon_live_task_time = 2131689603;
    public static int icon_montage = 2131689604;
    public static int icon_nubmer_add = 2131689605;
    public static int icon_nubmer_remove = 2131689606;
    public static int icon_pay_details_bg = 2131689607;
    public static int icon_pay_details_secelt = 2131689608;
    public static int icon_pay_details_unsecelt = 2131689609;
    public static int icon_pay_details_wx = 2131689610;
    public static int icon_pay_details_zfb = 2131689611;
    public static int icon_push_list_add = 2131689612;
    public static int icon_push_select_more = 2131689613;
    /**
     * The numbered backgrounds form runs of four: icon_record_detail_bg1 to bg4 hold 2131689614 to
     * 2131689617 and icon_record_icon_bg1 to bg4 hold 2131689618 to 2131689621, so bgN is bg1 + (N
     * - 1) within each run.
     */
    public static int icon_record_detail_bg1 = 2131689614;
    public static int icon_record_detail_bg2 = 2131689615;
    public static int icon_record_detail_bg3 = 2131689616;
    public static int icon_record_detail_bg4 = 2131689617;
    public static int icon_record_icon_bg1 = 2131689618;
    public static int icon_record_icon_bg2 = 2131689619;
    public static int icon_record_icon_bg3 = 2131689620;
    public static int icon_record_icon_bg4 = 2131689621;
    public static int icon_record_nodata = 2131689622;
    public static int icon_rewo_big = 2131689623;
    public static int icon_serice_phone = 2131689624;
    /**
     * icon_sermeal_list_bg1 to bg4 likewise hold 2131689625 to 2131689628, with icon_sermeal_s
     * next at 2131689629 because 'l' sorts before 's'.
     */
    public static int icon_sermeal_list_bg1 = 2131689625;
    public static int icon_sermeal_list_bg2 = 2131689626;
    public static int icon_sermeal_list_bg3 = 2131689627;
    public static int icon_sermeal_list_bg4 = 2131689628;
    public static int icon_sermeal_s = 2131689629;
    public static int icon_share_code = 2131689630;
    public static int icon_share_friend = 2131689631;
    public static int icon_share_link = 2131689632;
    public static int icon_share_wx = 2131689633;
    public static int icon_start_pay = 2131689634;
    /**
     * icon_toggle_orange_off (2131689635) comes before icon_toggle_orange_on (2131689636) only
     * because "of" sorts before "on".
     */
    public static int icon_toggle_orange_off = 2131689635;
    public static int icon_toggle_orange_on = 2131689636;
    public static int icon_wifi_error_rd = 2131689637;
    public static int img = 2131689638;
    public static int isp_settings = 2131689639;
    /**
     * Names starting with iv_ run from 2131689640 to 2131689663, directly after img and
     * isp_settings, because "iv" sorts after "im" and "is".
     */
    public static int iv_calendar_left = 2131689640;
    public static int iv_calendar_right = 2131689641;
    public static int iv_live_cover_default = 2131689642;
    public static int iv_local_model = 2131689643;
    public static int iv_me_devices_more = 2131689644;
    public static int iv_remote_model = 2131689645;
    public static int iv_sc_arraw_up = 2131689646;
    public static int iv_sc_dot = 2131689647;
    public static int iv_sc_dot_green = 2131689648;
    public static int iv_sc_dot_icon = 2131689649;
    public static int iv_sc_edit = 2131689650;
    public static int iv_sc_exit = 2131689651;
    public static int iv_sc_guest_logo = 2131689652;
    public static int iv_sc_host_logo = 2131689653;
    public static int iv_sc_tag_remove = 2131689654;
    public static int iv_video_dot_pause = 2131689655;
    public static int iv_video_dot_play = 2131689656;
    public static int iv_video_dot_view_icon = 2131689657;
    public static int iv_video_pause_white = 2131689658;
    public static int iv_video_play_back = 2131689659;
    public static int iv_video_play_btn_pause = 2131689660;
    public static int iv_video_play_btn_play = 2131689661;
    public static int iv_video_play_forward = 2131689662;
    public static int iv_video_play_white = 2131689663;
    public static int joystick_bg = 2131689664;
    public static int joystick_handle = 2131689665;
    public static int leto_title_close = 2131689666;
    public static int leto_title_refresh = 2131689667;
    public static int leto_title_service = 2131689668;
    public static int live_password = 2131689669;
    public static int live_preview_logo = 2131689670;
    public static int loading = 2131689671;
    public static int locked = 2131689672;
    public static int login_dialog_clear = 2131689673;
    public static int login_status_info = 2131689674;
    public static int me_clip_ai = 2131689675;
    public static int me_clip_video = 2131689676;
    public static int me_fragment_arraw = 2131689677;
    public static int me_info = 2131689678;
    public static int me_kuaichuan = 2131689679;
    public static int me_live = 2131689680;
    public static int me_net = 2131689681;
    public static int me_photo = 2131689682;
    public static int me_service_base = 2131689683;
    public static int me_service_normal = 2131689684;
    public static int me_service_pro = 2131689685;
    public static int me_set = 2131689686;
    public static int me_setting_account = 2131689687;
    public static int me_setting_contact = 2131689688;
    public static int me_setting_devices = 2131689689;
    public static int me_setting_exit = 2131689690;
    public static int me_setting_kuaichuan = 2131689691;
    public static int me_setting_power = 2131689692;
    public static int me_setting_userinfo = 2131689693;
    public static int network_connected = 2131689694;
    public static int no_sel = 2131689695;
    public static int nopic = 2131689696;
    public static int novideo = 2131689697;
    /**
     * The four permission images hold 2131689698 to 2131689701 in alphabetical order of their
     * suffixes.
     */
    public static int permission_bluetooth = 2131689698;
    public static int permission_device = 2131689699;
    public static int permission_location = 2131689700;
    public static int permission_storage = 2131689701;
    public static int photo_apn_setting = 2131689702;
    public static int photo_auto_upload = 2131689703;
    public static int photo_avs_arrow_down = 2131689704;
    public static int photo_avs_record = 2131689705;
    public static int photo_avs_record_off = 2131689706;
    public static int photo_avs_record_on = 2131689707;
    public static int photo_close = 2131689708;
    public static int photo_close_gray = 2131689709;
    public static int photo_fastup = 2131689710;
    public static int photo_mbr = 2131689711;
    public static int photo_net = 2131689712;
    public static int photo_open = 2131689713;
    public static int photo_open_gray = 2131689714;
    public static int photo_reboot = 2131689715;
    public static int photo_test = 2131689716;
    public static int photo_unbind = 2131689717;
    public static int photo_upgrade = 2131689718;
    public static int photo_video_clip = 2131689719;
    public static int photo_video_upload = 2131689720;
    public static int photo_voice = 2131689721;
    public static int player_recorder_btn = 2131689722;
    public static int player_recorder_stop = 2131689723;
    public static int pop_more_p = 2131689724;
    /**
     * The five postproc ids, 2131689725 to 2131689729, follow the alphabet alone, so comparing two
     * of them as numbers tells only which name sorts first.
     */
    public static int postproc_end = 2131689725;
    public static int postproc_fail = 2131689726;
    public static int postproc_none = 2131689727;
    public static int postproc_ok = 2131689728;
    public static int postproc_wait = 2131689729;
    public static int record_in_background = 2131689730;
    public static int record_preview_logo = 2131689731;
    public static int reset_to_center = 2131689732;
    public static int right_jt = 2131689733;
    public static int scale_up_down = 2131689734;
    public static int scan_from_gallery_normal = 2131689735;
    public static int scan_from_gallery_pressed = 2131689736;
    public static int scan_window_corner_left_bottom = 2131689737;
    public static int scan_window_corner_left_top = 2131689738;
    public static int scan_window_corner_right_bottom = 2131689739;
    public static int scan_window_corner_right_top = 2131689740;
    public static int score_center_advance = 2131689741;
    public static int score_center_tag = 2131689742;
    public static int score_number_add = 2131689743;
    public static int score_number_remove = 2131689744;
    public static int sel = 2131689745;
    public static int share_dialog_bg = 2131689746;
    public static int share_dialog_close = 2131689747;
    public static int share_dialog_ivbg = 2131689748;
    public static int share_dialog_ivplay = 2131689749;
    public static int share_image1 = 2131689750;
    public static int share_rewo = 2131689751;
    public static int soft_ap_ok = 2131689752;
    public static int splash = 2131689753;
    public static int storage = 2131689754;
    /**
     * Each tab image has its _select partner at the next id: tab_camera is 2131689755 and
     * tab_camera_select 2131689756, and the home, icloud and me pairs follow the same +1 pattern
     * through 2131689762.
     */
    public static int tab_camera = 2131689755;
    public static int tab_camera_select = 2131689756;
    public static int tab_home = 2131689757;
    public static int tab_home_select = 2131689758;
    public static int tab_icloud = 2131689759;
    public static int tab_icloud_select = 2131689760;
    public static int tab_me = 2131689761;
    public static int tab_me_select = 2131689762;
    public static int toast_custom_ok = 2131689763;
    public static int type_basketball = 2131689764;
    public static int type_football_selected = 2131689765;
    public static int type_training = 2131689766;
    public static int up_close = 2131689767;
    public static int update_bg = 2131689768;
    public static int upgrade_close = 2131689769;
    public static int upgrade_close_gray = 2131689770;
    public static int upgrade_logo = 2131689771;
    public static int upload_no_video = 2131689772;
    public static int upload_pause = 2131689773;
    public static int upload_start = 2131689774;
    public static int version_close = 2131689775;
    public static int video_config = 2131689776;
    public static int video_default_cover = 2131689777;
    /**
     * The video_edit family runs from 2131689778 to 2131689787, and each _gray variant sits right
     * after its base name, e.g. video_edit_rename_gray at 2131689782.
     */
    public static int video_edit = 2131689778;
    public static int video_edit_delete = 2131689779;
    public static int video_edit_download = 2131689780;
    public static int video_edit_rename = 2131689781;
    public static int video_edit_rename_gray = 2131689782;
    public static int video_edit_selected = 2131689783;
    public static int video_edit_share = 2131689784;
    public static int video_edit_share_gray = 2131689785;
    public static int video_edit_unselect = 2131689786;
    public static int video_edit_upload = 2131689787;
    public static int vip_diamon_base_card = 2131689788;
    public static int vip_diamon_base_service = 2131689789;
    public static int vip_diamon_pro_service = 2131689790;
    public static int vip_diamon_rewo = 2131689791;
    public static int vip_live = 2131689792;
    public static int vip_record = 2131689793;
    public static int vip_service = 2131689794;
    public static int vip_service_pro = 2131689795;
    public static int watermark_config = 2131689796;
    public static int watermark_placeholder = 2131689797;
    /**
     * weldarel_logo2 falls between weldarel_logo and weldarel_logo_fail because the digit '2' has
     * a lower character code than '_', giving ids 2131689798, 2131689799 and 2131689800.
     */
    public static int weldarel_logo = 2131689798;
    public static int weldarel_logo2 = 2131689799;
    public static int weldarel_logo_fail = 2131689800;
    public static int weldarel_logo_upgrade = 2131689801;
    public static int weldarel_name_logo = 2131689802;
    public static int weldarel_update_fail = 2131689803;
    public static int weldarel_update_success = 2131689804;
    /**
     * Last id of the run, 2131689472 + 333 for the 334th field; an int above 2131689805 is not an
     * entry of this table.
     */
    public static int xiala = 2131689805;
}
