/*
 * Forwards the reservation dialog's picker events into the dialog's time model and hands the
 * chosen range to the dialog's listener. Date and time-range selections only record timestamps.
 * The confirm click reads the stored start and end back from the model and passes them on as Long
 * values.
 */
package app.reservation;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;

import kotlin.jvm.functions.Function2;

public final class ReservationSelectionListener implements AppointmentTimeSelectorView.SelectDateListener, AppointmentTimeSelectorView.SelectTimeQuantumListener, P2PButton.OnP2PButtonClickListener {
    public final ReservationTimeDialog dialog;

    public ReservationSelectionListener(ReservationTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView.SelectDateListener
    public void onSelect(long timestamp) {
        ReservationTimeDialog reservationTimeDialog = this.dialog;
        ReservationTimeModel mD = reservationTimeDialog.getMD();
        mD.setSelectDateStamp(timestamp);
    }

    @Override
    public void onSelect(long startTime, long endTime) {
        ReservationTimeDialog reservationTimeDialog = this.dialog;
        ReservationTimeModel mD = reservationTimeDialog.getMD();
        mD.setStartTimestamp(startTime);
        ReservationTimeModel mD2 = reservationTimeDialog.getMD();
        mD2.setEndTimestamp(endTime);
    }

    @Override
    public void onClick() {
        long startTime;
        ReservationTimeDialog reservationTimeDialog = this.dialog;
        Function2 function2 = reservationTimeDialog.mListener;
        ReservationTimeModel mD = reservationTimeDialog.getMD();
        startTime = mD.getStartTimestamp();
        ReservationTimeModel mD2 = reservationTimeDialog.getMD();
        long endTime = mD2.getEndTimestamp();
        function2.invoke(Long.valueOf(startTime), Long.valueOf(endTime));
    }
}
