package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog;

import kotlin.jvm.functions.Function0;

/**
 * Resolves one dialog view for each index from 0 to 5. Any other index resolves the close view, so
 * a wrong index fails silently.
 */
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
                return FasterSendToJalreVoAccountDialog.resolveIicbNotAskingAgain(this.dialog);
            case 1:
                return FasterSendToJalreVoAccountDialog.resolveResultRightBtn(this.dialog);
            case 2:
                return FasterSendToJalreVoAccountDialog.resolveResultLeftBtn(this.dialog);
            case 3:
                return FasterSendToJalreVoAccountDialog.resolveTvPhone(this.dialog);
            case 4:
                return FasterSendToJalreVoAccountDialog.resolveTvName(this.dialog);
            case 5:
                return FasterSendToJalreVoAccountDialog.resolveIvAvatar(this.dialog);
            default:
                return FasterSendToJalreVoAccountDialog.resolveIivClose(this.dialog);
        }
    }
}
