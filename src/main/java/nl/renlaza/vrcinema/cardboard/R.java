package nl.renlaza.vrcinema.cardboard;

public final class R {
    public static final class attr {
        public static final int font = 2130771968;
        public static final int fontProviderAuthority = 2130771969;
        public static final int fontProviderCerts = 2130771970;
        public static final int fontProviderFetchStrategy = 2130771971;
        public static final int fontProviderFetchTimeout = 2130771972;
        public static final int fontProviderPackage = 2130771973;
        public static final int fontProviderQuery = 2130771974;
        public static final int fontStyle = 2130771975;
        public static final int fontWeight = 2130771976;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130837504;
    }

    public static final class color {
        public static final int alignment_marker_color = 2130903040;
        public static final int notification_action_color_filter = 2130903041;
        public static final int notification_icon_bg_color = 2130903042;
        public static final int ripple_material_light = 2130903043;
        public static final int secondary_text_default_material_light = 2130903044;
        public static final int white_transparent = 2130903045;
    }

    public static final class dimen {
        public static final int alignment_marker_height = 2130968576;
        public static final int alignment_marker_thickness = 2130968577;
        public static final int compat_button_inset_horizontal_material = 2130968578;
        public static final int compat_button_inset_vertical_material = 2130968579;
        public static final int compat_button_padding_horizontal_material = 2130968580;
        public static final int compat_button_padding_vertical_material = 2130968581;
        public static final int compat_control_corner_material = 2130968582;
        public static final int notification_action_icon_size = 2130968583;
        public static final int notification_action_text_size = 2130968584;
        public static final int notification_big_circle_margin = 2130968585;
        public static final int notification_content_margin_start = 2130968586;
        public static final int notification_large_icon_height = 2130968587;
        public static final int notification_large_icon_width = 2130968588;
        public static final int notification_main_column_padding_top = 2130968589;
        public static final int notification_media_narrow_margin = 2130968590;
        public static final int notification_right_icon_size = 2130968591;
        public static final int notification_right_side_padding_top = 2130968592;
        public static final int notification_small_icon_background_padding = 2130968593;
        public static final int notification_small_icon_size_as_large = 2130968594;
        public static final int notification_subtext_size = 2130968595;
        public static final int notification_top_pad = 2130968596;
        public static final int notification_top_pad_large_text = 2130968597;
        public static final int transition_bottom_bar_height = 2130968598;
    }

    public static final class drawable {
        public static final int fetch_notification_cancel = 2131034112;
        public static final int fetch_notification_pause = 2131034113;
        public static final int fetch_notification_resume = 2131034114;
        public static final int fetch_notification_retry = 2131034115;
        public static final int notification_action_background = 2131034116;
        public static final int notification_bg = 2131034117;
        public static final int notification_bg_low = 2131034118;
        public static final int notification_bg_low_normal = 2131034119;
        public static final int notification_bg_low_pressed = 2131034120;
        public static final int notification_bg_normal = 2131034121;
        public static final int notification_bg_normal_pressed = 2131034122;
        public static final int notification_icon_background = 2131034123;
        public static final int notification_template_icon_bg = 2131034124;
        public static final int notification_template_icon_low_bg = 2131034125;
        public static final int notification_tile_bg = 2131034126;
        public static final int notify_panel_notification_icon_bg = 2131034127;
        public static final int quantum_ic_close_white_24 = 2131034128;
        public static final int quantum_ic_settings_white_24 = 2131034129;
        public static final int rippleable = 2131034130;
        public static final int transition = 2131034131;
        public static final int vr_icon_back = 2131034132;
        public static final int vr_icon_front = 2131034133;
    }

    public static final class id {
        public static final int action_container = 2131099648;
        public static final int action_divider = 2131099649;
        public static final int action_image = 2131099650;
        public static final int action_text = 2131099651;
        public static final int actions = 2131099652;
        public static final int async = 2131099653;
        public static final int back_button = 2131099654;
        public static final int blocking = 2131099655;
        public static final int chronometer = 2131099656;
        public static final int divider = 2131099657;
        public static final int forever = 2131099658;
        public static final int icon = 2131099659;
        public static final int icon_group = 2131099660;
        public static final int info = 2131099661;
        public static final int italic = 2131099662;
        public static final int line1 = 2131099663;
        public static final int line3 = 2131099664;
        public static final int normal = 2131099665;
        public static final int notification_background = 2131099666;
        public static final int notification_main_column = 2131099667;
        public static final int notification_main_column_container = 2131099668;
        public static final int right_icon = 2131099669;
        public static final int right_side = 2131099670;
        public static final int text = 2131099671;
        public static final int text2 = 2131099672;
        public static final int time = 2131099673;
        public static final int title = 2131099674;
        public static final int transition_bottom_frame = 2131099675;
        public static final int transition_frame = 2131099676;
        public static final int transition_icon = 2131099677;
        public static final int transition_question_text = 2131099678;
        public static final int transition_switch_action = 2131099679;
        public static final int transition_text = 2131099680;
        public static final int transition_top_frame = 2131099681;
        public static final int ui_alignment_marker = 2131099682;
        public static final int ui_back_button = 2131099683;
        public static final int ui_back_button_holder = 2131099684;
        public static final int ui_settings_button = 2131099685;
        public static final int ui_settings_button_holder = 2131099686;
        public static final int unitySurfaceView = 2131099687;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131165184;
    }

    public static final class layout {
        public static final int back_button = 2131230720;
        public static final int notification_action = 2131230721;
        public static final int notification_action_tombstone = 2131230722;
        public static final int notification_template_custom_big = 2131230723;
        public static final int notification_template_icon_group = 2131230724;
        public static final int notification_template_part_chronometer = 2131230725;
        public static final int notification_template_part_time = 2131230726;
        public static final int settings_button = 2131230727;
        public static final int transition_view = 2131230728;
        public static final int ui_layer = 2131230729;
        public static final int ui_layer_with_portrait_support = 2131230730;
    }

    public static final class mipmap {
        public static final int app_icon = 2131296256;
        public static final int app_icon_round = 2131296257;
    }

    public static final class string {
        public static final int app_name = 2131361792;
        public static final int back_button_content_description = 2131361793;
        public static final int cancel_button = 2131361794;
        public static final int dialog_button_got_it = 2131361795;
        public static final int dialog_button_open_help_center = 2131361796;
        public static final int dialog_message_incompatible_phone = 2131361797;
        public static final int dialog_message_no_cardboard = 2131361798;
        public static final int dialog_title = 2131361799;
        public static final int dialog_title_incompatible_phone = 2131361800;
        public static final int dialog_title_vr_core_not_enabled = 2131361801;
        public static final int dialog_title_vr_core_not_installed = 2131361802;
        public static final int dialog_title_warning = 2131361803;
        public static final int dialog_vr_core_not_enabled = 2131361804;
        public static final int dialog_vr_core_not_installed = 2131361805;
        public static final int fetch_notification_default_channel_id = 2131361806;
        public static final int fetch_notification_default_channel_name = 2131361807;
        public static final int fetch_notification_download_cancel = 2131361808;
        public static final int fetch_notification_download_complete = 2131361809;
        public static final int fetch_notification_download_downloading = 2131361810;
        public static final int fetch_notification_download_eta_hrs = 2131361811;
        public static final int fetch_notification_download_eta_min = 2131361812;
        public static final int fetch_notification_download_eta_sec = 2131361813;
        public static final int fetch_notification_download_failed = 2131361814;
        public static final int fetch_notification_download_pause = 2131361815;
        public static final int fetch_notification_download_paused = 2131361816;
        public static final int fetch_notification_download_resume = 2131361817;
        public static final int fetch_notification_download_retry = 2131361818;
        public static final int fetch_notification_download_starting = 2131361819;
        public static final int game_view_content_description = 2131361820;
        public static final int go_to_playstore_button = 2131361821;
        public static final int go_to_vr_listeners_settings_button = 2131361822;
        public static final int gvr_vr_mode_component = 2131361823;
        public static final int no_browser_text = 2131361824;
        public static final int place_your_phone_into_cardboard = 2131361825;
        public static final int place_your_viewer_into_viewer_format = 2131361826;
        public static final int settings_button_content_description = 2131361827;
        public static final int setup_button = 2131361828;
        public static final int status_bar_notification_info_overflow = 2131361829;
        public static final int switch_viewer_action = 2131361830;
        public static final int switch_viewer_prompt = 2131361831;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131427328;
        public static final int GvrDialogTheme = 2131427329;
        public static final int NoSystemUI = 2131427330;
        public static final int TextAppearance_Compat_Notification = 2131427331;
        public static final int TextAppearance_Compat_Notification_Info = 2131427332;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427333;
        public static final int TextAppearance_Compat_Notification_Time = 2131427334;
        public static final int TextAppearance_Compat_Notification_Title = 2131427335;
        public static final int UiButton = 2131427336;
        public static final int UnityThemeSelector = 2131427337;
        public static final int UnityThemeSelector_Translucent = 2131427338;
        public static final int VrActivityTheme = 2131427339;
        public static final int Widget_Compat_NotificationActionContainer = 2131427340;
        public static final int Widget_Compat_NotificationActionText = 2131427341;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974};
        public static final int[] FontFamilyFont = {2130771968, 2130771975, 2130771976};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
