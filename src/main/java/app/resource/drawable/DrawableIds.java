/*
 * Holds integer identifiers for drawable resources, one per name, so callers can pass a name's
 * number wherever a drawable is looked up. Most fields are compile-time constants set where they
 * are declared. A few are blank finals that only get their values when the static initializer at
 * the end of the class runs. Every value is distinct, and the values rise in declaration order,
 * though some numbers between neighbouring fields are skipped. The class declares no methods and
 * no instance state, so reading a field is all the code supports.
 */
package app.resource.drawable;

/**
 * Declared final so it cannot be subclassed; all members are static, and nothing in the class
 * reads or changes them after class initialization.
 */
public final class DrawableIds {

    /**
     * This first run of names shares one prefix and takes contiguous values. It starts at
     * 0x7f080007, and each later field adds one, so abc_vector_test, the 84th field, ends at
     * 0x7f08005a.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_material = 0x7f080059;
    public static final int abc_vector_test = 0x7f08005a;

    /**
     * A gap opens here: 0x7f08005b is skipped after abc_vector_test. Code that walks these values
     * with a counter would hit numbers that no field here holds.
     */
    public static final int avd_hide_password = 0x7f08005c;
    public static final int avd_show_password = 0x7f08005d;

    /**
     * From here on, values jump between groups (0x7f080065, then 0x7f080069, then 0x7f080073).
     * Adding a field means picking a number that keeps both distinctness and the ascending order.
     */
    public static final int bg_blue = 0x7f080065;

    public static final int bg_coupon_alert = 0x7f080069;

    public static final int bg_custom_view_pxpay = 0x7f080073;
    public static final int bg_default = 0x7f080074;
    public static final int bg_default_wide = 0x7f080075;

    public static final int bg_login_app_btn = 0x7f08008e;
    /**
     * Declared without an initializer, so this is a blank static final. The static block assigns
     * it 0x7f080092, which sits between bg_login_app_btn at 0x7f08008e and bg_login_login at
     * 0x7f080094. Because it is not a compile-time constant, it cannot serve as a switch case
     * label, and other classes read it at run time instead of inlining it.
     */
    public static final int bg_login_input_phone_error_et;
    public static final int bg_login_input_phone_et;
    /**
     * Initialized inline with 0x7f080094, right after the two blank finals above, whose values
     * 0x7f080092 and 0x7f080093 fill the slots just below it.
     */
    public static final int bg_login_login = 0x7f080094;
    /**
     * Another blank final. Its value 0x7f0800a0 is assigned only in the static block and falls
     * between bg_login_login and bg_selector_white_blue in numeric order.
     */
    public static final int bg_navi_number;
    public static final int bg_product_plus_plus_btn_circle;

    public static final int bg_selector_white_blue = 0x7f0800cc;

    public static final int bg_white = 0x7f0800e8;
    /**
     * Blank final assigned 0x7f0800e9 in the static block, one above bg_white at 0x7f0800e8 and
     * one below bottom_shadow at 0x7f0800ea. So inline and deferred fields interleave in one
     * ascending sequence.
     */
    public static final int blur;

    public static final int bottom_shadow = 0x7f0800ea;
    /**
     * These four blank finals come as two adjacent pairs, 0x7f080104 and 0x7f080105, then
     * 0x7f080118 and 0x7f080119. All four are set in the static block. Java requires each to be
     * assigned exactly once there, or the class would not compile.
     */
    public static final int btn_item_fav;
    public static final int btn_item_fav_selected;
    public static final int btn_login_eye;
    public static final int btn_login_eyeclose;

    /**
     * Values skip again here (0x7f08011d, 0x7f080120, 0x7f080122), so neighbouring names in the
     * source are not always neighbouring numbers.
     */
    public static final int btn_navi_back = 0x7f08011d;

    public static final int btn_navi_search = 0x7f080120;

    public static final int btn_navi_shopcart = 0x7f080122;

    /**
     * This prefixed group runs contiguously from 0x7f080132 to 0x7f080148, one value per field in
     * declaration order.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f080132;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f080133;
    public static final int com_facebook_auth_dialog_header_background = 0x7f080134;
    public static final int com_facebook_button_background = 0x7f080135;
    public static final int com_facebook_button_icon = 0x7f080136;
    public static final int com_facebook_button_like_background = 0x7f080137;
    public static final int com_facebook_button_like_icon_selected = 0x7f080138;
    public static final int com_facebook_button_send_background = 0x7f080139;
    public static final int com_facebook_button_send_icon_blue = 0x7f08013a;
    public static final int com_facebook_button_send_icon_white = 0x7f08013b;
    public static final int com_facebook_close = 0x7f08013c;
    public static final int com_facebook_favicon_blue = 0x7f08013d;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f08013e;
    public static final int com_facebook_profile_picture_blank_square = 0x7f08013f;
    public static final int com_facebook_send_button_icon = 0x7f080140;
    public static final int com_facebook_tooltip_black_background = 0x7f080141;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080142;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080143;
    public static final int com_facebook_tooltip_black_xout = 0x7f080144;
    public static final int com_facebook_tooltip_blue_background = 0x7f080145;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080146;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f080147;
    public static final int com_facebook_tooltip_blue_xout = 0x7f080148;
    /**
     * This run continues straight on from the previous group at 0x7f080149 and ends at 0x7f08015b.
     * Then the next field jumps to 0x7f08016e.
     */
    public static final int common_full_open_on_phone = 0x7f080149;
    public static final int common_google_signin_btn_icon_dark = 0x7f08014a;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08014b;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08014c;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08014d;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08014e;
    public static final int common_google_signin_btn_icon_light = 0x7f08014f;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080150;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080151;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080152;
    public static final int common_google_signin_btn_text_dark = 0x7f080153;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080154;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080155;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080156;
    public static final int common_google_signin_btn_text_disabled = 0x7f080157;
    public static final int common_google_signin_btn_text_light = 0x7f080158;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080159;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08015a;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08015b;
    public static final int design_bottom_navigation_item_background = 0x7f08016e;
    public static final int design_fab_background = 0x7f08016f;
    public static final int design_ic_visibility = 0x7f080170;
    public static final int design_ic_visibility_off = 0x7f080171;
    public static final int design_password_eye = 0x7f080172;
    public static final int design_snackbar_background = 0x7f080173;
    /**
     * Two more contiguous values, 0x7f080178 and 0x7f080179, followed by single fields and small
     * runs with gaps between them.
     */
    public static final int googleg_disabled_color_18 = 0x7f080178;
    public static final int googleg_standard_color_18 = 0x7f080179;
    public static final int ic_cms_blog_arrow_icon = 0x7f080180;

    public static final int ic_mtrl_chip_checked_black = 0x7f08019b;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08019c;
    public static final int ic_mtrl_chip_close_circle = 0x7f08019d;

    /**
     * Four consecutive values from 0x7f080210 to 0x7f080213. The next field, icon_login_uncall, is
     * 0x7f080215, so 0x7f080214 is left without a name here.
     */
    public static final int icon_login_call = 0x7f080210;
    public static final int icon_login_id = 0x7f080211;
    public static final int icon_login_lock = 0x7f080212;
    public static final int icon_login_phone = 0x7f080213;

    public static final int icon_login_uncall = 0x7f080215;

    /**
     * This prefixed group runs contiguously from 0x7f080264 to 0x7f08026c. The two fields after it
     * carry the sequence on to 0x7f08026e without a break.
     */
    public static final int messenger_bubble_large_blue = 0x7f080264;
    public static final int messenger_bubble_large_white = 0x7f080265;
    public static final int messenger_bubble_small_blue = 0x7f080266;
    public static final int messenger_bubble_small_white = 0x7f080267;
    public static final int messenger_button_blue_bg_round = 0x7f080268;
    public static final int messenger_button_blue_bg_selector = 0x7f080269;
    public static final int messenger_button_send_round_shadow = 0x7f08026a;
    public static final int messenger_button_white_bg_round = 0x7f08026b;
    public static final int messenger_button_white_bg_selector = 0x7f08026c;
    public static final int mtrl_snackbar_background = 0x7f08026d;
    public static final int mtrl_tabs_default_indicator = 0x7f08026e;

    /**
     * Continues at 0x7f08026f, directly after mtrl_tabs_default_indicator, then skips 0x7f080271
     * before the notification group.
     */
    public static final int navigation_empty_icon = 0x7f08026f;
    public static final int navigation_icon_home = 0x7f080270;

    /**
     * Twelve contiguous values from 0x7f080272 to 0x7f08027d, one per field in declaration order.
     */
    public static final int notification_action_background = 0x7f080272;
    public static final int notification_bg = 0x7f080273;
    public static final int notification_bg_low = 0x7f080274;
    public static final int notification_bg_low_normal = 0x7f080275;
    public static final int notification_bg_low_pressed = 0x7f080276;
    public static final int notification_bg_normal = 0x7f080277;
    public static final int notification_bg_normal_pressed = 0x7f080278;
    public static final int notification_icon_background = 0x7f080279;
    public static final int notification_template_icon_bg = 0x7f08027a;
    public static final int notification_template_icon_low_bg = 0x7f08027b;
    public static final int notification_tile_bg = 0x7f08027c;
    public static final int notify_panel_notification_icon_bg = 0x7f08027d;
    /**
     * Jumps to 0x7f08028b. promote_salepage_add_drawable takes the next value, 0x7f08028c.
     */
    public static final int progressbar_color = 0x7f08028b;
    public static final int promote_salepage_add_drawable = 0x7f08028c;
    /**
     * The last two values, 0x7f0802b1 and 0x7f0802b2, are the largest in the class, so the field
     * order matches the numeric order to the end.
     */
    public static final int tooltip_frame_dark = 0x7f0802b1;
    public static final int tooltip_frame_light = 0x7f0802b2;

    static {
        // These assignments run once, when the class is initialized. Until then the blank finals
        // are unset, and any read triggers initialization first, so callers always see the values
        // written here. Each assignment must match a field declared above without an initializer.
        bg_login_input_phone_error_et = 0x7f080092;
        bg_login_input_phone_et = 0x7f080093;
        bg_navi_number = 0x7f0800a0;
        bg_product_plus_plus_btn_circle = 0x7f0800b8;
        // Assigns blur 0x7f0800e9. The order of statements in this block does not affect the
        // results, because each assigns a different field a fixed literal.
        blur = 0x7f0800e9;
        // 0x7f080104 and 0x7f080105 go to the two favourite-button fields. Renaming or removing
        // either declaration means changing its assignment here too, or the class fails to
        // compile.
        btn_item_fav = 0x7f080104;
        btn_item_fav_selected = 0x7f080105;
        // The final pair gets 0x7f080118 and 0x7f080119, both below btn_navi_back at 0x7f08011d,
        // so the ascending order holds across inline and block-assigned fields.
        btn_login_eye = 0x7f080118;
        btn_login_eyeclose = 0x7f080119;
    }

}
