/*
 * Supplies one of two arguments of a biller history fragment, chosen by the tag fixed at
 * construction. Tag 0 yields the history category id as a String, and any other tag yields the
 * page size as an Integer. Both are read from the fragment's arguments each time invoke runs.
 */
package app.billpayment.home;

import android.os.BaseBundle;

import com.galviza.jalrevo.teller.ui.fragment.BaseBillerHistoryFragment;

import kotlin.jvm.functions.Function0;

public final class BillerHistoryArgumentProvider implements Function0 {
    public final int                       tag;
    public final BaseBillerHistoryFragment fragment;

    public BillerHistoryArgumentProvider(BaseBillerHistoryFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int pageSize;
        BaseBillerHistoryFragment baseBillerHistoryFragment = this.fragment;
        switch (tag) {
            // Returns an empty string when the fragment has no arguments or the category key is
            // absent.
            case 0:
                String string;
                int i = BaseBillerHistoryFragment.DEFAULT_VALUE;
                BaseBundle arguments = baseBillerHistoryFragment.getArguments();
                if (arguments != null) {
                    string = arguments.getString("key_history_category_id");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            default:
                int i2 = BaseBillerHistoryFragment.DEFAULT_VALUE;
                BaseBundle arguments2 = baseBillerHistoryFragment.getArguments();
                int i3 = 10;
                if (arguments2 != null) {
                    // Bundle.getInt returns 0 for a missing key, and the check below treats 0 like
                    // any other non-positive size.
                    pageSize = arguments2.getInt("key_history_page_size");
                } else {
                    pageSize = 0;
                }
                // Only a positive stored size is used, and anything else falls back to 10. For
                // example, a stored 25 yields 25, while a missing key or -3 yields 10.
                if (pageSize > 0) {
                    BaseBundle arguments3 = baseBillerHistoryFragment.getArguments();
                    if (arguments3 != null) {
                        i3 = arguments3.getInt("key_history_page_size");
                    }
                    return Integer.valueOf(i3);
                }
                return 10;
        }
    }

}
