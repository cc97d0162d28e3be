/*
 * Holds 70 public static int literals for string entries in a holder class with no instances. The
 * values rise by exactly one, from 2132020374 to 2132020443, following the alphabetical order of
 * the names. Digits sort before letters, so the jp_1_user to jp_3_user fields come first. The
 * fields are not final: readers get the current value at run time, any code may overwrite them,
 * and none can serve as a switch case label.
 */
package app.resources11;

public final class StringRes2 {
    private StringRes2() { }

    /**
     * jp_1_user, jp_2_user and jp_3_user are three separate fields with consecutive values,
     * 2132020374 to 2132020376. No field here selects among them by count.
     */
    public static int jp_1_user = 2132020374;
    public static int jp_2_user = 2132020375;
    public static int jp_3_user = 2132020376;
    public static int jp_authentication_rate_s = 2132020377;
    public static int jp_claim_more = 2132020378;
    public static int jp_congratulations = 2132020379;
    public static int jp_dont_miss_out = 2132020380;
    public static int jp_earned = 2132020381;
    public static int jp_earnings = 2132020382;
    public static int jp_history = 2132020383;
    public static int jp_history_invite_friends1 = 2132020384;
    public static int jp_history_invite_friends2 = 2132020385;
    public static int jp_how_to_complete_real_name = 2132020386;
    public static int jp_invite_new_users = 2132020387;
    public static int jp_invite_new_users_2 = 2132020388;
    public static int jp_invite_new_users_expire = 2132020389;
    /**
     * jp_invite_now and jp_invite_now_n are distinct entries, one value apart. The same holds for
     * jp_maybe_later and jp_maybe_later_n. Choosing one never falls back to the other.
     */
    public static int jp_invite_now = 2132020390;
    public static int jp_invite_now_n = 2132020391;
    public static int jp_invitee_example = 2132020392;
    public static int jp_invitees = 2132020393;
    public static int jp_keep_inviting_n = 2132020394;
    public static int jp_maybe_later = 2132020395;
    public static int jp_maybe_later_n = 2132020396;
    public static int jp_my_cash_reward = 2132020397;
    public static int jp_my_invitees = 2132020398;
    public static int jp_my_invitees_s = 2132020399;
    public static int jp_no_invitees = 2132020400;
    public static int jp_number_added = 2132020401;
    public static int jp_oc_re_entry_content = 2132020402;
    public static int jp_oc_re_entry_title = 2132020403;
    public static int jp_original_record = 2132020404;
    public static int jp_processing = 2132020405;
    public static int jp_ranking = 2132020406;
    public static int jp_rate_jalrevo = 2132020407;
    public static int jp_receive_jara_history = 2132020408;
    public static int jp_receiving_method = 2132020409;
    public static int jp_refer_earn = 2132020410;
    public static int jp_refer_earn_s = 2132020411;
    public static int jp_refer_remind = 2132020412;
    public static int jp_resolve = 2132020413;
    public static int jp_resolve_tip_1 = 2132020414;
    public static int jp_resolve_tip_2 = 2132020415;
    public static int jp_reward = 2132020416;
    public static int jp_reward_history = 2132020417;
    public static int jp_reward_upgrade = 2132020418;
    public static int jp_rules = 2132020419;
    /**
     * jp_s_user, 2132020420, and jp_s_users, 2132020421, differ only by the trailing s. Callers
     * must pick the correct field themselves, since nothing here chooses between them.
     */
    public static int jp_s_user = 2132020420;
    public static int jp_s_users = 2132020421;
    public static int jp_sb_got_money = 2132020422;
    public static int jp_share_earn = 2132020423;
    public static int jp_share_invite = 2132020424;
    public static int jp_share_title = 2132020425;
    public static int jp_signed_up = 2132020426;
    public static int jp_signed_up_s = 2132020427;
    /**
     * jp_surpassed_s_users and jp_surpassed_zero are separate entries. Any choice between them
     * depends on the caller.
     */
    public static int jp_surpassed_s_users = 2132020428;
    public static int jp_surpassed_zero = 2132020429;
    public static int jp_this_will_automatically_close_in_s = 2132020430;
    public static int jp_tips = 2132020431;
    public static int jp_top_up_airtime = 2132020432;
    public static int jp_top_up_airtime_s = 2132020433;
    public static int jp_view_it_now = 2132020434;
    public static int jp_view_now = 2132020435;
    public static int jp_waiting2 = 2132020436;
    public static int jp_winner_testimonial = 2132020437;
    /**
     * jp_withdraw and jp_withdrawal are different fields with values 2132020438 and 2132020442.
     */
    public static int jp_withdraw = 2132020438;
    public static int jp_withdraw_failed = 2132020439;
    public static int jp_withdraw_has_submitted = 2132020440;
    public static int jp_withdraw_s_n = 2132020441;
    public static int jp_withdrawal = 2132020442;
    /**
     * This last field closes the run at 2132020443. Adding a name in between would break the
     * one-step pattern.
     */
    public static int jp_your_invitees = 2132020443;
}
