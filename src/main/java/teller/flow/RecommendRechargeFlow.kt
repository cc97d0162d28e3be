/*
 * Decides whether a requested biller and payment item can still be offered, and emits exactly one
 * result before returning. Categories "8" and "24" use the betting biller list and others the list
 * for their category. A missing list, or a biller that is absent or whose status is not 1, yields
 * an error result. Otherwise the item is checked, and for three check codes a recommended item is
 * queried instead.
 */
package teller.flow

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CheckPaymentItemReq
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.QueryRecommendReq
import com.galviza.jalrevo.teller.bean.QueryRecommendRsp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder

internal suspend fun FlowCollector<CommonResult>.recommendRechargeFlow(req: QueryRecommendReq) {
    val api = TellerApiHolder.apiClient.service as IApiTellerService
    val billerList: List<BillerListItemBean>?
    val billerCode: String
    val billerMsg: String
    // The constant-first comparison sends a null categoryId to the else branch without throwing.
    if ("8" == req.categoryId || "24" == req.categoryId) {
        val result = api.getBettingBillerList()
        billerList = result.data?.allBillers
        billerCode = result.respCode
        billerMsg = result.respMsg
    } else {
        val billerListRsp = api.getBillerListByNew(req.categoryId)
        billerList = billerListRsp.data
        billerCode = billerListRsp.respCode
        billerMsg = billerListRsp.respMsg
    }

    // A null list passes on the list call's own code and message.
    if (billerList == null) {
        emit(QueryRecommendRsp().apply {
            respCode = billerCode
            respMsg = billerMsg
        })
        return
    }

    // A null biller id never matches, so a request with a null billerId always falls into the
    // unavailable path.
    val matchedBiller = billerList.find {
        it.billerId != null && it.billerId == req.billerId
    }
    if (matchedBiller == null || matchedBiller.status != 1) {
        emit(QueryRecommendRsp().apply {
            respCode = billerCode
            respMsg = if ("8" == req.categoryId || "24" == req.categoryId) {
                "The biller or item is temporarily unavailable."
            } else {
                "Sorry, package is currently unavailable, please reselect. "
            }
        })
        return
    }

    // The check uses the request's original businessType, before it is overwritten below.
    val checkReq = CheckPaymentItemReq(req.businessType, req.categoryId, req.paymentItemId)
    val checkResult = api.checkPaymentItemByNew(checkReq)
    if (
        checkResult.respCode == "PR000026" ||
        checkResult.respCode == "PR000027" ||
        checkResult.respCode == "PR000028"
    ) {
        // This changes the caller's request object, so any later use of req sees categoryId as its
        // businessType.
        req.businessType = req.categoryId
        val recommendResult = api.queryRecommendPaymentItemByNew(req)
        // A success with null data falls through to a fallback that carries the check's code and
        // only the biller details.
        if (recommendResult.isSuccess && recommendResult.data != null) {
            recommendResult.billerAvailableStatus = true
            emit(recommendResult)
            return
        }
        emit(QueryRecommendRsp().apply {
            respCode = checkResult.respCode
            respMsg = checkResult.respMsg
            data = PaymentItemBean().apply {
                billerId = req.billerId
                billerName = req.institutionName
                institutionLogo = req.icon
                categoryId = req.categoryId
            }
            billerAvailableStatus = true
        })
        return
    }

    val emitResult = QueryRecommendRsp()
    emitResult.respCode = checkResult.respCode
    emitResult.respMsg = checkResult.respMsg
    // Every path past the biller check marks the biller as available, even when the item check
    // failed.
    emitResult.billerAvailableStatus = true
    val data = PaymentItemBean()
    // The item fields are filled only on a successful check, so a failed check still returns the
    // biller details with the check's code and message.
    if (checkResult.isSuccess) {
        data.paymentItemId = req.paymentItemId
        data.paymentItemName = req.itemName
        data.amount = req.businessAmount
    }
    data.billerId = req.billerId
    data.billerName = req.institutionName
    data.institutionLogo = req.icon
    data.categoryId = req.categoryId
    emitResult.data = data
    emit(emitResult)
}
