/*
 * Shows the preview list of payment methods in the cashier, with an optional footer for adding a
 * method. refreshList builds the rows either from the single combination method or from
 * pendingPayMethods, then appends the FlexiPay guide if one is set. Each bean's own itemViewType
 * picks the provider that draws it. The preview provider asks isSameType whether a row is the
 * current selection, and reads payAmountSupplier and ignoreBalanceCheck on each bind, so
 * payAmountSupplier must be set before the first bind. updateFooter adds or removes one lazily
 * built footer view to match showFooter.
 */
package com.galviza.jalrevo.core.adapter

import cashier.adapter.CashierPaymentAdapter
import app.core.loader.PaymentMethodSelectorFunction
import com.chad.library.adapter.base.provider.BaseItemProvider

import app.util.CommonUtils

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.FlexiPayGuideBean
import com.galviza.jalrevo.core.dialog.CashierSelectPayMethodDialog
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem
import com.galviza.jalrevo.custom_view.utils.colorInt

import cashier.paymentitem.PreviewPaymentMethodItem

import drawable.DrawableUtils

import icons.jalrevo.IconResources

import app.view.setVisibleOrGone

class CashierPreviewPaymentMethodAdapter : BaseProviderMultiAdapter<CashierPaymentMethodBean>() {

    var callBack: CashierSelectPayMethodDialog.CallBack? =null
    var selectedPayMethod: CashierPaymentMethodBean? = null
    @JvmField var hasTopUp = false
    /**
     * Tracks whether the footer view is currently attached, so updateFooter never adds it twice
     * and never removes it when it is absent.
     */
    private var footerAdded = false
    var showFooter = false
    var flexiPayGuide: FlexiPayGuideBean? = null
    var combinationPayMethod: CashierCombinationPaymentMethodBean? = null
    var useCombination = false
    val payMethods = ArrayList<CashierPaymentMethodBean>()
    /**
     * The footer is built once and reused across add and remove. Its click reads callBack when the
     * click happens, not when the footer is built.
     */
    private val footerViewLazy = lazy {
        CashierPayMethodItem(context).apply {
            mPayMethodNameTv?.text = context.getString(R.string.core_add_payment_method)
            mRightIv?.setImageDrawable(
                DrawableUtils.iconDrawable(
                    context = context,
                    icon = IconResources.pay_ArrowRight,
                    color = colorInt(
                        com.galviza.core.ui.R.color.ppColorTextAssist,
                        context,
                    ),
                ),
            )
            mRightIv?.let { setVisibleOrGone(it, true) }
            setOnClickListener {
                callBack?.onAddNewBankCardOrBankAccountClick()
            }
            hideDivider()
        }
    }
    @JvmField var footerCallback: (() -> Unit) = {}
    var pendingPayMethods = ArrayList<CashierPaymentMethodBean>()

    /** The amount the balance rows are checked against, read on each bind (the preview's pay amount). */
    lateinit var payAmountSupplier: () -> Long

    /** Skips the balance-shortfall state of balance rows (read by the preview item on each bind). */
    var ignoreBalanceCheck = false

    /**
     * Alias of useCombination. refreshList reads that flag, so call refreshList after changing it.
     */
    var isCombinationMode: Boolean
        get() = useCombination
        set(value) {
            useCombination = value
        }

    var combinationMethod: CashierCombinationPaymentMethodBean?
        get() = combinationPayMethod
        set(value) {
            combinationPayMethod = value
        }

    fun setListener(listener: CashierSelectPayMethodDialog.CallBack?) {
        callBack = listener
    }

    /** Rebinds the combination row, if the list holds it. */
    fun notifyCombinationChanged() {
        val combination = combinationPayMethod ?: return
        // The index is looked up in the data list, then shifted by headerLayoutCount because
        // adapter positions count header views first. For example, with one header, data index 0
        // is notified at position 1.
        val index = data.indexOf(combination)
        if (index >= 0) {
            notifyItemChanged(index + headerLayoutCount)
        }
    }

    init {
        // Registers the top-up button so taps on it are reported as child clicks on the row, not
        // as clicks on the row itself.
        addChildClickViewIds(R.id.tv_cashier_item_top_up)
        addItemProvider(
            PreviewPaymentMethodItem(
                { isSameType(it) },
                { payAmountSupplier() },
                { ignoreBalanceCheck },
            ),
        )
        // The shared provider serves other lists too (typed Any); here it only sees payment beans.
        addItemProvider(CashierPaymentAdapter(PaymentMethodSelectorFunction(this, 1)) as BaseItemProvider<CashierPaymentMethodBean>)
        addItemProvider(CashierPaymentAdapter(PaymentMethodSelectorFunction(this, 2), 0) as BaseItemProvider<CashierPaymentMethodBean>)
    }

    override fun getItemType(data: List<CashierPaymentMethodBean>, position: Int): Int {
        // Each bean carries its own view type, which selects among the three providers registered
        // in init.
        return data[position].itemViewType
    }

    // Whether the given item is the currently selected payment method
    fun isSameType(bean: CashierPaymentMethodBean?): Boolean {
        // With no selection, no row counts as selected.
        val selected = selectedPayMethod ?: return false
        return when {
            // The FlexiPay guide and the combination method match only a selection of the same
            // class. Identity is not compared, and a guide or combination selection never matches
            // any other row. For example, a combination selection against a bank row returns false
            // without calling CommonUtils.
            bean is FlexiPayGuideBean -> {
                selected is FlexiPayGuideBean
            }
            selected is FlexiPayGuideBean -> {
                false
            }
            bean is CashierCombinationPaymentMethodBean -> {
                selected is CashierCombinationPaymentMethodBean
            }
            selected is CashierCombinationPaymentMethodBean -> {
                false
            }
            else -> {
                // Only two ordinary payment methods reach the shared comparison.
                CommonUtils.isSamePaymentMethod(selected, bean)
            }
        }
    }


    fun refreshList() {
        val newList = ArrayList<CashierPaymentMethodBean>()
        // In combination mode, only the combination row is shown, or no method row at all if
        // combinationPayMethod is null. pendingPayMethods is used only outside that mode.
        if (useCombination) {
            combinationPayMethod?.let {
                newList.add(it)
            }
        } else {
            newList.addAll(pendingPayMethods)
        }
        // The guide is appended last in both modes.
        flexiPayGuide?.let {
            newList.add(it)
        }

        // setList replaces the whole data list, so rows from a previous refresh do not stay.
        setList(newList)
    }


    fun updateFooter() {
        if (showFooter) {
            // The footer stays as it is until this method is called; setting showFooter alone
            // changes nothing on screen.
            if (!footerAdded) {
                addFooterView(footerViewLazy.value)
                footerAdded = true
            }
        } else {
            if (footerAdded) {
                removeFooterView(footerViewLazy.value)
                footerAdded = false
            }
        }
    }
}
