package billtype;

import com.galviza.jalrevo.core.bean.bill.BillType;
import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog;
import com.galviza.jalrevo.ui.fragment.StatementFragment;

/**
 * The bill type picked in StatementFragment's type dialog: its code becomes the page's search key
 * (null for all types), and the month is loaded again from the first page.
 */
public final class BillTypeCallback implements SelectBillTypeDialog.CallBack {
    public final StatementFragment fragment;

    public BillTypeCallback(StatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(BillType billType) {
        fragment.searchKey = billType == null ? null : billType.type;
        fragment.loadData();
    }
}
