/*
 * Holds int identifiers for string resources, one public static final field per string, for
 * passing wherever an Android API expects a string resource id. Most fields get their value in the
 * declaration, and twelve are declared without one and receive it in the static initializer. The
 * two kinds behave differently for callers: fields initialized in place are compile-time
 * constants, and the others are not.
 */
package app.res;

public final class StringIds
{
  /**
   * Fields given a literal here are compile-time constants, so the compiler copies their values
   * into every class that reads them, and changing a value means recompiling those readers too.
   * This first block rises in steps of one from 2131820544 to 2131820570, 27 fields in all.
   */
  public final static int abc_action_bar_home_description = 2131820544;
  public final static int abc_action_bar_up_description = 2131820545;
  public final static int abc_action_menu_overflow_description = 2131820546;
  public final static int abc_action_mode_done = 2131820547;
  public final static int abc_activity_chooser_view_see_all = 2131820548;
  public final static int abc_activitychooserview_choose_application = 2131820549;
  public final static int abc_capital_off = 2131820550;
  public final static int abc_capital_on = 2131820551;
  public final static int abc_menu_alt_shortcut_label = 2131820552;
  public final static int abc_menu_ctrl_shortcut_label = 2131820553;
  public final static int abc_menu_delete_shortcut_label = 2131820554;
  public final static int abc_menu_enter_shortcut_label = 2131820555;
  public final static int abc_menu_function_shortcut_label = 2131820556;
  public final static int abc_menu_meta_shortcut_label = 2131820557;
  public final static int abc_menu_shift_shortcut_label = 2131820558;
  public final static int abc_menu_space_shortcut_label = 2131820559;
  public final static int abc_menu_sym_shortcut_label = 2131820560;
  public final static int abc_prepend_shortcut_label = 2131820561;
  public final static int abc_search_hint = 2131820562;
  public final static int abc_searchview_description_clear = 2131820563;
  public final static int abc_searchview_description_query = 2131820564;
  public final static int abc_searchview_description_search = 2131820565;
  public final static int abc_searchview_description_submit = 2131820566;
  public final static int abc_searchview_description_voice = 2131820567;
  public final static int abc_shareactionprovider_share_with = 2131820568;
  public final static int abc_shareactionprovider_share_with_application = 2131820569;
  public final static int abc_toolbar_collapse_description = 2131820570;
  /**
   * A blank final has no value here, so it must be assigned exactly once in the static block below
   * or the class does not compile. Its value is read at run time rather than copied into callers,
   * and it cannot serve as a switch case label.
   */
  public final static int assign_privileges;
  public final static int assign_rights_using_settings_privileges_menu;
  public final static int buy_ad_free_version = 2131820584;
  public final static int cancel_and_close_app;
  public final static int close_application;
  public final static int copy = 2131820623;
  public final static int download_for_free;
  public final static int expand_button_title = 2131820641;
  public final static int how_to_share = 2131820670;
  public final static int if_you_like_this_app_you_can = 2131820672;
  public final static int market_app_not_found;
  public final static int not_set = 2131820724;
  public final static int now_available_for_free = 2131820725;
  public final static int open_market_and_rate_this_app;
  public final static int open_settings;
  public final static int preference_copied = 2131820739;
  public final static int rate_this_app;
  public final static int search_menu_title = 2131820752;
  public final static int see_my_other_apps = 2131820755;
  public final static int show_my_other_apps;
  public final static int status_bar_notification_info_overflow = 2131820768;
  public final static int summary_collapsed_preference_list = 2131820770;
  public final static int thank_you_for_buying_my_app;
  public final static int thank_you_for_using_my_app;
  public final static int thanks_for_using = 2131820780;
  public final static int v7_preference_off = 2131820791;
  public final static int v7_preference_on = 2131820792;
  public final static int wifi_data = 2131820799;
  public final static int you_can_support_my_work = 2131820817;

  /**
   * Assigns each of the twelve blank finals once. The order of the assignments does not matter
   * because none of them reads another.
   */
  static
  {
    open_market_and_rate_this_app = 2131820730;
    market_app_not_found = 2131820680;
    open_settings = 2131820731;
    assign_privileges = 2131820577;
    assign_rights_using_settings_privileges_menu = 2131820578;
    rate_this_app = 2131820743;
    show_my_other_apps = 2131820759;
    cancel_and_close_app = 2131820588;
    thank_you_for_using_my_app = 2131820778;
    thank_you_for_buying_my_app = 2131820777;
    download_for_free = 2131820636;
    close_application = 2131820599;
  }
}
