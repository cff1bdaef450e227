/*
 * Maps each drawable name to a fixed int id through public static final int constants, with no
 * methods and no state that changes at run time. Each value is an Android resource id, read as a
 * package byte, a type byte and a 16-bit entry index. Every constant here shares the upper half
 * 0x7f08, and the entry index climbs by exactly one from each constant to the next, from 0x0199 to
 * 0x0623, so the 1163 values form one unbroken, strictly increasing run with no duplicates. Value
 * order follows the character-code order of the names, not the numbers written inside them, which
 * is why ic_avatar_border_10 sits between ic_avatar_border_1 and ic_avatar_border_2.
 */
package com.torteren.secondmoveliveproject;

/**
 * Drawable resource id constants.
 */
public final class R$drawable {
    /**
     * Lowest value in the class: 0x7f080199 is 2131231129 in decimal, positive and nonzero, so it
     * cannot clash with 0, which Android uses to mean no resource. Split by the standard id
     * layout: value >>> 24 gives package 0x7f, (value >>> 16) & 0xff gives type 0x08, and value &
     * 0xffff gives entry 0x199, or 409.
     */
    public static final int chat_gray_round_rect_bg = 0x7f080199;
    /**
     * Theme variants come in the order _light, _lively, _serious, with consecutive values: here
     * 0x7f08019a, 0x7f08019b and 0x7f08019c. Choosing a variant as base + 0, 1 or 2 works only
     * where all three names exist. It fails for two-member sets such as
     * contact_chat_extension_title_bar_more_menu, where base + 2 lands on an unrelated drawable.
     */
    public static final int chat_ic_arrow_down_light = 0x7f08019a;
    public static final int chat_ic_arrow_down_lively = 0x7f08019b;
    public static final int chat_ic_arrow_down_serious = 0x7f08019c;
    /**
     * The up-arrow triple repeats the pattern one step later: light 0x7f08019d, lively 0x7f08019e,
     * serious 0x7f08019f. Down and up therefore differ by exactly 3 for each theme, but only
     * because nothing sorts between the two groups.
     */
    public static final int chat_ic_arrow_up_light = 0x7f08019d;
    public static final int chat_ic_arrow_up_lively = 0x7f08019e;
    public static final int chat_ic_arrow_up_serious = 0x7f08019f;
    /**
     * Each field is static final with a constant initializer, so javac copies the int into every
     * class that reads it. A class compiled against older values keeps those old numbers until it
     * is recompiled itself. For the same reason, these names can be used as case labels in a
     * switch over a drawable id.
     */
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
    /**
     * The popup border names sort as fill_border, fill_border_right, risk_content_border_left,
     * risk_content_border_right, stroke_border, stroke_border_left, stroke_border_right. Left and
     * right siblings therefore do not sit at a fixed distance from one another across the three
     * groups: fill has no _left, and stroke has a bare entry before its _left.
     */
    public static final int chat_message_popup_fill_border = 0x7f0801ab;
    public static final int chat_message_popup_fill_border_right = 0x7f0801ac;
    public static final int chat_message_popup_risk_content_border_left = 0x7f0801ad;
    public static final int chat_message_popup_risk_content_border_right = 0x7f0801ae;
    public static final int chat_message_popup_stroke_border = 0x7f0801af;
    public static final int chat_message_popup_stroke_border_left = 0x7f0801b0;
    public static final int chat_message_popup_stroke_border_right = 0x7f0801b1;
    /**
     * Frames loading00 to loading44 use zero-padded two-digit suffixes, so name order equals
     * numeric order and the 45 values are consecutive. Frame k is 0x7f0801b2 + k; for example,
     * frame 44 is 0x7f0801b2 + 0x2c = 0x7f0801de. The arithmetic matches only this set of values.
     * An id array built from the constant names stays correct when the numbers change.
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
    /**
     * Last loading frame, 0x7f0801de. The very next value, 0x7f0801df, is
     * chat_minimalist_delete_icon, so a frame loop using base + k must stop at k = 44 inclusive.
     * Going one step further yields a valid id for an unrelated drawable rather than an error.
     */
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
     * The five status constants run 0x7f0801ed to 0x7f0801f1 in name order: all_read, failed,
     * no_read, part_read, sending. That order does not follow any progression of message state, so
     * map each state to its constant by name rather than by offset from the first.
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
    /**
     * The pop_menu entries run from cancel_pin at 0x7f0801f8 to speaker at 0x7f080204, thirteen
     * consecutive values in alphabetical order. Pin and cancel_pin are eight entries apart here,
     * not adjacent. The later chat_pop_menu_cancel_pin and chat_pop_menu_pin (0x7f080211,
     * 0x7f080213) are separate ids with chat_pop_menu_divider between them.
     */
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
    /**
     * A single status id, separate from the loading00 to loading44 frame constants, which occupy
     * 0x7f0801b2 to 0x7f0801de. Comparing an id against this value does not match any of those
     * frames.
     */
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
     * Three playing frames, consecutive at 0x7f080225, 0x7f080226 and 0x7f080227. Cycling with
     * base + (i % 3) stays inside the set; using % 4 would reach 0x7f080228, which is
     * chat_voice_reply_icon.
     */
    public static final int chat_voice_msg_playing_1 = 0x7f080225;
    public static final int chat_voice_msg_playing_2 = 0x7f080226;
    public static final int chat_voice_msg_playing_3 = 0x7f080227;
    public static final int chat_voice_reply_icon = 0x7f080228;
    public static final int chat_voice_sound_waves = 0x7f080229;
    /**
     * chat_white_panel_border is the last chat_ name, at 0x7f08022a. The check_box_ entries follow
     * directly because "che" sorts after "cha" by character code.
     */
    public static final int chat_white_panel_border = 0x7f08022a;
    /**
     * check_box_selected (0x7f08022b) and common_check_box_selected (0x7f08027b) are distinct ids
     * despite the similar suffix. An equality test on a drawable id matches only the exact
     * constant it names.
     */
    public static final int check_box_selected = 0x7f08022b;
    public static final int check_box_unselected = 0x7f08022c;
    /**
     * checkbox_selector sorts after check_box_unselected because 'b' (0x62) is greater than '_'
     * (0x5f). The character after "check" decides the order, so a name spelled without the
     * underscore lands after the whole check_box_ group.
     */
    public static final int checkbox_selector = 0x7f08022d;
    public static final int chongzhi_iconsss = 0x7f08022e;
    public static final int chunjie_hongbao = 0x7f08022f;
    public static final int circle_bg = 0x7f080230;
    public static final int circle_btn_2 = 0x7f080231;
    public static final int circle_head_bg = 0x7f080232;
    public static final int circle_item_shape_btn = 0x7f080233;
    /**
     * Tabs 1 to 3 are consecutive, 0x7f080234 to 0x7f080236: tab k is 0x7f080233 + k for k in
     * 1..3. The next value, 0x7f080237, is circle_search.
     */
    public static final int circle_member_tab1 = 0x7f080234;
    public static final int circle_member_tab2 = 0x7f080235;
    public static final int circle_member_tab3 = 0x7f080236;
    public static final int circle_search = 0x7f080237;
    public static final int circle_search_bg_2 = 0x7f080238;
    public static final int circle_selector = 0x7f080239;
    public static final int circle_set_icon = 0x7f08023a;
    public static final int circle_shape_add_bg = 0x7f08023b;
    public static final int circle_shape_add_bg2 = 0x7f08023c;
    /**
     * The circle_shape_btn family sorts as btn, btn1, btn2, btn3, btn_323754, btn_blue,
     * btn_sign_in, at 0x7f08023d to 0x7f080243. Here btnK equals circle_shape_btn + K for K in
     * 1..3.
     */
    public static final int circle_shape_btn = 0x7f08023d;
    public static final int circle_shape_btn1 = 0x7f08023e;
    public static final int circle_shape_btn2 = 0x7f08023f;
    public static final int circle_shape_btn3 = 0x7f080240;
    /**
     * This entry follows btn3 because '_' (0x5f) compares above any digit (0x30 to 0x39). Ordering
     * is plain character-code comparison, so a name's suffix type (digit or underscore) decides
     * its place.
     */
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
    /**
     * Because comparison is character by character, round_10 (0x7f080259) sorts before round_5
     * (0x7f08025a): '1' is less than '5'. Numbers inside names therefore say nothing about which
     * value is larger.
     */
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
    /**
     * tab_normal at 0x7f08026c and tab_select at 0x7f08026d are adjacent: 'n' is less than 's', so
     * select = normal + 1 for this pair.
     */
    public static final int circle_tab_normal = 0x7f08026c;
    public static final int circle_tab_select = 0x7f08026d;
    public static final int circle_wechat = 0x7f08026e;
    /**
     * The boy and girl selectors are adjacent at 0x7f08026f and 0x7f080270. Indexing them as base
     * + (isGirl ? 1 : 0) matches these values only.
     */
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
     * switch_off (0x7f080280) comes before switch_on (0x7f080281) because 'f' is less than 'n'.
     * Mapping a boolean to off + (on ? 1 : 0) matches this pair, but it relies on that name order,
     * not on any declared link between the two.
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
     * Only two minimalist send statuses exist under the conversation_ prefix, all_read and
     * no_read, at 0x7f0802bd and 0x7f0802be. They are separate from the five
     * chat_minimalist_message_status_ ids.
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
    /**
     * The community set has four members: a bare name at 0x7f0802cb, then light, lively and
     * serious at 0x7f0802cc to 0x7f0802ce. Base + theme index from the bare name is off by one
     * here, while meeting, public and work start directly with _light. For example, meeting light
     * is 0x7f0802cf.
     */
    public static final int core_default_group_icon_community = 0x7f0802cb;
    public static final int core_default_group_icon_community_light = 0x7f0802cc;
    public static final int core_default_group_icon_community_lively = 0x7f0802cd;
    public static final int core_default_group_icon_community_serious = 0x7f0802ce;
    /**
     * Meeting, public and work each hold three consecutive values, and each group starts three
     * entries after the previous one: 0x7f0802cf, 0x7f0802d2, 0x7f0802d5. So work_serious is
     * 0x7f0802cf + 2*3 + 2 = 0x7f0802d7.
     */
    public static final int core_default_group_icon_meeting_light = 0x7f0802cf;
    public static final int core_default_group_icon_meeting_lively = 0x7f0802d0;
    public static final int core_default_group_icon_meeting_serious = 0x7f0802d1;
    public static final int core_default_group_icon_public_light = 0x7f0802d2;
    public static final int core_default_group_icon_public_lively = 0x7f0802d3;
    public static final int core_default_group_icon_public_serious = 0x7f0802d4;
    public static final int core_default_group_icon_work_light = 0x7f0802d5;
    public static final int core_default_group_icon_work_lively = 0x7f0802d6;
    public static final int core_default_group_icon_work_serious = 0x7f0802d7;
    /**
     * The default user icon triple sits at 0x7f0802d8 to 0x7f0802da, directly after the group icon
     * sets, in the same light, lively, serious order.
     */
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
    /**
     * Four positive-button ids in name order: bg 0x7f0802e3, disable_bg 0x7f0802e4, normal_bg
     * 0x7f0802e5, pressed_bg 0x7f0802e6. Each is its own id; the bare bg entry is not a
     * combination of the other three values.
     */
    public static final int core_positive_btn_bg = 0x7f0802e3;
    public static final int core_positive_btn_disable_bg = 0x7f0802e4;
    public static final int core_positive_btn_normal_bg = 0x7f0802e5;
    public static final int core_positive_btn_pressed_bg = 0x7f0802e6;
    public static final int core_search_icon = 0x7f0802e7;
    public static final int core_selected_icon_light = 0x7f0802e8;
    public static final int core_selected_icon_lively = 0x7f0802e9;
    public static final int core_selected_icon_serious = 0x7f0802ea;
    /**
     * The title-bar back triple (0x7f0802eb to 0x7f0802ed) is followed directly by the background
     * triple (0x7f0802ee to 0x7f0802f0). For each theme, bg equals back + 3.
     */
    public static final int core_title_bar_back_light = 0x7f0802eb;
    public static final int core_title_bar_back_lively = 0x7f0802ec;
    public static final int core_title_bar_back_serious = 0x7f0802ed;
    public static final int core_title_bar_bg_light = 0x7f0802ee;
    public static final int core_title_bar_bg_lively = 0x7f0802ef;
    public static final int core_title_bar_bg_serious = 0x7f0802f0;
    /**
     * champion, second and third sort in rank order (c, s, t), giving 0x7f0802f1, 0x7f0802f2 and
     * 0x7f0802f3. So rank r in 1..3 maps to 0x7f0802f0 + r. The ic_qd_first, ic_qd_second and
     * ic_qd_third entries, by contrast, are not consecutive.
     */
    public static final int crown_champion = 0x7f0802f1;
    public static final int crown_second = 0x7f0802f2;
    public static final int crown_third = 0x7f0802f3;
    /**
     * The cs_ entries interleave: cs_N is 0x7f0802f4 + 2*(N-1) and cs_N_1 is one more, for N in
     * 1..4. For example, cs_3 = 0x7f0802f4 + 4 = 0x7f0802f8 and cs_3_1 = 0x7f0802f9.
     */
    public static final int cs_1 = 0x7f0802f4;
    public static final int cs_1_1 = 0x7f0802f5;
    public static final int cs_2 = 0x7f0802f6;
    public static final int cs_2_1 = 0x7f0802f7;
    public static final int cs_3 = 0x7f0802f8;
    public static final int cs_3_1 = 0x7f0802f9;
    public static final int cs_4 = 0x7f0802fa;
    public static final int cs_4_1 = 0x7f0802fb;
    /**
     * cssj_1 to cssj_5 are consecutive: cssj_k is 0x7f0802fb + k, so cssj_5 = 0x7f080300. The next
     * value, 0x7f080301, is cssj_dt.
     */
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
     * Value 0x7f080307. The following constant, del_group_member, is 0x7f080308, so the run
     * continues without a gap across the blank separator.
     */
    public static final int defend_icon = 0x7f080307;

    public static final int del_group_member                = 0x7f080308;
    public static final int design_fab_background           = 0x7f080309;
    public static final int design_ic_visibility            = 0x7f08030a;
    public static final int design_ic_visibility_off        = 0x7f08030b;
    public static final int design_password_eye             = 0x7f08030c;
    public static final int design_snackbar_background      = 0x7f08030d;
    public static final int detail_more_icon                = 0x7f08030e;
    public static final int detail_share_icon               = 0x7f08030f;
    public static final int dialog_app_bg                   = 0x7f080310;
    public static final int dialog_closeicon_baise          = 0x7f080311;
    public static final int dialog_guard_leave              = 0x7f080312;
    public static final int dialog_guard_ta                 = 0x7f080313;
    public static final int dialog_money_not_enough_bg      = 0x7f080314;
    public static final int dialog_money_not_enough_recharge_bt = 0x7f080315;
    public static final int dialog_money_not_enough_shuijing = 0x7f080316;
    public static final int dialog_money_not_enough_signin_bt = 0x7f080317;
    public static final int dialog_money_not_enough_task_bt = 0x7f080318;
    public static final int dialog_shape_circle_bg          = 0x7f080319;
    public static final int dialog_shape_dark               = 0x7f08031a;
    public static final int dialog_top_shape                = 0x7f08031b;
    public static final int dialog_white_shape              = 0x7f08031c;
    /**
     * diamond1 (0x7f08031d) sorts before diamond_icon (0x7f08031e) because '1' is less than '_'.
     */
    public static final int diamond1                        = 0x7f08031d;
    public static final int diamond_icon                    = 0x7f08031e;
    /**
     * dog_00 to dog_60 are 61 consecutive values: dog_k is 0x7f08031f + k, and dog_60 = 0x7f08031f
     * + 0x3c = 0x7f08035b. Zero padding keeps the name order equal to the numeric order; without
     * it, dog_10 would sort before dog_2.
     */
    public static final int dog_00                          = 0x7f08031f;
    public static final int dog_01                          = 0x7f080320;
    public static final int dog_02                          = 0x7f080321;
    public static final int dog_03                          = 0x7f080322;
    public static final int dog_04                          = 0x7f080323;
    public static final int dog_05                          = 0x7f080324;
    public static final int dog_06                          = 0x7f080325;
    public static final int dog_07                          = 0x7f080326;
    public static final int dog_08                          = 0x7f080327;
    public static final int dog_09                          = 0x7f080328;
    public static final int dog_10                          = 0x7f080329;
    public static final int dog_11                          = 0x7f08032a;
    public static final int dog_12                          = 0x7f08032b;
    public static final int dog_13                          = 0x7f08032c;
    public static final int dog_14                          = 0x7f08032d;
    public static final int dog_15                          = 0x7f08032e;
    public static final int dog_16                          = 0x7f08032f;
    public static final int dog_17                          = 0x7f080330;
    public static final int dog_18                          = 0x7f080331;
    public static final int dog_19                          = 0x7f080332;
    public static final int dog_20                          = 0x7f080333;
    public static final int dog_21                          = 0x7f080334;
    public static final int dog_22                          = 0x7f080335;
    public static final int dog_23                          = 0x7f080336;
    public static final int dog_24                          = 0x7f080337;
    public static final int dog_25                          = 0x7f080338;
    public static final int dog_26                          = 0x7f080339;
    public static final int dog_27                          = 0x7f08033a;
    public static final int dog_28                          = 0x7f08033b;
    public static final int dog_29                          = 0x7f08033c;
    public static final int dog_30                          = 0x7f08033d;
    public static final int dog_31                          = 0x7f08033e;
    public static final int dog_32                          = 0x7f08033f;
    public static final int dog_33                          = 0x7f080340;
    public static final int dog_34                          = 0x7f080341;
    public static final int dog_35                          = 0x7f080342;
    public static final int dog_36                          = 0x7f080343;
    public static final int dog_37                          = 0x7f080344;
    public static final int dog_38                          = 0x7f080345;
    public static final int dog_39                          = 0x7f080346;
    public static final int dog_40                          = 0x7f080347;
    public static final int dog_41                          = 0x7f080348;
    public static final int dog_42                          = 0x7f080349;
    public static final int dog_43                          = 0x7f08034a;
    public static final int dog_44                          = 0x7f08034b;
    public static final int dog_45                          = 0x7f08034c;
    public static final int dog_46                          = 0x7f08034d;
    public static final int dog_47                          = 0x7f08034e;
    public static final int dog_48                          = 0x7f08034f;
    public static final int dog_49                          = 0x7f080350;
    public static final int dog_50                          = 0x7f080351;
    public static final int dog_51                          = 0x7f080352;
    public static final int dog_52                          = 0x7f080353;
    public static final int dog_53                          = 0x7f080354;
    public static final int dog_54                          = 0x7f080355;
    public static final int dog_55                          = 0x7f080356;
    public static final int dog_56                          = 0x7f080357;
    public static final int dog_57                          = 0x7f080358;
    public static final int dog_58                          = 0x7f080359;
    public static final int dog_59                          = 0x7f08035a;
    /**
     * Last dog frame, 0x7f08035b. The next value, 0x7f08035c, is dr_dynamic_shape_item_bg, so a
     * loop of base + k must end at k = 60 inclusive.
     */
    public static final int dog_60                          = 0x7f08035b;
    public static final int dr_dynamic_shape_item_bg        = 0x7f08035c;
    /**
     * like at 0x7f08035d and like_normal at 0x7f08035e are adjacent because the bare name sorts
     * before any longer name sharing its prefix.
     */
    public static final int dr_ic_like                      = 0x7f08035d;
    public static final int dr_ic_like_normal               = 0x7f08035e;
    public static final int dr_shape_blue_bg                = 0x7f08035f;
    public static final int dr_shape_loc                    = 0x7f080360;
    public static final int dr_shape_voice_bg               = 0x7f080361;
    public static final int dress_mall_tab_bg               = 0x7f080362;
    public static final int duihuan_linebg                  = 0x7f080363;
    public static final int dynamic_message_icon            = 0x7f080364;
    /**
     * Four tag backgrounds: the bare name at 0x7f080365, then bg2 to bg4 at 0x7f080366 to
     * 0x7f080368. For this set, bgK is the bare value + K − 1.
     */
    public static final int dynamic_shape_text_tag_bg       = 0x7f080365;
    public static final int dynamic_shape_text_tag_bg2      = 0x7f080366;
    public static final int dynamic_shape_text_tag_bg3      = 0x7f080367;
    public static final int dynamic_shape_text_tag_bg4      = 0x7f080368;
    public static final int edit_info_icon                  = 0x7f080369;
    public static final int edit_info_shape                 = 0x7f08036a;
    public static final int edit_underline                  = 0x7f08036b;
    public static final int emoji_default                   = 0x7f08036c;
    /**
     * Suffixes run 1, 3, 4, 5, 6 with no 2, yet the values 0x7f08036d to 0x7f080371 are
     * consecutive. Adding suffix − 1 to icon1 therefore gives the wrong entry: for icon3,
     * 0x7f08036d + 2 = 0x7f08036f, which is equity_item_icon4.
     */
    public static final int equity_item_icon1               = 0x7f08036d;
    public static final int equity_item_icon3               = 0x7f08036e;
    public static final int equity_item_icon4               = 0x7f08036f;
    public static final int equity_item_icon5               = 0x7f080370;
    public static final int equity_item_icon6               = 0x7f080371;
    public static final int exchange_diamond_icon           = 0x7f080372;
    public static final int exchange_diamond_icon1          = 0x7f080373;
    public static final int exchange_image_bg               = 0x7f080374;
    public static final int exchange_mall_bg1               = 0x7f080375;
    public static final int exchange_mall_bg2               = 0x7f080376;
    public static final int exchange_mall_icon              = 0x7f080377;
    public static final int exit_login_btbg                 = 0x7f080378;
    public static final int exit_login_btbg_cssj            = 0x7f080379;
    /**
     * The exo_ names hold 0x7f08037a to 0x7f0803ca. Entries with the same action word under
     * different prefixes are distinct ids. For example, exo_icon_play is 0x7f080392,
     * exo_legacy_controls_play is 0x7f0803a1, exo_notification_play is 0x7f0803ad, and
     * exo_styled_controls_play is 0x7f0803bc.
     */
    public static final int exo_edit_mode_logo              = 0x7f08037a;
    public static final int exo_ic_audiotrack               = 0x7f08037b;
    public static final int exo_ic_check                    = 0x7f08037c;
    public static final int exo_ic_chevron_left             = 0x7f08037d;
    public static final int exo_ic_chevron_right            = 0x7f08037e;
    public static final int exo_ic_default_album_image      = 0x7f08037f;
    public static final int exo_ic_forward                  = 0x7f080380;
    public static final int exo_ic_fullscreen_enter         = 0x7f080381;
    public static final int exo_ic_fullscreen_exit          = 0x7f080382;
    public static final int exo_ic_pause_circle_filled      = 0x7f080383;
    public static final int exo_ic_play_circle_filled       = 0x7f080384;
    public static final int exo_ic_rewind                   = 0x7f080385;
    public static final int exo_ic_settings                 = 0x7f080386;
    public static final int exo_ic_skip_next                = 0x7f080387;
    public static final int exo_ic_skip_previous            = 0x7f080388;
    public static final int exo_ic_speed                    = 0x7f080389;
    public static final int exo_ic_subtitle_off             = 0x7f08038a;
    public static final int exo_ic_subtitle_on              = 0x7f08038b;
    public static final int exo_icon_circular_play          = 0x7f08038c;
    public static final int exo_icon_fastforward            = 0x7f08038d;
    public static final int exo_icon_fullscreen_enter       = 0x7f08038e;
    public static final int exo_icon_fullscreen_exit        = 0x7f08038f;
    public static final int exo_icon_next                   = 0x7f080390;
    public static final int exo_icon_pause                  = 0x7f080391;
    public static final int exo_icon_play                   = 0x7f080392;
    public static final int exo_icon_previous               = 0x7f080393;
    public static final int exo_icon_repeat_all             = 0x7f080394;
    public static final int exo_icon_repeat_off             = 0x7f080395;
    public static final int exo_icon_repeat_one             = 0x7f080396;
    public static final int exo_icon_rewind                 = 0x7f080397;
    public static final int exo_icon_shuffle_off            = 0x7f080398;
    public static final int exo_icon_shuffle_on             = 0x7f080399;
    public static final int exo_icon_stop                   = 0x7f08039a;
    public static final int exo_icon_vr                     = 0x7f08039b;
    /**
     * Within the legacy_controls group, fullscreen_enter and fullscreen_exit are adjacent
     * (0x7f08039d, 0x7f08039e), as are shuffle_off and shuffle_on (0x7f0803a7, 0x7f0803a8),
     * following name order.
     */
    public static final int exo_legacy_controls_fastforward = 0x7f08039c;
    public static final int exo_legacy_controls_fullscreen_enter = 0x7f08039d;
    public static final int exo_legacy_controls_fullscreen_exit = 0x7f08039e;
    public static final int exo_legacy_controls_next        = 0x7f08039f;
    public static final int exo_legacy_controls_pause       = 0x7f0803a0;
    public static final int exo_legacy_controls_play        = 0x7f0803a1;
    public static final int exo_legacy_controls_previous    = 0x7f0803a2;
    public static final int exo_legacy_controls_repeat_all  = 0x7f0803a3;
    public static final int exo_legacy_controls_repeat_off  = 0x7f0803a4;
    public static final int exo_legacy_controls_repeat_one  = 0x7f0803a5;
    public static final int exo_legacy_controls_rewind      = 0x7f0803a6;
    public static final int exo_legacy_controls_shuffle_off = 0x7f0803a7;
    public static final int exo_legacy_controls_shuffle_on  = 0x7f0803a8;
    public static final int exo_legacy_controls_vr          = 0x7f0803a9;
    public static final int exo_notification_fastforward    = 0x7f0803aa;
    public static final int exo_notification_next           = 0x7f0803ab;
    public static final int exo_notification_pause          = 0x7f0803ac;
    public static final int exo_notification_play           = 0x7f0803ad;
    public static final int exo_notification_previous       = 0x7f0803ae;
    public static final int exo_notification_rewind         = 0x7f0803af;
    public static final int exo_notification_small_icon     = 0x7f0803b0;
    public static final int exo_notification_stop           = 0x7f0803b1;
    public static final int exo_rounded_rectangle           = 0x7f0803b2;
    public static final int exo_styled_controls_audiotrack  = 0x7f0803b3;
    public static final int exo_styled_controls_check       = 0x7f0803b4;
    public static final int exo_styled_controls_fastforward = 0x7f0803b5;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f0803b6;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f0803b7;
    public static final int exo_styled_controls_next        = 0x7f0803b8;
    public static final int exo_styled_controls_overflow_hide = 0x7f0803b9;
    public static final int exo_styled_controls_overflow_show = 0x7f0803ba;
    public static final int exo_styled_controls_pause       = 0x7f0803bb;
    public static final int exo_styled_controls_play        = 0x7f0803bc;
    public static final int exo_styled_controls_previous    = 0x7f0803bd;
    public static final int exo_styled_controls_repeat_all  = 0x7f0803be;
    public static final int exo_styled_controls_repeat_off  = 0x7f0803bf;
    public static final int exo_styled_controls_repeat_one  = 0x7f0803c0;
    public static final int exo_styled_controls_rewind      = 0x7f0803c1;
    public static final int exo_styled_controls_settings    = 0x7f0803c2;
    public static final int exo_styled_controls_shuffle_off = 0x7f0803c3;
    public static final int exo_styled_controls_shuffle_on  = 0x7f0803c4;
    public static final int exo_styled_controls_simple_fastforward = 0x7f0803c5;
    public static final int exo_styled_controls_simple_rewind = 0x7f0803c6;
    public static final int exo_styled_controls_speed       = 0x7f0803c7;
    public static final int exo_styled_controls_subtitle_off = 0x7f0803c8;
    public static final int exo_styled_controls_subtitle_on = 0x7f0803c9;
    public static final int exo_styled_controls_vr          = 0x7f0803ca;
    /**
     * The first name after the exo_ block, at 0x7f0803cb, one past exo_styled_controls_vr at
     * 0x7f0803ca.
     */
    public static final int face_delete                     = 0x7f0803cb;
    public static final int face_view_delete_button_border  = 0x7f0803cc;
    public static final int face_view_send_button_border    = 0x7f0803cd;
    public static final int fangchanzheng                   = 0x7f0803ce;
    public static final int fangjian                        = 0x7f0803cf;
    public static final int fensi                           = 0x7f0803d0;
    public static final int fensituan_addicon               = 0x7f0803d1;
    public static final int fenxaing_icon                   = 0x7f0803d2;
    public static final int file_icon                       = 0x7f0803d3;
    public static final int first_center_pillar             = 0x7f0803d4;
    public static final int first_recharge_check_selector   = 0x7f0803d5;
    /**
     * focus_failed, focus_focused and focus_focusing are consecutive, 0x7f0803d6 to 0x7f0803d8.
     * "focused" sorts before "focusing" because 'e' is less than 'i'.
     */
    public static final int focus_failed                    = 0x7f0803d6;
    public static final int focus_focused                   = 0x7f0803d7;
    public static final int focus_focusing                  = 0x7f0803d8;
    public static final int footprint_icon                  = 0x7f0803d9;
    public static final int gair_icon_baise                 = 0x7f0803da;
    public static final int gair_icon_baise_new_icon        = 0x7f0803db;
    public static final int gair_icon_wanshan               = 0x7f0803dc;
    public static final int gair_icon_wanshan_new_icon      = 0x7f0803dd;
    public static final int gaoji                           = 0x7f0803de;
    public static final int girl_icon                       = 0x7f0803df;
    public static final int gold_image_icon                 = 0x7f0803e0;
    public static final int goods_back_icon                 = 0x7f0803e1;
    public static final int gradient_background             = 0x7f0803e2;
    public static final int gray_8dp                        = 0x7f0803e3;
    public static final int gray_close                      = 0x7f0803e4;
    public static final int gray_radius                     = 0x7f0803e5;
    public static final int gray_round_rect_border          = 0x7f0803e6;
    /**
     * The group-add theme triple at 0x7f0803e7 to 0x7f0803e9 has the same light, lively, serious
     * layout as the chat and core triples.
     */
    public static final int group_add_icon_light            = 0x7f0803e7;
    public static final int group_add_icon_lively           = 0x7f0803e8;
    public static final int group_add_icon_serious          = 0x7f0803e9;
    public static final int group_bg_negative_btn           = 0x7f0803ea;
    public static final int group_bg_positive_btn           = 0x7f0803eb;
    /**
     * The group chat extension menu has all three themes (0x7f0803ec to 0x7f0803ee), whereas the
     * contact one has only light and lively. A theme offset of 2 is valid here but not for the
     * contact pair.
     */
    public static final int group_chat_extension_title_bar_more_menu_light = 0x7f0803ec;
    public static final int group_chat_extension_title_bar_more_menu_lively = 0x7f0803ed;
    public static final int group_chat_extension_title_bar_more_menu_serious = 0x7f0803ee;
    public static final int group_checkbox_selector         = 0x7f0803ef;
    public static final int group_confirm_button_bg         = 0x7f0803f0;
    public static final int group_edit_name_icon            = 0x7f0803f1;
    public static final int group_gray_btn_bg               = 0x7f0803f2;
    public static final int group_ic_preview_head           = 0x7f0803f3;
    public static final int group_icon                      = 0x7f0803f4;
    public static final int group_manager_add_icon          = 0x7f0803f5;
    public static final int group_member_role_border        = 0x7f0803f6;
    public static final int group_minimalist_add_border     = 0x7f0803f7;
    public static final int group_minimalist_agree_btn_bg   = 0x7f0803f8;
    public static final int group_minimalist_audio_icon     = 0x7f0803f9;
    public static final int group_minimalist_forward_icon   = 0x7f0803fa;
    public static final int group_minimalist_message_icon   = 0x7f0803fb;
    public static final int group_minimalist_reject_btn_bg  = 0x7f0803fc;
    public static final int group_minimalist_result_bg      = 0x7f0803fd;
    public static final int group_minimalist_video_icon     = 0x7f0803fe;
    public static final int group_msg_receipt_line_bg       = 0x7f0803ff;
    public static final int group_profile_btn_shape         = 0x7f080400;
    public static final int group_select_disable            = 0x7f080401;
    public static final int group_shape_name_bg             = 0x7f080402;
    public static final int guankan_zhibo_icon              = 0x7f080403;
    public static final int guanzhu_icon_huise              = 0x7f080404;
    public static final int guanzhu_icon_red                = 0x7f080405;
    public static final int guard_board_shape               = 0x7f080406;
    public static final int guard_dialog_bg                 = 0x7f080407;
    /**
     * guard_icon1 (0x7f080408) and guard_icon3 (0x7f080409) are adjacent although their suffixes
     * differ by two.
     */
    public static final int guard_icon1                     = 0x7f080408;
    public static final int guard_icon3                     = 0x7f080409;
    public static final int guard_me                        = 0x7f08040a;
    public static final int guard_me_board                  = 0x7f08040b;
    public static final int guard_sex_man_shape             = 0x7f08040c;
    public static final int guard_sex_woman_shape           = 0x7f08040d;
    public static final int guizu1                          = 0x7f08040e;
    public static final int guizu_kaitong_icon              = 0x7f08040f;
    public static final int guizu_kefuww_icon               = 0x7f080410;
    public static final int guizu_toushi_icon               = 0x7f080411;
    public static final int guizu_xunzhang_icon             = 0x7f080412;
    public static final int guizu_zuoji_icon                = 0x7f080413;
    /**
     * Each gz_ name is followed by its _gray variant at +1: ft 0x7f080414 and 0x7f080415, gift
     * 0x7f080416 and 0x7f080417, lianghao 0x7f080418 and 0x7f080419, yinshen 0x7f08041a and
     * 0x7f08041b. Gray = plain + 1 holds for these four pairs.
     */
    public static final int gz_ft                           = 0x7f080414;
    public static final int gz_ft_gray                      = 0x7f080415;
    public static final int gz_gift                         = 0x7f080416;
    public static final int gz_gift_gray                    = 0x7f080417;
    public static final int gz_lianghao                     = 0x7f080418;
    public static final int gz_lianghao_gray                = 0x7f080419;
    public static final int gz_yinshen                      = 0x7f08041a;
    public static final int gz_yinshen_gray                 = 0x7f08041b;
    public static final int haoyou_dongtai_addimage         = 0x7f08041c;
    public static final int heart_gif                       = 0x7f08041d;
    public static final int help_banner                     = 0x7f08041e;
    /**
     * help_icon1 to help_icon7 are consecutive: help_iconK is 0x7f08041e + K, so help_icon7 =
     * 0x7f080425. The next value, 0x7f080426, is help_search.
     */
    public static final int help_icon1                      = 0x7f08041f;
    public static final int help_icon2                      = 0x7f080420;
    public static final int help_icon3                      = 0x7f080421;
    public static final int help_icon4                      = 0x7f080422;
    public static final int help_icon5                      = 0x7f080423;
    public static final int help_icon6                      = 0x7f080424;
    public static final int help_icon7                      = 0x7f080425;
    public static final int help_search                     = 0x7f080426;
    public static final int heseltin_select                 = 0x7f080427;
    public static final int hi                              = 0x7f080428;
    public static final int hobby_radio_symmetry            = 0x7f080429;
    /**
     * The number words sort as four, one, three, two, not in counting order. Each has a huise or
     * hui entry followed by a yanse entry at +1: four 0x7f08042c and 0x7f08042d, one 0x7f080434
     * and 0x7f080435, three 0x7f080439 and 0x7f08043a, two 0x7f08043b and 0x7f08043c.
     */
    public static final int home_chuangjian_icon            = 0x7f08042a;
    public static final int home_city_shape                 = 0x7f08042b;
    public static final int home_four_huise_icon            = 0x7f08042c;
    public static final int home_four_yanse_icon            = 0x7f08042d;
    public static final int home_fujin_icon                 = 0x7f08042e;
    public static final int home_heart_bt_bg                = 0x7f08042f;
    /**
     * home_lead_a1 to a4 are consecutive: aK is 0x7f08042f + K, so a4 = 0x7f080433.
     */
    public static final int home_lead_a1                    = 0x7f080430;
    public static final int home_lead_a2                    = 0x7f080431;
    public static final int home_lead_a3                    = 0x7f080432;
    public static final int home_lead_a4                    = 0x7f080433;
    public static final int home_one_hui_icon               = 0x7f080434;
    public static final int home_one_yanse_icon             = 0x7f080435;
    public static final int home_rank_icon                  = 0x7f080436;
    public static final int home_shape_man_bg               = 0x7f080437;
    public static final int home_shape_woman_bg             = 0x7f080438;
    public static final int home_three_huise_icon           = 0x7f080439;
    public static final int home_three_yanse_icon           = 0x7f08043a;
    public static final int home_two_huise_icon             = 0x7f08043b;
    public static final int home_two_yanse_icon             = 0x7f08043c;
    public static final int home_videosupei_icon            = 0x7f08043d;
    public static final int home_voice_bg                   = 0x7f08043e;
    public static final int home_voice_bg_new               = 0x7f08043f;
    public static final int home_voice_start                = 0x7f080440;
    public static final int home_weizhi_icon                = 0x7f080441;
    public static final int home_yq                         = 0x7f080442;
    /**
     * hongniang1 has no underscore but still sorts before hongniang_2, because '1' (0x31) is less
     * than '_' (0x5f). So the four values 0x7f080443 to 0x7f080446 run in suffix order 1, 2, 3, 4.
     */
    public static final int hongniang1                      = 0x7f080443;
    public static final int hongniang_2                     = 0x7f080444;
    public static final int hongniang_3                     = 0x7f080445;
    public static final int hongniang_4                     = 0x7f080446;
    public static final int huiyuanzhongxin                 = 0x7f080447;
    public static final int i_guard                         = 0x7f080448;
    public static final int i_guard_icon                    = 0x7f080449;
    public static final int ic_arrow_back_black_24          = 0x7f08044a;
    public static final int ic_arrow_drop_down_white_24dp   = 0x7f08044b;
    public static final int ic_article_man                  = 0x7f08044c;
    public static final int ic_article_woman                = 0x7f08044d;
    public static final int ic_atomic_toast_error           = 0x7f08044e;
    public static final int ic_atomic_toast_help            = 0x7f08044f;
    public static final int ic_atomic_toast_info            = 0x7f080450;
    public static final int ic_atomic_toast_loading         = 0x7f080451;
    public static final int ic_atomic_toast_success         = 0x7f080452;
    public static final int ic_atomic_toast_warning         = 0x7f080453;
    public static final int ic_audio_call                   = 0x7f080454;
    public static final int ic_auto_match_audio             = 0x7f080455;
    public static final int ic_auto_match_video             = 0x7f080456;
    public static final int ic_autonym_new_icon             = 0x7f080457;
    public static final int ic_avatar                       = 0x7f080458;
    /**
     * Border 10 sorts between 1 and 2: border_1 is 0x7f080459, border_10 is 0x7f08045a, and
     * border_N for N in 2..9 is 0x7f080459 + N. For example, border_2 is 0x7f08045b. A lookup of
     * base + N − 1 is correct only for N = 1.
     */
    public static final int ic_avatar_border_1              = 0x7f080459;
    public static final int ic_avatar_border_10             = 0x7f08045a;
    public static final int ic_avatar_border_2              = 0x7f08045b;
    public static final int ic_avatar_border_3              = 0x7f08045c;
    public static final int ic_avatar_border_4              = 0x7f08045d;
    public static final int ic_avatar_border_5              = 0x7f08045e;
    public static final int ic_avatar_border_6              = 0x7f08045f;
    public static final int ic_avatar_border_7              = 0x7f080460;
    public static final int ic_avatar_border_8              = 0x7f080461;
    public static final int ic_avatar_border_9              = 0x7f080462;
    public static final int ic_back                         = 0x7f080463;
    public static final int ic_back_top                     = 0x7f080464;
    public static final int ic_back_white_big               = 0x7f080465;
    public static final int ic_bg_launcher_pay              = 0x7f080466;
    public static final int ic_c_a_head_bg                  = 0x7f080467;
    public static final int ic_c_a_tip1                     = 0x7f080468;
    public static final int ic_c_a_tip2                     = 0x7f080469;
    public static final int ic_c_a_tip3                     = 0x7f08046a;
    /**
     * Answer and decline come with _low variants at +1, and the video answer pair follows: answer
     * 0x7f08046b, answer_low 0x7f08046c, answer_video 0x7f08046d, answer_video_low 0x7f08046e,
     * decline 0x7f08046f, decline_low 0x7f080470.
     */
    public static final int ic_call_answer                  = 0x7f08046b;
    public static final int ic_call_answer_low              = 0x7f08046c;
    public static final int ic_call_answer_video            = 0x7f08046d;
    public static final int ic_call_answer_video_low        = 0x7f08046e;
    public static final int ic_call_decline                 = 0x7f08046f;
    public static final int ic_call_decline_low             = 0x7f080470;
    public static final int ic_call_video                   = 0x7f080471;
    public static final int ic_call_video_cssj              = 0x7f080472;
    public static final int ic_camera                       = 0x7f080473;
    public static final int ic_card_bag_text                = 0x7f080474;
    public static final int ic_card_bag_video               = 0x7f080475;
    /**
     * The ic_cc_ entries interleave like cs_: ic_cc_N is 0x7f080476 + 2*(N-1) and ic_cc_N1 is one
     * more, for N in 1..3. For example, ic_cc_3 = 0x7f08047a and ic_cc_31 = 0x7f08047b.
     */
    public static final int ic_cc_1                         = 0x7f080476;
    public static final int ic_cc_11                        = 0x7f080477;
    public static final int ic_cc_2                         = 0x7f080478;
    public static final int ic_cc_21                        = 0x7f080479;
    public static final int ic_cc_3                         = 0x7f08047a;
    public static final int ic_cc_31                        = 0x7f08047b;
    public static final int ic_cc_arrow                     = 0x7f08047c;
    public static final int ic_cc_cover_tag                 = 0x7f08047d;
    public static final int ic_cc_video                     = 0x7f08047e;
    public static final int ic_cc_video_add                 = 0x7f08047f;
    public static final int ic_chat_card_level              = 0x7f080480;
    public static final int ic_chat_card_tag                = 0x7f080481;
    public static final int ic_chat_card_vip                = 0x7f080482;
    public static final int ic_chat_diamond_icon            = 0x7f080483;
    public static final int ic_chat_enter_zone              = 0x7f080484;
    public static final int ic_chat_lianxian                = 0x7f080485;
    public static final int ic_chat_play_icon               = 0x7f080486;
    public static final int ic_chat_qm                      = 0x7f080487;
    public static final int ic_chat_reminder_close          = 0x7f080488;
    public static final int ic_chat_short_msg_add           = 0x7f080489;
    public static final int ic_check_white_18dp             = 0x7f08048a;
    public static final int ic_circle_add                   = 0x7f08048b;
    public static final int ic_circle_apply_master          = 0x7f08048c;
    public static final int ic_circle_arrow                 = 0x7f08048d;
    public static final int ic_circle_back                  = 0x7f08048e;
    public static final int ic_circle_comment               = 0x7f08048f;
    public static final int ic_circle_comment_img           = 0x7f080490;
    public static final int ic_circle_content_video         = 0x7f080491;
    public static final int ic_circle_content_voice         = 0x7f080492;
    public static final int ic_circle_default               = 0x7f080493;
    public static final int ic_circle_dialog_sign_in_bg     = 0x7f080494;
    public static final int ic_circle_dynamic_add_image     = 0x7f080495;
    public static final int ic_circle_dynamic_add_whtie     = 0x7f080496;
    public static final int ic_circle_dynamic_arrow_down    = 0x7f080497;
    public static final int ic_circle_dynamic_content_tag   = 0x7f080498;
    public static final int ic_circle_dynamic_del           = 0x7f080499;
    public static final int ic_circle_dynamic_money_tag     = 0x7f08049a;
    public static final int ic_circle_dynamic_title_tag     = 0x7f08049b;
    public static final int ic_circle_dynamic_topic_tag     = 0x7f08049c;
    public static final int ic_circle_dynamic_voice         = 0x7f08049d;
    public static final int ic_circle_enter                 = 0x7f08049e;
    public static final int ic_circle_guard_bg              = 0x7f08049f;
    public static final int ic_circle_like                  = 0x7f0804a0;
    /**
     * Value 0x7f0804a1. The next constant, ic_circle_no_selector, is 0x7f0804a2, so the run
     * continues without a gap across the blank separator.
     */
    public static final int ic_circle_no_like               = 0x7f0804a1;

    public static final int ic_circle_no_selector = 0x7f0804a2;
    public static final int ic_circle_photo_lock = 0x7f0804a3;
    public static final int ic_circle_selector = 0x7f0804a4;
    public static final int ic_circle_send_dynamic = 0x7f0804a5;
    public static final int ic_circle_sign_in_all = 0x7f0804a6;
    /**
     * Days d1 to d4 are consecutive: dK is 0x7f0804a6 + K, so d4 = 0x7f0804aa. The previous value,
     * 0x7f0804a6, is ic_circle_sign_in_all, so K = 0 does not name a day.
     */
    public static final int ic_circle_sign_in_d1 = 0x7f0804a7;
    public static final int ic_circle_sign_in_d2 = 0x7f0804a8;
    public static final int ic_circle_sign_in_d3 = 0x7f0804a9;
    public static final int ic_circle_sign_in_d4 = 0x7f0804aa;
    public static final int ic_circle_sign_in_diamond = 0x7f0804ab;
    public static final int ic_circle_sign_in_finish_bg = 0x7f0804ac;
    public static final int ic_circle_sign_in_img = 0x7f0804ad;
    public static final int ic_circle_sign_in_setting = 0x7f0804ae;
    public static final int ic_circle_sign_in_single = 0x7f0804af;
    public static final int ic_circle_sign_in_success_diamond = 0x7f0804b0;
    public static final int ic_circle_sign_in_tag = 0x7f0804b1;
    public static final int ic_circle_sign_in_tip_bg = 0x7f0804b2;
    public static final int ic_circle_tag = 0x7f0804b3;
    public static final int ic_city_talent_loc = 0x7f0804b4;
    public static final int ic_city_talent_time = 0x7f0804b5;
    public static final int ic_clear_black_24 = 0x7f0804b6;
    public static final int ic_clock_black_24dp = 0x7f0804b7;
    public static final int ic_close_button = 0x7f0804b8;
    public static final int ic_close_video = 0x7f0804b9;
    public static final int ic_close_white = 0x7f0804ba;
    public static final int ic_close_white_stroke = 0x7f0804bb;
    public static final int ic_copy_white = 0x7f0804bc;
    public static final int ic_couple_arrow = 0x7f0804bd;
    public static final int ic_couple_gift = 0x7f0804be;
    public static final int ic_couple_list_head = 0x7f0804bf;
    /**
     * ic_custom_1 to ic_custom_9 are consecutive: ic_custom_K is 0x7f0804bf + K, so ic_custom_9 =
     * 0x7f0804c8. Single-digit suffixes keep the name order equal to the numeric order. A tenth
     * entry named ic_custom_10 would sort between _1 and _2.
     */
    public static final int ic_custom_1 = 0x7f0804c0;
    public static final int ic_custom_2 = 0x7f0804c1;
    public static final int ic_custom_3 = 0x7f0804c2;
    public static final int ic_custom_4 = 0x7f0804c3;
    public static final int ic_custom_5 = 0x7f0804c4;
    public static final int ic_custom_6 = 0x7f0804c5;
    public static final int ic_custom_7 = 0x7f0804c6;
    public static final int ic_custom_8 = 0x7f0804c7;
    public static final int ic_custom_9 = 0x7f0804c8;
    public static final int ic_data_prize_icon = 0x7f0804c9;
    public static final int ic_default_image = 0x7f0804ca;
    public static final int ic_del = 0x7f0804cb;
    public static final int ic_del_image = 0x7f0804cc;
    public static final int ic_destiny_pool_catch = 0x7f0804cd;
    public static final int ic_destiny_pool_msg_bg = 0x7f0804ce;
    public static final int ic_destiny_text = 0x7f0804cf;
    public static final int ic_dialog_picture = 0x7f0804d0;
    public static final int ic_dialog_picture_layer = 0x7f0804d1;
    public static final int ic_download_button = 0x7f0804d2;
    public static final int ic_dr_item_voice = 0x7f0804d3;
    public static final int ic_dr_item_voice_play = 0x7f0804d4;
    public static final int ic_dr_left_tag = 0x7f0804d5;
    public static final int ic_dr_location = 0x7f0804d6;
    public static final int ic_dr_lock = 0x7f0804d7;
    public static final int ic_dr_play = 0x7f0804d8;
    public static final int ic_dr_play_icon = 0x7f0804d9;
    public static final int ic_dr_real_id = 0x7f0804da;
    public static final int ic_dr_real_personal = 0x7f0804db;
    public static final int ic_dr_right_tag = 0x7f0804dc;
    public static final int ic_dynamic_chat_fee = 0x7f0804dd;
    public static final int ic_dynamic_chat_free = 0x7f0804de;
    public static final int ic_dynamic_comment = 0x7f0804df;
    public static final int ic_dynamic_dialog_bg = 0x7f0804e0;
    public static final int ic_dynamic_dialog_close = 0x7f0804e1;
    public static final int ic_dynamic_like = 0x7f0804e2;
    public static final int ic_dynamic_like_select = 0x7f0804e3;
    public static final int ic_dynamic_voice_del = 0x7f0804e4;
    public static final int ic_empty_dracula = 0x7f0804e5;
    public static final int ic_empty_zhihu = 0x7f0804e6;
    /**
     * The bare ic_find_dz is at 0x7f0804e7 and dz1 to dz4 follow, so dzK = ic_find_dz + K for K in
     * 1..4.
     */
    public static final int ic_find_dz = 0x7f0804e7;
    public static final int ic_find_dz1 = 0x7f0804e8;
    public static final int ic_find_dz2 = 0x7f0804e9;
    public static final int ic_find_dz3 = 0x7f0804ea;
    public static final int ic_find_dz4 = 0x7f0804eb;
    public static final int ic_find_fee = 0x7f0804ec;
    public static final int ic_find_refresh = 0x7f0804ed;
    /**
     * video and video_select are adjacent (0x7f0804ee, 0x7f0804ef), as are voice and voice_select
     * (0x7f0804f0, 0x7f0804f1). Select = plain + 1 for each pair.
     */
    public static final int ic_find_video = 0x7f0804ee;
    public static final int ic_find_video_select = 0x7f0804ef;
    public static final int ic_find_voice = 0x7f0804f0;
    public static final int ic_find_voice_select = 0x7f0804f1;
    public static final int ic_first_recharge_dialog_bg_icon = 0x7f0804f2;
    public static final int ic_first_recharge_dialog_chat_icon = 0x7f0804f3;
    public static final int ic_first_recharge_dialog_close_icon = 0x7f0804f4;
    public static final int ic_first_recharge_dialog_diamond_icon = 0x7f0804f5;
    public static final int ic_first_recharge_dialog_selected_icon = 0x7f0804f6;
    public static final int ic_first_recharge_dialog_unselected_icon = 0x7f0804f7;
    public static final int ic_first_recharge_dialog_video_icon = 0x7f0804f8;
    public static final int ic_first_recharge_dialog_vip_icon = 0x7f0804f9;
    public static final int ic_first_recharge_selected_icon = 0x7f0804fa;
    public static final int ic_first_recharge_unselected_icon = 0x7f0804fb;
    public static final int ic_float_close = 0x7f0804fc;
    public static final int ic_gif = 0x7f0804fd;
    /**
     * Suffixes sort as strings: 13, 14, 16, 19, 21, 22, 23, 24, 7, 9, at 0x7f0804fe to 0x7f080507.
     * There is no arithmetic link between the suffix and the value; ic_glr_7, for example, is
     * 0x7f080506.
     */
    public static final int ic_glr_13 = 0x7f0804fe;
    public static final int ic_glr_14 = 0x7f0804ff;
    public static final int ic_glr_16 = 0x7f080500;
    public static final int ic_glr_19 = 0x7f080501;
    public static final int ic_glr_21 = 0x7f080502;
    public static final int ic_glr_22 = 0x7f080503;
    public static final int ic_glr_23 = 0x7f080504;
    public static final int ic_glr_24 = 0x7f080505;
    public static final int ic_glr_7 = 0x7f080506;
    public static final int ic_glr_9 = 0x7f080507;
    public static final int ic_glr_head_bg = 0x7f080508;
    public static final int ic_glr_line = 0x7f080509;
    public static final int ic_goddess_exellence_immortal_label_icon = 0x7f08050a;
    public static final int ic_goddess_level_rule_bg_icon = 0x7f08050b;
    public static final int ic_goddess_now_level = 0x7f08050c;
    public static final int ic_goddess_service_rule = 0x7f08050d;
    public static final int ic_greeting_del = 0x7f08050e;
    /**
     * ic_grl_level_1 to 5 are consecutive: level_K is 0x7f08050e + K, so level_5 = 0x7f080513.
     */
    public static final int ic_grl_level_1 = 0x7f08050f;
    public static final int ic_grl_level_2 = 0x7f080510;
    public static final int ic_grl_level_3 = 0x7f080511;
    public static final int ic_grl_level_4 = 0x7f080512;
    public static final int ic_grl_level_5 = 0x7f080513;
    public static final int ic_group_code_bg = 0x7f080514;
    public static final int ic_group_edit_code = 0x7f080515;
    public static final int ic_group_sign_close = 0x7f080516;
    public static final int ic_group_sign_tip = 0x7f080517;
    public static final int ic_group_title_tag_left = 0x7f080518;
    public static final int ic_group_title_tag_right = 0x7f080519;
    public static final int ic_gsr_decrease = 0x7f08051a;
    public static final int ic_gsr_head = 0x7f08051b;
    public static final int ic_gsr_head_tip = 0x7f08051c;
    public static final int ic_gsr_increase = 0x7f08051d;
    public static final int ic_home_group_msg_bg = 0x7f08051e;
    public static final int ic_home_head_free_video_icon = 0x7f08051f;
    public static final int ic_home_hi = 0x7f080520;
    public static final int ic_home_list_haoyou = 0x7f080521;
    public static final int ic_home_loc_new = 0x7f080522;
    public static final int ic_home_man = 0x7f080523;
    public static final int ic_home_online_video = 0x7f080524;
    public static final int ic_home_online_voice = 0x7f080525;
    public static final int ic_home_privite_chat = 0x7f080526;
    public static final int ic_home_publish_article_bg = 0x7f080527;
    public static final int ic_home_real_icon = 0x7f080528;
    public static final int ic_home_shipin = 0x7f080529;
    public static final int ic_home_video = 0x7f08052a;
    public static final int ic_home_video_fail = 0x7f08052b;
    public static final int ic_home_voice_icon = 0x7f08052c;
    public static final int ic_home_woman = 0x7f08052d;
    public static final int ic_im_free_chat_flag = 0x7f08052e;
    public static final int ic_im_interaction = 0x7f08052f;
    public static final int ic_im_match_end = 0x7f080530;
    public static final int ic_im_match_left_avatar = 0x7f080531;
    public static final int ic_im_match_right_avatar = 0x7f080532;
    public static final int ic_im_match_start = 0x7f080533;
    public static final int ic_im_reply_reward = 0x7f080534;
    public static final int ic_im_reply_reward_big = 0x7f080535;
    public static final int ic_im_reply_reward_disabled = 0x7f080536;
    public static final int ic_im_reply_reward_disabled_big = 0x7f080537;
    public static final int ic_im_tip_free_video = 0x7f080538;
    public static final int ic_im_tip_free_video_tag = 0x7f080539;
    public static final int ic_info_more = 0x7f08053a;
    public static final int ic_informant_add_picture_icon = 0x7f08053b;
    public static final int ic_informant_center_service_btn_icon = 0x7f08053c;
    public static final int ic_input_more_normal = 0x7f08053d;
    public static final int ic_input_more_pressed = 0x7f08053e;
    public static final int ic_intimacy_explain_icon = 0x7f08053f;
    public static final int ic_intimacy_guide_chum_bg = 0x7f080540;
    public static final int ic_intimacy_guide_designation_bg = 0x7f080541;
    public static final int ic_intimacy_guide_price_bg = 0x7f080542;
    /**
     * Levels 10, 11, 22, 23 and 24 have a _content_icon entry that sorts just before their _icon
     * entry, since 'c' is less than 'i'. So level10_content_icon is 0x7f080543 and level10_icon is
     * 0x7f080544.
     */
    public static final int ic_intimacy_level10_content_icon = 0x7f080543;
    public static final int ic_intimacy_level10_icon = 0x7f080544;
    public static final int ic_intimacy_level11_content_icon = 0x7f080545;
    public static final int ic_intimacy_level11_icon = 0x7f080546;
    /**
     * Levels 12 to 19 have no content entry and sit at 0x7f080547 to 0x7f08054e, so levelN_icon is
     * 0x7f080539 + N for N in 12..19. For example, level15 = 0x7f08054a.
     */
    public static final int ic_intimacy_level12_icon = 0x7f080547;
    public static final int ic_intimacy_level13_icon = 0x7f080548;
    public static final int ic_intimacy_level14_icon = 0x7f080549;
    public static final int ic_intimacy_level15_icon = 0x7f08054a;
    public static final int ic_intimacy_level16_icon = 0x7f08054b;
    public static final int ic_intimacy_level17_icon = 0x7f08054c;
    public static final int ic_intimacy_level18_icon = 0x7f08054d;
    public static final int ic_intimacy_level19_icon = 0x7f08054e;
    /**
     * level1_icon (0x7f08054f) sorts after level19_icon because '9' (0x39) is less than '_'
     * (0x5f). It is followed by level20_icon at 0x7f080550.
     */
    public static final int ic_intimacy_level1_icon = 0x7f08054f;
    public static final int ic_intimacy_level20_icon = 0x7f080550;
    public static final int ic_intimacy_level21_icon = 0x7f080551;
    public static final int ic_intimacy_level22_content_icon = 0x7f080552;
    public static final int ic_intimacy_level22_icon = 0x7f080553;
    public static final int ic_intimacy_level23_content_icon = 0x7f080554;
    public static final int ic_intimacy_level23_icon = 0x7f080555;
    public static final int ic_intimacy_level24_content_icon = 0x7f080556;
    public static final int ic_intimacy_level24_icon = 0x7f080557;
    /**
     * Levels 2 to 9 sort after every two-digit level and sit at 0x7f080558 to 0x7f08055f, so
     * levelN_icon is 0x7f080556 + N for N in 2..9. No single formula covers all 24 levels; map
     * them by name.
     */
    public static final int ic_intimacy_level2_icon = 0x7f080558;
    public static final int ic_intimacy_level3_icon = 0x7f080559;
    public static final int ic_intimacy_level4_icon = 0x7f08055a;
    public static final int ic_intimacy_level5_icon = 0x7f08055b;
    public static final int ic_intimacy_level6_icon = 0x7f08055c;
    public static final int ic_intimacy_level7_icon = 0x7f08055d;
    public static final int ic_intimacy_level8_icon = 0x7f08055e;
    public static final int ic_intimacy_level9_icon = 0x7f08055f;
    public static final int ic_invite_banner = 0x7f080560;
    public static final int ic_invite_bg = 0x7f080561;
    public static final int ic_invite_btn = 0x7f080562;
    public static final int ic_invite_code = 0x7f080563;
    public static final int ic_invite_link = 0x7f080564;
    public static final int ic_invite_rule = 0x7f080565;
    public static final int ic_join_group = 0x7f080566;
    public static final int ic_keyboard_black_24dp = 0x7f080567;
    public static final int ic_kuang_high = 0x7f080568;
    public static final int ic_ld_cz = 0x7f080569;
    public static final int ic_ld_dzh = 0x7f08056a;
    public static final int ic_ld_kgn = 0x7f08056b;
    public static final int ic_ld_qd = 0x7f08056c;
    public static final int ic_ld_sp = 0x7f08056d;
    public static final int ic_ld_sx = 0x7f08056e;
    public static final int ic_ld_zckf = 0x7f08056f;
    public static final int ic_ld_zhts = 0x7f080570;
    public static final int ic_level_detail_arrow = 0x7f080571;
    public static final int ic_level_detail_bg = 0x7f080572;
    public static final int ic_level_detail_head = 0x7f080573;
    public static final int ic_level_detail_now = 0x7f080574;
    public static final int ic_level_detail_tip_bg = 0x7f080575;
    public static final int ic_level_detail_title1 = 0x7f080576;
    public static final int ic_level_detail_title2 = 0x7f080577;
    public static final int ic_level_detail_today = 0x7f080578;
    /**
     * level_up_head is at 0x7f080579 and level_up_icon1 at 0x7f08057a. There is no icon2 entry, so
     * the next value belongs to ic_limit_task_cumulative_duration_bg_icon.
     */
    public static final int ic_level_up_head = 0x7f080579;
    public static final int ic_level_up_icon1 = 0x7f08057a;
    public static final int ic_limit_task_cumulative_duration_bg_icon = 0x7f08057b;
    public static final int ic_linkman_right_flag = 0x7f08057c;
    public static final int ic_lock_look = 0x7f08057d;
    public static final int ic_login_bg_icon = 0x7f08057e;
    /**
     * selected sorts before unselected ('s' is less than 'u'), so each unselected value is
     * selected + 1. The pairs are code at 0x7f08057f and 0x7f080580, and password at 0x7f080581
     * and 0x7f080582.
     */
    public static final int ic_login_code_selected = 0x7f08057f;
    public static final int ic_login_code_unselected = 0x7f080580;
    public static final int ic_login_password_selected = 0x7f080581;
    public static final int ic_login_password_unselected = 0x7f080582;
    public static final int ic_login_process_bg = 0x7f080583;
    public static final int ic_login_text_icon = 0x7f080584;
    public static final int ic_m3_chip_check = 0x7f080585;
    public static final int ic_m3_chip_checked_circle = 0x7f080586;
    public static final int ic_m3_chip_close = 0x7f080587;
    public static final int ic_man_match_bg = 0x7f080588;
    /**
     * Five man_match entries run 0x7f080588 to 0x7f08058c in name order: bg, full_status, heart,
     * small, zoom_bg.
     */
    public static final int ic_man_match_full_status = 0x7f080589;
    public static final int ic_man_match_heart = 0x7f08058a;
    public static final int ic_man_match_small = 0x7f08058b;
    public static final int ic_man_match_zoom_bg = 0x7f08058c;
    public static final int ic_master_verify_wait = 0x7f08058d;
    public static final int ic_match_bg = 0x7f08058e;
    /**
     * Default avatars 1 to 5 are consecutive: avatarK is 0x7f08058e + K. A random pick must use K
     * in 1..5; K = 0 gives 0x7f08058e, which is ic_match_bg.
     */
    public static final int ic_match_default_avatar1 = 0x7f08058f;
    public static final int ic_match_default_avatar2 = 0x7f080590;
    public static final int ic_match_default_avatar3 = 0x7f080591;
    public static final int ic_match_default_avatar4 = 0x7f080592;
    public static final int ic_match_default_avatar5 = 0x7f080593;
    public static final int ic_match_side_show = 0x7f080594;
    public static final int ic_match_video_btn_bg = 0x7f080595;
    public static final int ic_match_video_btn_icon = 0x7f080596;
    public static final int ic_match_video_call = 0x7f080597;
    public static final int ic_match_video_call_no_camera = 0x7f080598;
    public static final int ic_match_video_head = 0x7f080599;
    public static final int ic_match_video_hi = 0x7f08059a;
    public static final int ic_match_video_refresh = 0x7f08059b;
    public static final int ic_match_video_woman = 0x7f08059c;
    public static final int ic_match_voice_btn_bg = 0x7f08059d;
    public static final int ic_match_voice_btn_icon = 0x7f08059e;
    public static final int ic_match_zoom = 0x7f08059f;
    public static final int ic_message_goddess_excellence_refresh_icon = 0x7f0805a0;
    public static final int ic_message_goddess_excellence_title_icon = 0x7f0805a1;
    public static final int ic_mine_add_label = 0x7f0805a2;
    public static final int ic_mine_auto_match = 0x7f0805a3;
    public static final int ic_mine_beauty = 0x7f0805a4;
    public static final int ic_mine_goddess = 0x7f0805a5;
    public static final int ic_mine_informant_center_icon = 0x7f0805a6;
    public static final int ic_mine_invite = 0x7f0805a7;
    public static final int ic_mine_money_set = 0x7f0805a8;
    public static final int ic_mine_more = 0x7f0805a9;
    public static final int ic_mine_more_info = 0x7f0805aa;
    public static final int ic_mine_one_key_hi = 0x7f0805ab;
    public static final int ic_mine_phone_type = 0x7f0805ac;
    public static final int ic_mine_privacy = 0x7f0805ad;
    public static final int ic_mine_release = 0x7f0805ae;
    public static final int ic_mine_say_hello = 0x7f0805af;
    public static final int ic_mine_set = 0x7f0805b0;
    public static final int ic_mine_setting = 0x7f0805b1;
    public static final int ic_mine_setting_cssj = 0x7f0805b2;
    public static final int ic_mine_shop = 0x7f0805b3;
    public static final int ic_mine_task_list = 0x7f0805b4;
    public static final int ic_mine_verify = 0x7f0805b5;
    public static final int ic_mine_verify_cssj = 0x7f0805b6;
    public static final int ic_mine_vip = 0x7f0805b7;
    public static final int ic_mine_vip_arrow = 0x7f0805b8;
    public static final int ic_mine_wallet = 0x7f0805b9;
    public static final int ic_more_camera = 0x7f0805ba;
    public static final int ic_more_file = 0x7f0805bb;
    public static final int ic_more_picture = 0x7f0805bc;
    public static final int ic_more_video = 0x7f0805bd;
    public static final int ic_msg_icon_service = 0x7f0805be;
    public static final int ic_msg_look_me = 0x7f0805bf;
    public static final int ic_msg_online = 0x7f0805c0;
    public static final int ic_msg_who_has_seen_me = 0x7f0805c1;
    /**
     * The four mtrl chip and circle ids (0x7f0805c2 to 0x7f0805c5) are separate from the three m3
     * chip ids at 0x7f080585 to 0x7f080587, though several suffixes match.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0805c2;
    public static final int ic_mtrl_chip_checked_black = 0x7f0805c3;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0805c4;
    public static final int ic_mtrl_chip_close_circle = 0x7f0805c5;
    public static final int ic_my_wallet_call_icon = 0x7f0805c6;
    public static final int ic_my_wallet_else_icon = 0x7f0805c7;
    public static final int ic_my_wallet_gift_icon = 0x7f0805c8;
    public static final int ic_my_wallet_message_icon = 0x7f0805c9;
    public static final int ic_my_wallet_subsidy_icon = 0x7f0805ca;
    public static final int ic_one_key_arrow_right = 0x7f0805cb;
    public static final int ic_one_key_del = 0x7f0805cc;
    /**
     * In the group_set entries, each kind is followed by its _select variant at +1: image
     * 0x7f0805cd and 0x7f0805ce, text 0x7f0805d2 and 0x7f0805d3, voice 0x7f0805d4 and 0x7f0805d5.
     * Line, noselect and select sit between image and text, so the kinds are not evenly spaced.
     */
    public static final int ic_one_key_group_set_image = 0x7f0805cd;
    public static final int ic_one_key_group_set_image_select = 0x7f0805ce;
    public static final int ic_one_key_group_set_line = 0x7f0805cf;
    public static final int ic_one_key_group_set_noselect = 0x7f0805d0;
    public static final int ic_one_key_group_set_select = 0x7f0805d1;
    public static final int ic_one_key_group_set_text = 0x7f0805d2;
    public static final int ic_one_key_group_set_text_select = 0x7f0805d3;
    public static final int ic_one_key_group_set_voice = 0x7f0805d4;
    public static final int ic_one_key_group_set_voice_select = 0x7f0805d5;
    public static final int ic_one_key_group_voice = 0x7f0805d6;
    public static final int ic_one_key_image_del = 0x7f0805d7;
    public static final int ic_one_key_image_type = 0x7f0805d8;
    public static final int ic_one_key_item_add = 0x7f0805d9;
    public static final int ic_one_key_item_text = 0x7f0805da;
    public static final int ic_one_key_item_voice = 0x7f0805db;
    /**
     * noselect (0x7f0805dc) and noselect_stroke (0x7f0805dd) come three entries before select
     * (0x7f0805df), with play between them. The selected and unselected states are not at a fixed
     * offset here.
     */
    public static final int ic_one_key_noselect = 0x7f0805dc;
    public static final int ic_one_key_noselect_stroke = 0x7f0805dd;
    public static final int ic_one_key_play = 0x7f0805de;
    public static final int ic_one_key_select = 0x7f0805df;
    public static final int ic_one_key_voice = 0x7f0805e0;
    public static final int ic_online_notify = 0x7f0805e1;
    public static final int ic_open_vip_high = 0x7f0805e2;
    public static final int ic_open_zone_head = 0x7f0805e3;
    public static final int ic_other_pay = 0x7f0805e4;
    public static final int ic_other_video_call = 0x7f0805e5;
    public static final int ic_pause_center = 0x7f0805e6;
    public static final int ic_pause_icon = 0x7f0805e7;
    public static final int ic_pay_check = 0x7f0805e8;
    public static final int ic_pay_dialog = 0x7f0805e9;
    public static final int ic_pay_dialog_avatar = 0x7f0805ea;
    public static final int ic_pay_dialog_bottom = 0x7f0805eb;
    public static final int ic_pay_dialog_btn = 0x7f0805ec;
    public static final int ic_pay_dialog_title = 0x7f0805ed;
    public static final int ic_pay_uncheck = 0x7f0805ee;
    public static final int ic_perfect_the_information_rewards_icon = 0x7f0805ef;
    public static final int ic_perfecttheinformation_gift_icon = 0x7f0805f0;
    public static final int ic_perfecttheinformation_head_shade_icon = 0x7f0805f1;
    public static final int ic_perfecttheinformation_head_title_icon = 0x7f0805f2;
    public static final int ic_personal_gift = 0x7f0805f3;
    public static final int ic_personal_gift_cssj = 0x7f0805f4;
    public static final int ic_personal_vip = 0x7f0805f5;
    public static final int ic_photo = 0x7f0805f6;
    public static final int ic_photo_camera_white_24dp = 0x7f0805f7;
    public static final int ic_play_circle_outline_white_48dp = 0x7f0805f8;
    public static final int ic_play_icon = 0x7f0805f9;
    public static final int ic_pool_share = 0x7f0805fa;
    /**
     * radio_off at 0x7f0805fb and radio_on at 0x7f0805fc are adjacent because 'f' is less than
     * 'n'.
     */
    public static final int ic_preview_radio_off = 0x7f0805fb;
    public static final int ic_preview_radio_on = 0x7f0805fc;
    public static final int ic_qd_btn = 0x7f0805fd;
    /**
     * first (0x7f0805fe), second (0x7f080605) and third (0x7f080606) are not consecutive: more and
     * six recommend entries sort between first and second. Rank arithmetic as used for crown_ does
     * not apply here.
     */
    public static final int ic_qd_first = 0x7f0805fe;
    public static final int ic_qd_more = 0x7f0805ff;
    public static final int ic_qd_recommend_avatar = 0x7f080600;
    public static final int ic_qd_recommend_close = 0x7f080601;
    public static final int ic_qd_recommend_free = 0x7f080602;
    public static final int ic_qd_recommend_free_btn = 0x7f080603;
    public static final int ic_qd_recommend_match = 0x7f080604;
    public static final int ic_qd_second = 0x7f080605;
    public static final int ic_qd_third = 0x7f080606;
    public static final int ic_qr_code = 0x7f080607;
    /**
     * The real-name and real-person entries alternate with shared prefixes: name_and_text
     * 0x7f080608, name_icon 0x7f080609, new_icon 0x7f08060a, person_and_text 0x7f08060b,
     * person_icon 0x7f08060c.
     */
    public static final int ic_real_name_and_text = 0x7f080608;
    public static final int ic_real_name_icon = 0x7f080609;
    public static final int ic_real_new_icon = 0x7f08060a;
    public static final int ic_real_person_and_text = 0x7f08060b;
    public static final int ic_real_person_icon = 0x7f08060c;
    public static final int ic_recommend_bg = 0x7f08060d;
    public static final int ic_recommend_loc = 0x7f08060e;
    public static final int ic_recommend_select = 0x7f08060f;
    public static final int ic_recommend_send_hi = 0x7f080610;
    public static final int ic_recommend_woman = 0x7f080611;
    public static final int ic_red_pack_bg = 0x7f080612;
    public static final int ic_red_pack_close = 0x7f080613;
    public static final int ic_red_pack_detail_top = 0x7f080614;
    public static final int ic_registered_successfully_title_icon = 0x7f080615;
    public static final int ic_release_dynamic = 0x7f080616;
    public static final int ic_release_dynamic_add_img = 0x7f080617;
    public static final int ic_release_dynamic_add_img_new = 0x7f080618;
    public static final int ic_release_dynamic_circle = 0x7f080619;
    /**
     * image, video and voice each have a _select variant at +1: image 0x7f08061a and 0x7f08061b,
     * video 0x7f08061c and 0x7f08061d, voice 0x7f08061e and 0x7f08061f. Each kind starts two
     * entries after the previous one.
     */
    public static final int ic_release_image = 0x7f08061a;
    public static final int ic_release_image_select = 0x7f08061b;
    public static final int ic_release_video = 0x7f08061c;
    public static final int ic_release_video_select = 0x7f08061d;
    public static final int ic_release_voice = 0x7f08061e;
    public static final int ic_release_voice_select = 0x7f08061f;
    public static final int ic_rj_tip = 0x7f080620;
    public static final int ic_screen = 0x7f080621;
    public static final int ic_search_black_24 = 0x7f080622;
    /**
     * Highest value: 0x7f080623, entry 1571, decimal 2131232291, still within positive int range.
     * Since entries start at 409, 1571 − 409 + 1 = 1163, which equals the number of constants and
     * confirms that no entry index is skipped or repeated.
     */
    public static final int ic_self_video_call = 0x7f080623;
}
