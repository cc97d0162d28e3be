/*
 * Passes date picks and time-slot picks from DateItemView and TimeItemView items to an
 * AppointmentTimeSelectorView and to its optional listeners.
 */
package app.clicks;

import com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView;
import com.galviza.jalrevo.raldarel.ui.atm.view.DateItemView;
import com.galviza.jalrevo.raldarel.ui.atm.view.TimeItemView;

import java.util.Calendar;

public final class AppointmentTimeListener implements TimeItemView.Listener, DateItemView.Listener {
    public final AppointmentTimeSelectorView selectorView;

    public AppointmentTimeListener(AppointmentTimeSelectorView appointmentTimeSelectorView) {
        this.selectorView = appointmentTimeSelectorView;
    }

    @Override // com.galviza.jalrevo.raldarel.ui.atm.view.DateItemView.Listener
    public void onSelect(Calendar calendar) {
        AppointmentTimeSelectorView appointmentTimeSelectorView = this.selectorView;
        // The check compares references, so a different Calendar holding the same time still
        // counts as a new date, while picking the same instance again does nothing.
        if (appointmentTimeSelectorView.baseDate != calendar) {
            appointmentTimeSelectorView.baseDate = calendar;
            if (appointmentTimeSelectorView.dateListener != null) {
                appointmentTimeSelectorView.dateListener.onSelect(calendar.getTimeInMillis());
            }
            // A new date clears any earlier slot by reporting 0 to 0, and only then runs
            // renderQuantums with baseDate already updated.
            if (appointmentTimeSelectorView.quantumListener != null) {
                appointmentTimeSelectorView.quantumListener.onSelect(0L, 0L);
            }
            appointmentTimeSelectorView.renderQuantums();
        }
    }

    @Override // com.galviza.jalrevo.raldarel.ui.atm.view.TimeItemView.Listener
    public void onSelect(long start, long end) {
        // Slot picks pass through unchanged, and baseDate is not touched.
        if (this.selectorView.quantumListener != null) {
            this.selectorView.quantumListener.onSelect(start, end);
        }
    }
}
