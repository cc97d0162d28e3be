/*
 * Maps an index to one of seven views inside a FlexiCash unfreeze item and fetches it with
 * findViewById. Nothing is cached, so each invoke call repeats the lookup against the item's
 * current hierarchy and may return null if the id is not present there.
 */
package app.api.calls;

import android.view.View;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.viewmodel.FlexiCashUnfreezeItem;

import kotlin.jvm.functions.Function0;

// Lazily resolves a child view of the FlexiCash unfreeze item, selected by index.
public final class FlexiCashViewLookup implements Function0 {
    /**
     * Values 0 to 5 select rtvApplyForUnfree, tvPaymentDate, tvFrozenReason, tvFlexiBalanceAmount,
     * ivHelp and tvCreditLimit in that order; any other value gets ivFlexiLogo.
     */
    public final int index;
    public final FlexiCashUnfreezeItem item;

    public FlexiCashViewLookup(FlexiCashUnfreezeItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Object result;
        View view;
        switch (index) {
            case 0:  {
                int style = FlexiCashUnfreezeItem.DEFAULT_STYLE;
                // The item must itself be a View, otherwise this cast throws ClassCastException.
                view = (View) item;
                result = view.findViewById(ViewIds.rtvApplyForUnfree);
                return result;
            } case 1:  {
                int style = FlexiCashUnfreezeItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.tvPaymentDate);
                return result;
            } case 2:  {
                int style = FlexiCashUnfreezeItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.tvFrozenReason);
                return result;
            } case 3:  {
                int style = FlexiCashUnfreezeItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.tvFlexiBalanceAmount);
                return result;
            } case 4:  {
                int style = FlexiCashUnfreezeItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.ivHelp);
                return result;
            } case 5:  {
                int style = FlexiCashUnfreezeItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.tvCreditLimit);
                return result;
            } default:  {
                int style = FlexiCashUnfreezeItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.ivFlexiLogo);
                return result;
            }
        }
    }
}
