/*
 * Holds int identifiers for AppCompat string resources. Code passes them to Android resource
 * lookups such as Context.getString to fetch the text. The class has only static constants and no
 * behaviour or shared state.
 */
package androidx.appcompat;

/**
 * Final with a private constructor, so it serves only as a namespace for the constants and cannot
 * be subclassed or instantiated from outside.
 */
public final class R$string {
    /**
     * Values from here through abc_toolbar_collapse_description rise by exactly one each, in
     * alphabetical order of name; refer to them by name rather than relying on the numbers.
     */
    public static final int abc_action_bar_home_description = 2131886437;
    public static final int abc_action_bar_up_description = 2131886438;
    public static final int abc_action_menu_overflow_description = 2131886439;
    public static final int abc_action_mode_done = 2131886440;
    public static final int abc_activity_chooser_view_see_all = 2131886441;
    public static final int abc_activitychooserview_choose_application = 2131886442;
    public static final int abc_capital_off = 2131886443;
    public static final int abc_capital_on = 2131886444;
    public static final int abc_menu_alt_shortcut_label = 2131886445;
    public static final int abc_menu_ctrl_shortcut_label = 2131886446;
    public static final int abc_menu_delete_shortcut_label = 2131886447;
    public static final int abc_menu_enter_shortcut_label = 2131886448;
    public static final int abc_menu_function_shortcut_label = 2131886449;
    public static final int abc_menu_meta_shortcut_label = 2131886450;
    public static final int abc_menu_shift_shortcut_label = 2131886451;
    public static final int abc_menu_space_shortcut_label = 2131886452;
    public static final int abc_menu_sym_shortcut_label = 2131886453;
    public static final int abc_prepend_shortcut_label = 2131886454;
    public static final int abc_search_hint = 2131886455;
    public static final int abc_searchview_description_clear = 2131886456;
    public static final int abc_searchview_description_query = 2131886457;
    public static final int abc_searchview_description_search = 2131886458;
    public static final int abc_searchview_description_submit = 2131886459;
    public static final int abc_searchview_description_voice = 2131886460;
    public static final int abc_shareactionprovider_share_with = 2131886461;
    public static final int abc_shareactionprovider_share_with_application = 2131886462;
    public static final int abc_toolbar_collapse_description = 2131886463;
    /**
     * This value does not follow on from the abc_ run above, so no numeric order between the two
     * groups can be assumed.
     */
    public static final int search_menu_title = 2131887415;

    /**
     * Every member is static, so no instance is ever needed.
     */
    private R$string() {
    }
}
