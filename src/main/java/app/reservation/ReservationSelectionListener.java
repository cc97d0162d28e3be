package app.reservation;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;

import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * One instance can serve as the date listener, the time-quantum listener and the confirm-button
 * listener. All three share the dialog's model.
 */
public final class ReservationSelectionListener implements AppointmentTimeSelectorView.SelectDateListener, AppointmentTimeSelectorView.SelectTimeQuantumListener, P2PButton.OnP2PButtonClickListener {
    public final ReservationTimeDialog dialog;

    public ReservationSelectionListener(ReservationTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView.SelectDateListener
    public void onSelect(long timestamp) {
        ReservationTimeDialog reservationTimeDialog = this.dialog;
        ReservationTimeModel mD = reservationTimeDialog.getMD();
        // Indices 5, 6 and 7 of the delegated property table must stay paired with
        // selectDateStamp, startTimestamp and endTimestamp, here and below.
        mD.selectDateStamp.setValue(mD, ReservationTimeModel.delegatedProperties[5], timestamp);
    }

    @Override
    public void onSelect(long startTime, long endTime) {
        ReservationTimeDialog reservationTimeDialog = this.dialog;
        ReservationTimeModel mD = reservationTimeDialog.getMD();
        ReadWriteProperty readWriteProperty = mD.startTimestamp;
        // Start and end come from the same selection, so they are always stored together.
        readWriteProperty.setValue(mD, ReservationTimeModel.delegatedProperties[6], startTime);
        ReservationTimeModel mD2 = reservationTimeDialog.getMD();
        mD2.endTimestamp.setValue(mD2, ReservationTimeModel.delegatedProperties[7], endTime);
    }

    @Override
    public void onClick() {
        long startTime;
        ReservationTimeDialog reservationTimeDialog = this.dialog;
        Function2 function2 = reservationTimeDialog.mListener;
        ReservationTimeModel mD = reservationTimeDialog.getMD();
        ReadWriteProperty readWriteProperty = mD.startTimestamp;
        KProperty kProperty = ReservationTimeModel.delegatedProperties[6];
        // Values are read back through Number, so any numeric box stored by the delegate works.
        startTime = ((Number) readWriteProperty.getValue(mD, kProperty)).longValue();
        ReservationTimeModel mD2 = reservationTimeDialog.getMD();
        ReadWriteProperty readWriteProperty2 = mD2.endTimestamp;
        KProperty kProperty2 = ReservationTimeModel.delegatedProperties[7];
        long endTime = ((Number) readWriteProperty2.getValue(mD2, kProperty2)).longValue();
        // Sends whatever range was last stored to the dialog's listener. The values are boxed
        // because Function2 takes objects.
        function2.invoke(Long.valueOf(startTime), Long.valueOf(endTime));
    }
}
