/*
 * Groups 58 public static int fields in a holder class that has no instances. Each field is
 * initialised to a literal, and the values rise by exactly one from the first field to the last,
 * following the alphabetical order of the names. Because the fields are not final, callers read
 * the current value at run time, and any code may reassign one. The fields cannot serve as switch
 * case labels because they are not constant expressions.
 */
package app.resources11;

public final class DrawableRes2 {
    private DrawableRes2() { }

    /**
     * The nine jp_cash_dialog_top_* fields are separate entries with consecutive values. Picking
     * one by name gives no fallback to any other entry when a value is wrong.
     */
    public static int jp_cash_dialog_top_fail = 2131232760;
    public static int jp_cash_dialog_top_processing = 2131232761;
    public static int jp_cash_dialog_top_realname_rate = 2131232762;
    public static int jp_cash_dialog_top_retain = 2131232763;
    public static int jp_cash_dialog_top_upgrade = 2131232764;
    public static int jp_cash_dialog_top_withdraw_bind = 2131232765;
    public static int jp_cash_dialog_top_withdraw_enable = 2131232766;
    public static int jp_cash_dialog_top_withdraw_succ = 2131232767;
    public static int jp_cash_dialog_top_withdraw_unenable = 2131232768;
    public static int jp_cash_expand = 2131232769;
    public static int jp_commit_bg = 2131232770;
    public static int jp_earn_bg = 2131232771;
    /**
     * jp_icon_guide_1 to jp_icon_guide_3 and jp_icon_guide_link sit next to each other in the same
     * run, so their values are 2131232772 to 2131232775 in that order.
     */
    public static int jp_icon_guide_1 = 2131232772;
    public static int jp_icon_guide_2 = 2131232773;
    public static int jp_icon_guide_3 = 2131232774;
    public static int jp_icon_guide_link = 2131232775;
    public static int jp_invite_complete = 2131232776;
    public static int jp_invite_head = 2131232777;
    public static int jp_invite_line = 2131232778;
    public static int jp_invitees_selected = 2131232779;
    public static int jp_invitees_unselected = 2131232780;
    public static int jp_more_cash = 2131232781;
    public static int jp_notice_icon = 2131232782;
    public static int jp_notification_bg1 = 2131232783;
    public static int jp_pick_me_bg = 2131232784;
    public static int jp_pickcard_result_title = 2131232785;
    public static int jp_pickcard_title = 2131232786;
    public static int jp_pickcard_title_2 = 2131232787;
    /**
     * jp_rank_1, jp_rank_2 and jp_rank_3 are three independent fields. Code that builds an index
     * from a rank must map it to these names itself; nothing here derives one value from another.
     */
    public static int jp_rank_1 = 2131232788;
    public static int jp_rank_2 = 2131232789;
    public static int jp_rank_3 = 2131232790;
    public static int jp_re_dialog_bg = 2131232791;
    public static int jp_re_homepage_bg = 2131232792;
    public static int jp_re_invite_amount_bg = 2131232793;
    public static int jp_re_level_bg = 2131232794;
    public static int jp_re_menu_icon_method = 2131232795;
    public static int jp_re_menu_icon_rules = 2131232796;
    public static int jp_re_rank = 2131232797;
    public static int jp_re_ranking_top = 2131232798;
    public static int jp_re_resolve_step = 2131232799;
    public static int jp_re_rules_bg = 2131232800;
    public static int jp_re_seekbar_style = 2131232801;
    public static int jp_re_tab_indicator = 2131232802;
    public static int jp_re_time_bg = 2131232803;
    /**
     * ColorRes2 also has a field named jp_refer_earn_bg, with the value 2131100036 rather than
     * 2131232804. Which class qualifies the name decides which number a caller gets, so the two
     * cannot be swapped.
     */
    public static int jp_refer_earn_bg = 2131232804;
    public static int jp_refer_earn_details_bg = 2131232805;
    public static int jp_refer_earn_dialog_bg = 2131232806;
    public static int jp_resolve_btn_r6_bg = 2131232807;
    public static int jp_ring_bg = 2131232808;
    public static int jp_send_social_icon = 2131232809;
    public static int jp_shape_gray_bg = 2131232810;
    public static int jp_shape_invitees_bg_orange = 2131232811;
    public static int jp_shape_orange_bg = 2131232812;
    public static int jp_shape_orange_r22_bg = 2131232813;
    public static int jp_shape_orange_r30_bg = 2131232814;
    public static int jp_share_btn_r6_bg = 2131232815;
    public static int jp_user_def = 2131232816;
    /**
     * This last entry closes the consecutive run at 2131232817. A field added between existing
     * names would break the one-step pattern unless later values were shifted.
     */
    public static int jp_withdraw_btn_r6_bg = 2131232817;
}
