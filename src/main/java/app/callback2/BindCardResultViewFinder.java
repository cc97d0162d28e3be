/*
 * Looks up one view of the bind-bank-card result screen with findViewById; the view is chosen by
 * the index fixed at construction. Each call repeats the lookup and returns null if the layout is
 * not set yet or the id is absent.
 */
package app.callback2;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.cash_in.ui.activity.BindBankCardResultActivity;
import com.galviza.jalrevo.cash_in.ui.view.BindBankCardProgressModel;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import kotlin.jvm.functions.Function0;

public final class BindCardResultViewFinder implements Function0<Object> {
    public final BindBankCardResultActivity activity;
    public final int index;

    public BindCardResultViewFinder(BindBankCardResultActivity bindBankCardResultActivity, int index) {
        this.index = index;
        this.activity = bindBankCardResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            case 0:
                // Index 0 returns the view without a cast, so the caller receives a plain View for
                // the two-button result area.
                return appCompatActivity.findViewById(ViewIdRes.result_two_btn_view);
            case 1:
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.ll_order_info);
            case 2:
                // This cast and the others throw ClassCastException if the view found under the id
                // has a different type.
                return (BindBankCardProgressModel) appCompatActivity.findViewById(ViewIdRes.v_progress);
            default:
                // Index 3, and any index outside 0 to 2, yields the header view.
                return (TransactionResultHeaderModel) appCompatActivity.findViewById(ViewIdRes.header_view);
        }
    }
}
