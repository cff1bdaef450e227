package com.torteren.secondmoveliveproject;

/**
 * Every field is a compile-time constant (a static final int with a constant initializer), so Java
 * copies its value into each class that reads it. If a number here changes, a class compiled
 * against the old number keeps using the old id until it is recompiled.
 */
public final class R$drawable {
    /**
     * Values follow the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte 0x08,
     * then a 16-bit entry index. Here the entry is 0x04a2, which is 1186. Every field in this
     * class shares the 0x7f08 prefix.
     */
    public static final int ic_circle_no_selector = 0x7f0804a2;
    /**
     * Ids rise by exactly one per field, in the same order as the names. This one is entry 0x04a3,
     * or 1187. The only link between neighbouring fields is that order, so deriving one id by
     * adding to another breaks as soon as a name is added or removed.
     */
    public static final int ic_circle_photo_lock = 0x7f0804a3;
    public static final int ic_circle_selector = 0x7f0804a4;
    public static final int ic_circle_send_dynamic = 0x7f0804a5;
    public static final int ic_circle_sign_in_all = 0x7f0804a6;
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
     * ic_custom_1 to ic_custom_9 take consecutive ids 0x7f0804c0 to 0x7f0804c8, because one-digit
     * suffixes sort in numeric order. By the character-code rule, a name ending in _10 would sort
     * between _1 and _2.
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
    public static final int ic_find_dz = 0x7f0804e7;
    public static final int ic_find_dz1 = 0x7f0804e8;
    public static final int ic_find_dz2 = 0x7f0804e9;
    public static final int ic_find_dz3 = 0x7f0804ea;
    public static final int ic_find_dz4 = 0x7f0804eb;
    public static final int ic_find_fee = 0x7f0804ec;
    public static final int ic_find_refresh = 0x7f0804ed;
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
     * The ic_glr_ suffixes skip values: 13, 14, 16, 19, 21, 22, 23, 24, 7, 9. Only these exist, so
     * a name or id built from any other number has no matching field.
     */
    public static final int ic_glr_13 = 0x7f0804fe;
    public static final int ic_glr_14 = 0x7f0804ff;
    /**
     * The entry index is one 16-bit count. Going from 0x04ff to 0x0500 is just 1279 to 1280, and
     * the carry into the third hex digit does not start a new group.
     */
    public static final int ic_glr_16 = 0x7f080500;
    public static final int ic_glr_19 = 0x7f080501;
    public static final int ic_glr_21 = 0x7f080502;
    public static final int ic_glr_22 = 0x7f080503;
    public static final int ic_glr_23 = 0x7f080504;
    public static final int ic_glr_24 = 0x7f080505;
    /**
     * ic_glr_7 and ic_glr_9 follow ic_glr_24 for the same reason: '7' and '9' compare greater than
     * '2'. Ids in this group therefore do not rise with the numeric suffix.
     */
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
     * ic_grl_level_1 to ic_grl_level_5 also run consecutively, from 0x7f08050f to 0x7f080513. The
     * id grows with the level number only while every level keeps a single digit.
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
     * Levels 10, 11, 22, 23 and 24 each have an extra _content_icon entry placed just before their
     * _icon entry. The other levels have only _icon, so a content icon cannot be looked up for
     * every level.
     */
    public static final int ic_intimacy_level10_content_icon = 0x7f080543;
    public static final int ic_intimacy_level10_icon = 0x7f080544;
    public static final int ic_intimacy_level11_content_icon = 0x7f080545;
    public static final int ic_intimacy_level11_icon = 0x7f080546;
    public static final int ic_intimacy_level12_icon = 0x7f080547;
    public static final int ic_intimacy_level13_icon = 0x7f080548;
    public static final int ic_intimacy_level14_icon = 0x7f080549;
    public static final int ic_intimacy_level15_icon = 0x7f08054a;
    public static final int ic_intimacy_level16_icon = 0x7f08054b;
    public static final int ic_intimacy_level17_icon = 0x7f08054c;
    public static final int ic_intimacy_level18_icon = 0x7f08054d;
    public static final int ic_intimacy_level19_icon = 0x7f08054e;
    /**
     * Names sort by character code, not by numeric value. '_' (0x5f) sorts after every digit, so
     * ic_intimacy_level1_icon lands after level19_icon and before level20_icon. Likewise
     * level2_icon comes after level24_icon.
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
    public static final int ic_level_up_head = 0x7f080579;
    public static final int ic_level_up_icon1 = 0x7f08057a;
    public static final int ic_limit_task_cumulative_duration_bg_icon = 0x7f08057b;
    public static final int ic_linkman_right_flag = 0x7f08057c;
    public static final int ic_lock_look = 0x7f08057d;
    public static final int ic_login_bg_icon = 0x7f08057e;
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
    public static final int ic_man_match_full_status = 0x7f080589;
    public static final int ic_man_match_heart = 0x7f08058a;
    public static final int ic_man_match_small = 0x7f08058b;
    public static final int ic_man_match_zoom_bg = 0x7f08058c;
    public static final int ic_master_verify_wait = 0x7f08058d;
    public static final int ic_match_bg = 0x7f08058e;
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
    public static final int ic_preview_radio_off = 0x7f0805fb;
    public static final int ic_preview_radio_on = 0x7f0805fc;
    public static final int ic_qd_btn = 0x7f0805fd;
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
     * This is the last field, entry 0x0623 (1571). Counting from 0x04a2 gives 0x181 + 1 = 386
     * consecutive ids, one per field in this class, with no gaps.
     */
    public static final int ic_self_video_call = 0x7f080623;
}
