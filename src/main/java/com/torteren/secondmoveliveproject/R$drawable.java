package com.torteren.secondmoveliveproject;

/**
 * Drawable resource id constants.
 */
public final class R$drawable {
    /**
     * Every value here has the form 0x7f08XXXX. The high byte 0x7f marks the application's own
     * resource package, the next byte 0x08 is the drawable type in this build, and the low 16 bits
     * index the entry. The entries run in alphabetical order of name with no gaps. Adding or
     * removing a drawable whose name sorts earlier therefore shifts every later id by one.
     */
    public static final int chat_gray_round_rect_bg = 0x7f080199;
    /**
     * Each name that ends in light, lively and serious sorts in that order, so each group of three
     * takes three consecutive ids. Here that is 0x7f08019a, 0x7f08019b and 0x7f08019c. Adding
     * another suffix that sorts among them, or removing one of the three, breaks that spacing for
     * every later id.
     */
    public static final int chat_ic_arrow_down_light = 0x7f08019a;
    public static final int chat_ic_arrow_down_lively = 0x7f08019b;
    public static final int chat_ic_arrow_down_serious = 0x7f08019c;
    public static final int chat_ic_arrow_up_light = 0x7f08019d;
    public static final int chat_ic_arrow_up_lively = 0x7f08019e;
    public static final int chat_ic_arrow_up_serious = 0x7f08019f;
    public static final int chat_ic_back = 0x7f0801a0;
    public static final int chat_input_face = 0x7f0801a1;
    public static final int chat_input_keyboard = 0x7f0801a2;
    public static final int chat_input_more = 0x7f0801a3;
    public static final int chat_input_shortcut_item_bg = 0x7f0801a4;
    public static final int chat_input_voice = 0x7f0801a5;
    public static final int chat_intimacy_dialog_bg = 0x7f0801a6;
    public static final int chat_left_bubble_shape_custom = 0x7f0801a7;
    public static final int chat_less_item_button = 0x7f0801a8;
    public static final int chat_message_bottom_area_bg = 0x7f0801a9;
    public static final int chat_message_bottom_area_risk_bg = 0x7f0801aa;
    public static final int chat_message_popup_fill_border = 0x7f0801ab;
    public static final int chat_message_popup_fill_border_right = 0x7f0801ac;
    public static final int chat_message_popup_risk_content_border_left = 0x7f0801ad;
    public static final int chat_message_popup_risk_content_border_right = 0x7f0801ae;
    public static final int chat_message_popup_stroke_border = 0x7f0801af;
    public static final int chat_message_popup_stroke_border_left = 0x7f0801b0;
    public static final int chat_message_popup_stroke_border_right = 0x7f0801b1;
    /**
     * The 45 loading frames 00 to 44 occupy the contiguous range 0x7f0801b2 to 0x7f0801de, so
     * frame n is 0x7f0801b2 + n. For example, frame 10 is 0x7f0801bc and frame 44 is 0x7f0801de.
     * That offset holds only while no drawable whose name sorts between these frames exists.
     * Naming each field directly survives regeneration; arithmetic on the first id may not.
     */
    public static final int chat_minimalist_anim_loading00 = 0x7f0801b2;
    public static final int chat_minimalist_anim_loading01 = 0x7f0801b3;
    public static final int chat_minimalist_anim_loading02 = 0x7f0801b4;
    public static final int chat_minimalist_anim_loading03 = 0x7f0801b5;
    public static final int chat_minimalist_anim_loading04 = 0x7f0801b6;
    public static final int chat_minimalist_anim_loading05 = 0x7f0801b7;
    public static final int chat_minimalist_anim_loading06 = 0x7f0801b8;
    public static final int chat_minimalist_anim_loading07 = 0x7f0801b9;
    public static final int chat_minimalist_anim_loading08 = 0x7f0801ba;
    public static final int chat_minimalist_anim_loading09 = 0x7f0801bb;
    public static final int chat_minimalist_anim_loading10 = 0x7f0801bc;
    public static final int chat_minimalist_anim_loading11 = 0x7f0801bd;
    public static final int chat_minimalist_anim_loading12 = 0x7f0801be;
    public static final int chat_minimalist_anim_loading13 = 0x7f0801bf;
    public static final int chat_minimalist_anim_loading14 = 0x7f0801c0;
    public static final int chat_minimalist_anim_loading15 = 0x7f0801c1;
    public static final int chat_minimalist_anim_loading16 = 0x7f0801c2;
    public static final int chat_minimalist_anim_loading17 = 0x7f0801c3;
    public static final int chat_minimalist_anim_loading18 = 0x7f0801c4;
    public static final int chat_minimalist_anim_loading19 = 0x7f0801c5;
    public static final int chat_minimalist_anim_loading20 = 0x7f0801c6;
    public static final int chat_minimalist_anim_loading21 = 0x7f0801c7;
    public static final int chat_minimalist_anim_loading22 = 0x7f0801c8;
    public static final int chat_minimalist_anim_loading23 = 0x7f0801c9;
    public static final int chat_minimalist_anim_loading24 = 0x7f0801ca;
    public static final int chat_minimalist_anim_loading25 = 0x7f0801cb;
    public static final int chat_minimalist_anim_loading26 = 0x7f0801cc;
    public static final int chat_minimalist_anim_loading27 = 0x7f0801cd;
    public static final int chat_minimalist_anim_loading28 = 0x7f0801ce;
    public static final int chat_minimalist_anim_loading29 = 0x7f0801cf;
    public static final int chat_minimalist_anim_loading30 = 0x7f0801d0;
    public static final int chat_minimalist_anim_loading31 = 0x7f0801d1;
    public static final int chat_minimalist_anim_loading32 = 0x7f0801d2;
    public static final int chat_minimalist_anim_loading33 = 0x7f0801d3;
    public static final int chat_minimalist_anim_loading34 = 0x7f0801d4;
    public static final int chat_minimalist_anim_loading35 = 0x7f0801d5;
    public static final int chat_minimalist_anim_loading36 = 0x7f0801d6;
    public static final int chat_minimalist_anim_loading37 = 0x7f0801d7;
    public static final int chat_minimalist_anim_loading38 = 0x7f0801d8;
    public static final int chat_minimalist_anim_loading39 = 0x7f0801d9;
    public static final int chat_minimalist_anim_loading40 = 0x7f0801da;
    public static final int chat_minimalist_anim_loading41 = 0x7f0801db;
    public static final int chat_minimalist_anim_loading42 = 0x7f0801dc;
    public static final int chat_minimalist_anim_loading43 = 0x7f0801dd;
    public static final int chat_minimalist_anim_loading44 = 0x7f0801de;
    public static final int chat_minimalist_delete_icon = 0x7f0801df;
    public static final int chat_minimalist_file_download_icon = 0x7f0801e0;
    public static final int chat_minimalist_forward_icon = 0x7f0801e1;
    public static final int chat_minimalist_input_add_icon = 0x7f0801e2;
    public static final int chat_minimalist_input_camera_icon = 0x7f0801e3;
    public static final int chat_minimalist_input_edittext_border = 0x7f0801e4;
    public static final int chat_minimalist_input_face_icon = 0x7f0801e5;
    public static final int chat_minimalist_input_voice_icon = 0x7f0801e6;
    public static final int chat_minimalist_jump_at_icon = 0x7f0801e7;
    public static final int chat_minimalist_jump_down_icon = 0x7f0801e8;
    public static final int chat_minimalist_menu_emoji_list_border = 0x7f0801e9;
    public static final int chat_minimalist_menu_popup_border = 0x7f0801ea;
    public static final int chat_minimalist_merge_message_border = 0x7f0801eb;
    public static final int chat_minimalist_message_deatail_read_border = 0x7f0801ec;
    /**
     * These status icons are numbered by name, not by any progression of states. For example,
     * send_failed (0x7f0801ee) falls between send_all_read and send_no_read. Comparing or indexing
     * these ids as an ordered sequence of states does not follow from the values.
     */
    public static final int chat_minimalist_message_status_send_all_read = 0x7f0801ed;
    public static final int chat_minimalist_message_status_send_failed = 0x7f0801ee;
    public static final int chat_minimalist_message_status_send_no_read = 0x7f0801ef;
    public static final int chat_minimalist_message_status_send_part_read = 0x7f0801f0;
    public static final int chat_minimalist_message_status_sending = 0x7f0801f1;
    public static final int chat_minimalist_more_action_camera_icon = 0x7f0801f2;
    public static final int chat_minimalist_more_action_custom_icon = 0x7f0801f3;
    public static final int chat_minimalist_more_action_file_icon = 0x7f0801f4;
    public static final int chat_minimalist_more_action_picture_icon = 0x7f0801f5;
    public static final int chat_minimalist_more_action_record_icon = 0x7f0801f6;
    public static final int chat_minimalist_play_icon = 0x7f0801f7;
    public static final int chat_minimalist_pop_menu_cancel_pin = 0x7f0801f8;
    public static final int chat_minimalist_pop_menu_copy = 0x7f0801f9;
    public static final int chat_minimalist_pop_menu_delete = 0x7f0801fa;
    public static final int chat_minimalist_pop_menu_ear = 0x7f0801fb;
    public static final int chat_minimalist_pop_menu_forward = 0x7f0801fc;
    public static final int chat_minimalist_pop_menu_info = 0x7f0801fd;
    public static final int chat_minimalist_pop_menu_more = 0x7f0801fe;
    public static final int chat_minimalist_pop_menu_multi_select = 0x7f0801ff;
    public static final int chat_minimalist_pop_menu_pin = 0x7f080200;
    public static final int chat_minimalist_pop_menu_quote = 0x7f080201;
    public static final int chat_minimalist_pop_menu_reply = 0x7f080202;
    public static final int chat_minimalist_pop_menu_revoke = 0x7f080203;
    public static final int chat_minimalist_pop_menu_speaker = 0x7f080204;
    public static final int chat_minimalist_status_loading_anim = 0x7f080205;
    public static final int chat_minimalist_video_call_icon = 0x7f080206;
    public static final int chat_minimalist_voice_call_icon = 0x7f080207;
    public static final int chat_more_input_custom_message = 0x7f080208;
    public static final int chat_more_item_button = 0x7f080209;
    public static final int chat_more_item_panel_bg_border = 0x7f08020a;
    public static final int chat_permission_icon_camera = 0x7f08020b;
    public static final int chat_permission_icon_file = 0x7f08020c;
    public static final int chat_permission_icon_mic = 0x7f08020d;
    public static final int chat_pinned_list_divider = 0x7f08020e;
    public static final int chat_pinned_message_delete_button = 0x7f08020f;
    public static final int chat_pop_item_bg = 0x7f080210;
    public static final int chat_pop_menu_cancel_pin = 0x7f080211;
    public static final int chat_pop_menu_divider = 0x7f080212;
    public static final int chat_pop_menu_pin = 0x7f080213;
    public static final int chat_progress_download_icon = 0x7f080214;
    public static final int chat_react_bg = 0x7f080215;
    public static final int chat_reply_icon_light = 0x7f080216;
    public static final int chat_reply_icon_lively = 0x7f080217;
    public static final int chat_reply_icon_serious = 0x7f080218;
    public static final int chat_reply_more_icon = 0x7f080219;
    public static final int chat_risk_image_replace_icon = 0x7f08021a;
    public static final int chat_service_icon = 0x7f08021b;
    public static final int chat_service_shape = 0x7f08021c;
    public static final int chat_title_bar_more_menu_icon = 0x7f08021d;
    public static final int chat_title_bar_more_menu_light = 0x7f08021e;
    public static final int chat_title_bar_more_menu_lively = 0x7f08021f;
    public static final int chat_title_bar_more_menu_serious = 0x7f080220;
    public static final int chat_translucent_round_rect_border = 0x7f080221;
    public static final int chat_unselected_icon = 0x7f080222;
    public static final int chat_up_arrow_icon = 0x7f080223;
    public static final int chat_upload_icon = 0x7f080224;
    /**
     * The three playback frames are consecutive, 0x7f080225 to 0x7f080227. With single-digit
     * suffixes, name order matches frame order only up to 9. A frame named _10 would sort directly
     * after _1 and push _2 and _3 up by one.
     */
    public static final int chat_voice_msg_playing_1 = 0x7f080225;
    public static final int chat_voice_msg_playing_2 = 0x7f080226;
    public static final int chat_voice_msg_playing_3 = 0x7f080227;
    public static final int chat_voice_reply_icon = 0x7f080228;
    public static final int chat_voice_sound_waves = 0x7f080229;
    public static final int chat_white_panel_border = 0x7f08022a;
    public static final int check_box_selected = 0x7f08022b;
    public static final int check_box_unselected = 0x7f08022c;
    public static final int checkbox_selector = 0x7f08022d;
    public static final int chongzhi_iconsss = 0x7f08022e;
    public static final int chunjie_hongbao = 0x7f08022f;
    public static final int circle_bg = 0x7f080230;
    public static final int circle_btn_2 = 0x7f080231;
    public static final int circle_head_bg = 0x7f080232;
    public static final int circle_item_shape_btn = 0x7f080233;
    public static final int circle_member_tab1 = 0x7f080234;
    public static final int circle_member_tab2 = 0x7f080235;
    public static final int circle_member_tab3 = 0x7f080236;
    public static final int circle_search = 0x7f080237;
    public static final int circle_search_bg_2 = 0x7f080238;
    public static final int circle_selector = 0x7f080239;
    public static final int circle_set_icon = 0x7f08023a;
    public static final int circle_shape_add_bg = 0x7f08023b;
    public static final int circle_shape_add_bg2 = 0x7f08023c;
    public static final int circle_shape_btn = 0x7f08023d;
    public static final int circle_shape_btn1 = 0x7f08023e;
    public static final int circle_shape_btn2 = 0x7f08023f;
    public static final int circle_shape_btn3 = 0x7f080240;
    public static final int circle_shape_btn_323754 = 0x7f080241;
    public static final int circle_shape_btn_blue = 0x7f080242;
    public static final int circle_shape_btn_sign_in = 0x7f080243;
    public static final int circle_shape_card_bg = 0x7f080244;
    public static final int circle_shape_card_bg2 = 0x7f080245;
    public static final int circle_shape_card_bg3 = 0x7f080246;
    public static final int circle_shape_card_bg_cssj = 0x7f080247;
    public static final int circle_shape_circle = 0x7f080248;
    public static final int circle_shape_circle_test_bg = 0x7f080249;
    public static final int circle_shape_dialog_bg = 0x7f08024a;
    public static final int circle_shape_dialog_item = 0x7f08024b;
    public static final int circle_shape_dynamic_detail_bottom_bg = 0x7f08024c;
    public static final int circle_shape_edit_2 = 0x7f08024d;
    public static final int circle_shape_edit_bg = 0x7f08024e;
    public static final int circle_shape_image_bg = 0x7f08024f;
    public static final int circle_shape_indicator = 0x7f080250;
    public static final int circle_shape_indicator_select = 0x7f080251;
    public static final int circle_shape_join_bottom_bg = 0x7f080252;
    public static final int circle_shape_line_tag = 0x7f080253;
    public static final int circle_shape_pay_bg = 0x7f080254;
    public static final int circle_shape_pay_look_bg = 0x7f080255;
    public static final int circle_shape_pay_look_bg2 = 0x7f080256;
    public static final int circle_shape_release_pay_bg = 0x7f080257;
    public static final int circle_shape_release_pay_select_bg = 0x7f080258;
    public static final int circle_shape_round_10 = 0x7f080259;
    public static final int circle_shape_round_5 = 0x7f08025a;
    public static final int circle_shape_round_left = 0x7f08025b;
    public static final int circle_shape_search_bg = 0x7f08025c;
    public static final int circle_shape_send_bg = 0x7f08025d;
    public static final int circle_shape_set_info_card = 0x7f08025e;
    public static final int circle_shape_share = 0x7f08025f;
    public static final int circle_shape_sign_in = 0x7f080260;
    public static final int circle_shape_sign_in_normal = 0x7f080261;
    public static final int circle_shape_tab_select_bg = 0x7f080262;
    public static final int circle_shape_tab_wrap_bg = 0x7f080263;
    public static final int circle_shape_text_tag_bg = 0x7f080264;
    public static final int circle_shape_top_bg = 0x7f080265;
    public static final int circle_shape_travel_btn = 0x7f080266;
    public static final int circle_shape_update_point = 0x7f080267;
    public static final int circle_shape_vip_buy = 0x7f080268;
    public static final int circle_shape_vip_buy_select = 0x7f080269;
    public static final int circle_shape_vip_buy_tag = 0x7f08026a;
    public static final int circle_shape_voice_bg = 0x7f08026b;
    public static final int circle_tab_normal = 0x7f08026c;
    public static final int circle_tab_select = 0x7f08026d;
    public static final int circle_wechat = 0x7f08026e;
    public static final int city_dating_boy_selector = 0x7f08026f;
    public static final int city_dating_girl_selector = 0x7f080270;
    public static final int clear_unread = 0x7f080271;
    public static final int close_dialog_icon = 0x7f080272;
    public static final int close_icon1 = 0x7f080273;
    public static final int close_icon_baisexxxx = 0x7f080274;
    public static final int close_icon_room_rightcc = 0x7f080275;
    public static final int close_line_bgquxiao = 0x7f080276;
    public static final int close_signin_dialog = 0x7f080277;
    public static final int common_arrow_right = 0x7f080278;
    public static final int common_bg_confirm_dialog = 0x7f080279;
    public static final int common_bottom_sheet_border = 0x7f08027a;
    public static final int common_check_box_selected = 0x7f08027b;
    public static final int common_check_box_unselected = 0x7f08027c;
    public static final int common_dialog_react_bg = 0x7f08027d;
    public static final int common_edit_cursor = 0x7f08027e;
    public static final int common_edit_text_bg = 0x7f08027f;
    /**
     * The off icon has the lower id (0x7f080280) and the on icon follows at 0x7f080281 only
     * because of alphabetical order. Treating the id as a boolean-like offset does not follow from
     * the values.
     */
    public static final int common_ic_switch_off = 0x7f080280;
    public static final int common_ic_switch_on = 0x7f080281;
    public static final int common_item_pressed_effect_background = 0x7f080282;
    public static final int common_permission_dialog_bg = 0x7f080283;
    public static final int common_shape_btn = 0x7f080284;
    public static final int common_shape_im_level = 0x7f080285;
    public static final int common_title_bar_home_icon = 0x7f080286;
    public static final int common_trans_bg = 0x7f080287;
    public static final int common_words_shape = 0x7f080288;
    public static final int confirm_bg = 0x7f080289;
    public static final int contact_add_friend = 0x7f08028a;
    public static final int contact_add_group = 0x7f08028b;
    public static final int contact_agree_btn_bg = 0x7f08028c;
    public static final int contact_black_list_icon_light = 0x7f08028d;
    public static final int contact_black_list_icon_lively = 0x7f08028e;
    public static final int contact_black_list_icon_serious = 0x7f08028f;
    public static final int contact_bottom_sheet_dialog_border = 0x7f080290;
    public static final int contact_btn_bg_color = 0x7f080291;
    public static final int contact_chat_extension_title_bar_more_menu_light = 0x7f080292;
    public static final int contact_chat_extension_title_bar_more_menu_lively = 0x7f080293;
    public static final int contact_checkbox_selector = 0x7f080294;
    public static final int contact_confirm_button_bg = 0x7f080295;
    public static final int contact_custom_toast_border = 0x7f080296;
    public static final int contact_group_list_icon_light = 0x7f080297;
    public static final int contact_group_list_icon_lively = 0x7f080298;
    public static final int contact_group_list_icon_serious = 0x7f080299;
    public static final int contact_minimalist_add_icon = 0x7f08029a;
    public static final int contact_minimalist_agree_btn_bg = 0x7f08029b;
    public static final int contact_minimalist_create_icon = 0x7f08029c;
    public static final int contact_minimalist_cursor_shape = 0x7f08029d;
    public static final int contact_minimalist_forward_icon = 0x7f08029e;
    public static final int contact_minimalist_message_icon = 0x7f08029f;
    public static final int contact_minimalist_reject_btn_bg = 0x7f0802a0;
    public static final int contact_minimalist_result_bg = 0x7f0802a1;
    public static final int contact_minimalist_search_bar_shape = 0x7f0802a2;
    public static final int contact_minimalist_search_icon = 0x7f0802a3;
    public static final int contact_new_friend_icon_light = 0x7f0802a4;
    public static final int contact_new_friend_icon_lively = 0x7f0802a5;
    public static final int contact_new_friend_icon_serious = 0x7f0802a6;
    public static final int contact_not_found_icon = 0x7f0802a7;
    public static final int contact_not_selected_border = 0x7f0802a8;
    public static final int contact_profile_btn_shape = 0x7f0802a9;
    public static final int contact_reject_btn_bg = 0x7f0802aa;
    public static final int contact_search_box_bg = 0x7f0802ab;
    public static final int contact_select_disable = 0x7f0802ac;
    public static final int contact_selected_border = 0x7f0802ad;
    public static final int contact_selected_remove_icon = 0x7f0802ae;
    public static final int contact_shape_side_bar_bg = 0x7f0802af;
    public static final int contact_toast_negative_icon = 0x7f0802b0;
    public static final int contact_toast_postive_icon = 0x7f0802b1;
    public static final int conversation_checkbox_selector = 0x7f0802b2;
    public static final int conversation_create_c2c = 0x7f0802b3;
    public static final int conversation_forward_selected_page_border = 0x7f0802b4;
    public static final int conversation_group_icon = 0x7f0802b5;
    public static final int conversation_ic_disturb = 0x7f0802b6;
    public static final int conversation_ic_fold = 0x7f0802b7;
    public static final int conversation_ic_send_failed = 0x7f0802b8;
    public static final int conversation_ic_sending_status = 0x7f0802b9;
    public static final int conversation_mark_banner = 0x7f0802ba;
    public static final int conversation_minimalist_create_icon = 0x7f0802bb;
    public static final int conversation_minimalist_edit_icon = 0x7f0802bc;
    /**
     * As with the chat status icons, all_read gets the lower id only because it sorts first
     * alphabetically.
     */
    public static final int conversation_minimalist_message_status_send_all_read = 0x7f0802bd;
    public static final int conversation_minimalist_message_status_send_no_read = 0x7f0802be;
    public static final int conversation_minimalist_more_icon = 0x7f0802bf;
    public static final int conversation_minimalist_not_disturb_icon = 0x7f0802c0;
    public static final int conversation_minimalist_online_icon = 0x7f0802c1;
    public static final int conversation_minimalist_search_border = 0x7f0802c2;
    public static final int conversation_minimalist_search_icon = 0x7f0802c3;
    public static final int conversation_null_data = 0x7f0802c4;
    public static final int conversation_null_data_new = 0x7f0802c5;
    public static final int conversation_shape_full_tab_indicator = 0x7f0802c6;
    public static final int conversation_shape_tab_bg = 0x7f0802c7;
    public static final int conversation_tab_menu = 0x7f0802c8;
    public static final int copy_address_shape = 0x7f0802c9;
    public static final int core_close_icon = 0x7f0802ca;
    public static final int core_default_group_icon_community = 0x7f0802cb;
    /**
     * The unsuffixed community icon (0x7f0802cb) sorts ahead of its light, lively and serious
     * variants (0x7f0802cc to 0x7f0802ce), because a name that is a prefix of another sorts first.
     */
    public static final int core_default_group_icon_community_light = 0x7f0802cc;
    public static final int core_default_group_icon_community_lively = 0x7f0802cd;
    public static final int core_default_group_icon_community_serious = 0x7f0802ce;
    public static final int core_default_group_icon_meeting_light = 0x7f0802cf;
    public static final int core_default_group_icon_meeting_lively = 0x7f0802d0;
    public static final int core_default_group_icon_meeting_serious = 0x7f0802d1;
    public static final int core_default_group_icon_public_light = 0x7f0802d2;
    public static final int core_default_group_icon_public_lively = 0x7f0802d3;
    public static final int core_default_group_icon_public_serious = 0x7f0802d4;
    public static final int core_default_group_icon_work_light = 0x7f0802d5;
    public static final int core_default_group_icon_work_lively = 0x7f0802d6;
    public static final int core_default_group_icon_work_serious = 0x7f0802d7;
    public static final int core_default_user_icon_light = 0x7f0802d8;
    public static final int core_default_user_icon_lively = 0x7f0802d9;
    public static final int core_default_user_icon_serious = 0x7f0802da;
    public static final int core_delete_icon = 0x7f0802db;
    public static final int core_icon_offline_status = 0x7f0802dc;
    public static final int core_list_divider = 0x7f0802dd;
    public static final int core_minimalist_back_icon = 0x7f0802de;
    public static final int core_online_status_light = 0x7f0802df;
    public static final int core_online_status_lively = 0x7f0802e0;
    public static final int core_online_status_serious = 0x7f0802e1;
    public static final int core_permission_dialog_bg = 0x7f0802e2;
    public static final int core_positive_btn_bg = 0x7f0802e3;
    public static final int core_positive_btn_disable_bg = 0x7f0802e4;
    public static final int core_positive_btn_normal_bg = 0x7f0802e5;
    public static final int core_positive_btn_pressed_bg = 0x7f0802e6;
    public static final int core_search_icon = 0x7f0802e7;
    public static final int core_selected_icon_light = 0x7f0802e8;
    public static final int core_selected_icon_lively = 0x7f0802e9;
    public static final int core_selected_icon_serious = 0x7f0802ea;
    public static final int core_title_bar_back_light = 0x7f0802eb;
    public static final int core_title_bar_back_lively = 0x7f0802ec;
    public static final int core_title_bar_back_serious = 0x7f0802ed;
    public static final int core_title_bar_bg_light = 0x7f0802ee;
    public static final int core_title_bar_bg_lively = 0x7f0802ef;
    public static final int core_title_bar_bg_serious = 0x7f0802f0;
    public static final int crown_champion = 0x7f0802f1;
    public static final int crown_second = 0x7f0802f2;
    public static final int crown_third = 0x7f0802f3;
    /**
     * The names here sort by character, so cs_1 comes before cs_1_1 and cs_1_1 before cs_2. The
     * ids follow that order, 0x7f0802f4 through 0x7f0802fb.
     */
    public static final int cs_1 = 0x7f0802f4;
    public static final int cs_1_1 = 0x7f0802f5;
    public static final int cs_2 = 0x7f0802f6;
    public static final int cs_2_1 = 0x7f0802f7;
    public static final int cs_3 = 0x7f0802f8;
    public static final int cs_3_1 = 0x7f0802f9;
    public static final int cs_4 = 0x7f0802fa;
    public static final int cs_4_1 = 0x7f0802fb;
    public static final int cssj_1 = 0x7f0802fc;
    public static final int cssj_2 = 0x7f0802fd;
    public static final int cssj_3 = 0x7f0802fe;
    public static final int cssj_4 = 0x7f0802ff;
    public static final int cssj_5 = 0x7f080300;
    public static final int cssj_dt = 0x7f080301;
    public static final int cssj_home_item_bg = 0x7f080302;
    public static final int cssj_shape_mine_bg = 0x7f080303;
    public static final int custom_progressbar = 0x7f080304;
    public static final int custom_progressbar_level = 0x7f080305;
    public static final int default_head = 0x7f080306;
    /**
     * This is the highest drawable id in the file. From chat_gray_round_rect_bg at 0x7f080199 to
     * here at 0x7f080307 is 0x16e = 366 steps, which accounts for all 367 constants with no gaps.
     */
    public static final int defend_icon = 0x7f080307;
}
