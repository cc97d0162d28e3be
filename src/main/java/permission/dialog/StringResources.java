/*
 * Holds integer string resource identifiers as static fields, each named after the string it
 * identifies. Code refers to a string's id by field name instead of writing the number inline.
 * Nothing here computes a value: each field is a literal assignment, and the class only carries
 * data.
 */
package permission.dialog;

public final class StringResources {
    
    /**
     * These fields are public static but not final. Any code can therefore reassign an id at
     * runtime, and later readers see the new value. Because they are not compile-time constants,
     * they cannot be used as switch case labels, and Java does not inline their values into the
     * code that reads them.
     */
    public static int abc_action_bar_home_description = 2132017156;
    
    public static int abc_action_bar_up_description = 2132017157;
    
    public static int abc_action_menu_overflow_description = 2132017158;
    
    public static int abc_action_mode_done = 2132017159;
    
    public static int abc_activity_chooser_view_see_all = 2132017160;
    
    public static int abc_activitychooserview_choose_application = 2132017161;
    
    public static int abc_capital_off = 2132017162;
    
    public static int abc_capital_on = 2132017163;
    
    public static int abc_menu_alt_shortcut_label = 2132017164;
    
    public static int abc_menu_ctrl_shortcut_label = 2132017165;
    
    public static int abc_menu_delete_shortcut_label = 2132017166;
    
    public static int abc_menu_enter_shortcut_label = 2132017167;
    
    public static int abc_menu_function_shortcut_label = 2132017168;
    
    public static int abc_menu_meta_shortcut_label = 2132017169;
    
    public static int abc_menu_shift_shortcut_label = 2132017170;
    
    public static int abc_menu_space_shortcut_label = 2132017171;
    
    public static int abc_menu_sym_shortcut_label = 2132017172;
    
    public static int abc_prepend_shortcut_label = 2132017173;

    
    public static int abc_search_hint = 2132017174;
    
    public static int abc_searchview_description_clear = 2132017175;
    
    public static int abc_searchview_description_query = 2132017176;
    
    public static int abc_searchview_description_search = 2132017177;
    
    public static int abc_searchview_description_submit = 2132017178;
    
    public static int abc_searchview_description_voice = 2132017179;
    
    public static int abc_shareactionprovider_share_with = 2132017180;
    
    public static int abc_shareactionprovider_share_with_application = 2132017181;
    
    public static int abc_toolbar_collapse_description = 2132017182;
    
    /**
     * Every field is assigned independently and none is derived from another, so changing one id
     * affects nothing else in the class.
     */
    public static int rationale_ask = 2132021886;
    
    public static int rationale_ask_again = 2132021887;
    
    public static int search_menu_title = 2132021909;
    
    public static int status_bar_notification_info_overflow = 2132022327;
    
    public static int title_settings_dialog = 2132022336;

    /**
     * The private constructor prevents instances; the fields are only reached statically.
     */
    private StringResources() {
    }
}
