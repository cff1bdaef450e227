package com.torteren.secondmoveliveproject;

/**
 * Holds the drawable resource IDs of this package as compile-time int constants. Each value has
 * the Android resource ID layout 0xPPTTEEEE: package byte 0x7f (the app's own package), type byte
 * 0x08 (this drawable table), and a 16-bit entry index. Because the fields are static final ints,
 * javac copies their values into every class that reads them. Any class compiled against one set
 * of values must be recompiled if these values change, or it will load the wrong drawable.
 */
public final class R$drawable {
    /**
     * The entry indexes here run upward by exactly one per field, in alphabetical order of the
     * field names. Adding, removing or renaming a drawable that sorts before another one moves
     * that one's ID. Code should always refer to the field name and never store or compare the raw
     * number across builds.
     */
    public static final int del_group_member                = 0x7f080308;
    /**
     * Fields with the design_ prefix sit in the same table as the app's own drawables. They share
     * one 0x7f08 ID range and one alphabetical sequence, so their IDs shift with the app's
     * resources too.
     */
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
    public static final int diamond1                        = 0x7f08031d;
    public static final int diamond_icon                    = 0x7f08031e;
    /**
     * dog_00 through dog_60 are 61 frames with consecutive IDs in this table. dog_00 has entry
     * 0x031f (799) and dog_60 has entry 0x035b (859), and 859 - 799 = 60. Stepping from dog_00 by
     * an offset lands on the matching frame only while no other drawable name sorts between dog_00
     * and dog_60. Indexing through the named fields does not depend on that.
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
    /**
     * The two-digit zero padding keeps dog_09 before dog_10 in name order. That is why the numeric
     * suffix and the ID order agree across the whole run.
     */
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
     * The dog_ run ends here. The next name, dr_dynamic_shape_item_bg, sorts right after dog_60
     * and takes the very next entry.
     */
    public static final int dog_60                          = 0x7f08035b;
    public static final int dr_dynamic_shape_item_bg        = 0x7f08035c;
    public static final int dr_ic_like                      = 0x7f08035d;
    public static final int dr_ic_like_normal               = 0x7f08035e;
    public static final int dr_shape_blue_bg                = 0x7f08035f;
    public static final int dr_shape_loc                    = 0x7f080360;
    public static final int dr_shape_voice_bg               = 0x7f080361;
    public static final int dress_mall_tab_bg               = 0x7f080362;
    public static final int duihuan_linebg                  = 0x7f080363;
    public static final int dynamic_message_icon            = 0x7f080364;
    public static final int dynamic_shape_text_tag_bg       = 0x7f080365;
    public static final int dynamic_shape_text_tag_bg2      = 0x7f080366;
    public static final int dynamic_shape_text_tag_bg3      = 0x7f080367;
    public static final int dynamic_shape_text_tag_bg4      = 0x7f080368;
    public static final int edit_info_icon                  = 0x7f080369;
    public static final int edit_info_shape                 = 0x7f08036a;
    public static final int edit_underline                  = 0x7f08036b;
    public static final int emoji_default                   = 0x7f08036c;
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
     * Fields with the exo_ prefix follow the ExoPlayer UI naming. They are merged into this same
     * table, so they are assigned 0x7f08 IDs here rather than a separate range.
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
     * The exo_legacy_controls_, exo_notification_ and exo_styled_controls_ groups each have their
     * own fields, even where the suffix is the same. Views that pick one group do not get the icon
     * of another group with the same suffix.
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
    public static final int group_add_icon_light            = 0x7f0803e7;
    public static final int group_add_icon_lively           = 0x7f0803e8;
    public static final int group_add_icon_serious          = 0x7f0803e9;
    public static final int group_bg_negative_btn           = 0x7f0803ea;
    public static final int group_bg_positive_btn           = 0x7f0803eb;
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
    /**
     * The entry index carries from 0x03ff to 0x0400 here. This is plain sequential numbering
     * inside the 16-bit entry field, not the start of a new group.
     */
    public static final int group_profile_btn_shape         = 0x7f080400;
    public static final int group_select_disable            = 0x7f080401;
    public static final int group_shape_name_bg             = 0x7f080402;
    public static final int guankan_zhibo_icon              = 0x7f080403;
    public static final int guanzhu_icon_huise              = 0x7f080404;
    public static final int guanzhu_icon_red                = 0x7f080405;
    public static final int guard_board_shape               = 0x7f080406;
    public static final int guard_dialog_bg                 = 0x7f080407;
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
    public static final int home_chuangjian_icon            = 0x7f08042a;
    public static final int home_city_shape                 = 0x7f08042b;
    public static final int home_four_huise_icon            = 0x7f08042c;
    public static final int home_four_yanse_icon            = 0x7f08042d;
    public static final int home_fujin_icon                 = 0x7f08042e;
    public static final int home_heart_bt_bg                = 0x7f08042f;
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
     * Names sort as text, not as numbers. ic_avatar_border_10 therefore gets the ID right after
     * ic_avatar_border_1 (0x7f080459, 0x7f08045a), and ic_avatar_border_2 only comes after it.
     * Code that builds a border ID as "border_1 ID + (n - 1)" gets border_10 for n = 2.
     */
    public static final int ic_avatar_border_1              = 0x7f080459;
    /**
     * Mapping a border number n (1 to 10) to a drawable needs an explicit table of these fields.
     * The numeric suffixes are not in ID order, so no single base plus offset reaches all ten.
     */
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
     * The same text ordering applies to ic_cc_: the order is 1, 11, 2, 21, 3, 31. ic_cc_11 has ID
     * 0x7f080477, directly after ic_cc_1 at 0x7f080476, and not after ic_cc_3.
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
     * This is the last entry shown. Its entry index 0x04a1 minus the first entry 0x0308 is 0x199
     * (409), so this class declares 410 drawables in one unbroken run. A drawable added anywhere
     * in the name order shifts every ID after its position by one.
     */
    public static final int ic_circle_no_like               = 0x7f0804a1;
}
