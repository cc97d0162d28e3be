package app.reservation;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog;

import kotlin.jvm.functions.Function0;

public final class ReservationTimeProvider implements Function0 {
    public final ReservationTimeDialog dialog;
    public final int                   tag;

    public ReservationTimeProvider(ReservationTimeDialog dialog, int tag) {
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Each tag resolves one dialog member: 0 the confirm button, 1 the time selector, 2 the
        // close button and 3 the unit model. Any other tag builds the range model.
        switch (this.tag) {
            case 0:
                return ReservationTimeDialog.findConfirmButton(this.dialog);
            case 1:
                return ReservationTimeDialog.findTimeSelector(this.dialog);
            case 2:
                return ReservationTimeDialog.findCloseButton(this.dialog);
            case 3:
                return ReservationTimeDialog.createUnitModel(this.dialog);
            default:
                return ReservationTimeDialog.createRangeModel(this.dialog);
        }
    }
}
