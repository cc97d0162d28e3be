package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.AddShortcutDialog;

import kotlin.jvm.functions.Function0;

/**
 * View creation by index: 0 is the right result button, 1 the left, 2 the close icon, and any
 * other value the temp view.
 */
public final class AddShortcutFunction implements Function0 {
    public final int index;

    public final AddShortcutDialog dialog;

    public AddShortcutFunction(AddShortcutDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AddShortcutDialog.createResultRightBtn(this.dialog);
            case 1:
                return AddShortcutDialog.createResultLeftBtn(this.dialog);
            case 2:
                return AddShortcutDialog.createIvCloseView(this.dialog);
            default:
                return AddShortcutDialog.createVTempView(this.dialog);
        }
    }
}
