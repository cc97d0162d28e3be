package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of nine dialog views by type, with 0 to 7 matched explicitly. Each invoke repeats
 * the lookup.
 */
public final class CLRouteInterceptValueSupplier implements Function0 {
    public final int type;
    public final CLRouteInterceptDialog dialog;

    public CLRouteInterceptValueSupplier(CLRouteInterceptDialog cLRouteInterceptDialog, int i) {
        this.type = i;
        this.dialog = cLRouteInterceptDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return CLRouteInterceptDialog.findIvClose(this.dialog);
            case 1:
                return CLRouteInterceptDialog.findTvTitle(this.dialog);
            case 2:
                return CLRouteInterceptDialog.findTvContent(this.dialog);
            case 3:
                return CLRouteInterceptDialog.findLayoutBtn(this.dialog);
            case 4:
                return CLRouteInterceptDialog.findTvBtn(this.dialog);
            case 5:
                return CLRouteInterceptDialog.findLayoutAccount(this.dialog);
            case 6:
                return CLRouteInterceptDialog.findTvAccount1(this.dialog);
            case 7:
                return CLRouteInterceptDialog.findTvAccount2(this.dialog);
            // Type 8 and every other unmatched value return the button icon.
            default:
                return CLRouteInterceptDialog.findIvBtnIcon(this.dialog);
        }
    }
}
