/*
 * Turns taps on a digit keyboard into edits of the fragment's amount field and, on the action key,
 * checks the amount and submits a withdrawal order. Digit and delete taps first give the field
 * focus, then edit it at its cursor. The action tap reads the selected bank card, the available
 * balance and the amount limit that WithdrawResultHandler stores on the fragment. It sends the
 * order through the fragment's WithdrawViewModel only after all checks pass.
 */
package withdraw

import android.text.Editable
import app.resources4.StringRes2
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2
import com.galviza.jalrevo.cash_in.bean.request.ExtendField
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawViewModel
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.CoreResourceRefs
import app.network.requests.CashOutOrderCall
import app.util.CommonUtils

class WithdrawKeyboardListener(val fragment: WithdrawV2Fragment):
    DigitalKeyboardView.DigitalKeyboardClickListener {

    override fun onDigitalClick(digital: CharSequence) {
        // The comparison is false when the field is null, so focus is requested only for an
        // existing, unfocused field.
        if (fragment.amountEditText()?.isFocused == false) {
            fragment.amountEditText()?.requestFocus()
        }
        // Inserting at the cursor lets the user edit mid-number; with a null field the insert is
        // skipped.
        val curPosition: Int = fragment.amountEditText()?.selectionStart ?: 0
        fragment.amountEditText()?.text?.insert(curPosition, digital)
    }

    override fun onDeleteClick() {
        if (fragment.amountEditText()?.isFocused == false) {
            fragment.amountEditText()?.requestFocus()
        }
        val editable: Editable? = fragment.amountEditText()?.text
        val selectionStart = fragment.amountEditText()?.selectionStart ?: 0
        if (editable != null && editable.isNotEmpty()) {
            // Acts like backspace on the one character left of the cursor; at position 0 nothing
            // is deleted.
            if (selectionStart > 0) {
                editable.delete(selectionStart - 1, selectionStart)
            }
        }
    }

    override fun onActionClick() {
        // A null field counts as 0.0, which becomes a non-positive amount and fails the first
        // check.
        fragment.amount = CommonUtils.doubleToCents(fragment.amountEditText()?.double ?: 0.0)
        //验证金额，大于0
        if (fragment.amount <= 0) {
            ToastUtils.showShort("Input error")
            return
        }
        if (fragment.selectedBankCard == null) {
            ToastUtils.showShort("Please Add a withdrawal account")
            return
        }
        // Example: with availableBalance 1000 and amount 1500, the order stops here with the
        // out-of-balance toast.
        if (fragment.availableBalance < fragment.amount) {
            ToastUtils.showShort(fragment.getString(StringRes2.ci_out_of_balance))
            return
        }
        // Limits apply only once the limit query has filled amountLimit; until then any positive
        // amount within the balance passes.
        if (fragment.amountLimit != null) {
            if (fragment.amountLimit!!.maxAmount < fragment.amount) {
                ToastUtils.showShort(
                    fragment.getString(
                        CoreResourceRefs.core_msg_amount_below_desc,
                        CommonUtils.formatCurrency(fragment.amountLimit!!.maxAmount, true),
                    )
                )
                return
            }
            if (fragment.amountLimit!!.minAmount > fragment.amount) {
                ToastUtils.showShort(
                    fragment.getString(
                        CoreResourceRefs.core_msg_amount_above_desc,
                        CommonUtils.formatCurrency(fragment.amountLimit!!.minAmount, true),
                    )
                )
                return
            }
        }
        // Placed after validation, so the rapid-tap guard only affects taps that would otherwise
        // send a request.
        if (CommonUtils.isRapidClick()) return
        val req = CreateCashInOutOrderReqV2()
        req.amount = CommonUtils.doubleToCents(fragment.amountEditText()?.double ?: 0.0)
        req.transType = "02"
        val bankAccountInfo = fragment.selectedBankCard
        val ef = ExtendField()
        ef.payerBankCode = bankAccountInfo?.bankCode
        ef.payerBankAccNo = bankAccountInfo?.bankAccountNo
        ef.payerBankName = bankAccountInfo?.bankName
        req.extendField = ef
        // Without a view model, nothing is sent and no message is shown.
        val viewModel = fragment.viewModel as WithdrawViewModel?
        if (viewModel != null) {
            // 发起下单请求，结果交给 createOrderResult
            AppToolkit.runRequest(viewModel, CashOutOrderCall(req), viewModel.createOrderResult, 0L, false, false, 28)
        }
    }
}
