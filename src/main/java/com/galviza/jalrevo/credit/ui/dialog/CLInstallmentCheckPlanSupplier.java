/*
 * Looks up one view of CLInstallmentCheckPlanDialog per instance, chosen by the index fixed at
 * construction. Index 0 gives the subtitle, 1 the repayment guide view, 2 the action button, 3 the
 * dual-button row, 4 the last button and 5 the next button. The findViewById lookup runs again on
 * every invoke call rather than being cached.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class CLInstallmentCheckPlanSupplier implements Function0<Object> {
    public final int index;
    public final CLInstallmentCheckPlanDialog dialog;

    public CLInstallmentCheckPlanSupplier(CLInstallmentCheckPlanDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(app.res.ids2.IdResources.tvSubtitle);
            case 1:
                return dialog.findViewById(app.res.ids2.IdResources.vpRepaymentGuide);
            case 2:
                return dialog.findViewById(app.res.ids2.IdResources.btnAction);
            case 3:
                return dialog.findViewById(app.res.ids2.IdResources.llDualButtons);
            case 4:
                return dialog.findViewById(app.res.ids2.IdResources.btnLast);
            case 5:
                return dialog.findViewById(app.res.ids2.IdResources.btnNext);
            // Any index from 6 up returns a three-element list of the dot0, dot1 and dot2 views,
            // in that order, rather than a single view, so a caller using this index must treat
            // the result as a List.
            default:
                return java.util.Arrays.asList(dialog.findViewById(app.res.ids2.IdResources.dot0),
                        dialog.findViewById(app.res.ids2.IdResources.dot1),
                        dialog.findViewById(app.res.ids2.IdResources.dot2));
        }
    }
}
