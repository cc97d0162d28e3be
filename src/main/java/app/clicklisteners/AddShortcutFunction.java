/*
 * Looks up one view in the add-shortcut dialog by resource id, picked by the index given at
 * construction. Through Kotlin's Function0, each view reference can be resolved when it is needed.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.dialog.AddShortcutDialog;

import kotlin.jvm.functions.Function0;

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
                return this.dialog.findViewById(R.id.result_right_btn);
            case 1:
                return this.dialog.findViewById(R.id.result_left_btn);
            case 2:
                return this.dialog.findViewById(R.id.ivClose);
            // Index 3 and above, and any negative index, all resolve to the v_temp view.
            default:
                return this.dialog.findViewById(R.id.v_temp);
        }
    }
}
