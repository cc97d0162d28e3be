package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcRecommendDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcRecommendDialog dialog;

    public OcRecommendDialogSupplier(OcRecommendDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 pick the first three suppliers; any other value, including 3, 6 or -1,
        // returns supplyFourth, so this switch rejects no index.
        switch (index) {
            case 0:
                return OcRecommendDialog.supplyFirst(dialog);
            case 1:
                return OcRecommendDialog.supplySecond(dialog);
            case 2:
                return OcRecommendDialog.supplyThird(dialog);
            default:
                return OcRecommendDialog.supplyFourth(dialog);
        }
    }
}
