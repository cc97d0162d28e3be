/*
 * Finds one view of the withdraw account query screen by id, chosen by the index fixed at
 * construction. The views are the scan and clear icons, the account number field, three lists, and
 * the label and containers around them. Each call repeats findViewById, which returns null before
 * the layout is set. The cast throws ClassCastException if the view under that id has a different
 * type.
 */
package app.callback2;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIdRes;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawQueryAccountListActivity;

import kotlin.jvm.functions.Function0;

public final class WithdrawQueryViewFinder implements Function0<Object> {
    public final WithdrawQueryAccountListActivity activity;
    public final int index;

    public WithdrawQueryViewFinder(WithdrawQueryAccountListActivity withdrawQueryAccountListActivity, int index) {
        this.index = index;
        this.activity = withdrawQueryAccountListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            case 0:
                return (IconicsImageView) appCompatActivity.findViewById(ViewIdRes.ivScan);
            case 1:
                return (IconicsImageView) appCompatActivity.findViewById(ViewIdRes.ivClear);
            case 2:
                return (EditText) appCompatActivity.findViewById(ViewIdRes.et_account_no);
            case 3:
                // There are three separate lists: query results here, recent accounts at 4 and
                // nearest at 6, each with its own lookup.
                return (RecyclerView) appCompatActivity.findViewById(ViewIdRes.rvQueryList);
            case 4:
                return (RecyclerView) appCompatActivity.findViewById(ViewIdRes.rvRecentLyList);
            case 5:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_Recent);
            case 6:
                return (RecyclerView) appCompatActivity.findViewById(ViewIdRes.rv_nearest);
            case 7:
                // The nearest and recent sections each have a container apart from their list, at
                // 7 and at the default.
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.ll_nearest);
            default:
                // Index 8, and any index outside 0 to 7, returns the recent container.
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.ll_recently);
        }
    }
}
