/*
 * Supplier that returns one child view of an OK card, chosen by the type fixed at construction;
 * each invoke repeats the findViewById search.
 */
package app.credit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.view.OcModelOkCard;

import kotlin.jvm.functions.Function0;

public final class OkCardViewLookup implements Function0<Object> {
    public final int type;
    public final OcModelOkCard card;

    public OkCardViewLookup(OcModelOkCard ocModelOkCard, int i) {
        this.type = i;
        this.card = ocModelOkCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = OcModelOkCard.defaultValue;
        OcModelOkCard ocModelOkCard = this.card;
        // Type 0 gives the info ImageView and type 8 the top Group, while 1 to 7 and 9 give
        // TextViews. Any other int, such as 10 or -1, falls to the second amount TextView.
        switch (this.type) {
            case 0:
                // An id missing from the card yields null rather than an exception.
                return (ImageView) ocModelOkCard.findViewById(ViewIds.ivInfo);
            case 1:
                return (TextView) ocModelOkCard.findViewById(ViewIds.tvAction);
            case 2:
                return (TextView) ocModelOkCard.findViewById(ViewIds.main_installment_label_tv);
            case 3:
                return (TextView) ocModelOkCard.findViewById(ViewIds.discount_tv);
            case 4:
                return (TextView) ocModelOkCard.findViewById(ViewIds.tvTotalCredit);
            case 5:
                return (TextView) ocModelOkCard.findViewById(ViewIds.tvAmount1);
            case 6:
                return (TextView) ocModelOkCard.findViewById(ViewIds.tvCardState);
            case 7:
                return (TextView) ocModelOkCard.findViewById(ViewIds.tvTitle1);
            case 8:
                // A Group returned here controls the visibility of the views it references in the
                // layout.
                return (Group) ocModelOkCard.findViewById(ViewIds.topGroup);
            case 9:
                return (TextView) ocModelOkCard.findViewById(ViewIds.tvState);
            default:
                return (TextView) ocModelOkCard.findViewById(ViewIds.tvAmount2);
        }
    }
}
