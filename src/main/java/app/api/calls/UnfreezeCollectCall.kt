/*
 * Runs an unfreeze request and hands its outcome to an unfreeze view model. One flow emits the
 * unfreeze response, and flatMapConcat turns it into a triple of optional popup data, the source
 * and the unfreeze status. Both network steps run on the IO dispatcher. A thrown error goes to the
 * error collector built from the view model, and the triple goes to the collector built from the
 * same view model.
 */
package app.api.calls

import android.text.TextUtils
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.OcUnfreezeReq
import com.galviza.jalrevo.credit.bean.resp.UnfreezePopupDataResp
import com.galviza.jalrevo.credit.network.IApiCreditService
import com.galviza.jalrevo.credit.ui.viewmodel.UnfreezeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

suspend fun unfreezeCollectCall(
  accountNo: String,
  unfreezeType: String,
  source: String,
  viewModel: UnfreezeViewModel,
) {
  flow {
        val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
        // The third request field is always 0 here; the response data may be null, which leaves
        // the status null downstream.
        emit(creditService.unfreeze(OcUnfreezeReq(accountNo, unfreezeType, 0)))
      }
      .flatMapConcat { resp ->
        val unfreezeStatus = resp.data?.unfreezeStatus
        // Popup data is only queried for status 1 outside the "j7" source
        val popupData: UnfreezePopupDataResp.Data? =
            if (!TextUtils.equals(source, "j7") && resp.data?.unfreezeStatus == 1) {
              val creditService: IApiCreditService = CreditRepository.ApiInstanceHolder.getInstance().creditService
              // This second call runs inside flatMapConcat and so also on IO; its data becomes the
              // popup part of the triple.
              creditService.queryUnfreezePopupData().data
            } else {
              null
            }
        // (popup data, source, unfreeze status): the order the unfreeze screen reads back.
        flowOf(Triple(popupData, source, unfreezeStatus))
      }
      .flowOn(Dispatchers.IO)
      .catch(
          UnfreezeErrorCollector(viewModel, null)
              as suspend FlowCollector<Triple<UnfreezePopupDataResp.Data?, String, Int?>>.(Throwable) -> Unit
      )
      .collect(ExpressInfoObserver(viewModel) as FlowCollector<Triple<UnfreezePopupDataResp.Data?, String, Int?>>)
}

/**
 * The unfreezeCollectCall request as a scope block for the launchers. The last argument is the
 * unused completion of the compiled form.
 */
class UnfreezeCollectCall(
  private val loanProduct: String,
  private val cardNo: String,
  private val source: String,
  private val viewModel: UnfreezeViewModel,
  completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is unused. By position, loanProduct goes in as the account number and
   * cardNo as the unfreeze type.
   */
  override suspend fun invoke(scope: CoroutineScope) = unfreezeCollectCall(loanProduct, cardNo, source, viewModel)
}
