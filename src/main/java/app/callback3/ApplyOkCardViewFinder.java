/*
 * Looks up one child view of a ModelApplyOkCard each time invoke() runs. The index fixed at
 * construction picks the view id: 0 gives tvMessage, 1 tvApply, 2 the viewContainer LabelLayout
 * and 3 tvAmount, and any other index falls back to tvTitle. The result is cast to its widget
 * type.
 */
package app.callback3;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard;
import com.galviza.jalrevo.custom_view.viewholder.LabelLayout;

import kotlin.jvm.functions.Function0;

import app.resources9.CoreResourceRefs;

public final class ApplyOkCardViewFinder implements Function0 {

    public final int index;
    public final ModelApplyOkCard card;

    public ApplyOkCardViewFinder(ModelApplyOkCard modelApplyOkCard, int i10) {
        this.index = i10;
        this.card = modelApplyOkCard;
    }

    @Override
    public final Object invoke() {
        // The card is itself a View, so the search covers only the card's own subtree.
        View view = card;
        switch (index) {
            case 0:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tvMessage);
            case 1:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tvApply);
            case 2:
                return (LabelLayout) view.findViewById(CoreResourceRefs.ViewIds.viewContainer);
            case 3:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tvAmount);
            default:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tvTitle);
        }
    }
}
