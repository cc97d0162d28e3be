/*
 * Reacts to a dialog being dismissed by running the step selected by action. It covers finishing
 * account screens, forwarding to another listener held strongly or weakly, leaving debugger views,
 * reloading history, refreshing a palm-zone tab, or moving a credit application forward. The
 * activity field's type differs per action, so the caller must pair each action with the matching
 * object, or the cast in that case throws ClassCastException.
 */
package account.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.growingio.android.circler.ThreadSafeTipView;
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp;
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoEntryActivity;
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoResultActivity;
import com.galviza.jalrevo.account.ui.activity.SetTouchIdActivity;
import com.galviza.jalrevo.account.ui.fragment.history.VerifyAccountHistoryFragment;
import com.galviza.jalrevo.account.ui.viewmodel.VerifyAccountHistoryViewModel;
import com.galviza.jalrevo.contacts.ui.activity.LinkFavePersonalInfoActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity;
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2;
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel;

import java.lang.ref.WeakReference;

import util.CommonUtils;
import app.util.AppCommonUtils;

/**
 * Handles a dialog dismissal for the target selected by {@code action}.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object activity;
    public final int action;

    public DialogDismissListener(Object activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public DialogDismissListener(DialogInterface.OnDismissListener proxy) {
        // This constructor always selects case 7, which expects a WeakReference in the activity
        // field.
        this.activity = new WeakReference<>(proxy);
        action = 7;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (action) {
            case 0:
                ((AddUserExtraInfoEntryActivity) activity).finish();
                break;
            case 1:
                // The home navigation is started before the result screen finishes, so leaving the
                // screen does not return to the previous one.
                AppCommonUtils.gotoHome(null);
                ((AddUserExtraInfoResultActivity) activity).finish();
                break;
            case 2:
                SetTouchIdActivity touchIdActivity = (SetTouchIdActivity) activity;
                // In forced-setting mode the preference is left unchanged, but the screen still
                // returns RESULT_OK.
                if (!touchIdActivity.forceSettingMode) {
                    CommonUtils.setTouchIdPayEnabled(true);
                }
                touchIdActivity.setResult(Activity.RESULT_OK);
                touchIdActivity.finish();
                break;
            case 3:
                LinkFavePersonalInfoActivity linkActivity = (LinkFavePersonalInfoActivity) activity;
                linkActivity.setResult(Activity.RESULT_OK);
                linkActivity.finish();
                break;
            case 4:
                ((ThreadSafeTipView.OnExitListener) activity).onExitDebugger();
                break;
            case 5:
                ((com.growingio.android.debugger.ThreadSafeTipView.OnExitListener) activity).onExitDebugger();
                break;
            case 6:
                DialogInterface.OnDismissListener observer = (DialogInterface.OnDismissListener) activity;
                // The strong reference in case 6 may be null; a null listener makes the dismiss a
                // no-op.
                if (observer != null) {
                    observer.onDismiss(dialog);
                }
                break;
            case 7:
                WeakReference<DialogInterface.OnDismissListener> listenerRef =
                        (WeakReference<DialogInterface.OnDismissListener>) activity;
                // The referent is read twice. The first read only decides whether to forward.
                if (listenerRef.get() != null) {
                    listenerRef.get().onDismiss(dialog);
                }
                break;
            case 8:
                VerifyAccountHistoryFragment fragment = (VerifyAccountHistoryFragment) activity;
                VerifyAccountHistoryViewModel verifyAccountHistoryViewModel =
                        fragment.viewModel;
                if (verifyAccountHistoryViewModel != null) {
                    GetSecurityFlowRsp securityFlowRsp = fragment.securityFlow;
                    // A missing security flow sends null for both flowId and mobile rather than
                    // skipping the reload. A missing viewModel skips the reload.
                    verifyAccountHistoryViewModel.loadHistory(
                            securityFlowRsp != null ? securityFlowRsp.flowId : null,
                            securityFlowRsp != null ? securityFlowRsp.mobile : null);
                }
                break;
            case 9:
                int defaultType = HomePalmZoneTabV2.DEFAULT_TYPE;
                HomePalmZoneTabV2 palmZoneTab = (HomePalmZoneTabV2) activity;
                PalmZoneViewModel accountViewModel = palmZoneTab.viewModel;
                if (accountViewModel != null) {
                    // The banner refresh needs the viewModel, but requestTasks below runs either
                    // way.
                    accountViewModel.queryRewardsBanner();
                }

                palmZoneTab.requestTasks();
                break;
            default:
                ((OcApplyBaseActivity) activity).submitNext();
                break;
        }
    }
}
