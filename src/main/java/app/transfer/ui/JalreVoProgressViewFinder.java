/*
 * Lazy view lookup for the transfer progress view. invoke() maps the fixed index to a view id,
 * calls findViewById on the view and casts the result to the expected widget type. Indexes 0 to 2
 * give the tip text, the progress list and the question icon.
 */
package app.transfer.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.send_money.ui.view.TransferToJalreVoProgressView;

import kotlin.jvm.functions.Function0;

public final class JalreVoProgressViewFinder implements Function0 {
    /**
     * Fixed at construction, so one finder always returns the same widget.
     */
    public final int index;
    public final TransferToJalreVoProgressView view;

    public JalreVoProgressViewFinder(TransferToJalreVoProgressView transferToJalreVoProgressView, int index) {
        this.index = index;
        this.view = transferToJalreVoProgressView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // each branch reads a static field so the view class is initialised
        switch (this.index) {
            case 0: {
                Object clinitTrigger = TransferToJalreVoProgressView.Companion;
                return (TextView) this.view.findViewById(ViewIds.tv_progress_tip);
            }
            case 1: {
                Object clinitTrigger = TransferToJalreVoProgressView.Companion;
                return (RecyclerView) this.view.findViewById(ViewIds.rv_progress);
            }
            case 2: {
                Object clinitTrigger = TransferToJalreVoProgressView.Companion;
                // If the layout holds a plain ImageView under this id, the cast throws
                // ClassCastException instead of returning it.
                return (IconicsImageView) this.view.findViewById(ViewIds.iv_question);
            }
            // Index 3 and any value outside 0 to 2 return the top TextView.
            default: {
                Object clinitTrigger = TransferToJalreVoProgressView.Companion;
                return (TextView) this.view.findViewById(ViewIds.tv_top);
            }
        }
    }
}
