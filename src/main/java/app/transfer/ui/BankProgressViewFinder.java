/*
 * Lazy view lookup for the bank-transfer progress model. Each instance is bound to one index, and
 * invoke() maps it to a view id, calls findViewById on the model and casts the result to the
 * widget type that id is expected to hold. Indexes 0 to 4 give the tip text, the early-refund
 * group, its checked label, its title and the tips container.
 */
package app.transfer.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.ui.view.TransferToBankProgressModel;

import kotlin.jvm.functions.Function0;

public final class BankProgressViewFinder implements Function0 {
    /**
     * Fixed at construction, so one finder always returns the same widget; make one finder per
     * view.
     */
    public final int index;
    public final TransferToBankProgressModel model;

    public BankProgressViewFinder(TransferToBankProgressModel transferToBankProgressModel, int index) {
        this.index = index;
        this.model = transferToBankProgressModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // each branch reads a static field so the model class is initialised
        switch (this.index) {
            case 0: {
                Object clinitTrigger = TransferToBankProgressModel.Companion;
                // A null from findViewById passes through the cast unchanged, so callers must
                // handle a view missing from the layout.
                return (TextView) this.model.findViewById(ViewIds.tv_progress_tip);
            }
            case 1: {
                Object clinitTrigger = TransferToBankProgressModel.Companion;
                return (Group) this.model.findViewById(ViewIds.g_early_refund);
            }
            case 2: {
                Object clinitTrigger = TransferToBankProgressModel.Companion;
                return (TextView) this.model.findViewById(ViewIds.tv_early_refund_checked);
            }
            case 3: {
                Object clinitTrigger = TransferToBankProgressModel.Companion;
                return (TextView) this.model.findViewById(ViewIds.tv_early_refund_title);
            }
            case 4: {
                Object clinitTrigger = TransferToBankProgressModel.Companion;
                return (ConstraintLayout) this.model.findViewById(ViewIds.cl_progress_tips);
            }
            // Index 5 and any value outside 0 to 4, negatives included, return the progress
            // RecyclerView.
            default: {
                Object clinitTrigger = TransferToBankProgressModel.Companion;
                return (RecyclerView) this.model.findViewById(ViewIds.rv_progress);
            }
        }
    }
}
