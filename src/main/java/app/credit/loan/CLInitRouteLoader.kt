package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import com.jalrevo.lib.apm.launchcounter.util.postError
import com.jalrevo.lib.apm.launchcounter.util.postSuccess
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.bean.req.OcRouterReq
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

// Initialises the application first; the router list is only loaded when that succeeds.
internal suspend fun CoroutineScope.clInitRouteLoader(vm: OcApplyBaseViewModel, req: OcRouterReq) {
    // Captured once so the success and error paths post to the same notice.
    val applyNotice = vm.applyNotice
    try {
        // Product, source and lock flag come from the router request, so both calls describe one
        // application.
        CLInitReq("OTHER", req.loanProduct, req.applySource, null, req.hadLock).let { clInitReq ->
            val clInit = ApiInstanceHolder.getInstance().service
                .clInitApplyV2(clInitReq)
            if (clInit.isSuccess) {
                val router = ApiInstanceHolder.getInstance().service
                    .getRouterListV2(req)
                // Posted only after the router call returns, so if it throws, applyDocs is never
                // set; a missing applyId posts "".
                vm.applyDocs.postValue(clInit.data?.applyId ?: "")
                postSuccess(applyNotice, router)
            } else {
                // A failed init is posted on the success path, carrying init's code and message.
                OcRouterResp(null).apply {
                    respCode = clInit.respCode
                    respMsg = clInit.respMsg
                }.let { postSuccess(applyNotice, it) }
            }
        }
    } catch (e: Exception) {
        postError(applyNotice, e)
    }
}

/**
 * The first-loan route load as a suspend block; it runs in its own scope. The last argument is
 * the unused completion of the compiled form.
 */
class CLInitRouteLoader(private val req: OcRouterReq, private val vm: OcApplyBaseViewModel, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = coroutineScope { clInitRouteLoader(vm, req) }
}
