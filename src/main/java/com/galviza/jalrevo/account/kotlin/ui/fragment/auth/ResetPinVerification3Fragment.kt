/*
 * Verification step that asks for either a bank card number or a bank account number, chosen by
 * the type passed through newInstance. The type decides the message, the input title, the numeric
 * flag sent with queryMyBankList, and how the next button is validated. The account data argument
 * is passed to that query, and its result goes to ResetPinVerification3Subscriber. BannerAdapter
 * renders a bank item with its logo, background, name and masked number. As in the other steps,
 * the binding is built by hand and every view access tolerates a null binding.
 */
package com.galviza.jalrevo.account.kotlin.ui.fragment.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import util.CommonUtils
import app.clicks.SwitchClickListener
import app.resources9.ResourceIds as CoreStringIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.adsdk.widgets.banner.bannerview.BannerViewPager
import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.account.bean.MyBankListRsp
import com.galviza.jalrevo.account.databinding.AcFragmentResetpinVerification3Binding
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.custom_view.TitleEditView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import teller.coupon.NavigationClickListener as IndexedClickListener

/**
 * ResetPinVerification3Fragment to input card info.
 */
class ResetPinVerification3Fragment : BaseFragment(),TitleEditView.OnTextInputListener {

    companion object {
        /**
         * Both values go into the arguments bundle and are read back in initView, not held in
         * fields at creation. Either may be null.
         */
        fun newInstance(type: String?, extraData: String?) = ResetPinVerification3Fragment().apply {
            arguments = Bundle().apply {
                putString("extra_type", type)
                putString("extra_data", extraData)
            }
        }
    }

    var binding: AcFragmentResetpinVerification3Binding? = null
    var accountType: String? = null
    var accountData: String? = null

    override fun getLayoutId(): Int = 0

    override fun initView(): Int {
        // Any type other than the exact string "BankCard", including null, selects the
        // bank-account wording, title and validation.
        accountType = arguments?.getString("extra_type")
        accountData = arguments?.getString("extra_data")
        binding?.inputBank?.setOnTextInputListener(this)

        binding?.textViewMsg?.setText(
            if (accountType == "BankCard")
                StringIds.ac_msg_reset_pin_verification_bankinfo
            else StringIds.ac_msg_reset_pin_verification_bank_account_info)
        binding?.inputBank?.title =
            if (accountType == "BankCard") getString(
                StringIds.ac_bank_card_number) else getString(CoreStringIds.core_bank_account_number)
        return 0
    }

    override fun setupViewModel(): Int {
        binding?.textViewNext?.setOnClickListener(SwitchClickListener(this, 28))
        binding?.tvContactUs?.setOnClickListener(IndexedClickListener(21))
        return 0
    }

    override fun initData() {
        updateNextButton()
        val subscriberOrg = ResetPinVerification3Subscriber(this)
        // The second argument is 0 for "BankCard" and 1 otherwise. The query runs on the io
        // scheduler, and results are delivered on the main thread to the subscriber built with
        // this fragment.
        val observable = CommonUtils.getAccountService().queryMyBankList(accountData,
            if (accountType == "BankCard") 0 else 1)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriberOrg)
    }
    /**
     * Update input
     */
    fun updateNextButton() {
        // The whole check is skipped when the next button is absent, which includes a null
        // binding.
        binding?.textViewNext?.let{
            val bankNo = binding?.inputBank?.getEditText()
            // validateCardNo is called with false so that no error text appears while the user is
            // still typing. Account numbers only need to be non-empty.
            val enable = if (accountType == "BankCard") {
                // Card numbers starting with "37" are validated as 15-digit cards.
                validateCardNo(false)
            } else {
                !TextUtils.isEmpty(bankNo)
            }

            binding?.textViewNext?.isEnabled = enable
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val rootView = inflater.inflate(
            LayoutIds.ac_fragment_resetpin_verification_3, parent, false
        )
        // id tracks the view currently being looked up, so the exception after the chain names the
        // first one missing. The banner is typed to MyBankListRsp items.
        var id = ResourceIds.bannerView
        val bannerView = ViewBindings.findChildViewById<BannerViewPager<MyBankListRsp?>>(rootView, id)
        if (bannerView != null) {
            id = ResourceIds.inputBank
            val inputBank = ViewBindings.findChildViewById<TitleEditView>(rootView, id)
            if (inputBank != null) {
                id = ResourceIds.textViewMsg
                val textViewMsg = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (textViewMsg != null) {
                    id = ResourceIds.textViewNext
                    val textViewNext = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (textViewNext != null) {
                        id = ResourceIds.tvContactUs
                        val tvContactUs = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (tvContactUs != null) {
                            binding = AcFragmentResetpinVerification3Binding(
                                rootView as RelativeLayout, bannerView,
                                inputBank, textViewMsg, textViewNext, tvContactUs
                            )
                            return binding as AcFragmentResetpinVerification3Binding
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class BannerAdapter : BaseBannerAdapter<MyBankListRsp?>() {
        override fun getLayoutId(viewType: Int): Int {
            return LayoutIds.ac_layout_bank_item
        }

        override fun bindData(
            holder: BaseViewHolder<MyBankListRsp?>?,
            entity: MyBankListRsp?, position: Int, pageSize: Int
        ) {
            // 绑定数据
            val ivBg = holder?.findViewById<ImageView>(ResourceIds.ivBg)
            val ivLogo = holder?.findViewById<ImageView>(ResourceIds.ivLogo)
            val tvName = holder?.findViewById<TextView>(ResourceIds.tvName)
            val tvCardNo = holder?.findViewById<TextView>(ResourceIds.tvCardNo)
            // A null entry leaves the item unchanged, and a missing name or card-number text view
            // is skipped on its own.
            if (entity != null) {
                AmountFormatter.loadRemoteImage(ivLogo, entity.bankUrl)
                AmountFormatter.loadRemoteImage(ivBg, entity.bgUrl)
                if (tvName != null) {
                    tvName.setText(entity.bankName)
                }
                if (tvCardNo != null) {
                    val bankAccountNo = entity.bankAccountNo
                    // Only the last four characters are shown. For "0123456789", the text becomes
                    // "**** 6789".
                    val no = bankAccountNo.substring(entity.bankAccountNo.length - 4)
                    tvCardNo.text = String.format("**** %s", no)
                }
            }
        }
    }
    override fun OnTextInput(s: String?) {
        updateNextButton()
    }

    /**
     * Returns true only when the length rule for the detected card kind holds. With showError
     * true, the matching message is set on the input.
     */
    fun validateCardNo(showError: Boolean): Boolean {
        val cardNo = binding?.inputBank?.getEditText() ?: ""
        // The prefix "37" selects the 15-character rule. For example, "371234567890123" has 15
        // characters and passes, while "3712" fails and, with showError true, gets the 15-digit
        // message.
        val cardLength = if (!TextUtils.isEmpty(cardNo) && cardNo.startsWith("37")) 15 else 16
        if (cardLength == 15) {
            if (cardNo.length != 15) {
                if (showError) {
                    binding?.inputBank?.setError(
                        getString(CoreStringIds.core_msg_invalid_bank_card_no_15_digit))
                }
                return false
            }
        } else {
            // Inputs not starting with "37", including empty input, are judged only by
            // AmountFormatter.isValidCardLength. The local value 16 is never compared directly.
            if (!AmountFormatter.isValidCardLength(cardNo)) {
                if (showError) {
                    binding?.inputBank?.setError(getString(CoreStringIds.core_msg_invalid_bank_card_no))
                }
                return false
            }
        }
        return true
    }

}
