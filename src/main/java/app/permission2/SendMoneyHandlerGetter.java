/*
 * Kotlin Function0 bound to a SendMoneyHandlerHomeDialog and a fixed getterIndex. Invoking it
 * returns one of the dialog's views: 0 is text3, 1 is text2, 2 is text1, 3 is the header, and any
 * other index returns the close view.
 */
package app.permission2;

import com.galviza.jalrevo.ui.dialog.SendMoneyHandlerHomeDialog;

import kotlin.jvm.functions.Function0;

public final class SendMoneyHandlerGetter implements Function0 {
    public final SendMoneyHandlerHomeDialog dialog;
    public final int getterIndex;

    public SendMoneyHandlerGetter(SendMoneyHandlerHomeDialog dialog, int i) {
        this.getterIndex = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.getterIndex) {
            case 0:
                return this.dialog.getText3();
            case 1:
                return this.dialog.getText2();
            case 2:
                return this.dialog.getText1();
            case 3:
                return this.dialog.getHeader();
            default:
                return this.dialog.getClose();
        }
    }
}
