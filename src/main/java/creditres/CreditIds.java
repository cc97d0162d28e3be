package creditres;

import com.galviza.jalrevo.R;

public final class CreditIds {
    private CreditIds() {
    }

    public static final int sad_total_label = R.id.sad_total_label;
    public static final int tv_bill_amount = R.id.tv_bill_amount;
    public static final int tv_bill_detail = R.id.tv_bill_detail;
    public static final int tv_bill_title = R.id.tv_bill_title;
    public static final int tv_cl_extend_label = R.id.tv_cl_extend_label;
    public static final int tv_label_divider = R.id.tv_label_divider;
    public static final int tv_paidOff = R.id.tv_paidOff;
    public static final int tv_repay = R.id.tv_repay;
    public static final int tv_repayment_date = R.id.tv_repayment_date;
    public static final int tv_view = 2131368890;
}
