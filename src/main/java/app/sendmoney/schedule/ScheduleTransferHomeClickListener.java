/*
 * Click handler for the schedule-transfer home screen, where the type code picks the action. Type
 * 0 opens the beneficiaries list route through ARouter and passes the selected bank's code. Any
 * other type hands off to the activity's validateAmountAndSubmit.
 */
package app.sendmoney.schedule;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity;

public final class ScheduleTransferHomeClickListener implements View.OnClickListener {
    public final int type;
    public final ScheduleTransferForBankUnstableHomeActivity activity;

    public ScheduleTransferHomeClickListener(ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity, int type) {
        this.type = type;
        this.activity = scheduleTransferForBankUnstableHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScheduleTransferForBankUnstableHomeActivity activity = this.activity;
        switch (this.type) {
            case 0:
                int flag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                Postcard build = ARouter.getInstance().build("/sm/schedule_transfer_for_bank_unstable_beneficiaries_list");
                BankInfo bankInfo = activity.selectedBank;
                // With no bank selected, extra_data is sent as null instead of skipping the route.
                // 103 is passed to navigation as the request code, so the activity can tell this
                // screen's result apart from others.
                build.withString("extra_data", bankInfo != null ? bankInfo.bankCode : null).navigation(activity, 103);
                break;
            default:
                int flag2 = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                activity.validateAmountAndSubmit();
                break;
        }
    }
}
