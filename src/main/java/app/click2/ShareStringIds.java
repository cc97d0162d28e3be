/*
 * Groups int identifiers for share-related strings as public static fields. The fields are not
 * final, so code may reassign them at run time, and the private constructor keeps the class from
 * being instantiated. The values rise by one per field, in the same alphabetical order as the
 * names.
 */
package app.click2;

public final class ShareStringIds {
    public static int share_airtime_bill_info = 2132021914;
    public static int share_betting_bill_info = 2132021915;
    public static int share_bundle_bill_info = 2132021916;
    public static int share_dialog_cancel_text = 2132021917;
    public static int share_dialog_title = 2132021918;
    public static int share_download_facebook_messenger = 2132021919;
    public static int share_electricity_bill_info = 2132021920;
    /**
     * This field is a string resource identifier like the rest, not the app id text itself, which
     * must be resolved through it.
     */
    public static int share_facebook_app_id = 2132021921;
    public static int share_facebook_app_name = 2132021922;
    public static int share_insurance_bill_info = 2132021923;
    public static int share_internet_bill_info = 2132021924;
    public static int share_invitation_comment = 2132021925;
    public static int share_invitation_desc = 2132021926;
    public static int share_invitation_info = 2132021927;
    public static int share_invitation_title = 2132021928;
    public static int share_launch_facebook_messenger = 2132021929;
    public static int share_login_facebook_messenger = 2132021930;
    public static int share_messenger_name = 2132021931;
    /**
     * Request-money and send-money each have comment, desc and info ids, matching the invitation
     * group, which also adds a title.
     */
    public static int share_request_money_comment = 2132021932;
    public static int share_request_money_desc = 2132021933;
    public static int share_request_money_info = 2132021934;
    public static int share_send_money_comment = 2132021935;
    public static int share_send_money_desc = 2132021936;
    public static int share_send_money_info = 2132021937;
    public static int share_sms_name = 2132021938;
    public static int share_step_earn_info_no_reward = 2132021939;
    public static int share_step_earn_info_reward = 2132021940;
    public static int share_text = 2132021941;
    public static int share_third_party_service_bill_info = 2132021942;
    public static int share_tv_bill_info = 2132021943;
    public static int share_water_bill_info = 2132021944;
    public static int share_whatsapp_name = 2132021945;

    private ShareStringIds() {
    }
}
