/*
 * Processes paired results from the TV home view model, switching on the type fixed at
 * construction: 0 handles the biller list, 1 the account history by category, and any other type
 * the customer ID check. Each branch casts its two arguments to the expected request and response
 * types and returns Unit. Biller-list results refill fragment.billerList and restore a previous
 * selection. History results rebuild the pager. A valid customer ID leads to the TV renewal
 * preview screen, with an optional save as a family account. A failed check is shown in a
 * different widget depending on the response code.
 */
package app.billpayment.home

import android.text.TextUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.bean.CheckCustomerIdRsp
import com.galviza.jalrevo.teller.bean.IntegerParams
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import logging.Logger2
import teller.flow.FamilyAccountAddCall
import app.resources2.StringResources
import app.sorting.BillUtils

internal class TvHomeResultHandler(private val fragment: BillPaymentTvHomeFragment, private val type: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any = when (type) {
        0 -> {
            // The params may be null; a null value only skips the dialog step at the end.
            val customParams = p1 as BillPaymentHomeParams?
            val tvListRsp = p2 as BillerListRsp
            // A failed response leaves the existing biller list untouched and only shows its
            // message.
            if (tvListRsp.isSuccess()) {
                tvListRsp.data?.let {
                    // Clearing first keeps the list an exact copy of the response; a success with
                    // null data changes nothing.
                    fragment.billerList.clear();
                    fragment.billerList.addAll(it);
                    // A remembered channel is restored first, then a non-empty cached account
                    // number, so when both exist the cached number is applied last.
                    fragment.selectedChannel?.let {
                        fragment.restoreSelection(it.billerId, it.customerId, true, false)
                    }
                    fragment.cachedAccountNumber?.let selection@{
                        if (TextUtils.isEmpty(it)) {
                            return@selection null
                        }
                        it
                    }?.let {
                        fragment.restoreSelection(it, "", true, false)
                    }
                    // Read after the restore calls so the check sees their outcome; when neither a
                    // named channel nor a cached number is present, the last used TV biller is
                    // queried.
                    val selectedChannel = fragment.selectedChannel
                    if ((selectedChannel == null || TextUtils.isEmpty(selectedChannel.billerName)) && TextUtils.isEmpty(fragment.cachedAccountNumber)) {
                        fragment.viewModel?.let { viewModel ->
                            viewModel.queryLastTvBiller(fragment.categoryId)
                        }
                    }
                    // The selection dialog opens only when params are given and their showDialog
                    // flag is set.
                    customParams?.let selection@{
                        if (!it.showDialog) {
                            return@selection null
                        }
                        it
                    }?.let {
                        fragment.toTvSelectBillerDialog()
                    }
                }
            }
            else {
                ToastUtils.showLong(tvListRsp.getRespMsg());
            }
            Unit
        }
        1 -> {
            // The cast only checks the type; the params themselves are unused.
            p1 as IntegerParams?
            val historyResponse = p2 as TvListByCategoryIdResp
            // Sections are shown again before the check, so they reappear even when the response
            // fails or carries no data.
            fragment.setSectionsHidden(false)
            if (historyResponse.isSuccess() && historyResponse.data != null) {
                historyResponse.data?.let {
                    // ArrayList makes a copy, so later changes to the response list do not alter
                    // the stored history.
                    fragment.pendingAccountHistory = ArrayList(it)
                };
                // The pages are rebuilt from the new category list.
                fragment.pagerAdapter?.setData(historyResponse)
                // Jumps to the first page without animation, since the old position belongs to the
                // previous data.
                fragment.binding?.viewPager?.setCurrentItem(0, false);
                Logger2.log("BundleFragment", 3, "notifyDataSetChanged");
                fragment.pagerAdapter?.notifyDataSetChanged()
            }
            Unit
        }
        else -> {
            val request = p1 as CheckCustomerIdReq?
            val checkCustomerIdResp = p2 as CheckCustomerIdRsp
            if (checkCustomerIdResp.isSuccess()) {
                // The hint falls back to a category-based string resource when the biller has no
                // userIdTips; it is only used in the invalid-ID message.
                checkCustomerIdResp.data?.let { data ->
                    val hint = if (TextUtils.isEmpty(fragment.selectedBiller?.userIdTips)) fragment.getString(BillUtils.getCustomerIdHintRes(fragment.categoryId)) else fragment.selectedBiller?.userIdTips;
                    // Only an available customer ID proceeds; otherwise the number input shows the
                    // invalid-ID error with the hint.
                    if (data.available) {
                        // The bundle combines the selected biller, the original request and the
                        // check result; missing strings default to empty and the amount to 0.
                        val bundle = TvRenewDataInfoBean().apply {
                            billerName = fragment.selectedBiller?.billerName ?: "";
                            billerId = fragment.selectedBiller?.billerId ?: "";
                            accountNumber = fragment.getCustomerNumber();
                            paymentItemName = request?.paymentItemName ?: "";
                            paymentItemId = request?.paymentItemId ?: "";
                            accountNmberTitleName = fragment.selectedBiller?.userIdTips ?: "";
                            billerIcon = fragment.selectedBiller?.institutionLogo ?: "";
                            accountAmount = request?.businessAmount ?: 0L;
                            available = data.available;
                            fullName = data.fullName;
                            referenceId = data.referenceId;
                            address = data.address;
                            minAmount = data.minAmount;
                            renewalAmount = data.renewalAmount;
                            viewDoc = request?.viewDoc ?: "";
                            viewPic = request?.viewPic ?: "";
                            items = arrayListOf();
                        }
                        // Null entries in the response items are skipped, and a null items list
                        // adds nothing.
                        data.items?.forEach { item ->
                            item?.let {
                                bundle.items?.add(TvRenewDataInfoBean.Item(it.key, it.value))
                            }
                        }
                        // When the save checkbox is ticked, the family-account add request is
                        // started before navigating; an unknown checkbox state counts as unticked.
                        if (fragment.binding?.checkBox?.isChecked() ?: false) {
                            val familyAccountReq = AddFamilyAccontReq().apply {
                                customerId = fragment.getCustomerNumber();
                                itemId = request?.paymentItemId;
                                billerName = request?.billerName;
                                institutionLogo = request?.icon;
                                categoryId = fragment.categoryId;
                                itemName = request?.paymentItemName;
                                billerId = request?.billerId
                            };
                            fragment.viewModel?.let { viewModel ->
                                viewModel.runRequest({ FamilyAccountAddCall(familyAccountReq) }, viewModel.addFamilyAccountResult)
                            };
                            StatisticsUtil.getInstance().trackClick("PPay_TV_Btn_SaveToBeneficiaries")
                        }
                        // The bundle travels as a serializable extra, with the selected customer
                        // ID passed as the channel.
                        ARouter.getInstance().build("/quick_teller/tv_home_pre").withSerializable("extra_renew_data", bundle).withString("channel", fragment.selectedCustomerId).navigation()
                    }
                    else
                        fragment.binding?.numberInputLayout?.setErrorMessage(fragment.getString(StringResources.qt_msg_customer_id_invalid, hint))
                }
            }
            else {
                // A failed check is routed by response code, compared ignoring case; with a null
                // code nothing is shown at all.
                val code = checkCustomerIdResp.getRespCode();
                val message = checkCustomerIdResp.getRespMsg();
                code?.let {
                    if (it.equals("B00015", true)) {
                        // For this code the app bar is expanded and the message is shown under the
                        // number input.
                        fragment.binding?.appBarLayout?.setExpanded(true, true);
                        fragment.binding?.numberInputLayout?.setErrorMessage(message ?: "");
                    }
                    else if (code.equals("QK00009", true)) {
                        // This code's message goes to the payment item selection instead.
                        fragment.binding?.itemSelection?.showErrorMessage(message ?: "");
                    }
                    else if (code.equals("QK000010", true))
                        // This code shows a notice dialog with only a confirm button; any other
                        // code falls back to showMessage.
                        fragment.showNoticeDialog(fragment.getString(ResourceIds.core_important_notice), message ?: "", fragment.getString(ResourceIds.core_confirm), null as String?);
                    else
                        fragment.showMessage(message)
                }
            }
            Unit
        }
    }
}
