/*
 * Builds a span object for the cash-box auto-save screen when invoked. The action given at
 * construction picks the span type and view tag, and each call creates a new span tied to the
 * activity.
 */
package account.callbacks;

import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity;

import kotlin.jvm.functions.Function0;

import app.account.res.ResourceIds;

public final class CashBoxViewFactory implements Function0 {
    public final EnableCashBoxAutoSaveActivity activity;
    public final int action;

    public CashBoxViewFactory(EnableCashBoxAutoSaveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        EnableCashBoxAutoSaveActivity.Companion companion = EnableCashBoxAutoSaveActivity.Companion;
        // Only action 0 gives a ClickableLinkSpan with ac_view_tag1. Every other value falls
        // through to a TextLinkSpan with ac_view_tag2.
        switch (action) {
            case 0:
                return new ClickableLinkSpan(ResourceIds.ac_view_tag1, activity);
            default:
                return new TextLinkSpan(ResourceIds.ac_view_tag2, activity);
        }
    }
}
