package coreres;

import com.galviza.jalrevo.R;

public final class CoreIdRes {
    private CoreIdRes() {
    }

    public static final int atua_coupon_text_tv = 2131362187;
    public static final int cdspm_add_bank_card = 2131362683;
    public static final int cdspm_close_iv = 2131362684;
    public static final int cdspm_rcv = 2131362685;
    public static final int cdspm_title_tv = 2131362686;
    public static final int clickView = R.id.clickView;
    public static final int cmoai_VAT_tv = R.id.cmoai_VAT_tv;
    public static final int cmoai_fee_tv = R.id.cmoai_fee_tv;
    public static final int cmoai_total_amount_tv = R.id.cmoai_total_amount_tv;
    public static final int cmup_databouns_unused_tv = R.id.cmup_databouns_unused_tv;
    public static final int cmup_databouns_used_ll = R.id.cmup_databouns_used_ll;
    public static final int cmup_money_num_tv = 2131363055;
    public static final int cmup_money_sign_tv = 2131363056;
    public static final int cmup_point_num_tv = 2131363057;
    public static final int cmup_switch = 2131363061;
    public static final int cmup_tips_iv = 2131363062;
    public static final int rvCoupons = R.id.rvCoupons;
    public static final int tv_arrow_right = 2131368527;
}
