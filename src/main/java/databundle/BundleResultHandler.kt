/*
 * Handles the data bundle page's asynchronous responses, with the kind fixed at construction
 * choosing how both arguments are cast and used. Kind 0 installs a category list into the fragment
 * and its pager adapter. Kind 1 turns an order creation response into a cashier preview or an
 * error. Kind 2 starts deletion of one history record. Any other kind turns an available-order
 * response into a new bundle order. A null binding, adapter or view model only skips steps, but
 * requireActivity in kind 1 needs an attached fragment.
 */
package databundle

import android.graphics.Typeface
import android.os.Parcelable
import android.text.TextUtils
import android.widget.TextView
import app.bundle.DeleteHistoryOrderLambda
import app.resources5.StringIds
import app.betting.callbacks.PreviewIntentFactory
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.rsp.AvailableOrderParamsInfo
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.TopUpRecordItem
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleGroupParams
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import common.AppUtils2 as AppUtils
import app.log.Logger
import app.resources2.StringResources
import app.util.CommonUtils

class BundleResultHandler(
    val fragment: DataBundleHomePageNgFragment,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments are cast unchecked to the types each branch expects, and a value of another type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val params = p1 as DataBundleGroupParams?
                val result = p2 as DataBundleListByCategoryIdResp
                // Loading is hidden before the success check, so failed or empty responses also
                // end the loading state.
                fragment.setLoadingVisible(false)
                if (result.isSuccess && result.data != null && !result.data.isNullOrEmpty()) {
                    // This code is compared case-insensitively with the first category's billerId,
                    // e.g. "abc" matches "ABC"; a mismatch or no selected wallet drops the whole
                    // response.
                    val currentOperatorCode = fragment.getSelectedWallet()?.operatorCode

                    // check if result is valid
                    if (currentOperatorCode != null && currentOperatorCode.equals(
                            result.data?.firstOrNull()?.billerId,
                            true
                        )
                    ) {
                        result.data?.let {
                            fragment.categoryList = it
                        }
                        fragment.pagerAdapter?.let { adapter ->
                            val validOperatorCode = fragment.getSelectedWallet()?.operatorCode ?: ""
                            val list = fragment.categoryList
                            val forceRefresh = params?.forceRefresh == true
                            // a new data version gives the pages new item ids
                            if (adapter.operatorCode != validOperatorCode || forceRefresh) {
                                // The comparison reads the adapter's old operator code, so it must
                                // stay before the assignment below; a forced refresh bumps the
                                // version even for the same operator.
                                adapter.dataVersion += 1L
                            }
                            adapter.operatorCode = validOperatorCode
                            adapter.categoryList = list
                            // Ids are rebuilt from scratch, one per category in list order, so
                            // stale ids from an earlier list cannot remain.
                            adapter.itemIds.clear()
                            adapter.itemIds.addAll(list.mapIndexed { index, bean -> adapter.createItemId(index, bean) })
                        }
                        // show the first tab
                        fragment.binding?.viewPager?.setCurrentItem(0, false)
                        // Selected tabs get the medium sans-serif face and the rest the regular
                        // one; the label is taken as the tab view's second child, and any other
                        // view type there is skipped.
                        val tabCount: Int = fragment.binding?.bundleTabs?.tabCount ?: 0
                        for (i in 0 until tabCount) {
                            fragment.binding?.bundleTabs?.getTabAt(i)?.let { tab ->
                                (tab.view.getChildAt(1) as? TextView)?.typeface = if (tab.isSelected) {
                                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                } else {
                                    Typeface.create("sans-serif", Typeface.NORMAL)
                                }
                            }
                        }
                        Logger.log("BundleFragment", 3, "notifyDataSetChanged")
                        // The notification comes only after operator code, list and ids are all
                        // updated, so pages are rebuilt from consistent state.
                        fragment.pagerAdapter?.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                val params = p1 as DataBundleParams?
                val rsp = p2 as CreateTellerOrderRsp
                // On success the order number comes from rsp.data and the amount from the request
                // parameters, falling back to 0.
                if (rsp.isSuccess) {
                    PreviewIntentFactory(fragment.requireActivity(), 7).apply {
                        orderNo = rsp.data.orderNo
                        orderAmount = params?.amount ?: 0L
                        transType = "34"
                        // Rows shown in the preview are biller name, bundle summary, recipient
                        // number, and the description only when it is not empty.
                        extras = ArrayList<Parcelable>().apply {
                            add(
                                CoreCashierPaymentExtra(
                                    fragment.getString(StringResources.qt_biller_name),
                                    params?.paymentItem?.billerName ?: ""
                                )
                            )
                            // Volume and unit are joined without a space, e.g. volume 2, unit GB
                            // and validity 7 days give "2GB - 7 days"; missing parts become empty
                            // strings.
                            add(
                                CoreCashierPaymentExtra(
                                    fragment.getString(StringIds.qt_bundle_bills),
                                    "${params?.paymentItem?.volume ?: ""}${params?.paymentItem?.volumeUnit ?: ""} - ${params?.paymentItem?.validity ?: ""}"
                                )
                            )
                            add(
                                CoreCashierPaymentExtra(
                                    fragment.getString(StringResources.qt_recipient_mobile_number),
                                    CommonUtils.getValidMobileNumber(params?.mobileNumber) ?: ""
                                )
                            )

                            val description = params?.paymentItem?.description ?: ""
                            if (!TextUtils.isEmpty(description)) {
                                add(
                                    CoreCashierPaymentExtra(
                                        fragment.getString(StringIds.qt_bundle_details),
                                        params?.paymentItem?.description ?: ""
                                    )
                                )
                            }
                        }
                        calculationExtInfo = rsp.data.calculationExtInfo
                        orderType = "5"
                        launch()
                    }
                } else {
                    // This response code opens a confirmation dialog showing the server message,
                    // with continue and change buttons, and the listener receives the same params
                    // and fragment; no dialog appears when the fragment has no context.
                    if (rsp.respCode == "CFRONT_800101") {
                        fragment.context?.let { context ->
                            AppUtils.createDialog(
                                context,
                                0,
                                StringResources.qt_confirm_mobile_information,
                                null,
                                null,
                                null,
                                null,
                                rsp.respMsg,
                                ResourceIds.core_continue,
                                null,
                                ActionClickListener(7, params, fragment),
                                ResourceIds.core_change,
                                null,
                                null,
                                null,
                                false,
                                0
                            )
                        }
                    } else {
                        // Every other failure only shows the server message as a toast.
                        ToastUtils.showLong(rsp.respMsg)
                    }
                }
            }
            2 -> {
                val item = p1 as TopUpRecordItem
                // The callback is attached to the live data before the request is started.
                val callback = p2 as Function0<Unit>
                // Without a view model nothing is deleted and the callback is never stored.
                fragment.viewModel?.let { viewModel ->
                    val list = arrayListOf(item.id)
                    // The request carries a list holding only this record's id.
                    val task = DeleteHistoryOrderLambda(list, null)
                    val liveData = viewModel.deleteRecordLiveData
                    liveData.callback = callback
                    AppToolkit.runLoadingRequest(viewModel, task, liveData, 0L)
                }
            }
            else -> {
                val mobileNumber = p1 as String?
                val rsp = p2 as CommonBeanResult<AvailableOrderParamsInfo>
                // Failed responses or null data are dropped with no message.
                if (rsp.isSuccess) {
                    rsp.data?.let { info ->
                        val itemBean = DataBundleWalletItemBean().apply {
                            validity = info.validity
                            billerName = info.billerName
                            billerId = info.billerId
                            // The category id is fixed here rather than read from the response,
                            // and price falls back to 0 when the amount is null.
                            categoryId = "6"
                            itemId = info.itemId
                            itemName = info.itemName
                            description = info.description
                            price = info.amount ?: 0L
                            institutionLogo = info.billerIcon
                            couponCode = info.couponCode
                        }
                        // The phone number is normalized by CommonUtils before it is passed to the
                        // fragment.
                        fragment.createBundleOrder(
                            itemBean,
                            CommonUtils.normalizePhoneNumber(mobileNumber),
                            itemBean.price,
                            true
                        )
                    }
                }
            }
        }
        return Unit
    }
}
