package credit.router

import com.galviza.jalrevo.credit.bean.resp.CLInitResp

/**
 * The two steps of the credit apply init chain on [CreditRouterManager], chosen by kind:
 * 0 = keep the init answer's apply info on the manager (applyId, scene type and the result URLs),
 * 1 = request the route list for the applyId the init answer carries.
 */
class CreditApplyFunction(private val manager: CreditRouterManager, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val resp = value as CLInitResp
        val data = resp.data
        return when (kind) {
            0 -> {
                manager.applyId = data?.applyId
                manager.sceneType = data?.sceneType
                manager.successUrl = data?.successUrl
                manager.pendingUrl = data?.pendingUrl
                manager.errorUrl = data?.errorUrl
                Unit
            }
            else -> manager.routerListObservable(manager.loanProduct, manager.source, data?.applyId)
        }
    }
}
