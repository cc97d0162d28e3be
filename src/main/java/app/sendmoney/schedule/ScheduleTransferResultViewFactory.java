/*
 * Lazy view lookup for the schedule-transfer result activity, where invoke returns one view chosen
 * by the type code. Types 0 and 1 return the right and left result buttons. Types 2 to 4 return
 * the step-3 image, the step-2 dash line and the step-2 image. Type 5 returns the waiting text,
 * and any other value returns the creation-time text. Each call runs findViewById again rather
 * than caching, so the result reflects the activity's current layout.
 */
package app.sendmoney.schedule;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableResultActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class ScheduleTransferResultViewFactory implements Function0 {
    public final int type;
    public final ScheduleTransferForBankUnstableResultActivity activity;

    public ScheduleTransferResultViewFactory(ScheduleTransferForBankUnstableResultActivity scheduleTransferForBankUnstableResultActivity, int type) {
        this.type = type;
        this.activity = scheduleTransferForBankUnstableResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScheduleTransferForBankUnstableResultActivity activity = this.activity;
        // Values 0 to 5 map to named views. Type 6 and above, or any negative value, falls to the
        // default and returns the creation-time text.
        switch (this.type) {
            case 0:
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher = ScheduleTransferForBankUnstableResultActivity.Companion;
                // Casting null succeeds, so a missing view yields null rather than an exception. A
                // view of another class under this id throws ClassCastException.
                return (Button) activity.findViewById(ViewIds.result_right_btn);
            case 1:
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher2 = ScheduleTransferForBankUnstableResultActivity.Companion;
                return (Button) activity.findViewById(ViewIds.result_left_btn);
            case 2:
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher3 = ScheduleTransferForBankUnstableResultActivity.Companion;
                return (ImageView) activity.findViewById(ViewIds.iv_step_3);
            case 3:
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher4 = ScheduleTransferForBankUnstableResultActivity.Companion;
                // The dash line is returned without a cast, as a plain View, so callers get only
                // View methods unless they cast it themselves.
                return activity.findViewById(ViewIds.v_dash_line_step_2);
            case 4:
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher5 = ScheduleTransferForBankUnstableResultActivity.Companion;
                return (ImageView) activity.findViewById(ViewIds.iv_step_2);
            case 5:
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher6 = ScheduleTransferForBankUnstableResultActivity.Companion;
                return (TextView) activity.findViewById(ViewIds.tv_waiting);
            default:
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher7 = ScheduleTransferForBankUnstableResultActivity.Companion;
                // findViewById is called on the activity, so these lookups only find views once
                // its content view has been set.
                return (TextView) activity.findViewById(ViewIds.tv_create_time);
        }
    }
}
