/*
 * Returns one view from an InterBankCashInInstructionActivity as a Kotlin no-argument function,
 * picking the view by the index given at construction. Each invoke runs a fresh findViewById
 * through the AppCompatActivity type, with no caching, so the result reflects whatever content
 * view is set at that moment.
 */
package app.view.binding;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

// Lazy view lookup for the activity; the index picks which view is returned.
public final class InterBankCashInViewFinder implements Function0 {
    public final int index;
    public final InterBankCashInInstructionActivity activity;

    public InterBankCashInViewFinder(InterBankCashInInstructionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        InterBankCashInCompanion companion;
        AppCompatActivity appCompatActivity;
        // Indexes 0 to 5 name a view each; 6 and any other value, negatives included, give the
        // title bar.
        switch (this.index) {
            case 0:
                companion = InterBankCashInInstructionActivity.Companion;
                appCompatActivity = this.activity;
                // Null comes back if the id is absent from the current content view.
                return (RecyclerView) appCompatActivity.findViewById(ViewIdRes.bankList);
            case 1:
                companion = InterBankCashInInstructionActivity.Companion;
                appCompatActivity = this.activity;
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvShare);
            case 2:
                companion = InterBankCashInInstructionActivity.Companion;
                appCompatActivity = this.activity;
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvBeneficiary);
            case 3:
                companion = InterBankCashInInstructionActivity.Companion;
                appCompatActivity = this.activity;
                // The ivCopy view is cast to IconicsTextView, so the layout must declare that type
                // there or the cast throws ClassCastException.
                return (IconicsTextView) appCompatActivity.findViewById(ViewIdRes.ivCopy);
            case 4:
                companion = InterBankCashInInstructionActivity.Companion;
                appCompatActivity = this.activity;
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvAccountNumber);
            case 5:
                companion = InterBankCashInInstructionActivity.Companion;
                appCompatActivity = this.activity;
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_tip);
            default:
                companion = InterBankCashInInstructionActivity.Companion;
                appCompatActivity = this.activity;
                return (PpTitleBar) appCompatActivity.findViewById(ViewIdRes.titleBar);
        }
    }
}
