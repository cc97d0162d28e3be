package providers

import app.resources2.LayoutRes
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.airtime.bean.R2CHistoryItemListBean
import com.galviza.jalrevo.core.util.DateUtils
import app.resources11.IdRes
import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.verify.VerifySafetyAssessmentResultGroup
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem

/**
 * Section rows of provider-based lists; [kind] names the list. Kind 0: the letter header of the
 * betting site picker (item type 2), showing the group's letter. Kinds 2 and 3: the
 * recharge-to-cash history, a date header (item type 2, the day of its createTime) and a record
 * (item type 1: order number and time), in the history layouts of the bill records. Kinds 4 and
 * 5: the safety assessment result, a group's title (item type 1) and one of its lines (item type
 * 2). Kind 6: the
 * cashier's row for a payment method no dedicated row takes (item type 17): its state, title and
 * bank logo in the bank row's layout.
 */
class RecommendItemProvider<T>(private val kind: Int) : BaseItemProvider<T>() {

    override val itemViewType: Int
        get() = when (kind) {
            0 -> 2
            2 -> 2
            3 -> 1
            4 -> 1
            5 -> 2
            6 -> 17
            else -> throw IllegalStateException("Unexpected value: $kind")
        }

    override val layoutId: Int
        get() = when (kind) {
            0 -> LayoutRes.qt_layout_betting_section_header
            2 -> LayoutRes.qt_layout_history_item_header
            3 -> LayoutRes.qt_layout_history_item
            4 -> resources.R.layout.core_item_safety_assessment_result_group
            5 -> resources.R.layout.core_item_safety_assessment_result_item
            6 -> resources.R.layout.core_layout_cashier_payment_method_bank_item
            else -> throw IllegalStateException("Unexpected value: $kind")
        }

    override fun convert(helper: BaseViewHolder, item: T) {
        when (kind) {
            0 -> helper.setText(ViewIds.tvSectionTitle, (item as BettingBillerListItemBean).header)
            2 -> helper.setText(IdRes.tvTitle, DateUtils.formatDate((item as R2CHistoryItemListBean).createTime))
            3 -> {
                val record = item as R2CHistoryItemListBean
                helper.setText(IdRes.mbri_title_tv, record.orderNo)
                helper.setText(IdRes.mbri_time_tv, DateUtils.formatTime(record.createTime))
            }
            4 -> helper.setText(IdRes.tvTitle, (item as VerifySafetyAssessmentResultGroup).contentTitle)
            5 -> helper.setText(IdRes.tvContent, item as String)
            6 -> {
                val method = item as CashierPaymentMethodBean
                val row = helper.getView<CashierPayMethodItem>(resources.R.id.model_payment_layout)
                row.hideDivider()
                row.bindState(method, true)
                row.mPayMethodNameTv?.text = CommonUtils.getPaymentMethodTitle(method, context)
                // Cleared so a reused holder shows no other row's number or tick.
                row.mPayMethodNumTv?.text = ""
                row.mRightIv?.setImageDrawable(null)
                CommonUtils.loadBankLogo(row.mPayMethodImg, method.bankUrl)
            }
            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }
}
