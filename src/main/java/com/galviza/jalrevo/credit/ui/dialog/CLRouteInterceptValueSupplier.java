/*
 * A Kotlin Function0 bound to a CLRouteInterceptDialog that resolves one of nine views, chosen by
 * the constructor's type code, through findViewById against the credit module's R ids. The code
 * and the dialog are final, so an instance always returns the same kind of view, though the lookup
 * is repeated on every call.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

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
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.ivClose);
            case 1:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.tvTitle);
            case 2:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.tvContent);
            case 3:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.layoutBtn);
            case 4:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.tvBtn);
            case 5:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.layoutAccount);
            case 6:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.tvAccount1);
            case 7:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.tvAccount2);
            // Codes 8 and above, and negative codes, all return ivBtnIcon.
            default:
                return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.ivBtnIcon);
        }
    }
}
