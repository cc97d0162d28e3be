package mainres;

/**
 * main 模块字符串 id，与已有 id 类中同名字段取同一个值
 */
public final class MainStrings {
    public static int main_bank_card_delete_success_text = 2132020571;
    public static int main_commission_cash = 2132020599;
    public static int main_commission_points = 2132020600;
    public static int main_from_jalrevo = 2132020654;
    public static int main_home_finance_tab_corner_icon = 2132020669;
    public static int main_home_invest_tab_corner_slot_id = 2132020670;
    public static int main_merchant_payment = 2132020707;
    public static int main_no_bill_record = 2132020766;
    public static int main_qrcode_save_in = 2132020827;
    public static int main_transaction_location = 2132020919;
}
