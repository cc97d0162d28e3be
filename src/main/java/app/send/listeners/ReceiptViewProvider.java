/*
 * Returns one view of TransReceiptActivity, chosen by the position given at construction, each
 * time invoke is called. Positions 0 and 1 give the save and share text views, 2 the receipt type
 * list and 3 the receipt container. Every other value falls through to the share receipt
 * container. Each call does a fresh findViewById, so the result is null if the id is not in the
 * current layout.
 */
package app.send.listeners;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.send_money.ui.activity.TransReceiptActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class ReceiptViewProvider implements Function0 {
    public final int position;
    public final TransReceiptActivity activity;

    public ReceiptViewProvider(TransReceiptActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        // Each cast matches the expected view type; a view with that id but another type would
        // throw ClassCastException.
        switch (position) {
            case 0:
                {
                    TransReceiptActivity.Companion companion = TransReceiptActivity.Companion;
                    return (IconicsTextView) activity.findViewById(ViewIds.saveTv);
                }
            case 1:
                {
                    TransReceiptActivity.Companion companion = TransReceiptActivity.Companion;
                    return (IconicsTextView) activity.findViewById(ViewIds.shareTv);
                }
            case 2:
                {
                    TransReceiptActivity.Companion companion = TransReceiptActivity.Companion;
                    return (RecyclerView) activity.findViewById(ViewIds.rv_receipt_type);
                }
            case 3:
                {
                    TransReceiptActivity.Companion companion = TransReceiptActivity.Companion;
                    return (FrameLayout) activity.findViewById(ViewIds.fl_receipt_container);
                }
            // Negative positions and those above 3 also land here.
            default:
                {
                    TransReceiptActivity.Companion companion = TransReceiptActivity.Companion;
                    return (FrameLayout) activity.findViewById(ViewIds.fl_share_receipt_container);
                }
        }
    }
}
