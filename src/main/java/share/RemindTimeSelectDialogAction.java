/*
 * Exposes one of three values of a RemindTimeSelectDialog as a Kotlin Function0. Type 0 reads the
 * first provider, 1 the second and any other value the third, each read when invoked.
 */
package share;

import com.galviza.jalrevo.core.dialog.RemindTimeSelectDialog;

import kotlin.jvm.functions.Function0;

public final class RemindTimeSelectDialogAction implements Function0 {
    public final int type;
    public final RemindTimeSelectDialog dialog;

    public RemindTimeSelectDialogAction(RemindTimeSelectDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (type) {
            case 0:
                return RemindTimeSelectDialog.provideFirstValue(dialog);
            case 1:
                return RemindTimeSelectDialog.provideSecondValue(dialog);
            default:
                return RemindTimeSelectDialog.provideThirdValue(dialog);
        }
    }
}
