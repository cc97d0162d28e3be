package csres;

import com.galviza.jalrevo.R;

public final class CsLayouts {
    private CsLayouts() {
    }

    public static final int cs_borrow_day_extended_dialog = R.layout.cs_borrow_day_extended_dialog;
    public static final int cs_cl_result_open_flexi_succ_dialog = 2131559016;
}
