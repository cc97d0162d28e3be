/*
 * Renders a card from AboutRepaymentCardData: a title followed by three rows for my account, add
 * bank card and phone lock. The layout is inflated into this LinearLayout once, at construction.
 * Each bindData call first applies an optional style config, then fills the texts and images and
 * attaches click listeners. The account row copies the user's phone number, and the other two rows
 * hand their clicks to AboutRepaymentClickListener with index 0 or 1.
 */
package com.galviza.jalrevo.credit.view

import app.deviceinfo.StyleConfigApplier

import app.credit.AboutRepaymentClickListener
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreResourceIds

import app.util.CommonUtils
import app.device.CommonUtils as StyleConfigLookup

import app.resources7.LayoutIds

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.AboutRepaymentCardData
import com.galviza.jalrevo.credit.bean.style.AboutRepaymentInformationStyleConfig
import com.galviza.jalrevo.credit.databinding.CsClPhoneAboutRepaymentLayoutBinding
import com.galviza.jalrevo.custom_view.utils.getDp

class AboutRepaymentInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding: CsClPhoneAboutRepaymentLayoutBinding

    init {
        orientation = VERTICAL
        // With this as root, inflate attaches the layout under this view and returns this, so bind
        // and the padding below both act on this view.
        val view = View.inflate(context, LayoutIds.cs_cl_phone_about_repayment_layout, this)
        binding = CsClPhoneAboutRepaymentLayoutBinding.bind(view)
        // Padding set here replaces any padding given through XML attributes.
        view?.setPadding(
            16.getDp(),
            12.getDp(),
            16.getDp(),
            12.getDp()
        )
    }

    private fun setViewStyleConfig(styleKey: String?) {
        // With a null or empty key, or a lookup result that isn't an
        // AboutRepaymentInformationStyleConfig, nothing is styled, and the views keep any style
        // from a previous bindData call.
        if (styleKey.isNullOrEmpty()) return

        (StyleConfigLookup.getStyleConfigValue(
            styleKey,
            "getAboutRepaymentInformationStyleConfig",
            AboutRepaymentInformationStyleConfig::class.java
        ) as? AboutRepaymentInformationStyleConfig)?.let { styleConfig ->
            binding.apply {
                // Text views go through applyStyle, while the root and the icons go through
                // applyBaseStyle.
                StyleConfigApplier.applyBaseStyle(root, styleConfig.aboutRepaymentCardBg)
                StyleConfigApplier.applyStyle(tvTitle, styleConfig.aboutRepaymentTitle)

                StyleConfigApplier.applyBaseStyle(IvMyAccountIcon, styleConfig.myAccountLeadingIcon)
                StyleConfigApplier.applyStyle(TvMyAccountTitle, styleConfig.myAccountTitle)
                StyleConfigApplier.applyBaseStyle(IvMyAccountCopy, styleConfig.myAccountTrailingIcon)

                StyleConfigApplier.applyBaseStyle(IvAddBankCardIcon, styleConfig.addBankCardLeadingIcon)
                StyleConfigApplier.applyStyle(TvAddBankCardTitle, styleConfig.addBankCardTitle)
                StyleConfigApplier.applyBaseStyle(IvAddBankCardRight, styleConfig.addBankCardTrailingIcon)

                StyleConfigApplier.applyBaseStyle(IvPhoneLockIcon, styleConfig.phoneLockLeadingIcon)
                StyleConfigApplier.applyStyle(TvPhoneLockTitle, styleConfig.phoneLockTitle)
                StyleConfigApplier.applyBaseStyle(IvPhoneLockRight, styleConfig.phoneLockTrailingIcon)
            }
        }
    }

    fun bindData(data: AboutRepaymentCardData?) {
        // Null data returns early, leaving the earlier content and listeners in place.
        data ?: return
        setViewStyleConfig(data.itemStyle)
        binding.apply {
            tvTitle?.text = data.title
            CommonUtils.loadImageWithLocaleFallback(
                IvMyAccountIcon,
                data.myAccount?.image,
                data.myAccount?.imageDark
            )
            TvMyAccountTitle?.text = data.myAccount?.title
            // The phone number is read once, at bind time, so a later change shows only after
            // another bindData call.
            TvMyAccountValue?.text = CommonUtils.formatNumberAfterPrefix(
                BaseApplication.get().user.phoneNumber
            ).toString()
            // The copy icon and the number text both copy the account number (the user's phone
            // number, without the display formatting) and confirm with a toast.
            val copyAccountListener = View.OnClickListener {
                // Unlike the displayed text, the number is read again on each click.
                ClipboardUtils.copyText(BaseApplication.get().user.phoneNumber ?: "")
                ToastUtils.showShort(CoreResourceIds.core_copy_success)
            }
            IvMyAccountCopy?.setOnClickListener(copyAccountListener)
            TvMyAccountValue?.setOnClickListener(copyAccountListener)
            // The copy icon takes myAccount's icon pair rather than its image pair, as do the
            // trailing icons of the other rows.
            CommonUtils.loadImageWithLocaleFallback(
                IvMyAccountCopy,
                data.myAccount?.icon,
                data.myAccount?.iconDark
            )
            CommonUtils.loadImageWithLocaleFallback(
                IvAddBankCardIcon,
                data.addBankCard?.image,
                data.addBankCard?.imageDark
            )
            TvAddBankCardTitle?.text = data.addBankCard?.title
            CommonUtils.loadImageWithLocaleFallback(
                IvAddBankCardRight,
                data.addBankCard?.icon,
                data.addBankCard?.iconDark
            )
            CommonUtils.loadImageWithLocaleFallback(
                IvPhoneLockIcon,
                data.aboutPhoneLock?.image,
                data.aboutPhoneLock?.imageDark
            )
            TvPhoneLockTitle?.text = data.aboutPhoneLock?.title
            CommonUtils.loadImageWithLocaleFallback(
                IvPhoneLockRight,
                data.aboutPhoneLock?.icon,
                data.aboutPhoneLock?.iconDark
            )
            // Index 0 marks the add-bank-card row, and its title and trailing icon share one
            // listener. The leading icon gets none, and each bindData call replaces the listeners.
            val addBankCardClickListener = AboutRepaymentClickListener(data, 0)
            TvAddBankCardTitle?.setOnClickListener(addBankCardClickListener)
            IvAddBankCardRight?.setOnClickListener(addBankCardClickListener)
            // Index 1 marks the phone-lock row and is wired the same way.
            val phoneLockClickListener = AboutRepaymentClickListener(data, 1)
            TvPhoneLockTitle?.setOnClickListener(phoneLockClickListener)
            IvPhoneLockRight?.setOnClickListener(phoneLockClickListener)
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
