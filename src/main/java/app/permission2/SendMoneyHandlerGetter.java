package app.permission2;

import com.galviza.jalrevo.ui.dialog.SendMoneyHandlerHomeDialog;

import kotlin.jvm.functions.Function0;

/**
 * 0 text3, 1 text2, 2 text1, 3 header, any other value the close view. The text views are in
 * reverse order.
 */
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
                return SendMoneyHandlerHomeDialog.accessText3(this.dialog);
            case 1:
                return SendMoneyHandlerHomeDialog.accessText2(this.dialog);
            case 2:
                return SendMoneyHandlerHomeDialog.accessText1(this.dialog);
            case 3:
                return SendMoneyHandlerHomeDialog.accessHeader(this.dialog);
            default:
                return SendMoneyHandlerHomeDialog.accessClose(this.dialog);
        }
    }
}
