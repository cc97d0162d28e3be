/*
 * Serves two roles through Function0 on the protocol screen, picked by the constructor id. Id 0
 * returns the title bar view. Every other id calls checkPlugin on the activity and returns
 * Unit.INSTANCE, Kotlin's value for "no result".
 */
package app.credit.callback2;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import app.resources7.ViewIds;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProtocolViewLookup implements Function0 {
    public final int id;
    public final OcProtocolActivity activity;

    public ProtocolViewLookup(OcProtocolActivity ocProtocolActivity, int id) {
        this.id = id;
        this.activity = ocProtocolActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcProtocolActivity activity = this.activity;
        switch (this.id) {
            case 0:
                return (PpTitleBar) activity.findViewById(ViewIds.protocol_mtb);
            // Id 1 and the default branch do the same thing, so any non-zero id triggers the
            // plugin check.
            case 1:
                activity.checkPlugin();
                return Unit.INSTANCE;
            default:
                activity.checkPlugin();
                return Unit.INSTANCE;
        }
    }
}
