/*
 * Holds integer ids for string resources under their resource names: action bar, menu shortcut and
 * search view labels, Play services prompts, location permission texts and general app text. Each
 * field is a public static int that is not final, so any code can reassign it. The private
 * constructor prevents instances, and callers only read the fields.
 */
package app.location;

/**
 * Ids of the string resources.
 */
public final class StringResources {
    /**
     * Fields are in alphabetical order by name and their ids strictly increase in the same order,
     * so a new entry belongs at its sorted place with an id that keeps the sequence rising.
     */
    public static int abc_action_bar_home_description = 2131886080;
    public static int abc_action_bar_up_description = 2131886081;
    public static int abc_action_menu_overflow_description = 2131886082;
    public static int abc_action_mode_done = 2131886083;
    public static int abc_activity_chooser_view_see_all = 2131886084;
    public static int abc_activitychooserview_choose_application = 2131886085;
    public static int abc_capital_off = 2131886086;
    public static int abc_capital_on = 2131886087;
    public static int abc_menu_alt_shortcut_label = 2131886088;
    public static int abc_menu_ctrl_shortcut_label = 2131886089;
    public static int abc_menu_delete_shortcut_label = 2131886090;
    public static int abc_menu_enter_shortcut_label = 2131886091;
    public static int abc_menu_function_shortcut_label = 2131886092;
    public static int abc_menu_meta_shortcut_label = 2131886093;
    public static int abc_menu_shift_shortcut_label = 2131886094;
    public static int abc_menu_space_shortcut_label = 2131886095;
    public static int abc_menu_sym_shortcut_label = 2131886096;
    public static int abc_prepend_shortcut_label = 2131886097;
    public static int abc_search_hint = 2131886098;
    public static int abc_searchview_description_clear = 2131886099;
    public static int abc_searchview_description_query = 2131886100;
    public static int abc_searchview_description_search = 2131886101;
    public static int abc_searchview_description_submit = 2131886102;
    public static int abc_searchview_description_voice = 2131886103;
    public static int abc_shareactionprovider_share_with = 2131886104;
    public static int abc_shareactionprovider_share_with_application = 2131886105;
    public static int abc_toolbar_collapse_description = 2131886106;
    /**
     * The ids are not contiguous: this entry is three above the one before it, and later entries
     * jump further, so no id can be computed from a neighbour's.
     */
    public static int app_name = 2131886109;
    /**
     * The common_ group runs without gaps from the enable_ entries through
     * signin_button_text_long, each id one above the previous.
     */
    public static int common_google_play_services_enable_button = 2131886129;
    public static int common_google_play_services_enable_text = 2131886130;
    public static int common_google_play_services_enable_title = 2131886131;
    public static int common_google_play_services_install_button = 2131886132;
    public static int common_google_play_services_install_text = 2131886133;
    public static int common_google_play_services_install_title = 2131886134;
    public static int common_google_play_services_notification_channel_name = 2131886135;
    public static int common_google_play_services_notification_ticker = 2131886136;
    public static int common_google_play_services_unknown_issue = 2131886137;
    public static int common_google_play_services_unsupported_text = 2131886138;
    public static int common_google_play_services_update_button = 2131886139;
    public static int common_google_play_services_update_text = 2131886140;
    public static int common_google_play_services_update_title = 2131886141;
    public static int common_google_play_services_updating_text = 2131886142;
    public static int common_google_play_services_wear_update_text = 2131886143;
    public static int common_open_on_phone = 2131886144;
    public static int common_signin_button_text = 2131886145;
    public static int common_signin_button_text_long = 2131886146;
    /**
     * The two location_permission entries and the three permission_not_available entries are
     * adjacent within their groups, each one above the previous.
     */
    public static int location_permission_name_for_title = 2131886175;
    public static int location_permission_settings_message = 2131886176;
    public static int permission_not_available_message = 2131886300;
    public static int permission_not_available_open_settings_option = 2131886301;
    public static int permission_not_available_title = 2131886302;
    public static int search_menu_title = 2131886331;
    public static int status_bar_notification_info_overflow = 2131886338;

    /**
     * Private so the class only serves as a holder of static ids and cannot be instantiated.
     */
    private StringResources() {}
}
