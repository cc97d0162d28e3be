package app.reservation;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog;

import kotlin.jvm.functions.Function0;

import p2pres.ViewResIds;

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
        // close button and 3 the view binder (the dialog's mU). Any other tag builds the time
        // model (the dialog's mD).
        switch (this.tag) {
            case 0:
                return this.dialog.getP2p_confirm();
            case 1:
                return this.dialog.getP2p_time_selector();
            case 2:
                return this.dialog.findViewById(ViewResIds.p2p_close);
            case 3:
                return new ReservationTimeBinder(this.dialog);
            default:
                return new ReservationTimeModel(this.dialog);
        }
    }
}
