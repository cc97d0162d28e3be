/*
 * Shows a bottom-anchored dialog that lists payment methods in a vertical RecyclerView driven by
 * CashierPaymentMethodAdapter, with a footer item for adding a new method and an optional OK card
 * pre-credit header. Most setters only record values in fields. show() then pushes that stored
 * state into the adapter: header, pay amount, list, addable methods, add-item visibility and
 * selection. Callers should therefore configure the dialog before calling show(). Item events from
 * the adapter go through an inner CallBack that reads mCallBack at click time, so the outer
 * callback can be set or replaced after initViews has run.
 */
package com.galviza.jalrevo.core.dialog

import app.util.CommonUtils
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierAddablePaymentMethodsBean
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierFlexiPreCreditInfoBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.databinding.CoreDialogCashierSelectPaymentMethodBinding
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class CashierSelectPayMethodDialog @JvmOverloads constructor(context: Context?, layoutId: Int = 0,
                                                             styleId: Int = com.galviza.jalrevo.custom_view.R.style.BaseDialogTheme) : BaseDialog(context, layoutId, styleId), View.OnClickListener {

    private val mAdapter: CashierPaymentMethodAdapter by lazy { CashierPaymentMethodAdapter() }
    private var mCombinationPayMethod: CashierCombinationPaymentMethodBean? = null
    /**
     * Backing list for the adapter, cleared and refilled by setPayMethods rather than replaced, so
     * the same instance is what setList receives each time.
     */
    private val mPayMethods: MutableList<CashierPaymentMethodBean> by lazy { mutableListOf<CashierPaymentMethodBean>() }
    private var binding: CoreDialogCashierSelectPaymentMethodBinding? = null
    var mFlexiPreCreditInfo: CashierFlexiPreCreditInfoBean? = null
    @JvmField var mCallBack: CallBack? = null
    private var mNowSelectedPayMethod: CashierPaymentMethodBean? = null
    @JvmField var mPayAmount: Long = 0
    private var mTransType: String? = null
    var mShowApplyAddItem = true
    /**
     * Holds copies of the entries passed to setAddablePaymentMethods; show() copies them into the
     * adapter's own list.
     */
    private var mAddablePaymentMethods =
            mutableListOf<CashierAddablePaymentMethodsBean>()

    private var mPaymentMethodOptions: Int = 0
    var ignoreBalanceCheck: Boolean = false
    private var mTitleText: String? = null

    interface CallBack {
        fun onPaymentMethodClick(paymentMethod: CashierPaymentMethodBean?)

        fun onUseUSSDClick()
        fun onAddNewBankCardClick()
        fun onAddNewBankAccountClick()
        fun onAddNewBankCardOrBankAccountClick()
    }

    override fun initViews() {
        setContentView(R.layout.core_dialog_cashier_select_payment_method)
        binding = CoreDialogCashierSelectPaymentMethodBinding.bind(findViewById<View>(R.id.viewRoot))
        // Applies any title stored by an earlier setDialogTitle call, made while binding was still
        // null.
        setDialogTitle(mTitleText)

        binding?.cdspmRcv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.cdspmRcv?.adapter = mAdapter
        mAdapter.addFooterView(mAdapter.addPaymentMethodItem.value)
        mAdapter.addPaymentMethodItem.value.visibility = View.VISIBLE
        mAdapter.addPaymentMethodItem.value.updateVisibility()
        // The flag is read only here, so changing ignoreBalanceCheck after initViews does not
        // reach the adapter.
        mAdapter.enabled = ignoreBalanceCheck
        // Forwards the adapter's item events to the callback set on this dialog
        mAdapter.callBack = object : CallBack {
            override fun onPaymentMethodClick(paymentMethod: CashierPaymentMethodBean?) {
                mCallBack?.onPaymentMethodClick(paymentMethod)
            }

            override fun onUseUSSDClick() {
                mCallBack?.onUseUSSDClick()
            }

            override fun onAddNewBankCardClick() {
                mCallBack?.onAddNewBankCardClick()
            }

            override fun onAddNewBankAccountClick() {
                mCallBack?.onAddNewBankAccountClick()
            }

            override fun onAddNewBankCardOrBankAccountClick() {
                mCallBack?.onAddNewBankCardOrBankAccountClick()
            }
        }

        showAtBottom(window)
        binding?.cdspmTitleTv?.setOnClickListener(this)
        binding?.cdspmCloseIv?.setOnClickListener(this)
        val root: View? = binding?.root
        if (root != null) {
            // Re-anchor the dialog to the bottom once the content has been laid out
            root.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it run once, so later layout passes do not
                    // re-run showAtBottom.
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    showAtBottom(window)
                }
            })
        }
    }

    /**
     * The title view is also registered with this listener, but only the close icon reacts.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cdspm_close_iv) {
            dismiss()
        }
    }

    /**
     * The title is always stored; the view is updated only when binding exists and the text is
     * non-empty, so null or "" keeps the current text.
     */
    fun setDialogTitle(title: String?) {
        mTitleText = title
        if (!TextUtils.isEmpty(mTitleText)) {
            binding?.cdspmTitleTv?.text = mTitleText
        }
    }

    override fun show() {
        super.show()
        val adapter = mAdapter
        val flexiPreCreditInfo = mFlexiPreCreditInfo
        if (flexiPreCreditInfo != null) {
            // OK card pre-credit header
            if (adapter.hasHeaderLayout()) {
                adapter.removeAllHeaderView()
            }
            val okCardHeader: View = adapter.okCardHeaderView.value
            val card = okCardHeader.findViewById<ModelApplyOkCard>(R.id.model_okCard)
            if (!TextUtils.isEmpty(flexiPreCreditInfo.okCardPreCreditDesc)) {
                card.setMessage(flexiPreCreditInfo.okCardPreCreditDesc ?: "")
            }
            // A null amount counts as 0, so null or any non-positive amount falls back to the
            // generic string resource; for example, 500 gives "Up to" followed by the formatted
            // 500.
            if ((flexiPreCreditInfo.okCardPreCreditAmount ?: 0L) > 0L) {
                card.setAmount("Up to" + CommonUtils.formatAmount(flexiPreCreditInfo.okCardPreCreditAmount ?: 0L, false))
            } else {
                card.setAmount(adapter.context.getString(R.string.core_msg_credit_limit_up_to))
            }
            card.setTips(flexiPreCreditInfo.okCardPreCreditTags)
            adapter.addHeaderView(okCardHeader)
        } else if (adapter.hasHeaderLayout()) {
            adapter.removeAllHeaderView()
        }
        mAdapter.payAmount = mPayAmount
        mAdapter.setList(mPayMethods)
        mAdapter.addablePaymentMethods.clear()
        mAdapter.addablePaymentMethods.addAll(mAddablePaymentMethods)

        val addItem = mAdapter.addPaymentMethodItem.value
        addItem.visibility = if (mShowApplyAddItem) View.VISIBLE else View.GONE
        if (mShowApplyAddItem) {
            addItem.updateVisibility()
        }
        setShowApplyAddItem(mShowApplyAddItem)
        // A null selection leaves whatever the adapter already had selected.
        mNowSelectedPayMethod?.let {
            mAdapter.selectedPayMethod = it
        }
    }

    /**
     * The combination method, when given, goes first. For example, C with [A, B] yields [C, A, B],
     * while null yields [A, B] and clears the stored combination.
     */
    fun setPayMethods(paymentMethods: List<CashierPaymentMethodBean>, combinationPayMethod: CashierCombinationPaymentMethodBean? = null) {
        mPayMethods.clear()
        mCombinationPayMethod = combinationPayMethod
        combinationPayMethod?.let {
            mPayMethods.add(it)
        }
        mPayMethods.addAll(paymentMethods)
        updatePayMethods()
    }

    fun updatePayMethods() {
        mAdapter.setList(mPayMethods)
    }

    fun setCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }

    private fun hasFlexiPaymentMethod(datas: List<CashierPaymentMethodBean>?): Boolean {
        return datas?.find {
            it.senderAccountType == 28
        } != null
    }

    private fun haveBalanceAccountItem(): Boolean {
        return mPayMethods.find { it.senderAccountType == 1 } != null
    }

    fun setOkCardPreCreditInfo(preCreditInfo: CashierFlexiPreCreditInfoBean?) {
        mFlexiPreCreditInfo = preCreditInfo
    }

    /**
     * The selection is only stored here; it reaches the adapter on the next show().
     */
    fun setSelectedPayMethod(paymentMethod: CashierPaymentMethodBean?) {
        mNowSelectedPayMethod = paymentMethod

        mAdapter.selectedPayMethod?.let {
            CommonUtils.isSamePaymentMethod(it, paymentMethod)
        }
    }

    /**
     * Unlike most setters, this one updates the adapter immediately, and show() sets it again from
     * mPayAmount.
     */
    fun setPayAmount(payAmount: Long) {
        mPayAmount = payAmount;
        mAdapter.payAmount = mPayAmount
    }

    fun setTransType(transType: String?) {
        mTransType = transType
    }

    /**
     * A null or empty argument is ignored and keeps the previously stored entries. A non-empty one
     * replaces them, and later changes to the caller's list do not affect the copy.
     */
    fun setAddablePaymentMethods(addablePaymentMethods: MutableList<CashierAddablePaymentMethodsBean>?) {
        addablePaymentMethods?.let {
            it.ifEmpty { null }?.let {
                mAddablePaymentMethods.clear()
                mAddablePaymentMethods.addAll(it)
            }
        }
    }

    fun setShowApplyAddItem(show: Boolean) {
        mShowApplyAddItem = show
    }

    fun setPaymentMethodOptions(options: Int) {
        mPaymentMethodOptions = options
    }
}
