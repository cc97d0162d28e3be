package cashinres;

import com.galviza.jalrevo.R;

public final class CashInLayouts {
    private CashInLayouts() {
    }

    public static final int ci_activity_partner_cash_in_instruction = R.layout.ci_activity_partner_cash_in_instruction;
    public static final int ci_activity_share_account = R.layout.ci_activity_share_account;
    public static final int ci_layout_inter_bank_cash_in_instruction_item = 2131558614;
}
