/*
 * Turns request states from the privacy account number screen into UI and user-session updates.
 * Each callback receives one state. A loading state opens the loading dialog. An error closes it
 * and shows the message as a toast. A success first updates the shared user from BaseApplication
 * and then writes that user through UserSessionManager.refreshUserCache. After that, case 0
 * refreshes the views and shows a confirmation dialog. Any other case posts a MessageEvent and
 * finishes the activity. Both view and activity are the same screen type.
 */
package account.callbacks

import app.account.res.StringIds
import com.galviza.jalrevo.core.bean.message.MessageEvent
import app.resources9.ResourceIds
import common.AppUtils2 as AppUtils
import app.util.AppCommonUtils

/**
 * Handles request states on the privacy account number screen: case 0 for creating the
 * account number, any other case for changing which number is displayed.
 */
class PrivacySettingResultHandler(
    public val view: com.galviza.jalrevo.account.ui.activity.PrivacyAccountNoSettingsActivity,
    public val activity: com.galviza.jalrevo.account.ui.activity.PrivacyAccountNoSettingsActivity,
    public val caseIndex: Int
) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    /**
     * The cast checks only that value is a ResultState, because the payload type is erased. A
     * caseIndex that does not match the emitted payload fails later, when data is read.
     */
    public override fun invoke(value: Any?): kotlin.Unit {
        when (caseIndex) {
            0 -> {
                val value: com.galviza.jalrevo.core.base.ResultState<com.galviza.jalrevo.core.bean.rsp.CommonStringResult> = value as com.galviza.jalrevo.core.base.ResultState<com.galviza.jalrevo.core.bean.rsp.CommonStringResult>
                if (value is com.galviza.jalrevo.core.base.LoadingState) {
                    // Every later branch calls this again with false first, so each loading call
                    // is paired with a closing call.
                    view.showLoadingDialog(true, true)
                } else if (value is com.galviza.jalrevo.core.base.SuccessResult) {
                    view.showLoadingDialog(false, true)
                    // The user is changed before refreshUserCache, so the cache is written with
                    // the new account number. updateViews runs only after both steps.
                    com.galviza.jalrevo.core.base.BaseApplication.get().getUser().setAccountNumber(value.data.data)
                    app.data.UserSessionManager.refreshUserCache(com.galviza.jalrevo.core.base.BaseApplication.get().getUser())
                    activity.updateViews()
                    // Only the message text, which holds the masked new number, and the confirm
                    // label are supplied. The remaining positional arguments are null, false or 0.
                    AppUtils.createDialog(
                        activity,
                        0, null, null, null, null, null,
                        activity.getString(StringIds.ac_msg_create_account_no,
                            AppCommonUtils.formatPhoneMasked(value.data.data, false)),
                        ResourceIds.core_confirm, null, null, null, null, null, null, false, 0
                    )
                } else if (value is com.galviza.jalrevo.core.base.ErrorResult) {
                    view.showLoadingDialog(false, true)
                    com.galviza.jalrevo.util.ToastUtils.showLong(value.error)
                } else {
                    // Any state other than the three handled ones is rethrown to the caller
                    // instead of being ignored.
                    throw kotlin.NoWhenBranchMatchedException()
                }
            }
            else -> {
                val value: com.galviza.jalrevo.core.base.ResultState<com.galviza.jalrevo.core.bean.CommonBooleanResult> = value as com.galviza.jalrevo.core.base.ResultState<com.galviza.jalrevo.core.bean.CommonBooleanResult>
                if (value is com.galviza.jalrevo.core.base.LoadingState) {
                    view.showLoadingDialog(true, true)
                } else if (value is com.galviza.jalrevo.core.base.SuccessResult) {
                    view.showLoadingDialog(false, true)
                    // checkOne wins if both boxes are checked. A null binding counts as unchecked
                    // because of the == true tests. For example, checkOne checked stores the phone
                    // number, only checkTwo checked stores the account number, and neither stores
                    // "".
                    com.galviza.jalrevo.core.base.BaseApplication.get().getUser().setDisplayAccountNumber(
                        if (activity.binding?.checkOne?.isChecked() == true) {
                            com.galviza.jalrevo.core.base.BaseApplication.get().getUser()?.getPhoneNumber()
                        } else if (activity.binding?.checkTwo?.isChecked() == true) {
                            com.galviza.jalrevo.core.base.BaseApplication.get().getUser()?.getAccountNumber()
                        } else {
                            ""
                        }
                    )
                    app.data.UserSessionManager.refreshUserCache(com.galviza.jalrevo.core.base.BaseApplication.get().getUser())
                    // Posted after the cache refresh, so a subscriber reacting to it can read the
                    // updated user. The activity is closed only after that.
                    org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent(4))
                    activity.finish()
                } else if (value is com.galviza.jalrevo.core.base.ErrorResult) {
                    view.showLoadingDialog(false, true)
                    com.galviza.jalrevo.util.ToastUtils.showLong(value.error)
                } else {
                    throw kotlin.NoWhenBranchMatchedException()
                }
            }
        }
    }
}
