package com.galviza.jalrevo.credit.bean

import android.text.TextUtils

import com.galviza.jalrevo.credit.bean.other.LoanCoupon

import kotlin.jvm.JvmField

/**
 * 主要是可以被通用的数据
 * style 主题
 * accountType 账户类型
 * productIcon 产品类型
 * productTitle 产品标题
 * productSubTitle 副标题
 * topTitle 顶部文字
 * topTitleBg 顶部标题的背景颜色
 * extraInfoTitle 底部文字 左 名称
 * extraInfoIcon 底部icon
 * cardStatusTitle 状态文字
 * amountTitle 金额文字前半部分
 * amountUnit 金额文字 货币符号
 * amount 金额
 * periodString 逾期天数 string
 * period 逾期天数
 * periodUnit 期限单位
 * interest 利率 string
 * interestString 利率
 * periodSubTitle 第二个周期文案  例如： 超可用额度2901.00
 * periodSubTitleDark 字体颜色
 * subTitle 副标题
 * subTitle2 副标题
 * extraInfoList 副标题和icon列表
 * button 按钮
 * enable 是否需要禁用button
 * applyIcon 申请产品的icon
 * applyIconDark 申请产品的icon dark
 * applyIcon2 申请产品的icon2
 * applyTitle 申请产品的标题
 * applySubTitle 申请产品的子标题
 * androidLink 跳转android deep linkd地址
 * [productSubId]
 * [com.galviza.jalrevo.credit.bean.ProductSubId]
 * [tempQuotaDesc] 临时提额说明的内容
 * [tempQuotaDescIconBright] 临时提额说明的图标bright
 * [tempQuotaDescIconDark] 临时提额说明的图标dark
 */
data class ProductContentInfo(
    @JvmField val loanProduct: String?,
    @JvmField val accountType: Int?,
    @JvmField var status: String?,
    @JvmField var style: String?,
    @JvmField val productIcon: String?,
    @JvmField val productIconDark: String?,
    @JvmField val productTitle: String?,
    @JvmField val productSubTitle: String?,
    @JvmField val topTitle: String?,
    @JvmField val topTitleBg: String?,
    @JvmField val extraInfoTitle: String?,
    @JvmField val extraInfoIcon: String?,
    @JvmField val extraInfoIcon2: String?,
    @JvmField val cardStatusTitle: String?,
    @JvmField val amountTitle: String?,
    @JvmField val amountUnit: String?,
    @JvmField val amount: Long?,
    @JvmField var periodTitle: String?,
    @JvmField var periodString: String?,
    @JvmField var period: String?,
    @JvmField val periodUnit: String?,
    @JvmField val periodSubTitle: String?,
    @JvmField val periodSubTitleDark: String?,
    @JvmField var interest: String?,
    @JvmField var interestString: String?,
    @JvmField var termChangeContent: String?,
    @JvmField var quotaChangeContent: String?,
    @JvmField var interestRatioChangeContent: String?,
    @JvmField var maxCreditQuota: String?,
    @JvmField var minLoanRatio: String?,
    @JvmField var isOtherLoan: Boolean?,
    @JvmField var subTitle: String?,
    @JvmField var subTitle2: String?,
    @JvmField val extraInfoList: List<ExtraInfo>?,
    @JvmField var button: String?,
    @JvmField val enable: Int?,
    @JvmField val applyIcon: String?,
    @JvmField val applyIconDark: String?,
    @JvmField val applyIcon2: String?,
    @JvmField val applyIcon2Dark: String?,
    @JvmField val applyTitle: String?,
    @JvmField val applySubTitle: String?,
    @JvmField val androidLinkCard: String?, // web 卡片路由
    @JvmField val jumpPath: String?,
    @JvmField val jumpType: String?,
    @JvmField val jumpParams: String?,
    @JvmField val advertisementId: String?,
    @JvmField val productSubId: Int?,
    @JvmField val applyId: String?,
    @JvmField val tempQuotaDesc: String?,
    @JvmField val tempQuotaDescIconBright: String?,
    @JvmField val tempQuotaDescIconDark: String?,
    @JvmField val bottomContent: String?,
    @JvmField val bottomIcon: String?,
    @JvmField val bottomIconDark: String?,
    @JvmField val button2: String?,
    @JvmField val button2Background: String?,
    @JvmField val button2BackgroundDark: String?,
    @JvmField val enable2: Int?,
    @JvmField val jumpPath2: String?,
    @JvmField val jumpType2: String?,
    @JvmField val jumpParams2: String?,
    @JvmField val coupon: LoanCoupon?,
    @JvmField val giftImage: String?,
    @JvmField val groupTitle: String?,
    @JvmField val lightTheme: String? = null,
    @JvmField val darkTheme: String? = null,
    @JvmField val androidLink: String? = null,
    @JvmField val androidLink2: String? = null,


    ) {

    // Returns true only when bottomContent is non-null and non-empty, because TextUtils.isEmpty
    // treats both null and "" as empty. A whitespace-only string still counts as present. No other
    // field is consulted, so any non-empty bottomContent makes this true whatever the status or
    // productSubId. This is a data class with several var properties, so changing status, style or
    // period after an instance is stored in a hash set or map key changes its hashCode.
    fun palLoanMigrate(): Boolean {
        return !TextUtils.isEmpty(bottomContent)
    }
}
