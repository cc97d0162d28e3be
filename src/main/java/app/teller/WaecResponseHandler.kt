/*
 * Handles one untyped response for one of three owners chosen by kind: the WAEC screen's network
 * list, a payment presenter's pre-credit info, or a tier-3 presenter's identity list. Owner and
 * response are cast to the expected types, so a kind paired with the wrong objects throws
 * ClassCastException. The showDialogWhenError flag steers the follow-up UI in each branch.
 */
package app.teller

import app.account.presenter.Tier3Presenter
import app.payment.SelectPaymentPresenter
import com.galviza.jalrevo.account.bean.rsp.IdIdentityListRsp
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract
import com.galviza.jalrevo.teller.bean.WAECOperatorResp
import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity

class WaecResponseHandler(
    private val owner: Any,
    private val showDialogWhenError: Boolean,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        when (kind) {
            0 -> {
                val networkRspList = (response as WAECOperatorResp).data
                (owner as WaecHomeActivity).networkList = networkRspList
                // With the flag set, the fresh list fills and opens the network dialog. Otherwise
                // the activity queries networks again for its network category.
                if (showDialogWhenError) {
                    owner.networkDialog.datas = networkRspList
                    owner.networkDialog.show()
                } else {
                    owner.queryWaecNetworks(owner.networkCategoryId)
                }
            }

            1 -> {
                val record = response as CommonBeanResult<*>
                // Null data leaves both the presenter and its view untouched.
                val info = record.data as OkCardPreCreditInfoRsp?
                if (info != null) {
                    (owner as SelectPaymentPresenter).also {
                        it.okCardPreCreditInfo = info
                        (it.view as SelectPaymentContract.IView?)?.handleOkCardPreCreditInfo(info)
                        // The default method is cleared only when the pre-credit flag is false and
                        // this handler's flag is set.
                        if (!(record.data as OkCardPreCreditInfoRsp).okCardPreCreditFlag && showDialogWhenError) {
                            (it.view as SelectPaymentContract.IView?)?.setDefaultMethod(null)
                        }
                    }

                }
            }

            else -> {
                // Generic types are erased at runtime, so only the CommonListResultV2 class is
                // checked by this cast.
                @Suppress("UNCHECKED_CAST")
                val record = response as CommonListResultV2<IdIdentityListRsp>
                val presenter = owner as Tier3Presenter
                if (record.isSuccess) {
                    (presenter.view as JalreVoLevelUpTier3Contract.View?)?.handleIdIdentityListRsp(record, showDialogWhenError)
                } else {
                    // A failed response without the flag is dropped with no UI.
                    if (showDialogWhenError) {
                        (presenter.view as JalreVoLevelUpTier3Contract.View?)?.showRetryIdentityListDialog(record.respMsg)
                    }
                }
            }
        }

    }
}
