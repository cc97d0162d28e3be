/*
 * Handles the cash-info response for the upgrade-success fragment and updates that fragment's
 * views. A successful response may show the minimum daily rate in the header, then sets the status
 * text from the apply statuses of both accounts. The amount layout stays hidden unless both
 * accounts are active and the fragment holds adjustQuotaBusinessResDto; otherwise it builds a
 * two-colour title. It also wires contentView to a type-2 LoanSuccessClickListener. An
 * unsuccessful response or a failed request hides the header and shows a toast, and the
 * subscription itself is registered with the fragment.
 */
package app.credit.vellelix

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import logging.Logger2
import app.resources7.ColorIds
import app.theme.ColorRes2
import app.util.AmountParser
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import app.view.styledText
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLCashInfoResp
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

/**
 * 升级成功页的现金贷信息回调
 */
class CashInfoObserver(
    private val fragment: CLInstallmentUpGradeSuccFragment,
    private val cashRadio: String,
    private val cashMainData: CLMainData?,
    private val installmentMainData: InstallmentLoanMainPageData?
) : BaseObserver<CLCashInfoResp>() {

    override fun onSuccess(resp: CLCashInfoResp) {
        // The loading dialog is dismissed before the response is checked, so it closes on both the
        // success and the error branch.
        fragment.showLoadingDialog(false)
        if (resp.isSuccess) {
            Logger2.log(
                fragment.TAG,
                Log.DEBUG,
                "onSuccess: cashRadio:$cashRadio  cashMinInterestRate:" + (resp.data?.cashMinInterestRate
                    ?: "0.0")
            )
            // The header is shown only when subtractAmounts(cashRadio, minimum rate) is below
            // zero; a missing minimum rate is compared as "0.0".
            if (CommonUtils.subtractAmounts(
                    cashRadio,
                    resp.data?.cashMinInterestRate ?: "0.0"
                ) < BigDecimal.ZERO
            ) {
                // The header shows the minimum rate scaled by 100 through multiplyAmounts,
                // formatted by AmountParser, bolded, with "%" added and the whole in brackets.
                fragment.headerView.value?.let { setVisibleOrGone(it, true) }
                //最低利息日息
                fragment.headerView.value?.text =
                    "(".styledText()
                        .append(
                            (AmountParser.parse(
                                CommonUtils.multiplyAmounts(
                                    resp.data?.cashMinInterestRate ?: "0.0",
                                    "100"
                                ).toPlainString()
                            ) + "%").styledText(bold = true)
                        )
                        .append(")")
            }
            // A missing status counts as an inactive account
            val velleLixAccountInactive =
                cashMainData?.applyStatus.let { it == null || it in listOf(-1, 0, 2) }
            // This uses the same rule as the line above: a null status or one of -1, 0 or 2 counts
            // as inactive, so a status of 1 counts as active.
            val installmentAccountInactive =
                installmentMainData?.applyStatus.let { it == null || it in listOf(-1, 0, 2) }
            Logger2.log(
                fragment.TAG,
                Log.DEBUG,
                "velleLixAccountInactive=$velleLixAccountInactive, installmentAccountInactive=$installmentAccountInactive"
            )

            // The installment wording is used only when the installment account is active and the
            // other account is inactive; every other combination gets the generic text.
            fragment.statusView.value?.text = if (!installmentAccountInactive && velleLixAccountInactive)
                "Congratulations on enjoying \ninstallment loans!" else "Congratulations on the loan \nservice"
            val amountLayoutRoot = fragment.amountView.value
            // These early returns also skip the contentView click wiring below, so a hidden amount
            // layout leaves no type-2 listener attached.
            if (installmentAccountInactive || velleLixAccountInactive) {
                amountLayoutRoot?.visibility = View.GONE
                return
            }

            if (fragment.adjustQuotaBusinessResDto == null) {
                amountLayoutRoot?.visibility = View.GONE
                return
            }

            // The !! on cashMinInterestRate, the BigDecimal parsing and context!! can all throw;
            // runCatching only logs such errors, and the click wiring still runs afterwards.
            kotlin
                .runCatching {
                    Logger2.log(
                        fragment.TAG,
                        Log.DEBUG,
                        "installmentLoanInfo >>> ${fragment.adjustQuotaBusinessResDto}"
                    )
                    // This is the example amount (1000 if missing) times the minimum rate, cut to
                    // a whole number by toLong; for example, 1000 × 0.003 gives 3, and 1000 ×
                    // 0.0005 gives 0.
                    val preAmount = CommonUtils.formatCurrencyNoDecimals(
                        BigDecimal(fragment.adjustQuotaBusinessResDto?.cashExampleAmount ?: 1000L)
                            .multiply(BigDecimal(fragment.adjustQuotaBusinessResDto?.cashMinInterestRate!!)).toLong(),
                        true
                    )
                    // The layout is made visible only after preAmount is computed, so a failure
                    // there leaves the layout's earlier visibility as it was.
                    amountLayoutRoot?.visibility = View.VISIBLE

                    //借款金额与日息
                    fragment.titleView?.text = SpanUtils()
                        .append("Borrow ${
                            CommonUtils.formatCurrencyNoDecimals(
                                fragment.adjustQuotaBusinessResDto?.cashExampleAmount ?: 1000L,
                                true
                            )
                        } Daily interest only ")
                        .setForegroundColor(
                            ContextCompat.getColor(fragment.context!!, ColorIds.cs_cl_indicator_selected)
                        )
                        .append(preAmount)
                        .setForegroundColor(
                            ContextCompat.getColor(fragment.context!!, ColorRes2.ppColorWarning)
                        )
                        .create()
                }.onFailure {
                    Logger2.error(fragment.TAG, it)
                }

            fragment.contentView?.run {
                setDebouncedClickListener(LoanSuccessClickListener(fragment, 2), this)
            }

        } else {
            // When the response reports failure, the header is hidden and the server's respMsg is
            // shown.
            fragment.headerView.value?.let { setVisibleOrGone(it, false) }
            AppToolkit.showToast(resp.respMsg)
        }
    }

    /**
     * The subscription is handed to the fragment through addSubscription.
     */
    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }

    override fun onFailure(message: String?) {
        // A failed request gets the same cleanup as an unsuccessful response, but the toast shows
        // the failure message instead.
        fragment.showLoadingDialog(false)
        fragment.headerView.value?.let { setVisibleOrGone(it, false) }
        ToastUtils.showShort(message)
    }

}
