/*
 * Supplies views and helpers for a SelectBankActivity by the index fixed at construction. Indexes
 * 0 to 4 look up the side bar, bank list, search field, search icon and title bar with
 * findViewById; 5 builds a new RecyclerView and any other index a new SelectBankListV2Adapter,
 * both tied to the activity.
 */
package app.send.listeners;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.send_money.adapter.SelectBankListV2Adapter;
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity;
import com.galviza.jalrevo.send_money.ui.view.SideBarView;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class SelectBankViewFinder
implements Function0 {
    public final int index;
    public final SelectBankActivity activity;

    public SelectBankViewFinder(SelectBankActivity selectBankActivity, int n) {
        this.index = n;
        this.activity = selectBankActivity;
    }

    @Override
    public final Object invoke() {
        SelectBankActivity selectBankActivity = this.activity;
        switch (this.index) {
            default: {
                // This branch and index 5 create new objects on every call, unlike the lookups,
                // which return whatever view the layout already holds.
                return new SelectBankListV2Adapter(selectBankActivity);
            }
            case 5: {
                return new RecyclerView(selectBankActivity);
            }
            case 4: {
                return (PpTitleBar)selectBankActivity.findViewById(ViewIds.select_bank_title_bar);
            }
            case 3: {
                return (ImageView)selectBankActivity.findViewById(ViewIds.search_iv);
            }
            case 2: {
                return (CompatStateEditText)selectBankActivity.findViewById(ViewIds.search_et);
            }
            case 1: {
                return (RecyclerView)selectBankActivity.findViewById(ViewIds.bank_rv);
            }
            case 0: 
        }
        return (SideBarView)selectBankActivity.findViewById(ViewIds.side_bar);
    }
}
