package feeutil;

import android.widget.TextView;

import app.util.CommonUtils;

/**
 * Fee rows of the P2P order detail.
 */
public final class FeeTextUtils {

    private FeeTextUtils() {
    }

    /** The fee as charged, its VAT included (as ModelItemFee shows a fee); the VAT itself goes in the row's tips. */
    public static void setFeeText(long fee, long vat, TextView textView) {
        textView.setText(CommonUtils.formatAmount(fee + vat));
    }
}
