package com.galviza.jalrevo.credit.ui.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.PhoneInstallmentLazyInit
import app.deviceinfo.StyleConfigApplier
import app.device.CommonUtils
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.text.ClickDispatcher
import app.util.CommonUtils as AmountFormatter
import app.view.gone
import app.view.invisible
import app.view.setVisibleOrGone
import app.view.visible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.CLPhoneInstallmentMainData
import com.galviza.jalrevo.credit.bean.style.AgentInformationStyleConfig
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentFirstPayStyleConfig
import com.galviza.jalrevo.credit.bean.style.MobileInstallmentStyleConfig
import com.galviza.jalrevo.credit.bean.style.ProductInfoChangeStyleConfig
import com.galviza.jalrevo.credit.view.AboutRepaymentInfoView
import com.galviza.jalrevo.credit.view.AgentInformationView
import com.galviza.jalrevo.credit.view.DefaultInfoView
import com.galviza.jalrevo.credit.view.PhoneInstallmentLoanView
import com.galviza.jalrevo.credit.view.PhoneInstallmentLoanWaitPayView
import com.galviza.jalrevo.credit.view.PhoneInstallmentLoanWaitPayViewUpdateView14
import com.galviza.jalrevo.credit.view.ProductInfoChangeView
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Multi-type list adapter for the phone installment home screen. It starts with no data, and each
 * item's itemType selects one of the layouts registered in init.
 */
class HomePhoneInstallmentRepaymentListAdapter() :
    BaseMultiItemQuickAdapter<CLPhoneInstallmentMainData, BaseViewHolder>(null) {
    @JvmField
    var accountNo: String? = null
    @JvmField
    var unlockCountDownListener: PhoneInstallmentLazyInit? = null
    init {
        // These type values must match the itemType each CLPhoneInstallmentMainData reports. Type
        // -1 only inflates the empty layout, since convert has no branch for it.
        addItemType(0, LayoutIds.cs_cl_loan_home_phone_installment_repayment_item)
        addItemType(3, LayoutIds.cs_cl_loan_home_phone_installment_repayment_wait_pay_item)
        addItemType(1, LayoutIds.cs_cl_loan_home_agent_info_item)
        addItemType(-1, LayoutIds.cs_cl_loan_home_empty_item)
        addItemType(
            5,
            LayoutIds.cs_cl_loan_home_phone_installment_screen_warranty_item
        )
        addItemType(6, LayoutIds.cs_cl_loan_home_about_repayment_ifno_item)
        addItemType(7, LayoutIds.cs_cl_loan_home_default_info_item)
        // Clicks on these ids reach the adapter's child click listener for every item type. One
        // list covers all layouts, so an id does not have to appear in each one.
        addChildClickViewIds(
            ViewIds.tvDeviceActiveTime,
            ViewIds.ivRefreshLockTime,
            ViewIds.btnRepay,
            ViewIds.btnUnlock,
            ViewIds.llTotalOutstanding,
            ViewIds.btnConfirmPay,
            ViewIds.clRepaymentManagement,
            ViewIds.productInfoChangeView,
            ViewIds.aboutRepaymentView,
            ViewIds.defaultView)
    }

    /**
     * Full bind, with one branch per registered type. Each card applies its optional style config
     * first and then binds its data.
     */
    override fun convert(holder: BaseViewHolder, item: CLPhoneInstallmentMainData) {
        when (holder.itemViewType) {
            0 -> {
                holder.getView<PhoneInstallmentLoanView>(ViewIds.phoneInstallmentLoanView)?.apply {
                    // Set on every bind because holders are recycled across items.
                    setOnUnlockCountDownFinished(this@HomePhoneInstallmentRepaymentListAdapter.unlockCountDownListener)
                    val data = item.mobileInstallmentCardData
                    // No card data: the countdown is cancelled so a recycled view stops ticking
                    // for the item it showed before.
                    if (data == null) {
                        cancelCountDown()
                    } else {
                        val binding = binding
                        // 应用样式配置
                        data.itemStyle?.takeIf { it.isNotEmpty() }?.let { styleJson ->
                            val styleConfig = CommonUtils.getStyleConfigValue(
                                styleJson,
                                "getMobileInstallmentStyleConfig",
                                MobileInstallmentStyleConfig::class.java
                            )
                            // Styles are applied only when itemStyle is non-empty and parses into
                            // a config. Otherwise this whole block is skipped and only the data
                            // binding below runs.
                            styleConfig?.let { config ->
                                // 应用背景样式
                                StyleConfigApplier.applyStyle(binding?.f, config.cardBg)
                                
                                // 应用文本样式
                                StyleConfigApplier.applyStyle(binding?.C, config.brand)
                                // Falls back to the deviceActiveTitle style when no price label
                                // style is configured.
                                StyleConfigApplier.applyStyle(binding?.I, config.mobilePriceLabel ?: config.deviceActiveTitle)
                                
                                // 应用图标样式
                                StyleConfigApplier.applyStyle(binding?.o, config.deviceActiveIcon)
                                StyleConfigApplier.applyStyle(binding?.s, config.deviceActiveRefreshIcon)
                                
                                // 应用金额样式
                                StyleConfigApplier.applyStyle(binding?.E, config.currentOutstandingTitle)
                                StyleConfigApplier.applyStyle(binding?.D, config.currentOutstandingAmount)
                                
                                // 应用提示文本样式
                                val overDueStatus = data.overDueStatus
                                val repaymentStatus = data.repaymentStatus
                                // Overdue styling applies when overDueStatus is 1 or
                                // repaymentStatus is 2. If no overdue tips style is configured,
                                // the normal tips style is used.
                                val isOverdueStatus = (overDueStatus != null && overDueStatus == 1) ||
                                        (repaymentStatus != null && repaymentStatus == 2)
                                val tipsStyle = if (isOverdueStatus) {
                                    config.phoneInstallmentTipsOverdue ?: config.phoneInstallmentTips
                                } else {
                                    config.phoneInstallmentTips
                                }
                                StyleConfigApplier.applyStyle(binding?.T, tipsStyle)
                                StyleConfigApplier.applyStyle(binding?.y, config.phoneInstallmentExemptionBg)
                                StyleConfigApplier.applyStyle(binding?.U, config.phoneInstallmentExemptionTips)

                                // 应用按钮样式
                                StyleConfigApplier.applyStyle(binding?.d, config.btnRepayPrimary)
                                StyleConfigApplier.applyStyle(binding?.e, config.btnTemporaryUnlock)

                                // 应用到期时间样式
                                StyleConfigApplier.applyStyle(binding?.c, config.expireTimeBg)
                                StyleConfigApplier.applyStyle(binding?.N, config.expireTimeTitle)
                                StyleConfigApplier.applyStyle(binding?.O, config.expireTimeMinute)
                                StyleConfigApplier.applyStyle(binding?.P, config.expireTimeSecond)
                                StyleConfigApplier.applyStyle(binding?.M, config.expireTimeColon)
                                
                                // 应用总未结文本样式
                                StyleConfigApplier.applyStyle(binding?.X, config.totalOutstandingTitle)
                                
                                // 应用日付款区域样式
                                StyleConfigApplier.applyStyle(binding?.v, config.dailyPaymentBg)
                                StyleConfigApplier.applyStyle(binding?.G, config.dailyPaymentTitle)
                                StyleConfigApplier.applyStyle(binding?.F, config.dailyPaymentAmount)
                                
                                // 应用周付款区域样式
                                StyleConfigApplier.applyStyle(binding?.A, config.weeklyPaymentBg)
                                StyleConfigApplier.applyStyle(binding?.d0, config.weeklyPaymentTitle)
                                StyleConfigApplier.applyStyle(binding?.c0, config.weeklyPaymentAmount)
                                
                                // 应用月付款区域样式
                                StyleConfigApplier.applyStyle(binding?.x, config.monthlyPaymentBg)
                                StyleConfigApplier.applyStyle(binding?.S, config.monthlyPaymentTitle)
                                StyleConfigApplier.applyStyle(binding?.R, config.monthlyPaymentAmount)
                                
                                // 使用 ColorFilter 设置图标颜色
                                binding?.g?.let { imageView ->
                                    config.cardBg?.bgColor?.takeIf { it.isNotEmpty() }?.let { colorStr ->
                                        try {
                                            // Only #RGB or #RRGGBB strings are passed to
                                            // parseColor. Alpha forms and named colours leave the
                                            // icon untinted. The catch keeps an unparseable colour
                                            // from aborting the rest of the bind.
                                            if (colorStr.matches(Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"))) {
                                                val color = android.graphics.Color.parseColor(colorStr)
                                                // SRC_IN keeps the icon's shape (its alpha) and
                                                // paints it entirely in the card background colour.
                                                imageView.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                
                                // 应用设备信息框样式（根据锁定状态）
                                if (data.locked == true) {
                                    StyleConfigApplier.applyStyle(binding?.t, config.deviceInfoBgLock)
                                    StyleConfigApplier.applyStyle(binding?.H, config.deviceActiveTimeLock)
                                } else {
                                    StyleConfigApplier.applyStyle(binding?.t, config.deviceInfoBg)
                                    StyleConfigApplier.applyStyle(binding?.H, config.deviceActiveTime)
                                }
                            }
                        }

                        AmountFormatter.loadImageWithFallback(binding?.i, data.titleBrandIocUrl, data.titleBrandIocUrlDark)
                        AmountFormatter.loadImageWithFallback(binding?.j, data.imageLockNew, data.imageLockDarkNew)
                        // j and m show the same lock image pair.
                        AmountFormatter.loadImageWithFallback(binding?.m, data.imageLockNew, data.imageLockDarkNew)
                        AmountFormatter.loadImageWithFallback(binding?.o, data.imageLock, data.imageLockDark)
                        AmountFormatter.loadImageWithFallback(binding?.s, data.imageRefresh, data.imageRefreshDark)
                        // Example: brand "A", type "B", storage "128GB", memory "8GB" gives "A
                        // B,128GB+8GB". A null field is printed as "null" by the string template.
                        binding?.C?.text = "${data.brand} ${data.type},${data.storage}+${data.memory}"
                        binding?.I?.text = data.deviceActiveTitle
                        // Month names are always English whatever the device locale, in the form
                        // month/day/year hours:minutes on a 24-hour clock.
                        binding?.H?.text = TimeUtils.millis2String(PhoneInstallmentLoanView.resolveDeviceActiveTimeMs(data.deviceActiveTime), SimpleDateFormat("MMM/dd/yyyy HH:mm", Locale.ENGLISH))

                        // Hidden when overdue or when repaymentStatus is 2, 3 or 4. This set is
                        // wider than the overdue check used for the tips style, which counts only
                        // repaymentStatus 2.
                        binding?.u?.setVisibleOrGone(
                            !((data.overDueStatus != null && data.overDueStatus == 1) ||
                                    (data.repaymentStatus != null && ( data.repaymentStatus == 2 || data.repaymentStatus == 3 || data.repaymentStatus == 4)))
                        )
                        binding?.E?.text = data.unpaidAmountTitle
                        // Null amounts are shown as zero rather than hiding the field.
                        binding?.D?.text = AmountFormatter.formatCurrency(data.unpaidAmount ?: 0L, false)
                        val isUnlockWarning = data.exemptionBadgeVisible == true
                        binding?.n?.setVisibleOrGone(isUnlockWarning)
                        binding?.y?.setVisibleOrGone(isUnlockWarning)
                        // T and B are hidden first so a recycled holder never shows the previous
                        // item's reminder. The branches below reveal them again only when this
                        // item has reminder content.
                        binding?.T?.setVisibleOrGone(false)
                        binding?.B?.setVisibleOrGone(false)
                        if (!isUnlockWarning) {
                            when {
                                // Overdue reminders go into the B container, with the text in V.
                                // The background image p shows only while the device is locked.
                                // Otherwise p is invisible rather than gone, so it keeps its
                                // space.
                                data.overDueStatus == 1-> {
                                    if (!TextUtils.isEmpty(data.repaymentReminderContent)) {
                                        binding?.B?.visible()
                                        binding?.V?.text = data.repaymentReminderContent
                                        if (data.locked == true) {
                                            binding?.p?.visible()
                                            AmountFormatter.loadImageWithFallback(binding?.p, data.repaymentReminderBackground, data.repaymentReminderBackground)
                                        } else {
                                            binding?.p?.invisible()
                                        }
                                    } else {
                                        binding?.B?.gone()
                                    }
                                }
                                else -> {
                                    // Outside overdue, the reminder uses the plain tips view T,
                                    // shown only when the content is non-empty.
                                    binding?.T?.setVisibleOrGone(!TextUtils.isEmpty(data.repaymentReminderContent))
                                    binding?.T?.text = data.repaymentReminderContent
                                }
                            }
                        } else {
                            // In exemption mode the reminder text goes to U. A null reminder
                            // becomes an empty string. The badge comes from the remote URL when
                            // one is given, and otherwise from the bundled drawable.
                            binding?.U?.text = data.repaymentReminderContent ?: ""
                            val exemptionBadgeAssetUrl = data.exemptionBadgeAssetUrl
                            if (!exemptionBadgeAssetUrl.isNullOrEmpty()) {
                                AmountFormatter.loadRemoteImage(binding?.n, exemptionBadgeAssetUrl)
                            } else {
                                binding?.n?.setImageResource(DrawableIds.icon_phone_exemption_badge)
                            }
                            updateUnlockCountdown(data.exemptionExpireTime)
                        }
                        binding?.d?.text =  data.btnRepayContent
                        binding?.e?.text = data.btnTemporaryUnlockContent
                        binding?.e?.setVisibleOrGone(!TextUtils.isEmpty(data.btnTemporaryUnlockContent))

                        binding?.N?.text = data.btnExpireIn
                        binding?.c?.setVisibleOrGone(!TextUtils.isEmpty(data.btnExpireIn))

                        binding?.X?.text = data.totalOutstandingAmountTitle
                        binding?.W?.text = AmountFormatter.formatCurrency(data.totalOutstandingAmount ?: 0L, false)

                        // Bind repayment management data
                        binding?.G?.text= resolveText(ResourceIds.cs_mi_repayment_cycle_daily_label, data.dailyPaymentAmountTitle)
                        binding?.F?.text=  AmountFormatter.formatCurrency(data.dailyPaymentAmount ?: 0L, false)
                        binding?.d0?.text = resolveText(ResourceIds.cs_mi_repayment_cycle_weekly_label, data.weeklyPaymentAmountTitle)
                        binding?.c0?.text = AmountFormatter.formatCurrency(data.weeklyPaymentAmount ?: 0L, false)
                        binding?.S?.text =  resolveText(ResourceIds.cs_mi_repayment_cycle_monthly_label, data.monthlyPaymentAmountTitle)
                        binding?.R?.text = AmountFormatter.formatCurrency(data.monthlyPaymentAmount ?: 0L, false)

                        // Runs after all direct field binding. The COUNTDOWN_UPDATE payload also
                        // calls it on its own.
                        bindCardData(data)
                    }
                }
            }
            // Down payment card. Nothing is bound when hirePurchaseDownPayCardData is null.
            3 -> {
                holder.getView<PhoneInstallmentLoanWaitPayView>(ViewIds.phoneInstallmentLoanWaitPayView)?.apply {
                    item.hirePurchaseDownPayCardData?.let { data ->
                        val binding = binding
                        // 应用样式配置
                        val styleConfig = data.itemStyle?.takeIf { it.isNotEmpty() }?.let { styleJson ->
                            CommonUtils.getStyleConfigValue(
                                styleJson,
                                "getMobileInstallmentFirstPayStyleConfig",
                                MobileInstallmentFirstPayStyleConfig::class.java
                            )
                        }
                        styleConfig?.let { config ->
                            // 应用顶部分隔条样式
                            StyleConfigApplier.applyStyle(binding?.w, config.topDividerBg)
                            
                            // 应用卡片背景样式
                            StyleConfigApplier.applyStyle(binding?.d, config.cardBg)
                            
                            // 应用品牌文本样式
                            StyleConfigApplier.applyStyle(binding?.j, config.brand)
                            
                            // 应用产品价格标签样式
                            StyleConfigApplier.applyStyle(binding?.p, config.mobilePriceLabel)
                            
                            // 应用产品金额样式
                            StyleConfigApplier.applyStyle(binding?.s, config.productAmount)
                            
                            // 应用首付标题样式
                            StyleConfigApplier.applyStyle(binding?.o, config.downPaymentTitle)
                            
                            // 应用首付金额样式
                            StyleConfigApplier.applyStyle(binding?.n, config.downPaymentAmount)
                            
                            // 应用确认付款按钮样式
                            StyleConfigApplier.applyStyle(binding?.c, 
                                if (data.repaymentStatus != null && data.repaymentStatus == 6) {
                                    config.btnConfirmPay
                                } else {
                                    config.btnConfirmPayUnable
                                })
                            
                            // 应用总未结背景样式
                            StyleConfigApplier.applyStyle(binding?.e, config.totalOutstandingBg)
                            
                            // 应用总未结标题样式
                            StyleConfigApplier.applyStyle(binding?.v, config.totalOutstandingTitle)
                            
                            // 应用总未结金额样式
                            StyleConfigApplier.applyStyle(binding?.u, config.totalOutstandingAmount)
                            
                            // 应用还款期数动态TextView样式
                            StyleConfigApplier.applyStyle(binding?.t, config.repaymentTotalTerms)
                        }

                        AmountFormatter.loadImageWithFallback(
                            binding?.f,
                            data.titleBrandIocUrl,
                            data.titleBrandIocUrlDark
                        )
                        AmountFormatter.loadImageWithFallback(
                            binding?.g,
                            data.phoneBrandIocUrl,
                            data.phoneBrandIocUrlDark
                        )
                        binding?.j?.text = "${data.brand} ${data.type},${data.storage}+${data.memory}"
                        // This card passes true to formatCurrency, while the type 0 card passes
                        // false for its amounts.
                        binding?.s?.text =  AmountFormatter.formatCurrency(data.productAmount ?: 0L, true).toString()
                        binding?.o?.text = data.downPaymentTitle
                        binding?.n?.text = AmountFormatter.formatCurrency(data.downPaymentAmount ?: 0L, true)
                        binding?.v?.text = data.unpaidAmountTitle
                        binding?.u?.text = AmountFormatter.formatCurrency(data.unpaidAmount ?: 0L, true)
                        binding?.c?.text =  data.btnConfirmPay
                        
                        // Handle btnMsg text display
                        val btnMsg = data.btnMsg?.takeIf { !TextUtils.isEmpty(it) }
                        // The message is shown only when btnMsg is non-empty. Otherwise m is set
                        // to gone so a recycled holder does not keep old text.
                        val shouldShowBtnMsg = if (btnMsg != null) {
                            binding?.m?.visible()
                            binding?.m?.text = btnMsg
                            true
                        } else {
                            false
                        }
                        if (!shouldShowBtnMsg) {
                            binding?.m?.gone()
                        }
                        
                        binding?.t?.text =  data.loanTermTitle
                        binding?.i?.setHasFixedSize(true)
                        binding?.i?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        // A new plan adapter is built on every bind. The plan list is copied into
                        // a new mutable list, and a null list stays null. styleConfig may be null
                        // when itemStyle is empty or unparseable.
                        binding?.i?.setAdapter(
                            PhoneInstallmentLoanWaitPayViewUpdateView14(
                                styleConfig,
                                LayoutIds.cs_cl_phone_installment_loan_repayment_plan_item,
                                data.repaymentPlanList?.toMutableList()
                            )
                        )
                    }
                }
            }

            1 -> {
                holder.getView<AgentInformationView>(ViewIds.agentInfoView)?.apply {
                    bindData(item.agentInfoData)
                }
            }
            5 -> {
                holder.getView<ProductInfoChangeView>(ViewIds.productInfoChangeView)?.apply {
                    // The whole view is gone when there is no product change data, so nothing else
                    // is bound for it.
                    item.productInfoChangeData.let { data ->
                        setVisibleOrGone(data != null)
                        if (data != null) {
                            val binding = binding
                            // 应用样式配置
                            data.itemStyle?.takeIf { it.isNotEmpty() }?.let { styleJson ->
                                val styleConfig = CommonUtils.getStyleConfigValue(
                                    styleJson,
                                    "getMobileInstallmentProductInfoStyleConfig",
                                    ProductInfoChangeStyleConfig::class.java
                                )
                                styleConfig?.let { config ->
                                    // 应用卡片背景样式
                                    StyleConfigApplier.applyStyle(binding?.b, config.productInfoChangeBg)
                                    
                                    // 应用标题和副标题样式
                                    StyleConfigApplier.applyStyle(binding?.g, config.productInfoTitle)
                                    StyleConfigApplier.applyStyle(binding?.f, config.productInfoSubTitle)
                                    
                                    // 应用图标样式
                                    StyleConfigApplier.applyStyle(binding?.c, config.productInfoTitleImageIcon)
                                    StyleConfigApplier.applyStyle(binding?.d, config.productInfoActiveImageIcon)
                                    
                                    // 应用按钮背景和文本样式
                                    StyleConfigApplier.applyStyle(binding?.e, config.productInfoLocateBg)
                                    // The same view e takes both the background style and the text
                                    // style.
                                    StyleConfigApplier.applyStyle(binding?.e, config.productInfoLocateText)
                                }
                            }
                            
                            // The cast requires the adapter's context to be a BaseActivity. Any
                            // other host context throws ClassCastException here. Dark mode picks
                            // the dark image, with no fallback to the light one.
                            AmountFormatter.loadRemoteImage(binding?.c, if ((context as BaseActivity).isDarkMode()) data.titleImageDark else data.titleImage)
                            AmountFormatter.loadRemoteImage(binding?.d, if ((context as BaseActivity).isDarkMode()) data.activeImageDark else data.activeImage)
                            binding?.g?.text = data.title
                            binding?.f?.text = data.description
                            binding?.e?.text = data.button
                        }
                    }
                }
            }
            6 -> {
                holder.getView<AboutRepaymentInfoView>(ViewIds.aboutRepaymentView)?.apply {
                    bindData(item.aboutRepaymentData)
                }
            }
            7 -> {
                holder.getView<DefaultInfoView>(ViewIds.defaultView)?.apply {
                    // Read on every bind, so accountNo must be set before items are bound to reach
                    // this view.
                    setAccountNo(this@HomePhoneInstallmentRepaymentListAdapter.accountNo)
                    item.defaultInfoData.let { data ->
                        if (data != null) {
                            // 应用样式配置
                            data.itemStyle?.takeIf { it.isNotEmpty() }?.let { styleJson ->
                                val styleConfig = CommonUtils.getStyleConfigValue(
                                    styleJson,
                                    "getAgentInfoStyleConfig",
                                    AgentInformationStyleConfig::class.java
                                )

                            }

                            val binding = binding
                            // The three images all use the locale-aware fallback loader, unlike
                            // the other cards.
                            AmountFormatter.loadImageWithLocaleFallback(
                                binding?.d,
                                data.phoneImage,
                                data.phoneImageDark
                            )
                            
                            AmountFormatter.loadImageWithLocaleFallback(
                                binding?.e,
                                data.descriptionImage,
                                data.descriptionImageDark
                            )
                            
                            AmountFormatter.loadImageWithLocaleFallback(
                                binding?.c,
                                data.customerServiceImage,
                                data.customerServiceImageDark
                            )
                            
                            binding?.g?.text = data.customerServicePhone
                            binding?.f?.setOnClickListener(
                                ClickDispatcher(
                                    data,
                                    23
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Partial bind for payload notifications. Only the first payload is checked, and only type 0
     * items react to the two countdown payloads. For any other type those payloads change nothing.
     * An empty payload list, or any other first payload, falls through to the full convert.
     */
    override fun convert(holder: BaseViewHolder, item: CLPhoneInstallmentMainData, payloads: List<Any>) {
        if (payloads.isNotEmpty() && payloads[0] == "EXEMPTION_COUNTDOWN_UPDATE") {
            // 仅更新免罚倒计时文本
            if (holder.itemViewType == 0) {
                holder.getView<PhoneInstallmentLoanView>(ViewIds.phoneInstallmentLoanView)?.apply {
                    val data = item.mobileInstallmentCardData
                    // Refreshes only the exemption countdown from exemptionExpireTime and leaves
                    // every other view of the card as it is.
                    updateUnlockCountdown(data?.exemptionExpireTime)
                }
            }
        } else if (payloads.isNotEmpty() && payloads[0] == "COUNTDOWN_UPDATE") {
            if (holder.itemViewType == 0) {
                holder.getView<PhoneInstallmentLoanView>(ViewIds.phoneInstallmentLoanView)?.apply {
                    // Re-runs the card data binding alone, without reapplying styles or the
                    // reminder and exemption logic from the full bind.
                    bindCardData(item.mobileInstallmentCardData)
                }
            }
        } else {
            convert(holder, item)
        }
    }
}
