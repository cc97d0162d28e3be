/*
 * Looks up one view of the repaid-list screen on each invoke, from the index set at construction.
 * Index 0 gives the bill-history recycler view, 1 the title text, and any other value the title
 * bar. Each result is cast to its expected widget type and is null if the layout lacks that id.
 */
package app.credit.callback2;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepaidListActivity;

import kotlin.jvm.functions.Function0;

public final class RepaidListViewFinder implements Function0 {
    public final int index;
    public final OcRepaidListActivity activity;

    public RepaidListViewFinder(OcRepaidListActivity ocRepaidListActivity, int index) {
        this.index = index;
        this.activity = ocRepaidListActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                return (PpTitleBar)appCompatActivity.findViewById(ViewIds.oc_repaid_mtb);
            }
            case 1: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_repaid_title_tv);
            }
            case 0: 
        }
        return (RecyclerView)appCompatActivity.findViewById(ViewIds.oc_bill_history_rv);
    }
}
