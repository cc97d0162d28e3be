package app.managemoneyres;

/**
 * 理财模块字符串 id，与已有 id 类中同名字段取同一个值
 */
public final class MoneyStrings {
    public static int mm_action_exit = 2132020983;
    public static int mm_action_upgrade = 2132020987;
    public static int mm_auto_enable = 2132020994;
    public static int mm_cash_rewards = 2132021025;
    public static int mm_cashbox_withdraw = 2132021039;
    public static int mm_completion_time = 2132021040;
    public static int mm_limit_exceeds = 2132021077;
    public static int mm_plan_jalrevo_balance = 2132021110;
    public static int mm_product_sell_out_desc = 2132021120;
    public static int mm_receive_account = 2132021122;
    public static int mm_saving_auto_renewal_close = 2132021129;
}
