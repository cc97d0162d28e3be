/*
 * Returns the frequency picker's confirm view for index 0, or its cancel view for any other index.
 * The view is looked up by id in the dialog each time invoke runs.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog;

import kotlin.jvm.functions.Function0;

public final class FrequencyPickerFunction implements Function0 {

    public final int index;

    public final FrequencyPickerDialog dialog;

    public FrequencyPickerFunction(FrequencyPickerDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(R.id.tv_confirm);
            default:
                return this.dialog.findViewById(R.id.tv_cancel);
        }
    }
}
