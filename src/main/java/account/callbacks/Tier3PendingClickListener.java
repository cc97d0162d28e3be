/*
 * Click listener for the Tier 3 pending screen, with the action value picking the button. Action 0
 * is the main button. If preCheckRsp reports a failed application, it tracks a resubmit click,
 * calls applyTier3 with realNameAuthRsp and finishes. Otherwise it tracks an address-submit click
 * and just finishes. Action 1 tracks an email click and opens "/settings/verify-email/home". Any
 * other action opens the application detail screen for lastApplyOrder, but only when both
 * preCheckRsp and lastApplyOrder are non-null.
 */
package account.callbacks;

import android.view.View;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp;
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp;
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3ApplicationDetailActivity;
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3PendingActivity;

public final class Tier3PendingClickListener implements View.OnClickListener {
    public final int action;
    public final JalreVoTier3PendingActivity activity;

    @Override
    public final void onClick(View view) {
        PreCheckApplyTier3Rsp preCheckApplyTier3Rsp;
        Tier3ApplyStatusRsp tier3ApplyStatusRsp;
        JalreVoTier3PendingActivity pendingActivity;
        PreCheckApplyTier3Rsp preCheckApplyTier3Rsp2;
        switch (action) {
            case 0:
                pendingActivity = activity;
                preCheckApplyTier3Rsp2 = pendingActivity.preCheckRsp;
                // A null preCheckRsp takes the else branch, so the screen still finishes with the
                // address-submit event.
                if (preCheckApplyTier3Rsp2 != null && preCheckApplyTier3Rsp2.isApplyFailed()) {
                    StatisticsUtil.getInstance().trackClick("KYC_KycResubmitVerify_Click");
                    preCheckApplyTier3Rsp = pendingActivity.preCheckRsp;
                    // The field is read and null-checked again before use.
                    if (preCheckApplyTier3Rsp != null) {
                        preCheckApplyTier3Rsp.applyTier3(pendingActivity.realNameAuthRsp);
                    }
                    // The screen finishes after the resubmit starts, whatever applyTier3 does.
                    pendingActivity.finish();
                } else {
                    StatisticsUtil.getInstance().trackClick("KYC_AddressSubmit_Click");
                    pendingActivity.finish();
                }
                return;
            case 1:
                pendingActivity = activity;
                JalreVoTier3PendingActivity.Companion companion = JalreVoTier3PendingActivity.Companion;
                StatisticsUtil.getInstance().trackClick("KycEmailClick");
                AppCommonUtils.openUrl("/settings/verify-email/home");
                return;
            default:
                pendingActivity = activity;
                preCheckApplyTier3Rsp2 = pendingActivity.preCheckRsp;
                // With no pre-check data or no last order, the click does nothing.
                if (preCheckApplyTier3Rsp2 != null) {
                    tier3ApplyStatusRsp = preCheckApplyTier3Rsp2.lastApplyOrder;
                    if (tier3ApplyStatusRsp != null) {
                        JalreVoTier3ApplicationDetailActivity.Companion.start(pendingActivity, tier3ApplyStatusRsp);
                    }
                }
                return;
        }
    }

    public Tier3PendingClickListener(JalreVoTier3PendingActivity jalreVoTier3PendingActivity, int i) {
        this.action = i;
        this.activity = jalreVoTier3PendingActivity;
    }
}
