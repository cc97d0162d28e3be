/*
 * Returns one view of the schedule transfer create activity on each call, chosen by type, acting
 * as a no-argument Kotlin function. Each call runs findViewById on the activity again, so it finds
 * a view only once the content view holds that id and returns null otherwise. The result is typed
 * Object, so callers cast it to the class named in the matching case.
 */
package app.dispatch3;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.form.PpFormVertical;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one view of the schedule transfer screen; {@code type} selects which one.
 */
public final class ScheduleTransferViewFinder implements Function0 {
    /**
     * Values 0 through 11 each pick one id; any other value, negative ones included, yields the
     * add-note button.
     */
    public final int type;
    public final ScheduleTransferCreateActivity activity;

    public ScheduleTransferViewFinder(ScheduleTransferCreateActivity scheduleTransferCreateActivity, int type) {
        this.type = type;
        this.activity = scheduleTransferCreateActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Widened to AppCompatActivity only to call findViewById, which searches the activity's
        // whole content view.
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.type) {
            case 0: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                // The cast throws ClassCastException if the id resolves to a view of another
                // class; a null result passes the cast unchanged.
                return (TextView) appCompatActivity.findViewById(ViewIds.tv_create_order);
            }
            case 1: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                // The note id resolves to the form widget, not a plain edit text.
                return (PpFormVertical) appCompatActivity.findViewById(ViewIds.et_note);
            }
            case 2: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                // The amount field is the widget type that takes
                // PpAmountEditText.OnTextInputListener callbacks such as AmountInputListener.
                return (PpAmountEditText) appCompatActivity.findViewById(ViewIds.et_transfer_money);
            }
            case 3: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (TextView) appCompatActivity.findViewById(ViewIds.tv_nont_verified);
            }
            case 4: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (TextView) appCompatActivity.findViewById(ViewIds.tv_info);
            }
            case 5: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (ImageView) appCompatActivity.findViewById(ViewIds.iv_relationship);
            }
            case 6: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (TextView) appCompatActivity.findViewById(ViewIds.tv_name);
            }
            case 7: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (ImageView) appCompatActivity.findViewById(ViewIds.iv_avatar);
            }
            case 8: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (TextView) appCompatActivity.findViewById(ViewIds.tv_agreement);
            }
            case 9: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                // Returned as the IconicsCheckBox type, a check box from the iconics library.
                return (IconicsCheckBox) appCompatActivity.findViewById(ViewIds.cb_agreement);
            }
            case 10: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                // Returned uncast beyond RecyclerView; any adapter setup happens outside this
                // finder.
                return (RecyclerView) appCompatActivity.findViewById(ViewIds.rv_payment_method);
            }
            case 11: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (RadioGroup) appCompatActivity.findViewById(ViewIds.rg_period);
            }
            // Catches 12 and every other unlisted value, so an out-of-range type returns the
            // add-note button instead of failing.
            default: {
                int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
                return (Button) appCompatActivity.findViewById(ViewIds.btn_add_note);
            }
        }
    }
}
