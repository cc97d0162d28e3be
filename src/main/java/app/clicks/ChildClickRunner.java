/*
 * Runnable that simulates a tap on the selector's date list: childIndex 0 clicks the first child
 * of dateContainer, and any other value clicks the second. That child must exist, or getChildAt
 * returns null and the call throws NullPointerException.
 */
package app.clicks;

import com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView;

public final class ChildClickRunner implements Runnable {
    public final int childIndex;
    public final AppointmentTimeSelectorView selectorView;

    public ChildClickRunner(AppointmentTimeSelectorView appointmentTimeSelectorView, int childIndex) {
        this.childIndex = childIndex;
        this.selectorView = appointmentTimeSelectorView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.childIndex) {
            case 0:
                this.selectorView.dateContainer.getChildAt(0).performClick();
                return;
            default:
                this.selectorView.dateContainer.getChildAt(1).performClick();
                return;
        }
    }
}
