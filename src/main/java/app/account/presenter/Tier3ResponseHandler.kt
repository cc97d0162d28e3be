/*
 * Dispatches results of Tier3Presenter requests to JalreVoLevelUpTier3Contract.View by kind. Kind
 * 0 is member info, 1 the latest bill order, 2 a NIN photo result, and 3 a NIN photo failure,
 * while any other value is the Tier 3 application result. Kinds 0 and 1 forward data only when
 * isSuccess is true, and the others pass the result through for the view to inspect.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.rsp.LatestBillerOrderDetailRsp
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.util.ToastUtils

// kind selects which presenter request this callback handles.
class Tier3ResponseHandler(
    val presenter: Tier3Presenter,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val r = result as CommonBeanResult<MemberInfo?>
                // A failed response is dropped without any message, and a successful one with null
                // data is skipped too.
                if (r.isSuccess) {
                    val view = presenter.view as JalreVoLevelUpTier3Contract.View?
                    r.data?.let { view?.handleMemberInfo(it) }
                }
            }

            1 -> {
                val r = result as CommonBeanResult<LatestBillerOrderDetailRsp?>
                if (r.isSuccess) {
                    val view = presenter.view as JalreVoLevelUpTier3Contract.View?
                    view?.handleLatestBillOrder(r.data as LatestBillerOrderDetailRsp?)
                }
            }

            2 -> {
                val r = result as CommonResult
                val view = presenter.view as JalreVoLevelUpTier3Contract.View?
                view?.handleApplyNinPhotoResult(r)
            }

            3 -> {
                // In this branch the result is an error message rather than a response bean. The
                // view gets null, the same signal getCustomerDetailEnsure sends for a missing URL,
                // and then the message is shown as a toast.
                val error = result as String?
                val view = presenter.view as JalreVoLevelUpTier3Contract.View?
                view?.handleApplyNinPhotoResult(null)
                ToastUtils.showLong(error)
            }

            else -> {
                // Whether or not the submission succeeded, the whole bean goes to the view.
                val r = result as CommonBeanResult<*>
                val view = presenter.view as JalreVoLevelUpTier3Contract.View?
                view?.handleApplicationResult(r)
            }
        }
    }
}
