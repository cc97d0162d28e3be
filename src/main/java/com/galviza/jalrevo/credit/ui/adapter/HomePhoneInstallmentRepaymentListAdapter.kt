/*
 * Binds a mixed home-screen list of phone-installment entries. Each CLPhoneInstallmentMainData row
 * picks a layout by its item type, and convert fills the matching custom view from one of the
 * item's data sections. When a card row carries a non-empty itemStyle JSON string, convert parses
 * it into a style config and applies it through StyleConfigApplier before setting text, images and
 * visibility from the data. The host sets two fields, accountNo and unlockCountDownListener, and
 * convert copies them into views on each bind. The payload overload lets callers refresh only the
 * countdown parts of the type-0 card instead of rebinding the whole row.
 */
package com.galviza.jalrevo.credit.ui.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.PhoneInstallmentLazyInit
import app.credit.UnlockCountdownHelper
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
 * Passing null as the initial data means the list starts empty until data is supplied through the
 * base adapter.
 */
class HomePhoneInstallmentRepaymentListAdapter() :
    BaseMultiItemQuickAdapter<CLPhoneInstallmentMainData, BaseViewHolder>(null) {
    /**
     * This value is handed to each DefaultInfoView when a type-7 row binds, so a change affects
     * only rows bound after it.
     */
    @JvmField
    var accountNo: String? = null
    /**
     * This listener is handed to every PhoneInstallmentLoanView on bind so the view can report
     * when its unlock countdown finishes.
     */
    @JvmField
    var unlockCountDownListener: PhoneInstallmentLazyInit? = null
    /**
     * An item's declared type must be one of these keys, and addItemType maps it to the layout
     * inflated for that row. convert has branches for 0, 3, 1, 5, 6 and 7, while type -1 inflates
     * the empty layout and convert binds nothing for it.
     */
    init {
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
        // Clicks on these view ids are reported to the adapter's child-click listener, so the host
        // can tell repay, unlock, refresh, confirm-pay and card taps apart by id.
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
     * Full bind: the branch is chosen by holder.itemViewType, so the data section read must match
     * the type the item declared. Each branch looks up its custom view by id and skips binding
     * when that view is not found.
     */
    override fun convert(holder: BaseViewHolder, item: CLPhoneInstallmentMainData) {
        when (holder.itemViewType) {
            0 -> {
                // The listener is set before the null check, so even a card with no data gets the
                // adapter's current listener.
                holder.getView<PhoneInstallmentLoanView>(ViewIds.phoneInstallmentLoanView)?.apply {
                    setOnUnlockCountDownFinished(this@HomePhoneInstallmentRepaymentListAdapter.unlockCountDownListener)
                    val data = item.mobileInstallmentCardData
                    // With no card data, the view's countdown is cancelled so a recycled holder
                    // stops any countdown left from its previous item. The rest of the view keeps
                    // whatever it showed before.
                    if (data == null) {
                        cancelCountDown()
                    } else {
                        // The style block runs first and the data binding runs after it, so text,
                        // images and visibility set below land on already-styled views. Styling is
                        // skipped when itemStyle is null or empty, or when parsing does not yield
                        // a MobileInstallmentStyleConfig.
                        val binding = binding
                        // 应用样式配置
                        data.itemStyle?.takeIf { it.isNotEmpty() }?.let { styleJson ->
                            val styleConfig = CommonUtils.getStyleConfigValue(
                                styleJson,
                                "getMobileInstallmentStyleConfig",
                                MobileInstallmentStyleConfig::class.java
                            ) as? MobileInstallmentStyleConfig
                            styleConfig?.let { config ->
                                // 应用背景样式
                                StyleConfigApplier.applyStyle(binding?.clCardFirst, config.cardBg)
                                
                                // 应用文本样式
                                StyleConfigApplier.applyStyle(binding?.tvTitle, config.brand)
                                // The subtitle uses the device-active title style when no
                                // price-label style is configured.
                                StyleConfigApplier.applyStyle(binding?.tvSubtitle, config.mobilePriceLabel ?: config.deviceActiveTitle)
                                
                                // 应用图标样式
                                StyleConfigApplier.applyStyle(binding?.ivIconSixth, config.deviceActiveIcon)
                                StyleConfigApplier.applyStyle(binding?.ivIconEighth, config.deviceActiveRefreshIcon)
                                
                                // 应用金额样式
                                StyleConfigApplier.applyStyle(binding?.tvValueFirst, config.currentOutstandingTitle)
                                StyleConfigApplier.applyStyle(binding?.tvAmountFirst, config.currentOutstandingAmount)
                                
                                // 应用提示文本样式
                                val overDueStatus = data.overDueStatus
                                val repaymentStatus = data.repaymentStatus
                                // A card counts as overdue for tip styling when overDueStatus is 1
                                // or repaymentStatus is 2. For example, overDueStatus 0 with
                                // repaymentStatus 2 still selects the overdue tip style, and null
                                // statuses never match.
                                val isOverdueStatus = (overDueStatus != null && overDueStatus == 1) ||
                                        (repaymentStatus != null && repaymentStatus == 2)
                                // When no dedicated overdue tip style exists, the normal tip style
                                // is used, so an overdue card still gets tip styling whenever the
                                // normal style is present.
                                val tipsStyle = if (isOverdueStatus) {
                                    config.phoneInstallmentTipsOverdue ?: config.phoneInstallmentTips
                                } else {
                                    config.phoneInstallmentTips
                                }
                                StyleConfigApplier.applyStyle(binding?.tvNoteFirst, tipsStyle)
                                // The exemption row is styled here whether or not it ends up
                                // visible, because its visibility is decided later from
                                // exemptionBadgeVisible.
                                StyleConfigApplier.applyStyle(binding?.llRowSixth, config.phoneInstallmentExemptionBg)
                                StyleConfigApplier.applyStyle(binding?.tvNoteSecond, config.phoneInstallmentExemptionTips)

                                // 应用按钮样式
                                StyleConfigApplier.applyStyle(binding?.tvButtonFirst, config.btnRepayPrimary)
                                StyleConfigApplier.applyStyle(binding?.tvButtonSecond, config.btnTemporaryUnlock)

                                // 应用到期时间样式
                                StyleConfigApplier.applyStyle(binding?.llRowFirst, config.expireTimeBg)
                                StyleConfigApplier.applyStyle(binding?.tvHintFirst, config.expireTimeTitle)
                                StyleConfigApplier.applyStyle(binding?.tvHintSecond, config.expireTimeMinute)
                                StyleConfigApplier.applyStyle(binding?.tvHintThird, config.expireTimeSecond)
                                StyleConfigApplier.applyStyle(binding?.tvHintFourth, config.expireTimeColon)
                                
                                // 应用总未结文本样式
                                StyleConfigApplier.applyStyle(binding?.tvValueSecond, config.totalOutstandingTitle)
                                
                                // 应用日付款区域样式
                                StyleConfigApplier.applyStyle(binding?.llRowSecond, config.dailyPaymentBg)
                                StyleConfigApplier.applyStyle(binding?.tvLabelFirst, config.dailyPaymentTitle)
                                StyleConfigApplier.applyStyle(binding?.tvAmountThird, config.dailyPaymentAmount)
                                
                                // 应用周付款区域样式
                                StyleConfigApplier.applyStyle(binding?.llRowThird, config.weeklyPaymentBg)
                                StyleConfigApplier.applyStyle(binding?.tvLabelSecond, config.weeklyPaymentTitle)
                                StyleConfigApplier.applyStyle(binding?.tvAmountFourth, config.weeklyPaymentAmount)
                                
                                // 应用月付款区域样式
                                StyleConfigApplier.applyStyle(binding?.llRowFourth, config.monthlyPaymentBg)
                                StyleConfigApplier.applyStyle(binding?.tvLabelThird, config.monthlyPaymentTitle)
                                StyleConfigApplier.applyStyle(binding?.tvAmountFifth, config.monthlyPaymentAmount)
                                
                                // 使用 ColorFilter 设置图标颜色
                                binding?.ivIconFirst?.let { imageView ->
                                    config.cardBg?.bgColor?.takeIf { it.isNotEmpty() }?.let { colorStr ->
                                        try {
                                            // Only #RRGGBB or #RGB strings tint the icon, for
                                            // example "#1A2B3C" or "#ABC". Eight-digit forms and
                                            // color names fail the regex and leave the icon as it
                                            // is. The try-catch keeps a parse error from stopping
                                            // the rest of the bind.
                                            if (colorStr.matches(Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"))) {
                                                val color = StyleConfigApplier.parseHexColor(colorStr)
                                                // SRC_IN keeps the icon's shape and fills it with
                                                // the card background color.
                                                imageView.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                
                                // 应用设备信息框样式（根据锁定状态）
                                if (data.locked == true) {
                                    // Locked devices get the lock variants for both the
                                    // device-info box and the active-time text.
                                    StyleConfigApplier.applyStyle(binding?.clCardSecond, config.deviceInfoBgLock)
                                    StyleConfigApplier.applyStyle(binding?.tvValueThird, config.deviceActiveTimeLock)
                                } else {
                                    StyleConfigApplier.applyStyle(binding?.clCardSecond, config.deviceInfoBg)
                                    StyleConfigApplier.applyStyle(binding?.tvValueThird, config.deviceActiveTime)
                                }
                            }
                        }

                        // Each call receives a light and a dark URL, and loadImageWithFallback
                        // decides which one to load.
                        AmountFormatter.loadImageWithFallback(binding?.ivIconSecond, data.titleBrandIocUrl, data.titleBrandIocUrlDark)
                        AmountFormatter.loadImageWithFallback(binding?.ivIconThird, data.imageLockNew, data.imageLockDarkNew)
                        AmountFormatter.loadImageWithFallback(binding?.ivIconFourth, data.imageLockNew, data.imageLockDarkNew)
                        AmountFormatter.loadImageWithFallback(binding?.ivIconSixth, data.imageLock, data.imageLockDark)
                        AmountFormatter.loadImageWithFallback(binding?.ivIconEighth, data.imageRefresh, data.imageRefreshDark)
                        // The title is built as "brand type,storage+memory". For example, brand
                        // "A", type "B", storage "128G" and memory "8G" give "A B,128G+8G".
                        binding?.tvTitle?.text = "${data.brand} ${data.type},${data.storage}+${data.memory}"
                        binding?.tvSubtitle?.text = data.deviceActiveTitle
                        // deviceActiveTime is first converted to milliseconds by
                        // UnlockCountdownHelper. It is then formatted with an English-locale
                        // pattern: abbreviated month, day and four-digit year separated by
                        // slashes, followed by 24-hour time.
                        binding?.tvValueThird?.text = TimeUtils.millis2String(UnlockCountdownHelper.resolveDeviceActiveTimeMs(data.deviceActiveTime), SimpleDateFormat("MMM/dd/yyyy HH:mm", Locale.ENGLISH))

                        // The footer is hidden when overDueStatus is 1 or repaymentStatus is 2, 3
                        // or 4, and shown for any other combination, including both being null.
                        // For example, overDueStatus 0 with repaymentStatus 3 hides it, while 0
                        // with 1 shows it.
                        binding?.rlFooter?.setVisibleOrGone(
                            !((data.overDueStatus != null && data.overDueStatus == 1) ||
                                    (data.repaymentStatus != null && ( data.repaymentStatus == 2 || data.repaymentStatus == 3 || data.repaymentStatus == 4)))
                        )
                        binding?.tvValueFirst?.text = data.unpaidAmountTitle
                        // A missing amount is shown as a formatted zero rather than left blank.
                        // Every amount on this card passes false as the second flag, whereas the
                        // wait-pay card passes true.
                        binding?.tvAmountFirst?.text = AmountFormatter.formatCurrency(data.unpaidAmount ?: 0L, false)
                        // The exemption badge decides which note layout appears. With the badge,
                        // the badge icon and exemption row show and the countdown starts. Without
                        // it, at most one of the two reminder areas is shown.
                        val isUnlockWarning = data.exemptionBadgeVisible == true
                        // Comparing with true means a null exemptionBadgeVisible hides the badge.
                        binding?.ivIconFifth?.setVisibleOrGone(isUnlockWarning)
                        binding?.llRowSixth?.setVisibleOrGone(isUnlockWarning)
                        // Both reminder areas are first set to gone so a recycled holder never
                        // keeps a note from its previous item; the branches below reopen at most
                        // one of them.
                        binding?.tvNoteFirst?.setVisibleOrGone(false)
                        binding?.llRowFifth?.setVisibleOrGone(false)
                        if (!isUnlockWarning) {
                            when {
                                // On overdue cards the reminder goes into llRowFifth through
                                // tvNoteThird. The background image beside it appears only when
                                // the device is locked; when unlocked it is set invisible, which
                                // keeps its space in the layout.
                                data.overDueStatus == 1-> {
                                    if (!TextUtils.isEmpty(data.repaymentReminderContent)) {
                                        binding?.llRowFifth?.visible()
                                        binding?.tvNoteThird?.text = data.repaymentReminderContent
                                        if (data.locked == true) {
                                            binding?.ivIconSeventh?.visible()
                                            AmountFormatter.loadImageWithFallback(binding?.ivIconSeventh, data.repaymentReminderBackground, data.repaymentReminderBackground)
                                        } else {
                                            binding?.ivIconSeventh?.invisible()
                                        }
                                    } else {
                                        // An overdue card with no reminder text hides the whole
                                        // reminder row.
                                        binding?.llRowFifth?.gone()
                                    }
                                }
                                else -> {
                                    // For every other card, the plain note tvNoteFirst is shown
                                    // only when the reminder text is non-empty.
                                    binding?.tvNoteFirst?.setVisibleOrGone(!TextUtils.isEmpty(data.repaymentReminderContent))
                                    binding?.tvNoteFirst?.text = data.repaymentReminderContent
                                }
                            }
                        } else {
                            // A null reminder becomes empty text in the exemption note, so no
                            // earlier text remains.
                            binding?.tvNoteSecond?.text = data.repaymentReminderContent ?: ""
                            val exemptionBadgeAssetUrl = data.exemptionBadgeAssetUrl
                            // A non-empty remote badge URL replaces the bundled default badge
                            // drawable.
                            if (!exemptionBadgeAssetUrl.isNullOrEmpty()) {
                                AmountFormatter.loadRemoteImage(binding?.ivIconFifth, exemptionBadgeAssetUrl)
                            } else {
                                binding?.ivIconFifth?.setImageResource(DrawableIds.icon_phone_exemption_badge)
                            }
                            // This starts or refreshes the exemption countdown from
                            // exemptionExpireTime. The EXEMPTION_COUNTDOWN_UPDATE payload calls
                            // the same method to update only this part.
                            updateUnlockCountdown(data.exemptionExpireTime)
                        }
                        binding?.tvButtonFirst?.text =  data.btnRepayContent
                        binding?.tvButtonSecond?.text = data.btnTemporaryUnlockContent
                        // The temporary-unlock button shows only when its label is non-empty; the
                        // repay button's visibility is not changed here.
                        binding?.tvButtonSecond?.setVisibleOrGone(!TextUtils.isEmpty(data.btnTemporaryUnlockContent))

                        binding?.tvHintFirst?.text = data.btnExpireIn
                        // The expiry row is hidden whenever btnExpireIn is empty, so that label
                        // also controls whether the whole row appears.
                        binding?.llRowFirst?.setVisibleOrGone(!TextUtils.isEmpty(data.btnExpireIn))

                        binding?.tvValueSecond?.text = data.totalOutstandingAmountTitle
                        binding?.tvAmountSecond?.text = AmountFormatter.formatCurrency(data.totalOutstandingAmount ?: 0L, false)

                        // Bind repayment management data
                        binding?.tvLabelFirst?.text= resolveText(ResourceIds.cs_mi_repayment_cycle_daily_label, data.dailyPaymentAmountTitle)
                        binding?.tvAmountThird?.text=  AmountFormatter.formatCurrency(data.dailyPaymentAmount ?: 0L, false)
                        binding?.tvLabelSecond?.text = resolveText(ResourceIds.cs_mi_repayment_cycle_weekly_label, data.weeklyPaymentAmountTitle)
                        binding?.tvAmountFourth?.text = AmountFormatter.formatCurrency(data.weeklyPaymentAmount ?: 0L, false)
                        binding?.tvLabelThird?.text =  resolveText(ResourceIds.cs_mi_repayment_cycle_monthly_label, data.monthlyPaymentAmountTitle)
                        binding?.tvAmountFifth?.text = AmountFormatter.formatCurrency(data.monthlyPaymentAmount ?: 0L, false)

                        // bindCardData runs last with the same card data. The COUNTDOWN_UPDATE
                        // payload calls it alone, so whatever it sets can be refreshed without the
                        // rest of this bind.
                        bindCardData(data)
                    }
                }
            }
            // Wait-pay rows read hirePurchaseDownPayCardData; when it is null, nothing is bound
            // and the view keeps its previous contents.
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
                            ) as? MobileInstallmentFirstPayStyleConfig
                        }
                        // The style block runs only when a config was parsed; otherwise the views
                        // keep their earlier styling, and the inner adapter receives null as its
                        // config.
                        styleConfig?.let { config ->
                            // 应用顶部分隔条样式
                            StyleConfigApplier.applyStyle(binding?.dividerTop, config.topDividerBg)
                            
                            // 应用卡片背景样式
                            StyleConfigApplier.applyStyle(binding?.clHeader, config.cardBg)
                            
                            // 应用品牌文本样式
                            StyleConfigApplier.applyStyle(binding?.tvFirst, config.brand)
                            
                            // 应用产品价格标签样式
                            StyleConfigApplier.applyStyle(binding?.tvFifth, config.mobilePriceLabel)
                            
                            // 应用产品金额样式
                            StyleConfigApplier.applyStyle(binding?.tvSixth, config.productAmount)
                            
                            // 应用首付标题样式
                            StyleConfigApplier.applyStyle(binding?.tvFourth, config.downPaymentTitle)
                            
                            // 应用首付金额样式
                            StyleConfigApplier.applyStyle(binding?.tvThird, config.downPaymentAmount)
                            
                            // 应用确认付款按钮样式
                            StyleConfigApplier.applyStyle(binding?.tvTitle, 
                                if (data.repaymentStatus != null && data.repaymentStatus == 6) {
                                    // The enabled button style is used only when repaymentStatus
                                    // is 6; any other value, including null, gets the disabled
                                    // style.
                                    config.btnConfirmPay
                                } else {
                                    config.btnConfirmPayUnable
                                })
                            
                            // 应用总未结背景样式
                            StyleConfigApplier.applyStyle(binding?.clBody, config.totalOutstandingBg)
                            
                            // 应用总未结标题样式
                            StyleConfigApplier.applyStyle(binding?.tvNinth, config.totalOutstandingTitle)
                            
                            // 应用总未结金额样式
                            StyleConfigApplier.applyStyle(binding?.tvEighth, config.totalOutstandingAmount)
                            
                            // 应用还款期数动态TextView样式
                            StyleConfigApplier.applyStyle(binding?.tvSeventh, config.repaymentTotalTerms)
                        }

                        AmountFormatter.loadImageWithFallback(
                            binding?.ivIconFirst,
                            data.titleBrandIocUrl,
                            data.titleBrandIocUrlDark
                        )
                        AmountFormatter.loadImageWithFallback(
                            binding?.ivIconSecond,
                            data.phoneBrandIocUrl,
                            data.phoneBrandIocUrlDark
                        )
                        binding?.tvFirst?.text = "${data.brand} ${data.type},${data.storage}+${data.memory}"
                        binding?.tvSixth?.text =  AmountFormatter.formatCurrency(data.productAmount ?: 0L, true).toString()
                        binding?.tvFourth?.text = data.downPaymentTitle
                        binding?.tvThird?.text = AmountFormatter.formatCurrency(data.downPaymentAmount ?: 0L, true)
                        binding?.tvNinth?.text = data.unpaidAmountTitle
                        binding?.tvEighth?.text = AmountFormatter.formatCurrency(data.unpaidAmount ?: 0L, true)
                        binding?.tvTitle?.text =  data.btnConfirmPay
                        
                        // Handle btnMsg text display
                        val btnMsg = data.btnMsg?.takeIf { !TextUtils.isEmpty(it) }
                        // A non-empty btnMsg is shown in tvSecond, while a null or empty one hides
                        // tvSecond, so this flag only chooses between those two outcomes.
                        val shouldShowBtnMsg = if (btnMsg != null) {
                            binding?.tvSecond?.visible()
                            binding?.tvSecond?.text = btnMsg
                            true
                        } else {
                            false
                        }
                        if (!shouldShowBtnMsg) {
                            binding?.tvSecond?.gone()
                        }
                        
                        binding?.tvSeventh?.text =  data.loanTermTitle
                        // Each bind creates a new LinearLayoutManager and a new inner adapter. The
                        // adapter receives the style config, the plan-item layout and a new
                        // mutable list copied from repaymentPlanList, or null when there is no
                        // list.
                        binding?.rvInner?.setHasFixedSize(true)
                        binding?.rvInner?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        binding?.rvInner?.setAdapter(
                            PhoneInstallmentLoanWaitPayViewUpdateView14(
                                styleConfig,
                                LayoutIds.cs_cl_phone_installment_loan_repayment_plan_item,
                                data.repaymentPlanList?.toMutableList()
                            )
                        )
                    }
                }
            }

            // Agent rows pass agentInfoData to the view's own bindData as it is.
            1 -> {
                holder.getView<AgentInformationView>(ViewIds.agentInfoView)?.apply {
                    bindData(item.agentInfoData)
                }
            }
            // The product-info view is hidden when productInfoChangeData is null and shown
            // otherwise, which also resets a recycled holder's visibility.
            5 -> {
                holder.getView<ProductInfoChangeView>(ViewIds.productInfoChangeView)?.apply {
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
                                ) as? ProductInfoChangeStyleConfig
                                styleConfig?.let { config ->
                                    // 应用卡片背景样式
                                    StyleConfigApplier.applyStyle(binding?.rootView, config.productInfoChangeBg)
                                    
                                    // 应用标题和副标题样式
                                    StyleConfigApplier.applyStyle(binding?.tvTitle, config.productInfoTitle)
                                    StyleConfigApplier.applyStyle(binding?.tvSubTitle, config.productInfoSubTitle)
                                    
                                    // 应用图标样式
                                    StyleConfigApplier.applyStyle(binding?.ivImage, config.productInfoTitleImageIcon)
                                    StyleConfigApplier.applyStyle(binding?.ivTag, config.productInfoActiveImageIcon)
                                    
                                    // 应用按钮背景和文本样式
                                    StyleConfigApplier.applyStyle(binding?.tvLocate, config.productInfoLocateBg)
                                    // The button gets two styles, background first and then text,
                                    // and both are applied to the same tvLocate view.
                                    StyleConfigApplier.applyStyle(binding?.tvLocate, config.productInfoLocateText)
                                }
                            }
                            
                            // The light or dark image is chosen from the hosting activity's
                            // dark-mode flag, which relies on the view's context being a
                            // BaseActivity.
                            AmountFormatter.loadRemoteImage(binding?.ivImage, if ((context as BaseActivity).isDarkMode()) data.titleImageDark else data.titleImage)
                            AmountFormatter.loadRemoteImage(binding?.ivTag, if ((context as BaseActivity).isDarkMode()) data.activeImageDark else data.activeImage)
                            binding?.tvTitle?.text = data.title
                            binding?.tvSubTitle?.text = data.description
                            binding?.tvLocate?.text = data.button
                        }
                    }
                }
            }
            // Repayment-info rows hand aboutRepaymentData to the view's own bindData.
            6 -> {
                holder.getView<AboutRepaymentInfoView>(ViewIds.aboutRepaymentView)?.apply {
                    bindData(item.aboutRepaymentData)
                }
            }
            7 -> {
                holder.getView<DefaultInfoView>(ViewIds.defaultView)?.apply {
                    // accountNo is copied before the null check, so the view receives the
                    // adapter's current value even when defaultInfoData is null.
                    accountNo = this@HomePhoneInstallmentRepaymentListAdapter.accountNo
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
                            // All three images use the locale-aware loader with light and dark
                            // variants.
                            AmountFormatter.loadImageWithLocaleFallback(
                                binding?.ivPhone,
                                data.phoneImage,
                                data.phoneImageDark
                            )
                            
                            AmountFormatter.loadImageWithLocaleFallback(
                                binding?.ivDescription,
                                data.descriptionImage,
                                data.descriptionImageDark
                            )
                            
                            AmountFormatter.loadImageWithLocaleFallback(
                                binding?.ivCustomerService,
                                data.customerServiceImage,
                                data.customerServiceImageDark
                            )
                            
                            binding?.tvCustomerServicePhone?.text = data.customerServicePhone
                            // Each bind replaces the customer-service row's click listener with a
                            // ClickDispatcher built from this data and the code 23.
                            binding?.llCustomerService?.setOnClickListener(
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
     * Partial bind that checks only payloads[0]. A matching string on a type-0 row updates just
     * the countdown part, and a match on any other row type does nothing. An empty payload list,
     * or any other first payload, falls back to a full bind.
     */
    override fun convert(holder: BaseViewHolder, item: CLPhoneInstallmentMainData, payloads: List<Any>) {
        if (payloads.isNotEmpty() && payloads[0] == "EXEMPTION_COUNTDOWN_UPDATE") {
            // 仅更新免罚倒计时文本
            if (holder.itemViewType == 0) {
                holder.getView<PhoneInstallmentLoanView>(ViewIds.phoneInstallmentLoanView)?.apply {
                    val data = item.mobileInstallmentCardData
                    // This re-runs only the exemption countdown from the current expire time; when
                    // the card data is null, null is passed.
                    updateUnlockCountdown(data?.exemptionExpireTime)
                }
            }
        } else if (payloads.isNotEmpty() && payloads[0] == "COUNTDOWN_UPDATE") {
            if (holder.itemViewType == 0) {
                holder.getView<PhoneInstallmentLoanView>(ViewIds.phoneInstallmentLoanView)?.apply {
                    // This refreshes only what bindCardData sets, leaving the styles, texts and
                    // visibility from the last full bind untouched.
                    bindCardData(item.mobileInstallmentCardData)
                }
            }
        } else {
            // Anything other than the two known payloads rebinds the whole row through the
            // two-argument convert.
            convert(holder, item)
        }
    }
}
