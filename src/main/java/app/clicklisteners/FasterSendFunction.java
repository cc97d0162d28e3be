/*
 * Resolves one view of the faster-send dialog by id on each call, using ViewIds constants rather
 * than the R class. The index fixed at construction decides which view is returned. Callers get an
 * Object and must cast it to the view type they expect.
 */
package app.clicklisteners;

import app.resources12.ViewIds;
import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog;

import kotlin.jvm.functions.Function0;

public final class FasterSendFunction implements Function0 {

    public final int index;

    public final FasterSendToJalreVoAccountDialog dialog;

    public FasterSendFunction(
            FasterSendToJalreVoAccountDialog dialog,
            int i
    ) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(ViewIds.iicb_not_asking_again);
            case 1:
                return this.dialog.findViewById(ViewIds.result_right_btn);
            case 2:
                return this.dialog.findViewById(ViewIds.result_left_btn);
            case 3:
                return this.dialog.findViewById(ViewIds.tv_phone);
            case 4:
                return this.dialog.findViewById(ViewIds.tv_name);
            case 5:
                return this.dialog.findViewById(ViewIds.iv_avatar);
            // Index 6 and any value outside 0 to 5 return the close icon.
            default:
                return this.dialog.findViewById(ViewIds.iiv_close);
        }
    }
}
