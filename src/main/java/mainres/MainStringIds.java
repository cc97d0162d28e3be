package mainres;

/**
 * main 模块字符串 id，与已有 id 类中同名字段取同一个值
 */
public final class MainStringIds {
    public static int main_application_has_submitted = 2132020546;
    public static int main_cancel = 2132020586;
    public static int main_confirm = 2132020602;
    public static int main_list_end = 2132020697;
    public static int main_micro_amount = 2132020712;
    public static int main_micro_trans_num = 2132020713;
    public static int main_msg_exchange_points_success = 2132020740;
    public static int main_msg_please_verify_pin = 2132020748;
    public static int main_no_bill_record = 2132020766;
    public static int main_no_touch_id_data = 2132020770;
    public static int main_pattern_lock_hint = 2132020797;
    public static int main_pattern_turned_off = 2132020800;
    public static int main_payment_limits_item = 2132020805;
    public static int main_privacy_policy = 2132020819;
    public static int main_qr_commission = 2132020823;
    public static int main_qr_commission_title = 2132020824;
    public static int main_qr_payment_title = 2132020825;
    public static int main_terms_and_conditions = 2132020905;
    public static int main_touch_turn_off = 2132020913;
    public static int main_touch_turn_on = 2132020914;
    public static int main_transaction_amount_title = 2132020916;
}
