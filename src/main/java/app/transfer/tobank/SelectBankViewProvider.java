/*
 * Supplies views and adapters for a SelectBankForToBankActivity as a no-argument function, with
 * the index given at construction choosing what invoke returns. View lookups go through
 * findViewById on each call. The header and adapter cases build new objects instead, so repeated
 * calls with those indexes never return the same instance.
 */
package app.transfer.tobank;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.send_money.adapter.SelectBankTopListAdapter;
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity;
import com.galviza.jalrevo.send_money.ui.view.SideBarView;

import kotlin.jvm.functions.Function0;

public final class SelectBankViewProvider implements Function0 {

    public final int index;
    public final SelectBankForToBankActivity activity;

    public SelectBankViewProvider(SelectBankForToBankActivity selectBankForToBankActivity, int i) {
        this.index = i;
        this.activity = selectBankForToBankActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelectBankForToBankActivity selectBankForToBankActivity = activity;
        // Indexes 0 to 5 give, in order, the side bar, the inflated header, the bank RecyclerView,
        // the search field, the search icon and the title bar.
        switch (index) {
            case 0: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                return (SideBarView) selectBankForToBankActivity.findViewById(ViewIds.side_bar);
            }
            case 1: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                // Inflating with a null parent returns a detached view, and the root layout
                // parameters from the XML are not applied until the view is added to a parent.
                return selectBankForToBankActivity.getLayoutInflater().inflate(LayoutIds.sm_layout_select_bank_for_to_bank_header, null);
            }
            case 2: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                return (RecyclerView) selectBankForToBankActivity.findViewById(ViewIds.bank_rv);
            }
            case 3: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                return (CompatStateEditText) selectBankForToBankActivity.findViewById(ViewIds.search_et);
            }
            case 4: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                return (ImageView) selectBankForToBankActivity.findViewById(ViewIds.search_iv);
            }
            case 5: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                return (PpTitleBar) selectBankForToBankActivity.findViewById(ViewIds.select_bank_title_bar);
            }
            case 6: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                // Index 6 and every other index, such as 7 or -1, each make a new adapter set up
                // with the activity's current dark mode flag.
                return new SelectBankTopListAdapter(selectBankForToBankActivity.isDarkMode());
            }
            default: {
                int defaultValue = SelectBankForToBankActivity.defaultValue;
                return new SelectBankTopListAdapter(selectBankForToBankActivity.isDarkMode());
            }
        }
    }
}
