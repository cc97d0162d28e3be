/*
 * One-argument Kotlin callback bound to the schedule edit fragment, with actionId choosing how to
 * treat the argument. Id 0 expects a ScheduleTopUpConfigInfoBean and writes its notes into the
 * binding's title text. Any other id expects a List and passes it to updateRewardsRates. Both
 * paths return Unit.
 */
package airtime.topup;

import android.widget.TextView;

import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpConfigInfoBean;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment;
import com.galviza.jalrevo.teller.databinding.QtFragmentAirtimeScheduleTaskEditBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduleEditTaskLambda implements Function1 {
    public final int actionId;
    public final ScheduleTopUpEditTaskFragment fragment;

    public ScheduleEditTaskLambda(ScheduleTopUpEditTaskFragment scheduleTopUpEditTaskFragment, int i2) {
        this.actionId = i2;
        this.fragment = scheduleTopUpEditTaskFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView textView;
        switch (this.actionId) {
            case 0:
                // An argument of another type throws ClassCastException here, and the same holds
                // for the List cast below.
                ScheduleTopUpConfigInfoBean scheduleTopUpConfigInfoBean = (ScheduleTopUpConfigInfoBean) obj;
                QtFragmentAirtimeScheduleTaskEditBinding qtFragmentAirtimeScheduleTaskEditBinding = this.fragment.binding;
                // If there is no binding or no title view, the notes are dropped silently.
                if (!(qtFragmentAirtimeScheduleTaskEditBinding == null || (textView = qtFragmentAirtimeScheduleTaskEditBinding.titleText) == null)) {
                    textView.setText(scheduleTopUpConfigInfoBean.getNotes());
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                this.fragment.updateRewardsRates(list);
                return Unit.INSTANCE;
        }
    }
}
