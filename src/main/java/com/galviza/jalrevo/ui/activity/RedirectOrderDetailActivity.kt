/*
 * Shows one transaction's details, taken from a `TransHistoryRsp` list item that arrives through
 * the intent. `setupView` has ARouter inject `orderItem`. `initData` expects it to be injected
 * already: it finishes the screen when the item is missing, and otherwise fills the result header
 * with icon, title, status and amount. It then appends two rows, one for the order number and one
 * for the update time. The header icon comes from a priority chain of remote URLs, a merchant logo
 * and a URI based on the transaction type. A local fallback resource is picked from the item's
 * fields.
 */
package com.galviza.jalrevo.ui.activity

import app.orderresult.getOrderStatusIconByDes
import app.image.ImageRequestOptions
import app.bill.BillDetailHelper
import app.resources9.ResourceIds
import app.resources12.StringResources
import app.theme.ColorRes2 as ColorRes
import app.util.AppCommonUtils as AppStateChecks
import app.util.CommonUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.MerchantLogo
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.main.databinding.MainActivityRedirectOrderDetailBinding

/**
 * 跳转的交易详情
 */
@Route(path = "/main/redirect_order_detail")
class RedirectOrderDetailActivity : BaseActivity() {

    @JvmField
    var orderItem: TransHistoryRsp.DataBean.ListBean? = null

    //<editor-fold desc="view binding">
    private var binding: MainActivityRedirectOrderDetailBinding? = null
    //</editor-fold>

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        // The binding is kept in a field so that `initData` can reach the header and list views.
        return MainActivityRedirectOrderDetailBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * The colored call comes after the base one, so the dark background color and the true flag
     * are the settings applied last.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundDark), true)
    }

    override fun initData() {
        // With no item there is nothing to show, so the screen closes at once.
        if (orderItem == null) {
            finish()
            return
        }
        // An activity that is no longer alive returns without loading anything and without calling
        // `finish`.
        if (!AppStateChecks.isActivityAlive(this)) {
            return
        }
        val item = orderItem
        // Icon order: `iconUrl` first, then `companyIconUrl`. Next comes a merchant logo for
        // `transType` "40", "41" or "42" with a non-empty `merchantNo`, and otherwise a URI built
        // from `transType`. Both URL branches fall back to the resource that `getBillIconRes`
        // picks from amount, type, business type and payer account type.
        if (!TextUtils.isEmpty(item!!.iconUrl)) {
            CommonUtils.loadImageWithDefault(
                binding?.modelResultHeader?.orderHeaderIcon,
                item.iconUrl,
                BillDetailHelper.getBillIconRes(
                    item.amount,
                    item.transType,
                    item.businessType,
                    item.payerAccountType
                )
            )
        } else if (!TextUtils.isEmpty(item.companyIconUrl)) {
            CommonUtils.loadImageWithDefault(
                binding?.modelResultHeader?.orderHeaderIcon,
                item.companyIconUrl,
                BillDetailHelper.getBillIconRes(
                    item.amount,
                    item.transType,
                    item.businessType,
                    item.payerAccountType
                )
            )
        } else if (("40" == item.transType || "41" == item.transType
            || "42" == item.transType)
            && !TextUtils.isEmpty(item.merchantNo)
        ) {
            // Loads the merchant logo cropped to a circle. The default merchant drawable is shown
            // both while it loads and when loading fails.
            binding?.run {
                modelResultHeader.orderHeaderIcon?.let { orderHeaderIcon ->
                    Glide.with(orderHeaderIcon)
                        .load(MerchantLogo(item.merchantNo))
                        .apply(
                            ImageRequestOptions()
                                .transform(CircleCrop())
                                .placeholder(DrawableIds.cv_default_merchat)
                                .error(DrawableIds.cv_default_merchat)
                        )
                        .into(orderHeaderIcon)
                }
            }
        } else {
            // Last resort: a URI built from `transType`, with the `getBillIconRes` resource shown
            // if that load fails.
            CommonUtils.loadImageWithOptions(
                binding?.modelResultHeader?.orderHeaderIcon,
                BillDetailHelper.getBillIconUri(item.transType, null, 14),
                ImageRequestOptions().error(
                    BillDetailHelper.getBillIconRes(
                        item.amount,
                        item.transType,
                        item.businessType,
                        item.payerAccountType
                    )
                )
            )
        }
        // An empty or null title falls back to the raw `transType` code.
        binding?.modelResultHeader?.setTitle(
            if (TextUtils.isEmpty(item.title)) {
                item.transType
            } else {
                item.title
            }
        )
        // Only null is replaced by "Successful", not an empty string. The same default is used to
        // choose the status logo below, so the text and the icon agree.
        binding?.modelResultHeader?.setStatusText(item.orderStatus ?: "Successful")
        binding?.modelResultHeader?.setAmount(
            CommonUtils.formatCurrency(
                item.amount,
                false
            )
        )
        // The header's status arrow is hidden on this screen.
        binding?.modelResultHeader?.orderStatusArrow?.visibility = View.GONE
        binding?.modelResultHeader?.setStatusLogo(
            OrderResultHeaderModel.getOrderStatusIconByDes(
                this,
                item.orderStatus ?: "Successful"
            )
        )

        // The first row shows `orderNo` under the reference number label. Unlike the update-time
        // row, it uses the constructor that also takes 1003.
        binding?.layoutResultAmountList?.addView(
            OrderResultItemModel(
                this,
                1003,
                ResourceIds.core_reference_no_2,
                item.orderNo
            )
        )

        // The second row shows `updateTime`, formatted with seconds.
        binding?.layoutResultAmountList?.addView(
            OrderResultItemModel(
                this,
                StringResources.main_udpate_time,
                CommonUtils.formatDateTimeWithSeconds(item.updateTime)
            )
        )
    }

}
