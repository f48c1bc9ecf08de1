package androidx.fragment;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 2130771996;

    private anim() {}
  }

  public static final class animator {
    public static int fragment_close_enter = 2130837507;

    public static int fragment_close_exit = 2130837508;

    public static int fragment_fade_enter = 2130837509;

    public static int fragment_fade_exit = 2130837510;

    public static int fragment_open_enter = 2130837511;

    public static int fragment_open_exit = 2130837512;

    private animator() {}
  }

  public static final class attr {
    public static int alpha = 2130968639;

    public static int font = 2130969109;

    public static int fontProviderAuthority = 2130969111;

    public static int fontProviderCerts = 2130969112;

    public static int fontProviderFetchStrategy = 2130969113;

    public static int fontProviderFetchTimeout = 2130969114;

    public static int fontProviderPackage = 2130969115;

    public static int fontProviderQuery = 2130969116;

    public static int fontStyle = 2130969118;

    public static int fontVariationSettings = 2130969119;

    public static int fontWeight = 2130969120;

    public static int ttcIndex = 2130970119;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100457;

    public static int notification_icon_bg_color = 2131100458;

    public static int ripple_material_light = 2131100492;

    public static int secondary_text_default_material_light = 2131100500;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165294;

    public static int compat_button_inset_vertical_material = 2131165295;

    public static int compat_button_padding_horizontal_material = 2131165296;

    public static int compat_button_padding_vertical_material = 2131165297;

    public static int compat_control_corner_material = 2131165298;

    public static int compat_notification_large_icon_max_height = 2131165299;

    public static int compat_notification_large_icon_max_width = 2131165300;

    public static int notification_action_icon_size = 2131166396;

    public static int notification_action_text_size = 2131166397;

    public static int notification_big_circle_margin = 2131166398;

    public static int notification_content_margin_start = 2131166399;

    public static int notification_large_icon_height = 2131166400;

    public static int notification_large_icon_width = 2131166401;

    public static int notification_main_column_padding_top = 2131166402;

    public static int notification_media_narrow_margin = 2131166403;

    public static int notification_right_icon_size = 2131166404;

    public static int notification_right_side_padding_top = 2131166405;

    public static int notification_small_icon_background_padding = 2131166406;

    public static int notification_small_icon_size_as_large = 2131166407;

    public static int notification_subtext_size = 2131166408;

    public static int notification_top_pad = 2131166409;

    public static int notification_top_pad_large_text = 2131166410;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231079;

    public static int notification_bg = 2131231080;

    public static int notification_bg_low = 2131231081;

    public static int notification_bg_low_normal = 2131231082;

    public static int notification_bg_low_pressed = 2131231083;

    public static int notification_bg_normal = 2131231084;

    public static int notification_bg_normal_pressed = 2131231085;

    public static int notification_icon_background = 2131231086;

    public static int notification_template_icon_bg = 2131231088;

    public static int notification_template_icon_low_bg = 2131231089;

    public static int notification_tile_bg = 2131231090;

    public static int notify_panel_notification_icon_bg = 2131231091;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361834;

    public static int accessibility_custom_action_0 = 2131361835;

    public static int accessibility_custom_action_1 = 2131361836;

    public static int accessibility_custom_action_10 = 2131361837;

    public static int accessibility_custom_action_11 = 2131361838;

    public static int accessibility_custom_action_12 = 2131361839;

    public static int accessibility_custom_action_13 = 2131361840;

    public static int accessibility_custom_action_14 = 2131361841;

    public static int accessibility_custom_action_15 = 2131361842;

    public static int accessibility_custom_action_16 = 2131361843;

    public static int accessibility_custom_action_17 = 2131361844;

    public static int accessibility_custom_action_18 = 2131361845;

    public static int accessibility_custom_action_19 = 2131361846;

    public static int accessibility_custom_action_2 = 2131361847;

    public static int accessibility_custom_action_20 = 2131361848;

    public static int accessibility_custom_action_21 = 2131361849;

    public static int accessibility_custom_action_22 = 2131361850;

    public static int accessibility_custom_action_23 = 2131361851;

    public static int accessibility_custom_action_24 = 2131361852;

    public static int accessibility_custom_action_25 = 2131361853;

    public static int accessibility_custom_action_26 = 2131361854;

    public static int accessibility_custom_action_27 = 2131361855;

    public static int accessibility_custom_action_28 = 2131361856;

    public static int accessibility_custom_action_29 = 2131361857;

    public static int accessibility_custom_action_3 = 2131361858;

    public static int accessibility_custom_action_30 = 2131361859;

    public static int accessibility_custom_action_31 = 2131361860;

    public static int accessibility_custom_action_4 = 2131361861;

    public static int accessibility_custom_action_5 = 2131361862;

    public static int accessibility_custom_action_6 = 2131361863;

    public static int accessibility_custom_action_7 = 2131361864;

    public static int accessibility_custom_action_8 = 2131361865;

    public static int accessibility_custom_action_9 = 2131361866;

    public static int action_container = 2131361879;

    public static int action_divider = 2131361881;

    public static int action_image = 2131361882;

    public static int action_text = 2131361888;

    public static int actions = 2131361889;

    public static int async = 2131361948;

    public static int blocking = 2131361963;

    public static int chronometer = 2131362168;

    public static int dialog_button = 2131362221;

    public static int forever = 2131362408;

    public static int fragment_container_view_tag = 2131362411;

    public static int icon = 2131362471;

    public static int icon_group = 2131362472;

    public static int info = 2131362482;

    public static int italic = 2131362495;

    public static int line1 = 2131362652;

    public static int line3 = 2131362653;

    public static int normal = 2131362809;

    public static int notification_background = 2131362811;

    public static int notification_main_column = 2131362812;

    public static int notification_main_column_container = 2131362813;

    public static int right_icon = 2131362908;

    public static int right_side = 2131362909;

    public static int special_effects_controller_view_tag = 2131363057;

    public static int tag_accessibility_actions = 2131363111;

    public static int tag_accessibility_clickable_spans = 2131363112;

    public static int tag_accessibility_heading = 2131363113;

    public static int tag_accessibility_pane_title = 2131363114;

    public static int tag_screen_reader_focusable = 2131363118;

    public static int tag_transition_group = 2131363120;

    public static int tag_unhandled_key_event_manager = 2131363121;

    public static int tag_unhandled_key_listeners = 2131363122;

    public static int text = 2131363129;

    public static int text2 = 2131363130;

    public static int time = 2131363147;

    public static int title = 2131363150;

    public static int view_tree_lifecycle_owner = 2131363523;

    public static int view_tree_saved_state_registry_owner = 2131363525;

    public static int view_tree_view_model_store_owner = 2131363526;

    public static int visible_removing_fragment_view_tag = 2131363537;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427398;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131558537;

    public static int notification_action = 2131558725;

    public static int notification_action_tombstone = 2131558726;

    public static int notification_template_custom_big = 2131558733;

    public static int notification_template_icon_group = 2131558734;

    public static int notification_template_part_chronometer = 2131558738;

    public static int notification_template_part_time = 2131558739;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131887161;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131952086;

    public static int TextAppearance_Compat_Notification_Info = 2131952087;

    public static int TextAppearance_Compat_Notification_Line2 = 2131952089;

    public static int TextAppearance_Compat_Notification_Time = 2131952092;

    public static int TextAppearance_Compat_Notification_Title = 2131952094;

    public static int Widget_Compat_NotificationActionContainer = 2131952457;

    public static int Widget_Compat_NotificationActionText = 2131952458;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFetchStrategy = 2;

    public static int FontFamily_fontProviderFetchTimeout = 3;

    public static int FontFamily_fontProviderPackage = 4;

    public static int FontFamily_fontProviderQuery = 5;

    public static int FontFamily_fontProviderSystemFontFamily = 6;

    public static int FragmentContainerView_android_name = 0;

    public static int FragmentContainerView_android_tag = 1;

    public static int Fragment_android_id = 1;

    public static int Fragment_android_name = 0;

    public static int Fragment_android_tag = 2;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] ColorStateListItem = new int[] {
    16843173, 
    16843551, 
    16844359, 
    2130968639, 
    2130969248};

    public static int[] FontFamily = new int[] {
    2130969111, 
    2130969112, 
    2130969113, 
    2130969114, 
    2130969115, 
    2130969116, 
    2130969117};

    public static int[] FontFamilyFont = new int[] {
    16844082, 
    16844083, 
    16844095, 
    16844143, 
    16844144, 
    2130969109, 
    2130969118, 
    2130969119, 
    2130969120, 
    2130970119};

    public static int[] Fragment = new int[] {
    16842755, 
    16842960, 
    16842961};

    public static int[] FragmentContainerView = new int[] {
    16842755, 
    16842961};

    public static int[] GradientColor = new int[] {
    16843165, 
    16843166, 
    16843169, 
    16843170, 
    16843171, 
    16843172, 
    16843265, 
    16843275, 
    16844048, 
    16844049, 
    16844050, 
    16844051};

    public static int[] GradientColorItem = new int[] {
    16843173, 
    16844052};

    private styleable() {}
  }
}
