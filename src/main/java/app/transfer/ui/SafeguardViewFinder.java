/*
 * Lazy view lookup for the fast-transfer safeguard progress model. invoke() maps the fixed index
 * to a view id, calls findViewById on the model and casts the result to the expected widget type.
 * Indexes 0 to 5 give the apply-refund button, the progress list, the progress container, the tips
 * text, the right arrow icon and the status text.
 */
package app.transfer.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel;

import kotlin.jvm.functions.Function0;

public final class SafeguardViewFinder implements Function0 {
    /**
     * Fixed at construction, so one finder always yields the same widget.
     */
    public final int index;
    public final TransferToFastTransferSafeguardProgressModel model;

    public SafeguardViewFinder(TransferToFastTransferSafeguardProgressModel transferToFastTransferSafeguardProgressModel, int index) {
        this.index = index;
        this.model = transferToFastTransferSafeguardProgressModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // each branch reads a static field so the model class is initialised
        switch (this.index) {
            case 0: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                // The apply-refund button is looked up as a TextView, so a Button subclass in the
                // layout also passes the cast.
                return (TextView) this.model.findViewById(ViewIds.btnApplyRefund);
            }
            case 1: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                return (RecyclerView) this.model.findViewById(ViewIds.rv_progress);
            }
            case 2: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                return (ConstraintLayout) this.model.findViewById(ViewIds.cl_progress);
            }
            case 3: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                return (TextView) this.model.findViewById(ViewIds.tvTips);
            }
            case 4: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                // The cast throws ClassCastException if the view under this id is not an
                // IconicsImageView.
                return (IconicsImageView) this.model.findViewById(ViewIds.iivArrowRight);
            }
            case 5: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                return (TextView) this.model.findViewById(ViewIds.tvStatus);
            }
            // Index 6 and any value outside 0 to 5, negatives included, return the top ImageView.
            default: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                return (ImageView) this.model.findViewById(ViewIds.ivTop);
            }
        }
    }
}
