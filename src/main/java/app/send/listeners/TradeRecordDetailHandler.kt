/*
 * Reacts to the loading, success and error states that a trade record screen receives, and turns
 * each into dialog, toast or view changes on a TradeRecordDetailActivity. The handler is a plain
 * function object, so the activity can pass it wherever a (Any?) -> Unit callback is accepted. The
 * constructor's mode picks the branch. Mode 0 takes a TradeRecordDetailResp and builds the header,
 * compensation area, action button and detail rows. Any other mode takes an ApplyVoucherResp, asks
 * the view model to query the record again on success and shows a result dialog. All state is read
 * from and written back to the activity, whose cached views and orderType survive from one result
 * to the next.
 */
package app.send.listeners

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import app.update.LocationManager2
import app.date.TransferDisplayUtils
import app.orderresult.getOrderStatusIconByDes
import app.resources8.DrawableIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.resources9.DrawableIds as CoreDrawableIds
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.OrderDetailQuestionBean
import com.galviza.jalrevo.core.ui.widget.FixedSavingsLayout
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity
import com.galviza.jalrevo.send_money.viewmodel.TradeRecordViewModel
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Both view and activity have the type TradeRecordDetailActivity. Every branch uses view only to
 * show or hide the loading dialog; everything else goes through activity. mode is fixed when the
 * handler is built: 0 selects the detail branch, 1 its own branch, and every other value the final
 * else branch, which is handled the same way as 1.
 */
class TradeRecordDetailHandler(
    private val view: TradeRecordDetailActivity,
    private val activity: TradeRecordDetailActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * Handles one emitted state per call. Every branch follows the same pattern: a loading state
     * shows the dialog; a success or error state first dismisses it and then either renders the
     * result or shows a toast.
     */
    override fun invoke(state: Any?) {
        // The cast is unchecked, so a null or non-ResultState argument throws here, before any
        // branch runs.
        val resultState = state as ResultState<*>
        when (mode) {
            0 -> {
                // Only LoadingState, SuccessResult and ErrorResult are matched; any other state
                // passes through without effect.
                when (resultState) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // The success payload must be a TradeRecordDetailResp, otherwise this cast
                        // throws after the dialog has already been dismissed.
                        val detailResp = resultState.data as TradeRecordDetailResp
                        if (detailResp.isSuccess && detailResp.data != null) {
                            // Gives a non-null local for the rest of the block; the null case
                            // already went to the toast branch below.
                            val data = detailResp.data ?: return
                            val binding = activity.binding
                            // The status info is stored on the activity before any view work, so
                            // it is available even if inflation below produces nothing.
                            activity.billProcessDetail = data.orderStatusInfo
                            // Each ViewStub can be inflated only once, because inflation removes
                            // the stub from its parent. These null checks on the cached fields let
                            // a second success result, such as the one after a re-query in the
                            // other modes, reuse the views inflated the first time.
                            if (activity.headerModel == null) {
                                val inflate = binding?.firstStub?.inflate()
                                activity.headerModel =
                                    inflate?.findViewById(ViewIds.orlm_heaer)
                            }
                            // The two progress views are inflated and cached on the activity here
                            // but are not configured in this handler.
                            if (activity.jalreVoProgressView == null) {
                                val inflate = binding?.fourthStub?.inflate()
                                activity.jalreVoProgressView =
                                    inflate?.findViewById(ViewIds.v_progress_to_jalrevo)
                            }
                            if (activity.bankProgressModel == null) {
                                val inflate = binding?.thirdStub?.inflate()
                                activity.bankProgressModel =
                                    inflate?.findViewById(ViewIds.v_progress_to_bank)
                            }
                            if (activity.questionView == null) {
                                val inflate = binding?.secondStub?.inflate()
                                activity.questionView =
                                    inflate?.findViewById(ViewIds.model_transfer_question_view)
                            }
                            // Must be set before bindRecordDetail runs for senders, and before the
                            // recipient branch, which reads the record back through
                            // activity.recordDetail.
                            activity.recordDetail = data
                            // Clearing both containers keeps a repeated result from stacking its
                            // rows on top of those from the previous result, since every row below
                            // is added again from scratch.
                            binding?.contentLayout?.removeAllViews()
                            binding?.footerLayout?.removeAllViews()
                            // 1: the current member is the sender, 2: the current member is the recipient
                            if (activity.orderType == 0) {
                                // orderType 0 means the role is still undecided; it is resolved
                                // once and then kept for later results. For example, if the
                                // logged-in member id equals data.sendMemberId, the value becomes
                                // 1, and any other id gives 2.
                                activity.orderType =
                                    if (LocationManager2.getInstance().getMemberId() == data.sendMemberId) 1 else 2
                            }
                            val headerModel = activity.headerModel
                            // The status icon is looked up from the human-readable status
                            // description, not from the numeric orderStatus.
                            headerModel?.setStatusLogo(
                                OrderResultHeaderModel.getOrderStatusIconByDes(
                                    activity,
                                    data.orderStatusDesc
                                )
                            )
                            activity.headerModel?.setStatusText(data.orderStatusDesc)
                            // Statuses 3 and 5 show successfulDesc as the tip line, but only when
                            // it is not empty; otherwise the tip is left as it was.
                            if (data.orderStatus == 3 || data.orderStatus == 5) {
                                if (!TextUtils.isEmpty(data.successfulDesc)) {
                                    activity.headerModel?.setStatusTips(data.successfulDesc)
                                }
                            }
                            if (data.orderStatus == 6) {
                                if (!TextUtils.isEmpty(data.errorMessage)) {
                                    val errorMessage = data.errorMessage
                                    // The match is case-sensitive because ignoreCase is false. For
                                    // example, "Insufficient funds in wallet" is shown as the tip,
                                    // while "insufficient funds" or any other error text for
                                    // status 6 is not shown.
                                    if (errorMessage != null && errorMessage.contains("Insufficient funds", false)) {
                                        activity.headerModel?.setStatusTips(data.errorMessage ?: "")
                                    }
                                }
                            }
                            if (data.orderStatus == 15) {
                                // The tip colour is applied for status 15 even when pendingMessage
                                // turns out to be empty. A non-zero earlyRefundGuarantee selects
                                // the fixed hex colour, and zero selects the theme's primary
                                // colour.
                                activity.headerModel?.orderResultStatusTipsTv?.setTextColor(
                                    if (data.earlyRefundGuarantee != 0) Color.parseColor("#6271EB") else ContextCompat.getColor(
                                        activity,
                                        ColorRes2.ppColorPrimary
                                    )
                                )
                                if (!TextUtils.isEmpty(data.pendingMessage)) {
                                    // With a non-zero earlyRefundGuarantee, the tip is a span that
                                    // starts with the early-refund image, then a space, then the
                                    // pending message; otherwise it is the plain message text.
                                    activity.headerModel?.setStatusTips(
                                        if (data.earlyRefundGuarantee != 0) SpanUtils()
                                            .appendImage(DrawableIds.sm_ic_early_refund)
                                            .append(" ").append(data.pendingMessage ?: "")
                                            .create() else data.pendingMessage ?: ""
                                    )
                                }
                            }
                            // The detail link is shown only when both the button text and the jump
                            // URL are non-empty; if either is missing, the view is hidden so a
                            // link from an earlier result cannot linger.
                            if (!TextUtils.isEmpty(data.detailBtnContent) && !TextUtils.isEmpty(
                                    data.detailBtnJumpUrl
                                )
                            ) {
                                activity.headerModel?.tvViewDetail?.visible()
                                activity.headerModel?.tvViewDetail?.text = data.detailBtnContent
                                activity.headerModel?.tvViewDetail?.setOnClickListener(
                                    TradeDetailClickListener(
                                        activity,
                                        data,
                                        0
                                    )
                                )
                            } else {
                                activity.headerModel?.tvViewDetail?.gone()
                            }
                            val compensation = data.compensation
                            if (compensation != null) {
                                // The dark-mode picture is used only when the app is in dark mode
                                // and that picture is non-empty; otherwise the light picture is
                                // used, which may itself be empty and so lead to the progress-view
                                // branch.
                                val successPic = (if (activity.isDarkMode() && !TextUtils.isEmpty(
                                        compensation.successDarkCompensationPic
                                    )
                                ) {
                                    compensation.successDarkCompensationPic
                                } else {
                                    compensation.successCompensationPic
                                })
                                // An empty picture means the compensation is shown as a progress
                                // view instead of a tappable image, so the icon is hidden in that
                                // case and shown in the other.
                                if (TextUtils.isEmpty(successPic)) {
                                    // The stub is looked up on the activity rather than on the
                                    // binding. After its first inflation it is no longer in the
                                    // hierarchy, so the cached field is what keeps later results
                                    // working.
                                    if (activity.safeguardProgressModel == null) {
                                        val inflate =
                                            activity.findViewById<ViewStub>(ViewIds.vs_transfer_to_bank_fast_refund_progress)
                                                ?.inflate()
                                        activity.safeguardProgressModel =
                                            inflate?.findViewById(ViewIds.v_progress_fast_refund)
                                    }
                                    activity.safeguardProgressModel?.setOnFastTransferSafeguardListener(
                                        TradeRecordDetailClickListener(activity)
                                    )
                                    // The parameter is joined with '&', so the stored URL must
                                    // already carry a query part for the result to read as
                                    // intended. The compensation object itself is changed, so
                                    // whatever later reads detailJumpUrl from it sees the extended
                                    // URL.
                                    compensation.detailJumpUrl =
                                        compensation.detailJumpUrl + "&fromDetail=true"
                                    activity.safeguardProgressModel?.bindCompensation(
                                        activity, compensation
                                    )
                                    binding?.icon?.gone()
                                } else {
                                    // The remote image becomes the tap target; ActionClickListener
                                    // receives action code 14 together with the whole compensation
                                    // object.
                                    CommonUtils.loadRemoteImage(binding?.icon, successPic)
                                    binding?.icon?.setOnClickListener(
                                        ActionClickListener(14, compensation, activity)
                                    )
                                    binding?.icon?.visible()
                                }
                            }
                            // Only roles 1 and 2 are handled here; any other orderType value
                            // leaves the body and footer empty after the clear above.
                            when (activity.orderType) {
                                1 -> {
                                    // For senders, the bottom area is shown only for statuses 3
                                    // and 5, and the rest of the layout is left to the activity's
                                    // bindRecordDetail.
                                    binding?.bottomModel?.setVisibleOrGone(data.orderStatus == 3 || data.orderStatus == 5)
                                    activity.bindRecordDetail()
                                }

                                2 -> {
                                    // Recipients never see the bottom area. Everything below
                                    // builds the recipient view inside this handler instead of
                                    // calling bindRecordDetail.
                                    binding?.bottomModel?.setVisibleOrGone(false)
                                    activity.recordDetail?.let {
                                        // Without a sender name, the title uses the request-style
                                        // string filled with the phone passed through
                                        // lastTenChars; with a name, it uses the short
                                        // transfer-from string.
                                        if (TextUtils.isEmpty(it.senderFullName)) {
                                            activity.headerModel?.setTitle(
                                                activity.getString(
                                                    StringResources.sm_bill_detail_request_to_s,
                                                    it.senderPhone?.let { senderPhone ->
                                                        CommonUtils.lastTenChars(senderPhone)
                                                    }
                                                )
                                            )
                                        } else {
                                            activity.headerModel?.setTitle(
                                                activity.getString(
                                                    StringResources.sm_bill_detail_transfer_from_s_short,
                                                    it.senderFullName
                                                )
                                            )
                                        }
                                        activity.setHeadImage(it.senderHeadImage)
                                        // The positive received amount is preferred over the order
                                        // amount. For example, recipientAmount 0 with amount 5000
                                        // shows 5000, while recipientAmount 4800 shows 4800, each
                                        // formatted by formatAmountWithPlus.
                                        activity.headerModel?.setAmount(it.recipientAmount.let { amount ->
                                            CommonUtils.formatAmountWithPlus(
                                                if (amount > 0) amount else it.amount
                                            )
                                        })
                                        // The savings block is made visible only when the
                                        // extension DTO is present; it is not hidden here when the
                                        // DTO is absent.
                                        it.cashOrderExtendDTO?.let { savings ->
                                            binding?.savingsLayout?.visible()
                                            binding?.savingsLayout?.let { layout ->
                                                layout.bindFixedSavings(savings)
                                            }
                                        }
                                        // The fee breakdown is added only for a non-empty tax
                                        // list. It forms a transfer-amount row, then one row per
                                        // tax in list order, then the received-amount row, so a
                                        // null or empty list adds none of the three.
                                        it.transferTaxes?.takeIf { list -> list.isNotEmpty() }
                                            ?.let { taxes ->
                                                activity.addAmountItem(
                                                    activity.getString(StringResources.sm_transfer_amount),
                                                    SpanUtils()
                                                        .append(TransferDisplayUtils.formatAmount(it.amount))
                                                        .setForegroundColor(
                                                            ColorRes2.ppColorTextPrimary.colorInt(
                                                                activity
                                                            )
                                                        )
                                                        .create(),
                                                    false,
                                                    null
                                                )
                                                taxes.forEach { tax ->
                                                    activity.addAmountItem(
                                                        tax.taxName,
                                                        SpanUtils().apply {
                                                            // A positive underlineTax is shown first, struck
                                                            // through in the assist colour, followed by a space
                                                            // and the charged tax. For example, an underlineTax
                                                            // of 200 with a tax of 100 shows 200 crossed out
                                                            // before 100, while a null underlineTax counts as 0
                                                            // and shows only the tax.
                                                            if ((tax.underlineTax
                                                                    ?: 0L) > 0L
                                                            ) {
                                                                append(
                                                                    TransferDisplayUtils.formatAmount(
                                                                        tax.underlineTax ?: 0L
                                                                    )
                                                                ).setForegroundColor(
                                                                    ColorRes2.ppColorTextAssist.colorInt(
                                                                        activity
                                                                    )
                                                                ).setStrikethrough().append(" ")
                                                            }
                                                            // The charged tax is always appended, with a null
                                                            // tax formatted as 0. The row's flag is true only
                                                            // when subTaxList is non-empty, and the click
                                                            // listener receives this tax with mode 0.
                                                            append(
                                                                TransferDisplayUtils.formatAmount(
                                                                    tax.tax ?: 0L
                                                                )
                                                            )
                                                        }.create(),
                                                        tax.subTaxList?.isNotEmpty() == true,
                                                        TransferFeeClickListener(
                                                            activity,
                                                            tax,
                                                            0
                                                        )
                                                    )
                                                }
                                                activity.addAmountItem(
                                                    activity.getString(StringResources.sm_receive_amount_text),
                                                    SpanUtils()
                                                        .append(
                                                            TransferDisplayUtils.formatAmount(
                                                                it.recipientAmount
                                                            )
                                                        )
                                                        .setForegroundColor(
                                                            ColorRes2.ppColorTextPrimary.colorInt(
                                                                activity
                                                            )
                                                        )
                                                        .create(),
                                                    false,
                                                    null
                                                )
                                            }

                                        // phone starts as an empty string and is replaced only
                                        // when senderPhone is non-empty, so the emptiness checks
                                        // below treat both a missing and an empty phone as absent.
                                        var phone: String? = ""
                                        if (!TextUtils.isEmpty(it.senderPhone)) {
                                            phone = it.senderPhone?.let { senderPhone ->
                                                CommonUtils.lastTenChars(senderPhone)
                                            }
                                        }
                                        // The sender cell is the name on its own line, followed on
                                        // a second line by "bank | phone" in the normal text
                                        // colour when either part exists. The separator appears
                                        // only when both parts are present; for example, a bank
                                        // with no phone gives just the bank name.
                                        val sender = SpanUtils()
                                        if (!TextUtils.isEmpty(it.senderFullName)) {
                                            sender.append(it.senderFullName ?: "")
                                            val senderInfo = StringBuilder()
                                            if (!TextUtils.isEmpty(it.senderBankName)) {
                                                senderInfo.append(it.senderBankName)
                                            }
                                            if (!TextUtils.isEmpty(phone)) {
                                                if (!TextUtils.isEmpty(senderInfo)) {
                                                    senderInfo.append(" | ")
                                                }
                                                senderInfo.append(phone)
                                            }
                                            if (!TextUtils.isEmpty(senderInfo)) {
                                                sender.appendLine().append(senderInfo)
                                                    .setForegroundColor(
                                                        ColorRes2.ppColorTextNormal.colorInt(
                                                            activity
                                                        )
                                                    )
                                            }
                                        } else {
                                            // Without a sender name, the bank and phone line is
                                            // the whole cell and is not coloured; with neither
                                            // bank nor phone, the row is still added with empty
                                            // text.
                                            val senderInfo = StringBuilder()
                                            if (!TextUtils.isEmpty(it.senderBankName)) {
                                                senderInfo.append(it.senderBankName)
                                            }
                                            if (!TextUtils.isEmpty(phone)) {
                                                if (!TextUtils.isEmpty(senderInfo)) {
                                                    senderInfo.append(" | ")
                                                }
                                                senderInfo.append(phone)
                                            }
                                            sender.append(senderInfo)
                                        }
                                        TradeRecordDetailActivity.addItem(
                                            activity, activity.getString(
                                                CoreResourceRefs.core_sender
                                            ), sender.create(), 0, 60
                                        )
                                        // Only one notes row is added: the recipient's remark
                                        // wins, and the sender's remark is used only when the
                                        // recipient's is empty.
                                        if (!TextUtils.isEmpty(it.recipientRemark)) {
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(CoreResourceRefs.core_notes),
                                                it.recipientRemark,
                                                0,
                                                60
                                            )
                                        } else if (!TextUtils.isEmpty(it.senderRemark)) {
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(CoreResourceRefs.core_notes),
                                                it.senderRemark,
                                                0,
                                                60
                                            )
                                        }
                                        // Statuses 5, 6, 11, 12, 13 and 14 label the time as
                                        // completion time, and every other status labels it as
                                        // creation time. Both labels show updateTime, with null
                                        // formatted as 0.
                                        if (it.orderStatus == 5 || it.orderStatus == 6 || it.orderStatus == 13 || it.orderStatus == 12 || it.orderStatus == 11 || it.orderStatus == 14) {
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(CoreResourceRefs.core_completion_time),
                                                CommonUtils.formatDateTimeWithSeconds(it.updateTime ?: 0L),
                                                0,
                                                60
                                            )
                                        } else {
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(CoreResourceRefs.core_create_time),
                                                CommonUtils.formatDateTimeWithSeconds(it.updateTime ?: 0L),
                                                0,
                                                60
                                            )
                                        }
                                        // The transaction-id and session-id rows share the
                                        // argument pair 1003 and 44, unlike the 0 and 60 used by
                                        // the other rows, and each is skipped when its value is
                                        // empty.
                                        if (!TextUtils.isEmpty(it.orderNo)) {
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(CoreResourceRefs.core_receipt_transaction_id),
                                                it.orderNo,
                                                1003,
                                                44
                                            )
                                        }
                                        if (!TextUtils.isEmpty(it.channelTransactionId)) {
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(StringResources.sm_session_id),
                                                it.channelTransactionId,
                                                1003,
                                                44
                                            )
                                        }
                                        // The description is stored on the activity first and then
                                        // read back for the row, which is added even when the
                                        // description is empty.
                                        activity.paymentTypeDesc = it.paymentTypeDesc
                                        TradeRecordDetailActivity.addItem(
                                            activity,
                                            activity.getString(CoreResourceRefs.core_bill_detail_bill_type),
                                            activity.paymentTypeDesc,
                                            0,
                                            60
                                        )
                                        // Action-button visibility depends on businessType and
                                        // then orderStatus. Business types not listed here leave
                                        // the button as it was, except for status 5, which is
                                        // handled below.
                                        when (it.businessType) {
                                            4 -> {
                                                // The !! cannot fail here, because this code runs
                                                // inside let on the same non-null recordDetail.
                                                when (activity.recordDetail!!.orderStatus) {
                                                    // For business type 4, only status 2 shows the
                                                    // button; statuses 5 and all others hide it.
                                                    2 -> {
                                                        binding?.actionButton?.setVisibleOrGone(
                                                            true
                                                        )
                                                    }

                                                    5 -> {
                                                        binding?.actionButton?.setVisibleOrGone(
                                                            false
                                                        )
                                                    }

                                                    else -> {
                                                        binding?.actionButton?.setVisibleOrGone(
                                                            false
                                                        )
                                                    }
                                                }
                                            }

                                            5 -> {
                                                when (activity.recordDetail!!.orderStatus) {
                                                    // For business type 5 with status 3, the button is
                                                    // restyled with the 12dp corner background and base
                                                    // text colour. Its label depends on
                                                    // canApplyForBalance: apply-for-balance when it
                                                    // returns true, the collect action otherwise.
                                                    3 -> {
                                                        binding?.actionButton?.setBackgroundResource(
                                                            CoreDrawableIds.core_next_btn_selector_corner_12dp_bg
                                                        )
                                                        binding?.actionButton?.setTextColor(
                                                            ContextCompat.getColor(
                                                                activity,
                                                                ColorRes2.ppColorTextBase
                                                            )
                                                        )
                                                        if (TradeRecordDetailActivity.canApplyForBalance()) {
                                                            binding?.actionButton?.setText(
                                                                CoreResourceRefs.core_apply_for_balance
                                                            )
                                                        } else {
                                                            binding?.actionButton?.setText(
                                                                StringResources.sm_bill_detail_collect_action
                                                            )
                                                        }
                                                        binding?.actionButton?.setVisibleOrGone(
                                                            true
                                                        )
                                                    }

                                                    5 -> {
                                                        binding?.actionButton?.setVisibleOrGone(
                                                            false
                                                        )
                                                    }

                                                    else -> {
                                                        binding?.actionButton?.setVisibleOrGone(
                                                            false
                                                        )
                                                    }
                                                }
                                            }

                                            7, 8 -> {
                                                binding?.actionButton?.setVisibleOrGone(false)
                                            }
                                        }
                                        // Status 5 overrides earlier choices: the button is hidden
                                        // whatever the business type, and the header amount is
                                        // replaced by formatCurrency(recipientAmount, false)
                                        // instead of the plus-formatted amount set above.
                                        if (it.orderStatus == 5) {
                                            binding?.actionButton?.visibility = View.GONE
                                            activity.headerModel?.setAmount(
                                                CommonUtils.formatCurrency(
                                                    it.recipientAmount,
                                                    false
                                                )
                                            )
                                            activity.payTypeDesc = it.receiveTypeDesc
                                            // An empty receive type falls back to the
                                            // collect-to-balance string, so the collect-method row
                                            // always has text for status 5.
                                            if (TextUtils.isEmpty(activity.payTypeDesc)) {
                                                activity.payTypeDesc = activity.getString(
                                                    StringResources.sm_bill_bill_collect_balance
                                                )
                                            }
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(StringResources.sm_bill_detail_collect_method),
                                                activity.payTypeDesc,
                                                0,
                                                60
                                            )
                                        }
                                        if (!TextUtils.isEmpty(it.shopName)) {
                                            TradeRecordDetailActivity.addItem(
                                                activity,
                                                activity.getString(StringResources.sm_receive_shop_name),
                                                it.shopName,
                                                0,
                                                60
                                            )
                                        }
                                        // The question view and status arrow are hidden first, so
                                        // a previous result's FAQ list does not stay visible when
                                        // the new result has none.
                                        activity.questionView?.gone()
                                        activity.headerModel?.orderStatusArrow?.gone()
                                        var questions: List<OrderDetailQuestionBean>? = null
                                        val faqLinkList = it.orderStatusInfo?.faqLinkList
                                        // Only a non-null, non-empty FAQ list makes the question
                                        // view visible and fills it; null and empty lists leave it
                                        // hidden.
                                        if (faqLinkList != null && faqLinkList.size > 0) {
                                            questions = faqLinkList
                                        }
                                        if (questions != null) {
                                            activity.questionView?.visible()
                                            activity.questionView?.setData(questions)
                                        }
                                    }

                                }
                            }
                        } else {
                            // A response that is not successful, or that carries no data, shows
                            // the server message and leaves the screen's existing views untouched.
                            ToastUtils.showShort(detailResp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        // For a failed request, the dialog is dismissed and the error is shown in
                        // a long toast; no view is changed.
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }

            1 -> {
                when (resultState) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // Modes other than 0 expect an ApplyVoucherResp payload, and the cast
                        // throws for any other type.
                        val applyResp = resultState.data as ApplyVoucherResp
                        // On success, the record is requested again with the activity's orderId
                        // before the success dialog is shown, so the screen can be refreshed. The
                        // activity's viewModel must be a TradeRecordViewModel, or the cast throws.
                        // On failure, no query is made and only the failure dialog appears.
                        if (applyResp.isSuccess) {
                            (activity.viewModel as TradeRecordViewModel).queryTradeRecord(activity.orderId)
                            TradeRecordDetailActivity.showResultDialog(activity, true)
                        } else {
                            TradeRecordDetailActivity.showResultDialog(activity, false)
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }

            else -> {
                // Every mode other than 0 and 1 lands here and is treated exactly like mode 1: the
                // same response type, the same query on success and the same result dialog.
                when (resultState) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        val cancelResp = resultState.data as ApplyVoucherResp
                        if (cancelResp.isSuccess) {
                            (activity.viewModel as TradeRecordViewModel).queryTradeRecord(activity.orderId)
                            TradeRecordDetailActivity.showResultDialog(activity, true)
                        } else {
                            TradeRecordDetailActivity.showResultDialog(activity, false)
                        }
                    }

                    is ErrorResult -> {
                        // As in the other modes, an error only dismisses the dialog and shows the
                        // error text in a long toast.
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
        }
    }
}
