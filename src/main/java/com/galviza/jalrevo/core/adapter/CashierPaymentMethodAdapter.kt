/*
 * Lists the cashier's payment methods in a RecyclerView. Each kind of method has its own item
 * provider, and the adapter also builds an optional footer for adding new methods and a header for
 * the OK card. getItemType picks each row's view type from the bean's class, its sender account
 * type or its pay type, and the provider registered for that type draws the row. Every provider
 * gets lambdas that read selectedPayMethod, payAmount and clickListener from this adapter when
 * they run, so the host changes those fields and then refreshes the list. Setting callBack
 * installs a clickListener that forwards provider and footer clicks to the select-payment dialog's
 * callback.
 */
package com.galviza.jalrevo.core.adapter

import providers.RecommendItemProvider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.cashier.CashierAddablePaymentMethodsBean
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard
import com.galviza.jalrevo.core.dialog.CashierSelectPayMethodDialog
import com.galviza.jalrevo.custom_view.utils.colorInt

import cashier.paymentitem.BalancePaymentItemProvider
import cashier.paymentitem.BankPaymentItemProvider
import cashier.paymentitem.CashBoxPaymentItemProvider
import cashier.paymentitem.CombinationPaymentItemProvider
import cashier.paymentitem.FlexiCreditItemDelegate
import cashier.paymentitem.FlexiPayItemDelegate
import cashier.paymentitem.UssdBankItemDelegate

import drawable.DrawableUtils

import icons.jalrevo.IconResources

import app.view.setVisibleOrGone

class CashierPaymentMethodAdapter : BaseProviderMultiAdapter<CashierPaymentMethodBean>() {

    /**
     * View types that getItemType returns for each kind of row. Types 21, 22 and 25 are returned
     * there as plain numbers with no named constant.
     */
    companion object {
        private const val VIEW_TYPE_COMBINATION = 24
        private const val VIEW_TYPE_CASH_BOX = 18
        private const val VIEW_TYPE_WALLET_BALANCE = 19
        private const val VIEW_TYPE_BANK = 20
        private const val VIEW_TYPE_USSD = 23
        private const val VIEW_TYPE_DEFAULT = 17
    }

    /**
     * Read by each provider through a supplier lambda when a row is bound, so a new value shows
     * only after the rows are notified.
     */
    @JvmField var selectedPayMethod: CashierPaymentMethodBean? = null
    /**
     * Read by the providers on each bind in the same way as selectedPayMethod.
     */
    @JvmField var payAmount: Long = 0
    var isPaymentGuideFree: Boolean = false
    @JvmField var clickListener: OnPaymentMethodClickListener? = null
    /**
     * Filled by the host. Only the footer's updateVisibility reads it, so call that method again
     * after this list changes.
     */
    val addablePaymentMethods: ArrayList<CashierAddablePaymentMethodsBean> = ArrayList()
    val selectPayMethodLazy = lazy { selectedPayMethod }
    val payAmountLazy = lazy { payAmount }

    /**
     * Whether the balance check is skipped for this list (set by the select-payment dialog).
     */
    var enabled: Boolean = false

    /**
     * The dialog's callback: setting it routes the providers' clicks (clickListener) to it.
     */
    var callBack: CashierSelectPayMethodDialog.CallBack? = null
        set(value) {
            field = value
            // A null callback also clears clickListener, and the providers and footer call it with
            // ?., so their clicks then do nothing. The row position is dropped because the
            // dialog's onPaymentMethodClick takes only the bean.
            clickListener = value?.let { cb ->
                object : OnPaymentMethodClickListener {
                    override fun onUseUSSDClick() = cb.onUseUSSDClick()
                    override fun onAddNewBankCardOrBankAccountClick() = cb.onAddNewBankCardOrBankAccountClick()
                    override fun onPaymentMethodClick(position: Int, paymentMethod: CashierPaymentMethodBean?) =
                        cb.onPaymentMethodClick(paymentMethod)
                    override fun onAddNewBankCardClick() = cb.onAddNewBankCardClick()
                    override fun onAddNewBankAccountClick() = cb.onAddNewBankAccountClick()
                }
            }
        }

    /**
     * Footer with the add-card / add-account / USSD entries; built on first use, after the adapter
     * is attached to its RecyclerView (it needs the context).
     */
    val addPaymentMethodItem: Lazy<CashierAddPaymentMethodItem> = lazy { CashierAddPaymentMethodItem(context) }

    /**
     * Header offering the OK card pre-credit; the card view itself carries the model_okCard id.
     */
    val okCardHeaderView: Lazy<View> = lazy { ModelApplyOkCard(context).apply { id = R.id.model_okCard } }

    /**
     * Each provider gets suppliers rather than values, so it sees the current selection, amount
     * and listener at bind time without being rebuilt. Only the balance provider also reads
     * isPaymentGuideFree.
     */
    init {
        addItemProvider(
            CombinationPaymentItemProvider(
                {
                    selectedPayMethod
                },
                {
                    payAmount
                },
                {
                    clickListener
                }
            ),
        )
        addItemProvider(
            BalancePaymentItemProvider(
                {
                    selectedPayMethod
                },
                {
                    payAmount
                },
                {
                    clickListener
                },
                {
                    isPaymentGuideFree
                }
            ),
        )

        addItemProvider(
            BankPaymentItemProvider(
                {
                    selectedPayMethod
                },
                {
                    payAmount
                },
                {
                    clickListener
                }
            ),
        )

        addItemProvider(
            CashBoxPaymentItemProvider(
                {
                    selectedPayMethod
                },
                {
                    payAmount
                },
                {
                    clickListener
                }
            ),
        )

        addItemProvider(
            UssdBankItemDelegate(
                {
                    selectedPayMethod
                },
                {
                    payAmount
                },
                {
                    clickListener
                }
            ),
        )

        addItemProvider(
            FlexiCreditItemDelegate(
                {
                    selectedPayMethod
                },
                {
                    payAmount
                },
                {
                    clickListener
                }),
        )

        addItemProvider(
            FlexiPayItemDelegate(
                {
                    selectedPayMethod
                },
                {
                    payAmount
                },
                {
                    clickListener
                }
            ),
        )

        addItemProvider(
            RecommendItemProvider(6),
        )
    }

    // Maps the sender account type (or pay type) of an item to the view type of its provider
    override fun getItemType(data: List<CashierPaymentMethodBean>, position: Int): Int {
        // Branches are tried top to bottom and the first match wins. A
        // CashierCombinationPaymentMethodBean therefore always gets VIEW_TYPE_COMBINATION,
        // whatever its account type. An item with senderAccountType 1 and payType 36 gets
        // VIEW_TYPE_WALLET_BALANCE, not VIEW_TYPE_CASH_BOX.
        return when {
            data[position] is CashierCombinationPaymentMethodBean -> {
                VIEW_TYPE_COMBINATION
            }
            data[position].senderAccountType == 1 -> {
                VIEW_TYPE_WALLET_BALANCE
            }
            data[position].senderAccountType == 40 -> {
                // This plain number is the view type for these rows. It is matched against the
                // item types that the registered providers declare.
                21
            }
            // Account types 5, 12 and 6 all share the bank provider.
            data[position].senderAccountType == 5
                    || data[position].senderAccountType == 12
                    || data[position].senderAccountType == 6 -> {
                VIEW_TYPE_BANK
            }
            data[position].senderAccountType == 8
                    || data[position].senderAccountType == 13 -> {
                22
            }
            data[position].senderAccountType == 23 -> {
                VIEW_TYPE_USSD
            }
            data[position].senderAccountType == 57 -> {
                25
            }
            // payType is consulted only here, after every senderAccountType branch above has
            // failed. A payType of 36 picks the cash-box row only when the account type matched
            // none of them.
            data[position].senderAccountType == 28
                    || data[position].payType == 36 -> {
                VIEW_TYPE_CASH_BOX
            }
            else -> {
                // Any other account type, for example 0, falls to the default view type.
                VIEW_TYPE_DEFAULT
            }
        }
    }
    /**
     * 付款方式业务点击弹窗监听
     */
    interface OnPaymentMethodClickListener {

        /**
         * 使用USSD
         */
        fun onUseUSSDClick()

        /**
         * 添加新的银行卡或银行账户
         */
        fun onAddNewBankCardOrBankAccountClick()

        /**
         * 付款方式点击事件处理
         */
        fun onPaymentMethodClick(position: Int, paymentMethod: CashierPaymentMethodBean?)

        /**
         * 添加银行卡付款方式
         */
        fun onAddNewBankCardClick()

        /**
         * 添加银行账户付款方式
         */
        fun onAddNewBankAccountClick()
    }

    /**
     * 添加付款方式的入口视图
     */
    inner class CashierAddPaymentMethodItem(context: Context) : LinearLayout(context) {

        /**
         * One listener instance is shared by all four entry rows and created on first use. Each
         * row reports its own callback, chosen by the row's view id.
         */
        private val clickListenerLazy by lazy {
            // The listener reads the outer adapter's clickListener at click time, so replacing
            // callBack later still redirects these rows.
            object : OnClickListener {

                override fun onClick(v: View?) {
                    // The else branch handles the combined card-or-account row,
                    // model_payment_add_bank_card_and_bank_account, and any other view id.
                    when (v?.id) {
                        R.id.model_payment_add_ussd -> clickListener?.onUseUSSDClick()
                        R.id.model_payment_add_bank_card -> clickListener?.onAddNewBankCardClick()
                        R.id.model_payment_add_bank_account -> clickListener?.onAddNewBankAccountClick()
                        else -> clickListener?.onAddNewBankCardOrBankAccountClick()
                    }
                }

            }
        }
        /**
         * The four entry rows are set up the same way: the add icon, a title string, a right arrow
         * tinted with the assist text color, a hidden hint, empty number text and the shared
         * listener. findViewById succeeds only because these lazies are first read after init has
         * inflated the layout, which happens from updateVisibility.
         */
        val addNewBankCard: CashierPayMethodItem by lazy {
            findViewById<CashierPayMethodItem>(R.id.model_payment_add_bank_card).also {
                it.hideDivider()
                it.mPayMethodImg?.setImageDrawable(DrawableUtils.addPayMethodIcon(context))
                it.mPayMethodNameTv?.text = context.getString(R.string.core_use_new_bank_card_title)
                it.mRightIv?.let { rightIv -> setVisibleOrGone(rightIv, true) }
                it.mRightIv?.setImageDrawable(
                    DrawableUtils.iconDrawable(
                        context,
                        icon = IconResources.pay_ArrowRight,
                        color = colorInt(com.galviza.core.ui.R.color.ppColorTextAssist, context),
                        size = 20f
                    )
                )
                it.mHintText?.let { hintText -> setVisibleOrGone(hintText, false) }
                // The number text is blanked because an add entry has no account number to show.
                it.mPayMethodNumTv?.text = ""
                it.setOnClickListener(mClicklistener)
            }
        }
        val addBankAccount: CashierPayMethodItem by lazy {
            findViewById<CashierPayMethodItem>(R.id.model_payment_add_bank_account).also {
                it.hideDivider()
                it.mPayMethodImg?.setImageDrawable(DrawableUtils.addPayMethodIcon(context))
                it.mPayMethodNameTv?.text = context.getString(R.string.core_use_new_bank_account)
                it.mRightIv?.let { rightIv -> setVisibleOrGone(rightIv, true) }
                it.mRightIv?.setImageDrawable(
                    DrawableUtils.iconDrawable(
                        context,
                        icon = IconResources.pay_ArrowRight,
                        color = colorInt(com.galviza.core.ui.R.color.ppColorTextAssist, context),
                        size = 20f
                    )
                )
                it.mHintText?.let { hintText -> setVisibleOrGone(hintText, false) }
                it.mPayMethodNumTv?.text = ""
                it.setOnClickListener(mClicklistener)
            }
        }
        val addBankCardAndAccount: CashierPayMethodItem by lazy {
            findViewById<CashierPayMethodItem>(R.id.model_payment_add_bank_card_and_bank_account).also {
                it.hideDivider()
                it.mPayMethodImg?.setImageDrawable(DrawableUtils.addPayMethodIcon(context))
                it.mPayMethodNameTv?.text = context.getString(R.string.core_add_bank_card_or_bank_account)
                it.mRightIv?.let { rightIv -> setVisibleOrGone(rightIv, true) }
                it.mRightIv?.setImageDrawable(
                    DrawableUtils.iconDrawable(
                        context,
                        icon = IconResources.pay_ArrowRight,
                        color = colorInt(com.galviza.core.ui.R.color.ppColorTextAssist, context),
                        size = 20f
                    )
                )
                it.mHintText?.let { hintText -> setVisibleOrGone(hintText, false) }
                it.mPayMethodNumTv?.text = ""
                it.setOnClickListener(mClicklistener)
            }
        }
        val addUSSD: CashierPayMethodItem by lazy {
            findViewById<CashierPayMethodItem>(R.id.model_payment_add_ussd).also {
                it.hideDivider()
                it.mPayMethodImg?.setImageDrawable(DrawableUtils.addPayMethodIcon(context))
                it.mPayMethodNameTv?.text = context.getString(R.string.core_use_ussd)
                it.mRightIv?.let { rightIv -> setVisibleOrGone(rightIv, true) }
                it.mRightIv?.setImageDrawable(
                    DrawableUtils.iconDrawable(
                        context,
                        icon = IconResources.pay_ArrowRight,
                        color = colorInt(com.galviza.core.ui.R.color.ppColorTextAssist, context),
                        size = 20f
                    )
                )
                it.mHintText?.let { hintText -> setVisibleOrGone(hintText, false) }
                it.mPayMethodNumTv?.text = ""
                it.setOnClickListener(mClicklistener)
            }
        }


        /**
         * The layout is inflated with this view as its attached parent, so the four entry rows
         * become children that the lazies can find by id.
         */
        init {
            LayoutInflater.from(context).inflate(
                R.layout.core_layout_cashier_payment_method_add_item,
                this,
                true
            )
        }

        /**
         * Each entry row's setOnClickListener goes through this getter, so all four rows share the
         * one listener instance.
         */
        private val mClicklistener: OnClickListener
            get() = clickListenerLazy

        /**
         * Shows an add entry only for account types present in addablePaymentMethods. Types 5 and
         * 6 together collapse into the single combined row. For example, [5, 23] shows the card
         * row and USSD; [6, 5] shows only the combined row plus no USSD; an empty list hides all
         * four. Duplicates change nothing, and other types are ignored.
         */
        fun updateVisibility() {
            var hasBankCard = false
            var hasBankAccount = false
            var hasBankCardAndBankAccount = false
            var hasUssd = false
            addablePaymentMethods.forEach {
                when(it.senderAccountType) {
                    23 -> {
                        hasUssd = true
                    }
                    5 -> {
                        hasBankCard = true
                        // Both the 5 and the 6 branch check for the other flag, so the combined
                        // flag is set whichever type comes first in the list.
                        if (hasBankAccount) {
                            hasBankCardAndBankAccount = true
                        }
                    }
                    6 -> {
                        hasBankAccount = true
                        if (hasBankCard) {
                            hasBankCardAndBankAccount = true
                        }
                    }
                }
            }
            // The combined row replaces the two separate rows and is never shown alongside them.
            // The USSD row is decided on its own below.
            if (hasBankCardAndBankAccount) {
                setVisibleOrGone(addBankCardAndAccount, true)
                setVisibleOrGone(addNewBankCard, false)
                setVisibleOrGone(addBankAccount, false)
            } else {
                setVisibleOrGone(addBankCardAndAccount, false)
                setVisibleOrGone(addNewBankCard, hasBankCard)
                setVisibleOrGone(addBankAccount, hasBankAccount)
            }
            setVisibleOrGone(addUSSD, hasUssd)
        }

    }


}
