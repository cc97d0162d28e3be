/*
 * Exposes one of six values of a PaymentRewardsDialog as a Kotlin Function0, chosen by the type
 * code. Each invoke calls the matching static provider, so the value is read at call time.
 */
package share;

import com.galviza.jalrevo.core.dialog.PaymentRewardsDialog;

import kotlin.jvm.functions.Function0;

public final class PaymentRewardsDialogAction implements Function0 {
    /**
     * Codes 0 to 4 select the first to fifth provider, and any other value selects the sixth.
     */
    public final int type;
    public final PaymentRewardsDialog dialog;

    public PaymentRewardsDialogAction(PaymentRewardsDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (type) {
            case 0:
                return PaymentRewardsDialog.provideFirstValue(dialog);
            case 1:
                return PaymentRewardsDialog.provideSecondValue(dialog);
            case 2:
                return PaymentRewardsDialog.provideThirdValue(dialog);
            case 3:
                return PaymentRewardsDialog.provideFourthValue(dialog);
            case 4:
                return PaymentRewardsDialog.provideFifthValue(dialog);
            default:
                return PaymentRewardsDialog.provideSixthValue(dialog);
        }
    }
}
