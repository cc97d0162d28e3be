/*
 * Exposes one of nine values of a ConfirmLargeAndRecipientInfoDialog as a Kotlin Function0, picked
 * by the type code given at construction. Each invoke calls the matching static provider on the
 * dialog, so the value is fetched at call time and not when this object is built.
 */
package share;

import com.galviza.jalrevo.core.dialog.ConfirmLargeAndRecipientInfoDialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmLargeAndRecipientInfoDialogAction implements Function0 {
    /**
     * Codes 0 to 7 pick the first to eighth provider, and any other value, including a negative
     * one, falls to the ninth.
     */
    public final int type;
    public final ConfirmLargeAndRecipientInfoDialog dialog;

    public ConfirmLargeAndRecipientInfoDialogAction(ConfirmLargeAndRecipientInfoDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (type) {
            case 0:
                return ConfirmLargeAndRecipientInfoDialog.provideFirstValue(dialog);
            case 1:
                return ConfirmLargeAndRecipientInfoDialog.provideSecondValue(dialog);
            case 2:
                return ConfirmLargeAndRecipientInfoDialog.provideThirdValue(dialog);
            case 3:
                return ConfirmLargeAndRecipientInfoDialog.provideFourthValue(dialog);
            case 4:
                return ConfirmLargeAndRecipientInfoDialog.provideFifthValue(dialog);
            case 5:
                return ConfirmLargeAndRecipientInfoDialog.provideSixthValue(dialog);
            case 6:
                return ConfirmLargeAndRecipientInfoDialog.provideSeventhValue(dialog);
            case 7:
                return ConfirmLargeAndRecipientInfoDialog.provideEighthValue(dialog);
            default:
                return ConfirmLargeAndRecipientInfoDialog.provideNinthValue(dialog);
        }
    }
}
