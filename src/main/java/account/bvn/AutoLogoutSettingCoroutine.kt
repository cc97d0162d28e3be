/*
 * Applies the user's auto-logout choice from a dialog. The server call runs on the IO dispatcher.
 * On success the choice is tracked, stored for the current user, and the last-pin and leave-app
 * times are reset before an event is posted. A server rejection shows its message, and any
 * exception shows a generic failure toast. The dialog is dismissed in every case, and
 * AutoLogoutSettingCoroutine wraps the same call for launch.
 */
package account.bvn

import app.account.res.StringIds
import app.common.flow.IoDispatcher
import app.common.prefs.AppUtils2
import session.AppStateHolder
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.account.ui.dialog.AutoLogoutOptionDialog
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun setAutoLogout(settingType: Int, dialog: AutoLogoutOptionDialog) {
    try {
        // If the response is not a CommonResult, the cast throws and the failure toast below is
        // shown.
        val result = withContext(IoDispatcher.c) {
            setMemberLabel(settingType)
        } as CommonResult

        if (result.isSuccess) {
            StatisticsUtil.getInstance().trackClickElement(
                "AutoLogoutSetupGuide",
                "SettingType",
                settingType.toString()
            )

            // The phone number prefixes the key so each user keeps a separate setting, e.g. "0801"
            // gives "0801PATTERN_PIN_SETTING".
            SPUtils.getInstance().put(
                "${BaseApplication.getInstance().user.phoneNumber}PATTERN_PIN_SETTING",
                settingType
            )

            val appConfig = AppConfig.getKeyLastPinTime()
            AppUtils2.putIntPref(0, appConfig)

            AppStateHolder.leaveAppTime = 0L
            // The pin type comes from the dialog's checkStatus, not from settingType.
            AppStateHolder.settingPinType = dialog.checkStatus
            CommonUtils.postEventCode(529)
        } else {
            ToastUtils.showLong(result.respMsg)
        }
    } catch (_: Exception) {
        // Reached for any exception from the request or the steps after it, including coroutine
        // cancellation.
        ToastUtils.showLong(
            StringIds.ac_operation_fail.string(dialog.context)
        )
    } finally {
        dialog.dismiss()
    }
}

/**
 * setAutoLogout as a coroutine block for launch. The last argument is the unused completion of
 * the compiled form.
 */
class AutoLogoutSettingCoroutine(
    private val settingType: Int,
    private val dialog: AutoLogoutOptionDialog,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        setAutoLogout(settingType, dialog)
    }
}
