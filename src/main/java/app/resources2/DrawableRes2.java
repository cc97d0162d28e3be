/*
 * Holds named integer constants, one per static field, in a class that cannot be instantiated, so
 * callers read the fields directly by name. Values run consecutively, rising by one in declaration
 * order.
 */
package app.resources2;

public final class DrawableRes2 {

    /**
     * The private constructor keeps the class a pure namespace; without it Java would supply a
     * public default constructor.
     */
    private DrawableRes2(){}

    /**
     * These fields lack final, so Java does not inline them into other classes; each read fetches
     * the field at run time and would see any later assignment.
     */
    public static int qt_betting_race_schedule_default = 2131233347;
    public static int qt_betting_tab_deposit = 2131233348;
    public static int qt_betting_tab_withdraw = 2131233349;
    public static int qt_big_favorite_focus = 2131233350;
    public static int qt_big_favorite_normal = 2131233351;
    public static int qt_button_bg_1 = 2131233352;
    public static int qt_coupon_bottom_bg = 2131233353;
    public static int qt_coupon_package_bg_1 = 2131233354;
    public static int qt_coupon_package_bg_2 = 2131233355;
    public static int qt_coupon_top_bg = 2131233356;
    public static int qt_dash_line = 2131233357;
    public static int qt_default_tv_list_item_icon = 2131233358;
    public static int qt_favorite_big = 2131233359;
    public static int qt_gift_card_bg = 2131233360;
    public static int qt_group_purchase_avater_add = 2131233361;
    public static int qt_group_purchase_avater_more = 2131233362;
    public static int qt_ic_betting_coupon = 2131233363;
    public static int qt_ic_more_grid = 2131233364;
    /**
     * The three auto_topup entries differ only by suffix and hold adjacent values, 2131233365
     * through 2131233367.
     */
    public static int qt_icon_auto_topup_1 = 2131233365;
    public static int qt_icon_auto_topup_2 = 2131233366;
    public static int qt_icon_auto_topup_3 = 2131233367;
    public static int qt_icon_colorful_gift = 2131233368;
    public static int qt_icon_default_biller_history = 2131233369;
    public static int qt_icon_exchange_outline = 2131233370;
    public static int qt_preset_amount_bg_1 = 2131233371;
    public static int qt_quick_bet_game_icon = 2131233372;
    public static int qt_quick_bet_game_icon_default = 2131233373;
    public static int qt_quick_bet_sports_arrow_up_icon = 2131233374;
    public static int qt_quick_bet_sports_icon = 2131233375;
    public static int qt_quick_bet_sports_icon_default = 2131233376;
    public static int qt_r2c_item_logo = 2131233377;
    public static int qt_selector_input_payment_amount_item = 2131233378;
    public static int qt_shape_betting_auto_renew_bg = 2131233379;
    public static int qt_shape_betting_auto_renew_card = 2131233380;
    public static int qt_shape_betting_auto_renew_turn_on_btn = 2131233381;
    public static int qt_tab_indicator = 2131233382;
    public static int qt_tv_pre_check_bg = 2131233383;
    /**
     * The last value, 2131233384, equals the first plus 37, one step for each of the 38 fields.
     */
    public static int qt_tv_pre_check_card_mid_bg = 2131233384;

}
