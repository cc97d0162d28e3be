/*
 * Turns on the auto-transfer setting through the main API, passing 1 and "homepage_pop", then
 * shows a result dialog built from the response. On success the dialog's go button gets
 * AcceptTurnOnSaveClickListener over the same accept dialog. On failure the dialog shows the
 * server's respMsg with a plain ok button. The wrapper class runs this as a suspend block.
 */
package app.permission2

import app.api.MainApiHolder
import app.callback.ActionClickListener2
import app.common.prefs.AppUtils2
import app.resources12.StringResources
import app.resources9.CoreResourceRefs
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.ui.dialog.AcceptTurnOnSaveDialog
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun autoSaveTurnOn(params: AcceptTurnOnSaveDialog) {
    try {
        // Only the network call runs on the IO dispatcher; the code after it resumes on the
        // caller's dispatcher, where the dialogs are created.
        val data = withContext(Dispatchers.IO) {
            val mainService = MainApiHolder.mainService
            mainService.updateAutoTransferConfig(1, "homepage_pop")
        }
        if (data.isSuccess) {
            val context = params.context
            // A missing data or advertMsg becomes an empty body rather than null.
            common.AppUtils2.createDialog(
                context = context,
                titleRes = StringResources.main_cashbox_auto_save_turned_on,
                iconRes = DrawableIds.cv_pay_success_green,
                content = data.data?.advertMsg.orEmpty(),
                positiveTextRes = CoreResourceRefs.core_go,
                positiveListener = AcceptTurnOnSaveClickListener(params, 1),
                closeListener = ActionClickListener2(24)
            )
        } else {
            val context = params.context
            common.AppUtils2.createDialog(
                context = context,
                titleRes = StringResources.main_failed_please_try_again,
                iconRes = DrawableIds.cv_pay_fail,
                content = data.respMsg,
                positiveTextRes = CoreResourceRefs.core_ok,
                positiveListener = ActionClickListener2(24),
                closeListener = ActionClickListener2(24)
            )
        }
        // This runs after either result dialog, so the accept dialog closes in both cases; a
        // thrown exception skips this line and leaves it open.
        params.dismiss()
    } catch (e: Exception) {
        ToastUtils.showLong(CommonUtils.getErrorMessage(e))
    }
}

/**
 * The autoSaveTurnOn request as a suspend block for the view-model launchers.
 */
class AutoSaveTurnOnCoroutine(private val params: AcceptTurnOnSaveDialog) : suspend () -> Any? {
    override suspend fun invoke(): Any? = autoSaveTurnOn(params)
}
