/*
 * Maps each name to its own int value through public static fields, in a class that cannot be
 * instantiated from outside or subclassed and holds no logic of its own. Names are declared in
 * ascending character-code order, case included, and the values rise with that order, so no two
 * fields share a value. Other code reads the fields by qualified name, and reading any field first
 * runs class initialization, which assigns every initializer in declaration order. Because the
 * fields are public and not final, they are not compile-time constants and could be reassigned
 * from any class.
 */
package com.xh.hotme;

/**
 * The class is final, so it cannot be subclassed, and `$` is an ordinary Java identifier
 * character, so this is a top-level class named R$id. No field is final, so a switch statement
 * cannot use a field such as R$id.btn_ok as a case label, because case labels need constant
 * expressions. Code that branches on these values has to compare with == in if chains. For the
 * same reason javac does not copy the values into the classes that use them: each use loads the
 * field at run time.
 */
public final class R$id {
    /**
     * The constructor is private and empty, and nothing in the class calls it, so this code never
     * creates an instance. An instance would hold no state anyway, because every field is static.
     */
    private R$id() {
    }

    /**
     * FILL is first in the ordering and has the smallest value. Uppercase letters (codes 65–90)
     * sort below the underscore (95) and lowercase letters (97–122), so FILL, Lin and STROKE come
     * before about_me. In hex, 2131361804 is 0x7F0A000C, and every value in the class lies between
     * this and 0x7F0A06E1. So `value >>> 16` gives 0x7F0A (32522) for each field, and only the low
     * 16 bits differ; here they are 12.
     */
    public static int FILL = 2131361804;

    /**
     * Lin sits between FILL and STROKE because L (76) falls between F (70) and S (83). Its value,
     * 2131361810, is six above FILL. Gaps like this occur throughout, so the values do not form a
     * dense sequence, and no field's value can be derived from how many fields are declared before
     * it.
     */
    public static int Lin = 2131361810;

    /**
     * STROKE is the last name that starts with an uppercase letter. Its value, 2131361823, is 8
     * below that of about_me, the first lowercase-initial field.
     */
    public static int STROKE = 2131361823;

    /**
     * About_me begins the lowercase names, and the same ordinal comparison continues inside them.
     * For example, api_test_container (2131361906) precedes api_type (2131361907) because e (101)
     * is below y (121) at the first position where the two names differ.
     */
    public static int about_me = 2131361831;

    public static int account = 2131361867;

    public static int ad_container = 2131361891;

    public static int add_task = 2131361893;

    public static int agreement_view = 2131361895;

    public static int api_test_container = 2131361906;

    public static int api_type = 2131361907;

    public static int app_name = 2131361908;

    public static int app_version = 2131361909;

    /**
     * Avatar is 2131361954, 45 above app_version (2131361909). The fields are ordered by name, but
     * the distance between neighbours carries no meaning that this class exposes.
     */
    public static int avatar = 2131361954;

    public static int back = 2131361955;

    public static int bg = 2131361962;

    /**
     * When one name is a prefix of another, the shorter sorts first. So bottom (2131361965) comes
     * directly before bottom_left_button_bar (2131361966).
     */
    public static int bottom = 2131361965;

    public static int bottom_left_button_bar = 2131361966;

    /**
     * This field starts an unbroken run. Every btn_ field from here through btn_wifilist takes the
     * next integer, from 2131361973 to 2131362096: 124 values for 124 fields. Inside the run, a
     * field's value minus 2131361973 equals its zero-based position in the run. Adding or removing
     * a btn_ name would shift that relationship for every later field.
     */
    public static int btn_add_fec_live_url = 2131361973;

    public static int btn_ai_video_upload = 2131361974;

    public static int btn_anr_setting = 2131361975;

    public static int btn_api_test = 2131361976;

    public static int btn_apn_setting = 2131361977;

    public static int btn_apn_submit = 2131361978;

    public static int btn_audio_noise_setting = 2131361979;

    public static int btn_auto_rkipc = 2131361980;

    public static int btn_auto_upload = 2131361981;

    public static int btn_auto_upload_avs = 2131361982;

    public static int btn_avs_setting = 2131361983;

    public static int btn_avs_upload = 2131361984;

    public static int btn_background_run = 2131361985;

    public static int btn_bluetooth = 2131361986;

    public static int btn_camera_video = 2131361987;

    public static int btn_config_audio = 2131361988;

    public static int btn_config_net = 2131361989;

    public static int btn_config_scale = 2131361990;

    public static int btn_config_video = 2131361991;

    public static int btn_config_watermark = 2131361992;

    public static int btn_copy_pull_stream_with_commentary = 2131361993;

    public static int btn_delete = 2131361994;

    public static int btn_device_add = 2131361995;

    public static int btn_device_connect = 2131361996;

    public static int btn_device_info = 2131361997;

    public static int btn_device_server = 2131361998;

    public static int btn_device_unbind = 2131361999;

    public static int btn_download = 2131362000;

    public static int btn_enable_avs = 2131362001;

    public static int btn_energe_info = 2131362002;

    /**
     * Prefix ordering gives btn_exit 2131362003, btn_exit_icon 2131362004 and btn_exit_label
     * 2131362005. The shortest name takes the lowest value, and the two suffixed names follow in
     * the order of their suffixes.
     */
    public static int btn_exit = 2131362003;

    public static int btn_exit_icon = 2131362004;

    public static int btn_exit_label = 2131362005;

    public static int btn_factory = 2131362006;

    public static int btn_feedback = 2131362007;

    public static int btn_fullscreen = 2131362008;

    public static int btn_get_code = 2131362009;

    public static int btn_get_qrcode = 2131362010;

    public static int btn_get_url = 2131362011;

    public static int btn_hide_video_control = 2131362012;

    public static int btn_isp_frequency = 2131362013;

    /**
     * Btn_isp_setting (2131362014) and btn_isp_settings (2131362015) are separate fields that
     * differ only by a trailing s. Each holds its own value, so code that names one never matches
     * the other.
     */
    public static int btn_isp_setting = 2131362014;

    public static int btn_isp_settings = 2131362015;

    public static int btn_live_audio = 2131362016;

    public static int btn_live_password = 2131362017;

    public static int btn_local = 2131362018;

    public static int btn_log_setting = 2131362019;

    public static int btn_log_to_file = 2131362020;

    public static int btn_login = 2131362021;

    /**
     * Btn_loginSubmit sits between btn_login and btn_logout. Btn_login is a prefix of it, and at
     * the first difference from btn_logout, i (105) is below o (111). Its uppercase S plays no
     * part, because the comparison is already decided earlier in the name.
     */
    public static int btn_loginSubmit = 2131362022;

    public static int btn_logout = 2131362023;

    public static int btn_mbr_setting = 2131362024;

    public static int btn_mq_send_fail_reboot_device = 2131362025;

    public static int btn_netstatus = 2131362026;

    public static int btn_network = 2131362027;

    /**
     * Btn_ok is 2131362028, which is position 55 in the btn_ run (2131362028 − 2131361973). Its
     * low 16 bits are 236 (2131362028 − 0x7F0A0000, that is 2131362028 − 2131361792). A ==
     * comparison against this field matches only that exact int.
     */
    public static int btn_ok = 2131362028;

    public static int btn_ota_update = 2131362029;

    public static int btn_other_setting = 2131362030;

    public static int btn_pause_resume = 2131362031;

    public static int btn_photo_open = 2131362032;

    public static int btn_photo_unbind = 2131362033;

    public static int btn_play = 2131362034;

    /**
     * Four fields have closely related names: btn_power_off (2131362035), btn_power_on
     * (2131362036), btn_poweroff (2131362037) and btn_poweron (2131362038). The underscore (95)
     * sorts below o (111), so both underscore forms come first. Each of the four is a distinct
     * value.
     */
    public static int btn_power_off = 2131362035;

    public static int btn_power_on = 2131362036;

    public static int btn_poweroff = 2131362037;

    public static int btn_poweron = 2131362038;

    public static int btn_reboot = 2131362039;

    public static int btn_record = 2131362040;

    public static int btn_record_audio = 2131362041;

    public static int btn_record_video = 2131362042;

    public static int btn_recorder = 2131362043;

    public static int btn_remove_fec_live_url = 2131362044;

    public static int btn_reset = 2131362045;

    public static int btn_reset_default = 2131362046;

    public static int btn_reset_default_isp_settings = 2131362047;

    public static int btn_restart = 2131362048;

    public static int btn_rkipc = 2131362049;

    public static int btn_rkipc_preview = 2131362050;

    public static int btn_rkipc_status = 2131362051;

    public static int btn_rtmp = 2131362052;

    public static int btn_save_fec_live_url = 2131362053;

    public static int btn_score_center = 2131362054;

    public static int btn_score_control = 2131362055;

    public static int btn_search = 2131362056;

    public static int btn_select_watermark = 2131362057;

    public static int btn_send_sms_code = 2131362058;

    public static int btn_set_apn = 2131362059;

    public static int btn_set_device_id = 2131362060;

    public static int btn_set_exposure_time = 2131362061;

    public static int btn_setting = 2131362062;

    public static int btn_setup = 2131362063;

    public static int btn_show_video_control = 2131362064;

    public static int btn_softap_join = 2131362065;

    public static int btn_softap_setup = 2131362066;

    public static int btn_softap_start = 2131362067;

    public static int btn_softap_status = 2131362068;

    public static int btn_softap_stop = 2131362069;

    public static int btn_start_post_proc = 2131362070;

    public static int btn_start_post_proc_again = 2131362071;

    public static int btn_start_rkipc = 2131362072;

    public static int btn_start_usb = 2131362073;

    public static int btn_stop_rkipc = 2131362074;

    public static int btn_stop_usb = 2131362075;

    public static int btn_storage_info = 2131362076;

    public static int btn_submit = 2131362077;

    public static int btn_sync_to_record_dir = 2131362078;

    public static int btn_toggle_agc = 2131362079;

    public static int btn_toggle_anr = 2131362080;

    public static int btn_toggle_hpf = 2131362081;

    public static int btn_toggle_sound_card = 2131362082;

    public static int btn_toggle_training_mode = 2131362083;

    public static int btn_unbound = 2131362084;

    public static int btn_update_keep_days = 2131362085;

    public static int btn_update_name = 2131362086;

    public static int btn_upgrade = 2131362087;

    public static int btn_upload_calib = 2131362088;

    public static int btn_upload_log = 2131362089;

    public static int btn_usage_info = 2131362090;

    public static int btn_validate_code = 2131362091;

    public static int btn_video_analysis = 2131362092;

    public static int btn_video_setting = 2131362093;

    public static int btn_wifi_close = 2131362094;

    public static int btn_wifi_setup = 2131362095;

    /**
     * Btn_wifilist closes the contiguous btn_ run at 2131362096. Button continues one step
     * further, at 2131362097, but button_layer then jumps to 2131362099.
     */
    public static int btn_wifilist = 2131362096;

    /**
     * Button follows every btn_ name because at the second character t (116) is below u (117). The
     * entire btn_ group therefore precedes it, even though "btn" looks shorter.
     */
    public static int button = 2131362097;

    public static int button_layer = 2131362099;

    public static int cache_num = 2131362101;

    public static int camera_album_divider = 2131362103;

    public static int camera_title = 2131362104;

    public static int cancel = 2131362105;

    public static int cancel_tv = 2131362108;

    public static int category = 2131362110;

    /**
     * CategoryAll through categoryTop (2131362111–2131362115) follow category (2131362110) by the
     * prefix rule. The uppercase letter after "category" orders these five among themselves, and
     * the cb_ fields then start at 2131362116.
     */
    public static int categoryAll = 2131362111;

    public static int categoryGuestTeam = 2131362112;

    public static int categoryHostTeam = 2131362113;

    public static int categoryPlayback = 2131362114;

    public static int categoryTop = 2131362115;

    /**
     * The comparison is by text, not by number, so cb_11p (2131362116) precedes cb_5p
     * (2131362118), and that precedes cb_8p (2131362120), since 1 (49) is below 5 (53).
     * Cb_11p_internal (2131362117) falls between cb_11p and cb_5p by the prefix rule. The same
     * holds for each _internal twin.
     */
    public static int cb_11p = 2131362116;

    public static int cb_11p_internal = 2131362117;

    public static int cb_5p = 2131362118;

    public static int cb_5p_internal = 2131362119;

    public static int cb_8p = 2131362120;

    public static int cb_8p_internal = 2131362121;

    public static int cb_agree = 2131362122;

    public static int cb_ai_video = 2131362123;

    public static int cb_avs_video = 2131362124;

    public static int cb_bb = 2131362125;

    public static int cb_bb_internal = 2131362126;

    public static int cb_delete = 2131362127;

    public static int cb_hotme_miniprogram = 2131362128;

    public static int cb_mgc = 2131362129;

    public static int cb_other = 2131362130;

    public static int cb_record_video = 2131362131;

    public static int cb_type = 2131362132;

    public static int cd_name = 2131362133;

    /**
     * This field begins 24 consecutive values, 2131362134 to 2131362157. They are twelve
     * cell_guest_ fields followed by twelve cell_host_ fields, with the same suffixes in the same
     * order. So each cell_host_ value is its cell_guest_ counterpart plus 12: for example,
     * cell_guest_goal is 2131362143 and cell_host_goal is 2131362155.
     */
    public static int cell_guest_attack = 2131362134;

    public static int cell_guest_ball_control = 2131362135;

    public static int cell_guest_change = 2131362136;

    public static int cell_guest_corner = 2131362137;

    public static int cell_guest_custom1 = 2131362138;

    public static int cell_guest_custom2 = 2131362139;

    public static int cell_guest_custom3 = 2131362140;

    public static int cell_guest_defense = 2131362141;

    public static int cell_guest_foul = 2131362142;

    public static int cell_guest_goal = 2131362143;

    public static int cell_guest_pass = 2131362144;

    public static int cell_guest_shoot = 2131362145;

    public static int cell_host_attack = 2131362146;

    public static int cell_host_ball_control = 2131362147;

    public static int cell_host_change = 2131362148;

    public static int cell_host_corner = 2131362149;

    public static int cell_host_custom1 = 2131362150;

    public static int cell_host_custom2 = 2131362151;

    public static int cell_host_custom3 = 2131362152;

    public static int cell_host_defense = 2131362153;

    public static int cell_host_foul = 2131362154;

    public static int cell_host_goal = 2131362155;

    public static int cell_host_pass = 2131362156;

    public static int cell_host_shoot = 2131362157;

    /**
     * Center is 2131362158 and the next field, clamp, is 2131362170. No field in this class holds
     * the eleven values in between.
     */
    public static int center = 2131362158;

    public static int clamp = 2131362170;

    public static int clear = 2131362171;

    public static int clear_cache = 2131362172;

    public static int close = 2131362177;

    public static int commentary_player = 2131362180;

    public static int connect_network = 2131362183;

    public static int constraintLayout = 2131362185;

    public static int constraintLayoutLive = 2131362186;

    public static int constraintLayoutRecord = 2131362187;

    public static int container = 2131362188;

    public static int content = 2131362189;

    public static int delete_account = 2131362211;

    public static int device_list_item_root = 2131362219;

    public static int device_type = 2131362220;

    public static int dialog_close = 2131362222;

    /**
     * The dlg_ fields form one contiguous block, 2131362230 to 2131362250: 21 fields for 21
     * values, with no gaps between dlg_again_view and dlg_title_view.
     */
    public static int dlg_again_view = 2131362230;

    public static int dlg_agc_out_play = 2131362231;

    public static int dlg_anr_in_play = 2131362232;

    public static int dlg_anr_out_play = 2131362233;

    public static int dlg_arecord_play = 2131362234;

    public static int dlg_arecord_view = 2131362235;

    public static int dlg_audio_download = 2131362236;

    public static int dlg_audio_record = 2131362237;

    public static int dlg_audio_view = 2131362238;

    public static int dlg_btn_view = 2131362239;

    public static int dlg_download_view = 2131362240;

    public static int dlg_dump_view = 2131362241;

    public static int dlg_extend_msg = 2131362242;

    public static int dlg_hpf_out_play = 2131362243;

    public static int dlg_left_btn = 2131362244;

    public static int dlg_msg = 2131362245;

    public static int dlg_reboot_btn = 2131362246;

    public static int dlg_retry_btn = 2131362247;

    public static int dlg_right_btn = 2131362248;

    public static int dlg_title = 2131362249;

    public static int dlg_title_view = 2131362250;

    public static int done_tip_tv = 2131362251;

    public static int dotTimePicker = 2131362252;

    /**
     * Three names that share the stem "download" order by the character after it: F (70) below _
     * (95) below i (105). That gives downloadFailLayout 2131362253, download_progress 2131362256
     * and downloadingLayout 2131362257.
     */
    public static int downloadFailLayout = 2131362253;

    public static int download_progress = 2131362256;

    public static int downloadingLayout = 2131362257;

    public static int downloadingSplitLine = 2131362258;

    public static int duration = 2131362268;

    public static int edit = 2131362274;

    public static int edit_content = 2131362275;

    /**
     * EmptyView (2131362280) precedes empty_img (2131362281) because V (86) sorts below the
     * underscore. Camel-case and underscore names with the same stem are therefore not grouped by
     * style.
     */
    public static int emptyView = 2131362280;

    public static int empty_img = 2131362281;

    public static int empty_text = 2131362282;

    public static int energy_progress = 2131362288;

    /**
     * This field starts an unbroken run from 2131362292 to et_zoom_width_5p at 2131362381: 90
     * consecutive values for 90 fields. The camel-case etX names come first because every
     * uppercase letter sorts below the underscore in et_.
     */
    public static int etCardName = 2131362292;

    public static int etChannelNum = 2131362293;

    public static int etContent = 2131362294;

    public static int etDuration = 2131362295;

    public static int etGameName = 2131362296;

    public static int etGameTag = 2131362297;

    public static int etGoalTime = 2131362298;

    public static int etGuestName = 2131362299;

    public static int etHostName = 2131362300;

    public static int etPath = 2131362301;

    /**
     * Et_PsiMax (2131362302) and et_PsiMin (2131362303) precede et_address (2131362304) because P
     * (80) is below a (97). Between the two, a (97) before i (105) decides the order.
     */
    public static int et_PsiMax = 2131362302;

    public static int et_PsiMin = 2131362303;

    public static int et_address = 2131362304;

    public static int et_apn = 2131362305;

    public static int et_apn_name = 2131362306;

    public static int et_attack_time = 2131362307;

    public static int et_avs_mbr = 2131362308;

    public static int et_brightness = 2131362309;

    public static int et_bw = 2131362310;

    public static int et_city = 2131362311;

    public static int et_code = 2131362312;

    public static int et_competition_name = 2131362313;

    public static int et_contrast = 2131362314;

    public static int et_exposure_gain = 2131362315;

    public static int et_exposure_time_den = 2131362316;

    public static int et_exposure_time_num = 2131362317;

    /**
     * Within the et_f names, the uppercase second letters come first: et_fGmin 2131362318, et_fRk0
     * 2131362319, then et_fRth0 to et_fRth2 (2131362320–2131362322). Et_fc (2131362323) comes only
     * after all of them, since c (99) is above every uppercase letter.
     */
    public static int et_fGmin = 2131362318;

    public static int et_fRk0 = 2131362319;

    public static int et_fRth0 = 2131362320;

    public static int et_fRth1 = 2131362321;

    public static int et_fRth2 = 2131362322;

    public static int et_fc = 2131362323;

    public static int et_fec_file_height = 2131362324;

    public static int et_fec_file_width = 2131362325;

    public static int et_fec_live_height = 2131362326;

    public static int et_fec_live_width = 2131362327;

    public static int et_fec_url = 2131362328;

    public static int et_feedback_content = 2131362329;

    public static int et_filter_mode = 2131362330;

    public static int et_filter_type = 2131362331;

    public static int et_frequency = 2131362332;

    public static int et_ground_distance = 2131362333;

    public static int et_home_name = 2131362334;

    public static int et_hue = 2131362335;

    public static int et_keep_days = 2131362336;

    public static int et_live_password = 2131362337;

    public static int et_loginAccount = 2131362338;

    public static int et_loop_time = 2131362339;

    public static int et_match_name = 2131362340;

    public static int et_max_gain = 2131362341;

    public static int et_max_peak = 2131362342;

    public static int et_mobile = 2131362343;

    public static int et_motion_type = 2131362344;

    public static int et_name = 2131362345;

    public static int et_nickname = 2131362346;

    public static int et_noiseFactor = 2131362347;

    /**
     * Et_num_0 to et_num_9 hold 2131362348 to 2131362357. With these literals, the field for digit
     * d holds 2131362348 + d, so et_num_7 is 2131362355. Et_number (2131362358) follows et_num_9
     * because the underscore (95) is below b (98).
     */
    public static int et_num_0 = 2131362348;

    public static int et_num_1 = 2131362349;

    public static int et_num_2 = 2131362350;

    public static int et_num_3 = 2131362351;

    public static int et_num_4 = 2131362352;

    public static int et_num_5 = 2131362353;

    public static int et_num_6 = 2131362354;

    public static int et_num_7 = 2131362355;

    public static int et_num_8 = 2131362356;

    public static int et_num_9 = 2131362357;

    public static int et_number = 2131362358;

    public static int et_order_phone = 2131362359;

    public static int et_password = 2131362360;

    public static int et_pull_url = 2131362361;

    public static int et_push_key = 2131362362;

    public static int et_push_url = 2131362363;

    public static int et_release_time = 2131362364;

    public static int et_run_duration = 2131362365;

    public static int et_saturation = 2131362366;

    public static int et_search = 2131362367;

    public static int et_sharpness = 2131362368;

    public static int et_sleep_time = 2131362369;

    public static int et_sms_code = 2131362370;

    public static int et_ssid = 2131362371;

    public static int et_stitch_distance = 2131362372;

    public static int et_swU = 2131362373;

    public static int et_value = 2131362374;

    public static int et_venue_name = 2131362375;

    public static int et_video_duration = 2131362376;

    public static int et_visit_name = 2131362377;

    /**
     * By the prefix rule, et_zoom_height (2131362378) is followed by et_zoom_height_5p
     * (2131362379), and et_zoom_width (2131362380) by et_zoom_width_5p (2131362381).
     */
    public static int et_zoom_height = 2131362378;

    public static int et_zoom_height_5p = 2131362379;

    public static int et_zoom_width = 2131362380;

    public static int et_zoom_width_5p = 2131362381;

    /**
     * Eth_layout (2131362382) comes straight after the et_ block because "et_" sorts below "eth"
     * (95 below 104). It takes the next integer after et_zoom_width_5p.
     */
    public static int eth_layout = 2131362382;

    public static int eth_status = 2131362383;

    public static int exo_bt_fullScreen = 2131362385;

    public static int extra_padding = 2131362388;

    public static int finder_view = 2131362394;

    public static int firmware_version = 2131362395;

    public static int fl_camera_setting = 2131362402;

    public static int foot_device_add = 2131362406;

    public static int footer = 2131362407;

    public static int fourG_layout = 2131362409;

    public static int fragment_activity_rockhome_default_root = 2131362410;

    public static int from_album = 2131362412;

    public static int from_camera = 2131362413;

    public static int gameNameCount = 2131362416;

    public static int game_name = 2131362417;

    public static int goal_type = 2131362421;

    /**
     * GroupConnect (2131362425) and groupOK (2131362426) precede group_avs_mbr (2131362427)
     * because uppercase C and O sort below the underscore. Between the two, C (67) is below O
     * (79).
     */
    public static int groupConnect = 2131362425;

    public static int groupOK = 2131362426;

    public static int group_avs_mbr = 2131362427;

    public static int group_avs_resolution = 2131362428;

    public static int group_big = 2131362429;

    public static int group_code = 2131362430;

    public static int group_commentary = 2131362431;

    public static int group_container = 2131362432;

    public static int group_copy_url = 2131362433;

    /**
     * Group_dy is 2131362435 and group_copy_url is 2131362433. No field here holds 2131362434, so
     * the group_ values skip one step at this point.
     */
    public static int group_dy = 2131362435;

    public static int group_player = 2131362436;

    public static int group_plt = 2131362437;

    public static int group_progress = 2131362438;

    public static int group_toggle_commentary = 2131362439;

    public static int group_wx = 2131362440;

    public static int group_xqm = 2131362441;

    public static int guestNameCount = 2131362444;

    public static int guestTable = 2131362445;

    public static int guest_team_name = 2131362446;

    public static int guest_team_score = 2131362447;

    public static int guide_ib_start = 2131362448;

    public static int guide_view = 2131362449;

    public static int guide_vp = 2131362450;

    public static int hm_score_view = 2131362454;

    public static int home_fragment_device_list_item_root = 2131362457;

    public static int home_team_name = 2131362458;

    public static int home_team_score = 2131362459;

    public static int hostNameCount = 2131362463;

    public static int hostTable = 2131362464;

    public static int iamge = 2131362466;

    public static int ic_arraw = 2131362467;

    public static int ic_background_run = 2131362468;

    public static int ic_sc_dot = 2131362469;

    public static int ic_sc_dot_view = 2131362470;

    public static int image = 2131362477;

    public static int indicator = 2131362481;

    /**
     * InstallFailLayout (2131362483) through installProgressLayout and installSuccessLayout
     * (2131362488) come before installingSplitLine (2131362489). This is because F, H, L, P and S,
     * all uppercase, sort below the lowercase i.
     */
    public static int installFailLayout = 2131362483;

    public static int installHintLayout = 2131362484;

    public static int installHintSplitLine = 2131362485;

    public static int installLayout = 2131362486;

    public static int installProgressLayout = 2131362487;

    public static int installSuccessLayout = 2131362488;

    public static int installingSplitLine = 2131362489;

    public static int interface_type = 2131362490;

    public static int invisible = 2131362491;

    public static int isp_settings_container = 2131362494;

    public static int item_blue_root = 2131362496;

    public static int item_root_view = 2131362497;

    public static int item_title = 2131362498;

    public static int item_title1 = 2131362499;

    public static int item_title2 = 2131362500;

    public static int item_title3 = 2131362501;

    /**
     * IvAllSelect (2131362503) begins the ivX camel-case names, which run in unbroken steps to
     * ivTransmission at 2131362518. Iv_add (2131362519) then follows because T (84) is below the
     * underscore.
     */
    public static int ivAllSelect = 2131362503;

    /**
     * IvCLose (2131362504) and ivClose (2131362505) are two separate fields, because Java
     * identifiers are case-sensitive. L (76) sorts below l (108), which puts the capitalised form
     * first. A reference to either one yields only its own value.
     */
    public static int ivCLose = 2131362504;

    public static int ivClose = 2131362505;

    public static int ivCode = 2131362506;

    public static int ivDelAllSelect = 2131362507;

    public static int ivDownloadFailLogo = 2131362508;

    public static int ivInstallFailLogo = 2131362509;

    public static int ivInstallSucLogo = 2131362510;

    public static int ivLogo = 2131362511;

    public static int ivLowEnergyLogo = 2131362512;

    public static int ivNameLogo = 2131362513;

    public static int ivOk = 2131362514;

    public static int ivPlay = 2131362515;

    public static int ivPlayIcon = 2131362516;

    public static int ivSelectIcon = 2131362517;

    public static int ivTransmission = 2131362518;

    public static int iv_add = 2131362519;

    public static int iv_add_device = 2131362520;

    public static int iv_add_score = 2131362521;

    public static int iv_arrow = 2131362522;

    public static int iv_arrow1 = 2131362523;

    /**
     * Textual order puts iv_arrow2 (2131362524) before iv_arrow21 (2131362525), and both before
     * iv_arrow3 (2131362526). The longer name that starts with "iv_arrow2" comes after the shorter
     * one by the prefix rule.
     */
    public static int iv_arrow2 = 2131362524;

    public static int iv_arrow21 = 2131362525;

    public static int iv_arrow3 = 2131362526;

    public static int iv_arrow_down = 2131362527;

    public static int iv_back = 2131362528;

    public static int iv_back2 = 2131362529;

    public static int iv_bg = 2131362530;

    public static int iv_camera_logo = 2131362531;

    public static int iv_clear = 2131362532;

    public static int iv_close = 2131362533;

    public static int iv_code = 2131362534;

    public static int iv_connected = 2131362535;

    public static int iv_connected_wifi_level = 2131362536;

    public static int iv_copy_pull_stream = 2131362537;

    public static int iv_cover = 2131362538;

    public static int iv_device_img = 2131362539;

    public static int iv_device_remove = 2131362540;

    public static int iv_dot = 2131362541;

    public static int iv_edit = 2131362542;

    public static int iv_error_wifi = 2131362543;

    public static int iv_fail = 2131362544;

    public static int iv_friend = 2131362545;

    public static int iv_game_tag = 2131362546;

    public static int iv_guest_add_score = 2131362547;

    public static int iv_guest_remove_score = 2131362548;

    public static int iv_host_add_score = 2131362549;

    public static int iv_host_remove_score = 2131362550;

    public static int iv_icon = 2131362551;

    public static int iv_icon1 = 2131362552;

    public static int iv_icon2 = 2131362553;

    public static int iv_icon3 = 2131362554;

    public static int iv_item_icon_1 = 2131362555;

    public static int iv_item_icon_2 = 2131362556;

    public static int iv_item_icon_3 = 2131362557;

    public static int iv_item_icon_bigdata = 2131362558;

    public static int iv_left1 = 2131362559;

    public static int iv_left11 = 2131362560;

    public static int iv_left2 = 2131362561;

    public static int iv_left3 = 2131362562;

    public static int iv_light = 2131362563;

    public static int iv_link = 2131362564;

    public static int iv_live_audio = 2131362565;

    public static int iv_loading = 2131362566;

    public static int iv_logo = 2131362567;

    public static int iv_model_switch = 2131362568;

    public static int iv_nodata = 2131362569;

    public static int iv_pause_resume = 2131362570;

    public static int iv_play = 2131362571;

    public static int iv_power_off = 2131362572;

    public static int iv_power_on = 2131362573;

    public static int iv_process_state = 2131362574;

    public static int iv_qrcode = 2131362575;

    public static int iv_reboot = 2131362576;

    public static int iv_record_audio = 2131362577;

    public static int iv_refresh = 2131362578;

    public static int iv_remove_score = 2131362579;

    public static int iv_right = 2131362580;

    public static int iv_s = 2131362581;

    public static int iv_s_live = 2131362582;

    public static int iv_score_control = 2131362583;

    public static int iv_select_tag = 2131362584;

    public static int iv_select_wx = 2131362585;

    public static int iv_select_zfb = 2131362586;

    public static int iv_service = 2131362587;

    public static int iv_share = 2131362588;

    public static int iv_signal = 2131362589;

    /**
     * Iv_status is 2131362590 and the next field, iv_thumb, is 2131362592. No field holds
     * 2131362591.
     */
    public static int iv_status = 2131362590;

    public static int iv_thumb = 2131362592;

    public static int iv_time = 2131362593;

    public static int iv_tipi_logo = 2131362594;

    public static int iv_top = 2131362595;

    public static int iv_viewbg = 2131362597;

    public static int iv_viewbg2 = 2131362598;

    public static int iv_vip_service = 2131362599;

    public static int iv_wx = 2131362600;

    public static int iv_zbf = 2131362601;

    public static int joystick = 2131362602;

    public static int label_video_mode = 2131362605;

    public static int landscape_layout = 2131362607;

    public static int landscape_player_container = 2131362608;

    /**
     * The layout_ fields are contiguous, from layout_botton_view at 2131362611 to layout_wait at
     * 2131362637: 27 fields for 27 values.
     */
    public static int layout_botton_view = 2131362611;

    public static int layout_btn = 2131362612;

    public static int layout_dialog = 2131362613;

    public static int layout_disconnect_device = 2131362614;

    public static int layout_dot_area = 2131362615;

    public static int layout_dot_state = 2131362616;

    public static int layout_downloadingLayout = 2131362617;

    public static int layout_edit_middle = 2131362618;

    public static int layout_edit_top = 2131362619;

    public static int layout_empty = 2131362620;

    public static int layout_energy = 2131362621;

    public static int layout_error = 2131362622;

    public static int layout_fail = 2131362623;

    public static int layout_finish = 2131362624;

    public static int layout_guest = 2131362625;

    public static int layout_host = 2131362626;

    public static int layout_list = 2131362627;

    public static int layout_player = 2131362628;

    public static int layout_processing = 2131362629;

    public static int layout_second = 2131362630;

    public static int layout_seek_dot = 2131362631;

    public static int layout_setting = 2131362632;

    public static int layout_setup = 2131362633;

    public static int layout_signal = 2131362634;

    public static int layout_storage = 2131362635;

    public static int layout_tag = 2131362636;

    public static int layout_wait = 2131362637;

    public static int lebox_upgrade_title_bg = 2131362638;

    public static int lebox_upgrade_title_logo = 2131362639;

    /**
     * The leto_ fields occupy eight consecutive values, 2131362643 to 2131362650. Leto_line_h and
     * leto_line_v (2131362645, 2131362646) sit in the middle by plain letter order.
     */
    public static int leto_cancel = 2131362643;

    public static int leto_dlg_msg = 2131362644;

    public static int leto_line_h = 2131362645;

    public static int leto_line_v = 2131362646;

    public static int leto_loading_msg = 2131362647;

    public static int leto_ok = 2131362648;

    public static int leto_outline = 2131362649;

    public static int leto_rl_login = 2131362650;

    public static int line = 2131362651;

    public static int list = 2131362655;

    public static int list_layer = 2131362658;

    public static int live_password_container = 2131362659;

    public static int ll_card = 2131362662;

    public static int ll_channel = 2131362663;

    public static int ll_city = 2131362664;

    public static int ll_content = 2131362665;

    public static int ll_current_device = 2131362666;

    public static int ll_del = 2131362667;

    public static int ll_device_name = 2131362668;

    public static int ll_dot_list = 2131362669;

    public static int ll_dot_top = 2131362670;

    public static int ll_dot_view = 2131362671;

    public static int ll_download = 2131362672;

    public static int ll_duration = 2131362673;

    public static int ll_exit = 2131362674;

    public static int ll_function = 2131362675;

    public static int ll_game_name = 2131362676;

    public static int ll_game_name_edit = 2131362677;

    public static int ll_game_name_label = 2131362678;

    public static int ll_goal = 2131362679;

    public static int ll_guest_info = 2131362680;

    public static int ll_guest_name_edit = 2131362681;

    public static int ll_guest_score = 2131362682;

    public static int ll_guide_point = 2131362683;

    public static int ll_host_info = 2131362684;

    public static int ll_host_name_edit = 2131362685;

    public static int ll_host_score = 2131362686;

    public static int ll_loginInput = 2131362687;

    public static int ll_loginLogo = 2131362688;

    public static int ll_motion_type = 2131362689;

    public static int ll_name = 2131362690;

    public static int ll_path = 2131362691;

    public static int ll_phone_unbind = 2131362692;

    public static int ll_score_view = 2131362693;

    public static int ll_state_function = 2131362694;

    public static int ll_status = 2131362695;

    /**
     * Ll_task is 2131362697, while ll_status before it is 2131362695. The ll_ block is therefore
     * not fully contiguous.
     */
    public static int ll_task = 2131362697;

    public static int ll_team = 2131362698;

    public static int ll_title = 2131362699;

    public static int ll_top = 2131362700;

    public static int ll_type = 2131362701;

    /**
     * LltBottom (2131362702) follows ll_type (2131362701) because at the third character the
     * underscore (95) is below t (116). So all ll_ names precede the llt names.
     */
    public static int lltBottom = 2131362702;

    public static int lltDel = 2131362703;

    public static int lltEmpty = 2131362704;

    public static int llt_loc = 2131362705;

    public static int llt_torch = 2131362706;

    public static int load_error = 2131362707;

    public static int loading = 2131362712;

    public static int loading_msg = 2131362713;

    public static int login_status = 2131362716;

    public static int lowEnergyLayout = 2131362717;

    /**
     * Menu_delete is 2131362750, 33 above lowEnergyLayout (2131362717). It is one of the widest
     * jumps between neighbouring fields in this class.
     */
    public static int menu_delete = 2131362750;

    public static int menu_edit = 2131362751;

    public static int message = 2131362752;

    public static int mirror = 2131362756;

    public static int model_version = 2131362757;

    public static int motionPicker = 2131362765;

    public static int name = 2131362793;

    public static int no_data_view = 2131362806;

    public static int noneView = 2131362808;

    public static int ok = 2131362815;

    public static int one_name = 2131362818;

    public static int open_bluetooth = 2131362819;

    public static int panel_setting = 2131362844;

    public static int parent = 2131362846;

    public static int password = 2131362850;

    public static int pbDownloading = 2131362854;

    public static int pbInstalling = 2131362855;

    public static int photo_name = 2131362858;

    public static int photo_select = 2131362859;

    /**
     * Player (2131362862), playerView (2131362863) and player_cover (2131362864) follow two rules
     * together. The bare stem comes first by the prefix rule, then V (86) comes before the
     * underscore (95).
     */
    public static int player = 2131362862;

    public static int playerView = 2131362863;

    public static int player_cover = 2131362864;

    public static int plt_3rd = 2131362865;

    public static int plt_mgc = 2131362866;

    public static int plt_name = 2131362867;

    public static int plt_rewoo = 2131362868;

    public static int plt_wx_dy = 2131362869;

    public static int point = 2131362870;

    public static int portrait_layout = 2131362872;

    public static int portrait_player_container = 2131362873;

    public static int privacy = 2131362878;

    public static int privacy_agreement = 2131362879;

    public static int profile = 2131362880;

    public static int profile_container = 2131362881;

    public static int profile_info = 2131362882;

    public static int progressBar = 2131362883;

    public static int qrcode = 2131362887;

    public static int ray_view = 2131362891;

    public static int record_time = 2131362892;

    public static int rect = 2131362893;

    public static int recycleView = 2131362895;

    /**
     * RecyclerView (2131362896) and recycleView (2131362895) are distinct fields one value apart.
     * RecycleView sorts first because V (86) is below r (114) at the eighth character.
     */
    public static int recyclerView = 2131362896;

    public static int refresh = 2131362897;

    public static int refreshLayout = 2131362898;

    public static int repeat = 2131362900;

    public static int reset_roi = 2131362902;

    public static int right = 2131362906;

    public static int rl_eye = 2131362910;

    public static int rl_feedback_content = 2131362911;

    public static int rl_loginAccount = 2131362912;

    public static int rootView = 2131362913;

    public static int round = 2131362914;

    public static int round_rect = 2131362915;

    public static int rv = 2131362919;

    public static int rv_hot_city = 2131362920;

    public static int rv_mbr_type = 2131362921;

    public static int rv_place_type = 2131362922;

    public static int rv_types = 2131362924;

    public static int rv_video_list = 2131362925;

    /**
     * The sb_ fields form ten consecutive values, 2131362929 to 2131362938, from sb_auto_upload to
     * sb_wifi.
     */
    public static int sb_auto_upload = 2131362929;

    public static int sb_auto_upload_avs = 2131362930;

    public static int sb_cover_config = 2131362931;

    public static int sb_enable_avs = 2131362932;

    public static int sb_enable_scale = 2131362933;

    public static int sb_fourG = 2131362934;

    public static int sb_hide_obs_score = 2131362935;

    public static int sb_live_password = 2131362936;

    public static int sb_video_analysis = 2131362937;

    public static int sb_wifi = 2131362938;

    public static int scale_container = 2131362940;

    public static int scale_roi = 2131362942;

    public static int scan_view = 2131362952;

    public static int search_result = 2131362969;

    public static int sec_controlvid2 = 2131362972;

    /**
     * SecondHostTable (2131362974) precedes every second_cell_ field because H (72) is below the
     * underscore.
     */
    public static int secondHostTable = 2131362974;

    /**
     * The sixteen second_cell_guest_ fields are ordered as text: _0, _1, _10 to _15, then _2 to
     * _9. Their values, 2131362975 to 2131362990, follow that order, so a suffix n maps to
     * 2131362975 + n only for n = 0 and 1. For example, _10 is 2131362977 and _2 is 2131362983.
     */
    public static int second_cell_guest_0 = 2131362975;

    public static int second_cell_guest_1 = 2131362976;

    public static int second_cell_guest_10 = 2131362977;

    public static int second_cell_guest_11 = 2131362978;

    public static int second_cell_guest_12 = 2131362979;

    public static int second_cell_guest_13 = 2131362980;

    public static int second_cell_guest_14 = 2131362981;

    public static int second_cell_guest_15 = 2131362982;

    public static int second_cell_guest_2 = 2131362983;

    public static int second_cell_guest_3 = 2131362984;

    public static int second_cell_guest_4 = 2131362985;

    public static int second_cell_guest_5 = 2131362986;

    public static int second_cell_guest_6 = 2131362987;

    public static int second_cell_guest_7 = 2131362988;

    public static int second_cell_guest_8 = 2131362989;

    public static int second_cell_guest_9 = 2131362990;

    /**
     * The second_cell_host_ suffixes repeat the guest ordering, so each host value is the guest
     * value with the same suffix plus 16. For suffix 0, 2131362975 becomes 2131362991; for suffix
     * 9, 2131362990 becomes 2131363006.
     */
    public static int second_cell_host_0 = 2131362991;

    public static int second_cell_host_1 = 2131362992;

    public static int second_cell_host_10 = 2131362993;

    public static int second_cell_host_11 = 2131362994;

    public static int second_cell_host_12 = 2131362995;

    public static int second_cell_host_13 = 2131362996;

    public static int second_cell_host_14 = 2131362997;

    public static int second_cell_host_15 = 2131362998;

    public static int second_cell_host_2 = 2131362999;

    public static int second_cell_host_3 = 2131363000;

    public static int second_cell_host_4 = 2131363001;

    public static int second_cell_host_5 = 2131363002;

    public static int second_cell_host_6 = 2131363003;

    public static int second_cell_host_7 = 2131363004;

    public static int second_cell_host_8 = 2131363005;

    public static int second_cell_host_9 = 2131363006;

    /**
     * Second_guestTable (2131363007) follows every second_cell_ name because c (99) is below g
     * (103) after "second_". It comes straight after second_cell_host_9.
     */
    public static int second_guestTable = 2131363007;

    public static int seek_bar = 2131363008;

    public static int service = 2131363012;

    public static int service_item = 2131363013;

    public static int setting_item = 2131363014;

    public static int sign_out = 2131363021;

    public static int sim_iccid = 2131363022;

    public static int sim_layout = 2131363023;

    /**
     * The slider_ fields are eight consecutive values, 2131363037 to 2131363044.
     * Slider_brightness2 directly follows slider_brightness by the prefix rule.
     */
    public static int slider_brightness = 2131363037;

    public static int slider_brightness2 = 2131363038;

    public static int slider_contrast = 2131363039;

    public static int slider_exposure_gain = 2131363040;

    public static int slider_hue = 2131363041;

    public static int slider_saturation = 2131363042;

    public static int slider_sharpness = 2131363043;

    public static int slider_volume = 2131363044;

    public static int slipView = 2131363045;

    public static int soft_ap_switch = 2131363050;

    public static int softap_hint = 2131363051;

    public static int software_version = 2131363052;

    public static int sp_avs_resolution = 2131363055;

    public static int splash_holder = 2131363058;

    public static int splash_layout = 2131363059;

    /**
     * SplitLine (2131363061) precedes split_bar (2131363063) because L (76) sorts below the
     * underscore. Split_bar2 (2131363064) then follows split_bar by the prefix rule.
     */
    public static int splitLine = 2131363061;

    public static int split_bar = 2131363063;

    public static int split_bar2 = 2131363064;

    public static int split_space = 2131363065;

    public static int split_view = 2131363066;

    public static int ssid = 2131363079;

    public static int stateRecyclerView = 2131363085;

    public static int storage_progress = 2131363090;

    public static int surface_view = 2131363096;

    /**
     * Tab_delete through tab_share run from 2131363098 to 2131363107. Tab_upload skips to
     * 2131363109, and tabs (2131363110) comes after every tab_ name because the underscore is
     * below s (115).
     */
    public static int tab_delete = 2131363098;

    public static int tab_download = 2131363099;

    public static int tab_download_to_phone = 2131363100;

    public static int tab_group = 2131363101;

    public static int tab_home = 2131363102;

    public static int tab_icloud = 2131363103;

    public static int tab_live = 2131363104;

    public static int tab_me = 2131363105;

    public static int tab_rename = 2131363106;

    public static int tab_share = 2131363107;

    public static int tab_upload = 2131363109;

    public static int tabs = 2131363110;

    public static int tast_rv = 2131363125;

    public static int team_split = 2131363126;

    public static int temperature_progress = 2131363127;

    public static int test_factory_list_item_root = 2131363128;

    public static int thumb = 2131363146;

    public static int tip_tv = 2131363149;

    /**
     * Title (2131363150) is followed by title_bar, title_line, title_modify and title_sep, and
     * only then by titlebar (2131363163). Title_bar and titlebar are separate fields with
     * different values.
     */
    public static int title = 2131363150;

    public static int title_bar = 2131363153;

    public static int title_line = 2131363158;

    public static int title_modify = 2131363159;

    public static int title_sep = 2131363160;

    public static int titlebar = 2131363163;

    public static int toggle_commentary = 2131363165;

    public static int toggle_show_score = 2131363166;

    public static int toggle_show_team_name = 2131363167;

    /**
     * Top (2131363168) comes before topDel (2131363169), top_img (2131363171),
     * top_right_button_bar, top_view (2131363173) and toptitle (2131363175). This follows the
     * ranking D (68) below _ (95) below t (116).
     */
    public static int top = 2131363168;

    public static int topDel = 2131363169;

    public static int top_img = 2131363171;

    public static int top_right_button_bar = 2131363172;

    public static int top_view = 2131363173;

    public static int toptitle = 2131363175;

    public static int tv = 2131363189;

    /**
     * Digits (48–57) sort below uppercase letters, so tv0 to tv3 (2131363190–2131363193) precede
     * tvAddress (2131363194).
     */
    public static int tv0 = 2131363190;

    public static int tv1 = 2131363191;

    public static int tv2 = 2131363192;

    public static int tv3 = 2131363193;

    /**
     * TvAddress starts a contiguous camel-case run that ends at tvVideoNum (2131363266): 73 fields
     * for 73 values. The next field, tv_1080, continues at 2131363267.
     */
    public static int tvAddress = 2131363194;

    public static int tvAnalyse = 2131363195;

    public static int tvAnalyseStatus = 2131363196;

    public static int tvCancel = 2131363197;

    public static int tvCardNameLabel = 2131363198;

    public static int tvChannelLabel = 2131363199;

    public static int tvConfirm = 2131363200;

    public static int tvContent = 2131363201;

    public static int tvDel = 2131363202;

    public static int tvDelTitle = 2131363203;

    public static int tvDownloadContent = 2131363204;

    public static int tvDownloadFailConfirm = 2131363205;

    public static int tvDownloadFailContent = 2131363206;

    public static int tvDownloadFailTitle = 2131363207;

    public static int tvDownloadTitle = 2131363208;

    public static int tvDownloadingContent = 2131363209;

    public static int tvDownloadingHint = 2131363210;

    public static int tvDownloadingProgress = 2131363211;

    public static int tvDownloadingTitle = 2131363212;

    public static int tvDrive = 2131363213;

    public static int tvDurationLabel = 2131363214;

    public static int tvEdit = 2131363215;

    public static int tvEmptyContent = 2131363216;

    public static int tvFileSize = 2131363217;

    public static int tvFileSizeOk = 2131363218;

    public static int tvGoalNum = 2131363219;

    public static int tvGoalTimeLabel = 2131363220;

    public static int tvGoodNum = 2131363221;

    public static int tvHotCity = 2131363222;

    public static int tvInstallConfirm = 2131363223;

    public static int tvInstallFailConfirm = 2131363224;

    public static int tvInstallFailContent = 2131363225;

    public static int tvInstallFailTitle = 2131363226;

    public static int tvInstallHint = 2131363227;

    public static int tvInstallHintConfirm = 2131363228;

    public static int tvInstallHintContent = 2131363229;

    public static int tvInstallHintTitle = 2131363230;

    public static int tvInstallSucConfirm = 2131363231;

    public static int tvInstallSucContent = 2131363232;

    public static int tvInstallSucTitle = 2131363233;

    public static int tvInstallingBottomContent = 2131363234;

    public static int tvInstallingContent = 2131363235;

    public static int tvInstallingTitle = 2131363236;

    public static int tvLabel = 2131363237;

    public static int tvLowEnergyConfirm = 2131363238;

    public static int tvLowEnergyContent = 2131363239;

    public static int tvLowEnergyTitle = 2131363240;

    public static int tvMessage = 2131363241;

    public static int tvName = 2131363242;

    public static int tvNoFile = 2131363243;

    public static int tvNumber = 2131363244;

    public static int tvOk = 2131363245;

    public static int tvPathLabel = 2131363246;

    public static int tvPause = 2131363247;

    public static int tvPhone = 2131363248;

    public static int tvProgress = 2131363249;

    public static int tvRateSize = 2131363250;

    public static int tvRateSizeOk = 2131363251;

    public static int tvSelectAll = 2131363252;

    public static int tvStatus = 2131363253;

    public static int tvTeamName = 2131363254;

    public static int tvTeamNameLabel = 2131363255;

    public static int tvTime = 2131363256;

    public static int tvTitle = 2131363257;

    public static int tvTopTitle = 2131363258;

    public static int tvUpgradeConfirm = 2131363259;

    public static int tvUpgradeContent = 2131363260;

    public static int tvUpgradeHint = 2131363261;

    public static int tvUpgradeInstallFailExit = 2131363262;

    public static int tvUpgradeNext = 2131363263;

    public static int tvUpgradeTitle = 2131363264;

    public static int tvUpload = 2131363265;

    public static int tvVideoNum = 2131363266;

    /**
     * Tv_1080 (2131363267) precedes tv_720 (2131363268) because 1 (49) is below 7 (55) as
     * characters. So the larger number in a name can still take the smaller value.
     */
    public static int tv_1080 = 2131363267;

    public static int tv_720 = 2131363268;

    public static int tv_accont = 2131363269;

    public static int tv_add = 2131363270;

    public static int tv_address = 2131363271;

    public static int tv_address_left = 2131363272;

    public static int tv_address_type = 2131363273;

    public static int tv_address_type_left = 2131363274;

    public static int tv_app_version = 2131363275;

    public static int tv_back = 2131363276;

    public static int tv_back_second_five = 2131363277;

    public static int tv_back_second_ten = 2131363278;

    public static int tv_background_run = 2131363279;

    public static int tv_big = 2131363280;

    public static int tv_big_rewo = 2131363281;

    public static int tv_blue = 2131363282;

    public static int tv_blue_addr = 2131363283;

    public static int tv_bottom = 2131363284;

    public static int tv_brightness = 2131363285;

    public static int tv_brightness2 = 2131363286;

    public static int tv_buy = 2131363287;

    public static int tv_calendar_title = 2131363288;

    public static int tv_camera_tip = 2131363289;

    public static int tv_cancel = 2131363290;

    public static int tv_city = 2131363291;

    public static int tv_city_select = 2131363292;

    public static int tv_clear_state = 2131363293;

    public static int tv_clip_rule = 2131363294;

    public static int tv_code = 2131363295;

    public static int tv_competition_name = 2131363296;

    public static int tv_connected_ssid = 2131363297;

    public static int tv_content = 2131363298;

    public static int tv_content1 = 2131363299;

    public static int tv_content1_right = 2131363300;

    public static int tv_content2 = 2131363301;

    public static int tv_content2_right = 2131363302;

    public static int tv_content3 = 2131363303;

    public static int tv_content3_right = 2131363304;

    public static int tv_content4 = 2131363305;

    public static int tv_content4_right = 2131363306;

    public static int tv_content_number = 2131363307;

    public static int tv_contrast = 2131363308;

    public static int tv_copy_pull_stream = 2131363309;

    public static int tv_copy_pull_stream_without_commentary = 2131363310;

    public static int tv_copy_push_stream_with_commentary = 2131363311;

    public static int tv_cord = 2131363312;

    public static int tv_count1 = 2131363313;

    public static int tv_count2 = 2131363314;

    public static int tv_count3 = 2131363315;

    public static int tv_count_big = 2131363316;

    public static int tv_cover_description = 2131363317;

    public static int tv_date = 2131363318;

    public static int tv_day = 2131363319;

    public static int tv_delete = 2131363320;

    public static int tv_description = 2131363321;

    public static int tv_device_name = 2131363322;

    public static int tv_device_status = 2131363323;

    public static int tv_device_type = 2131363324;

    public static int tv_disconnect = 2131363325;

    public static int tv_disconnect_wifi = 2131363326;

    public static int tv_dy = 2131363327;

    public static int tv_edit_name = 2131363328;

    public static int tv_energy = 2131363329;

    public static int tv_energy_label = 2131363330;

    public static int tv_enter = 2131363331;

    public static int tv_expired_time = 2131363332;

    public static int tv_exposure_gain = 2131363333;

    public static int tv_forward_second_five = 2131363334;

    public static int tv_forward_second_ten = 2131363335;

    public static int tv_game_name = 2131363336;

    public static int tv_game_tag = 2131363337;

    public static int tv_game_time = 2131363338;

    public static int tv_guest_latest_dot = 2131363339;

    public static int tv_guest_name = 2131363340;

    public static int tv_guest_score = 2131363341;

    public static int tv_hint = 2131363342;

    public static int tv_hint_step2 = 2131363343;

    public static int tv_home = 2131363344;

    public static int tv_home_left = 2131363345;

    public static int tv_home_name = 2131363346;

    public static int tv_host_latest_dot = 2131363347;

    public static int tv_host_name = 2131363348;

    public static int tv_host_score = 2131363349;

    public static int tv_hot_city_title = 2131363350;

    public static int tv_hue = 2131363351;

    public static int tv_imei = 2131363352;

    public static int tv_imei_copy = 2131363353;

    public static int tv_imei_number = 2131363354;

    public static int tv_ip = 2131363355;

    public static int tv_ks = 2131363356;

    public static int tv_live = 2131363357;

    public static int tv_live_audio = 2131363358;

    public static int tv_load_error = 2131363359;

    public static int tv_login_tip = 2131363360;

    public static int tv_max_number = 2131363361;

    public static int tv_mobile = 2131363362;

    public static int tv_money = 2131363363;

    public static int tv_money1 = 2131363364;

    public static int tv_money2 = 2131363365;

    public static int tv_money3 = 2131363366;

    public static int tv_money_left = 2131363367;

    public static int tv_month = 2131363368;

    public static int tv_name = 2131363369;

    public static int tv_name_left = 2131363370;

    public static int tv_narrate = 2131363371;

    public static int tv_network = 2131363372;

    public static int tv_nodata = 2131363373;

    public static int tv_number = 2131363374;

    public static int tv_ok = 2131363375;

    public static int tv_only_goal = 2131363376;

    public static int tv_order_phone_label = 2131363377;

    public static int tv_other = 2131363378;

    public static int tv_pause_resume = 2131363379;

    public static int tv_pay = 2131363380;

    public static int tv_pay_type = 2131363381;

    public static int tv_platform = 2131363382;

    public static int tv_play_btn = 2131363383;

    public static int tv_position = 2131363384;

    public static int tv_power_off = 2131363385;

    public static int tv_power_on = 2131363386;

    public static int tv_preview_tips = 2131363387;

    public static int tv_progress_percent = 2131363388;

    /**
     * Tv_purchase_history is 2131363390, two above tv_progress_percent (2131363388). No field
     * holds 2131363389.
     */
    public static int tv_purchase_history = 2131363390;

    public static int tv_purchase_source = 2131363391;

    public static int tv_push_platform_name = 2131363392;

    public static int tv_reboot = 2131363393;

    public static int tv_record = 2131363394;

    public static int tv_record_audio = 2131363395;

    public static int tv_refresh = 2131363396;

    public static int tv_resolution = 2131363397;

    public static int tv_rewo = 2131363398;

    public static int tv_rewoo_camera = 2131363399;

    public static int tv_right = 2131363400;

    public static int tv_saturation = 2131363401;

    public static int tv_save = 2131363402;

    public static int tv_scale_ratio = 2131363403;

    public static int tv_score = 2131363404;

    public static int tv_score_control = 2131363405;

    public static int tv_score_number = 2131363406;

    public static int tv_score_setting = 2131363407;

    public static int tv_select_device = 2131363408;

    public static int tv_select_device_left = 2131363409;

    public static int tv_service = 2131363410;

    public static int tv_setting = 2131363411;

    public static int tv_share = 2131363412;

    public static int tv_share_name = 2131363413;

    public static int tv_sharpness = 2131363414;

    public static int tv_signal_type = 2131363415;

    public static int tv_size = 2131363416;

    public static int tv_start = 2131363417;

    public static int tv_start_time = 2131363418;

    public static int tv_stat_name = 2131363419;

    public static int tv_stat_time = 2131363420;

    public static int tv_state_guest_name = 2131363421;

    public static int tv_state_host_name = 2131363422;

    public static int tv_state_name = 2131363423;

    public static int tv_status = 2131363424;

    public static int tv_storage_info = 2131363425;

    public static int tv_storage_left = 2131363426;

    public static int tv_storage_total = 2131363427;

    public static int tv_style = 2131363428;

    /**
     * Tv_tag is 2131363430, and tv_style before it is 2131363428.
     */
    public static int tv_tag = 2131363430;

    public static int tv_tag1 = 2131363431;

    public static int tv_tag2 = 2131363432;

    /**
     * Tv_tag4 (2131363433) directly follows tv_tag2 (2131363432). There is no tv_tag3 field, so
     * the suffixes 1, 2 and 4 map to three consecutive values.
     */
    public static int tv_tag4 = 2131363433;

    /**
     * Tv_tag_btn (2131363434) sorts after tv_tag4 because 4 (52) is below the underscore (95) at
     * the seventh character.
     */
    public static int tv_tag_btn = 2131363434;

    public static int tv_task = 2131363435;

    public static int tv_team_name = 2131363436;

    public static int tv_temp = 2131363437;

    public static int tv_temp_label = 2131363438;

    public static int tv_test = 2131363439;

    public static int tv_test_name = 2131363440;

    public static int tv_text1 = 2131363441;

    public static int tv_text2 = 2131363442;

    public static int tv_text3 = 2131363443;

    public static int tv_threshold = 2131363444;

    public static int tv_time = 2131363445;

    public static int tv_time_left = 2131363446;

    public static int tv_time_select = 2131363447;

    public static int tv_title = 2131363448;

    public static int tv_top = 2131363449;

    public static int tv_top_name = 2131363450;

    public static int tv_torch = 2131363451;

    public static int tv_transfer_size = 2131363452;

    public static int tv_type = 2131363453;

    public static int tv_type_content = 2131363454;

    public static int tv_type_left = 2131363455;

    public static int tv_type_name = 2131363456;

    public static int tv_unbind = 2131363457;

    public static int tv_upload_cover = 2131363458;

    public static int tv_usage_info = 2131363459;

    public static int tv_usage_left = 2131363460;

    public static int tv_venue_name = 2131363461;

    public static int tv_version_current = 2131363462;

    public static int tv_version_new = 2131363463;

    public static int tv_video_time = 2131363464;

    public static int tv_visit_name = 2131363465;

    public static int tv_visiting = 2131363466;

    public static int tv_visiting_left = 2131363467;

    public static int tv_volume = 2131363468;

    public static int tv_vs = 2131363469;

    public static int tv_wx = 2131363470;

    /**
     * Two_name (2131363471) comes after every tv name because v (118) is below w (119) at the
     * second character. It takes the integer right after tv_wx.
     */
    public static int two_name = 2131363471;

    public static int up_tips = 2131363477;

    public static int update_title = 2131363479;

    public static int upgradeSplitLine = 2131363480;

    public static int upgradeVersionLayout = 2131363481;

    public static int usage_progress = 2131363482;

    public static int user_agreement = 2131363484;

    public static int value = 2131363485;

    public static int ver_num = 2131363486;

    public static int ver_update = 2131363487;

    public static int version_num = 2131363488;

    public static int video_edit_layout = 2131363491;

    public static int video_img = 2131363492;

    public static int video_play_btn = 2131363493;

    public static int video_tab_group = 2131363494;

    public static int video_time = 2131363495;

    public static int video_view = 2131363496;

    public static int video_voice_btn = 2131363497;

    public static int view_bg = 2131363498;

    public static int view_bottom = 2131363499;

    public static int view_function_split_line = 2131363500;

    public static int view_item1 = 2131363501;

    public static int view_item2 = 2131363502;

    public static int view_item3 = 2131363503;

    public static int view_item_bigdata = 2131363504;

    public static int view_line = 2131363505;

    /**
     * Text ordering gives view_line (2131363505), then view_line10 to view_line12
     * (2131363506–2131363508), then view_line2 (2131363509). View_line62 (2131363513) falls
     * between view_line5 and view_line7 because 6 sorts between 5 and 7.
     */
    public static int view_line10 = 2131363506;

    public static int view_line11 = 2131363507;

    public static int view_line12 = 2131363508;

    public static int view_line2 = 2131363509;

    public static int view_line3 = 2131363510;

    public static int view_line4 = 2131363511;

    public static int view_line5 = 2131363512;

    public static int view_line62 = 2131363513;

    public static int view_line7 = 2131363514;

    public static int view_line8 = 2131363515;

    public static int view_line9 = 2131363516;

    public static int view_pager = 2131363518;

    public static int view_second_bg = 2131363519;

    public static int view_title_split_line = 2131363520;

    public static int view_top = 2131363521;

    /**
     * The vip_ fields are eight consecutive values, 2131363528 to 2131363535. Visible (2131363536)
     * follows them because p (112) is below s (115) at the third character.
     */
    public static int vip_expired_label = 2131363528;

    public static int vip_expired_status = 2131363529;

    public static int vip_expired_time = 2131363530;

    public static int vip_extend = 2131363531;

    public static int vip_purchase = 2131363532;

    public static int vip_service = 2131363533;

    public static int vip_time_info = 2131363534;

    public static int vip_upgrade = 2131363535;

    public static int visible = 2131363536;

    public static int watermark = 2131363538;

    public static int web = 2131363539;

    public static int webview = 2131363541;

    public static int wheelPicker = 2131363543;

    public static int wheelPicker2 = 2131363544;

    public static int wifi_layout = 2131363551;

    public static int wifi_level = 2131363552;

    /**
     * Wifi_ssid is the last field and holds the largest value, 2131363553, which is 0x7F0A06E1
     * with low 16 bits 1761. It is 2147483647 − 2131363553 = 16120094 below Integer.MAX_VALUE, so
     * every value is a positive int. The difference between any two fields is at most 2131363553 −
     * 2131361804 = 1749, which fits in an int without overflow.
     */
    public static int wifi_ssid = 2131363553;
}
