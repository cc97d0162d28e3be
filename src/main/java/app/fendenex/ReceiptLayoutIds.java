package app.fendenex;

import com.galviza.jalrevo.R;

public final class ReceiptLayoutIds {
    private ReceiptLayoutIds() {
    }

    public static final int cm_transaction_receipt_item = R.layout.cm_transaction_receipt_item;
    public static final int cm_transaction_receipt_item_double = R.layout.cm_transaction_receipt_item_double;
}
