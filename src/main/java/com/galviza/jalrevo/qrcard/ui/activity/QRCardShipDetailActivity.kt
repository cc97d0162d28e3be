/*
 * Shows the shipment details of a QR card order that arrives as a parcelable intent extra and is
 * reachable through its ARouter route. The order is read lazily once and then fed to a
 * delivery-status view, a consignee info view and an express section that is shown only when a
 * tracking number exists. Separately, the site description text gets a clickable span over the
 * express-site phrase taken from string resources. The base activity drives the calls: initData
 * fills the order views, and setupView styles the status bar and the description.
 */
package com.galviza.jalrevo.qrcard.ui.activity

import aj.AppIdRes
import aj.AppLayoutRes
import aj.AppStringRes
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.qrcard.bean.QRCardOrderDetail
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq
import com.galviza.jalrevo.qrcard.ui.view.DeliveryAndPersonalInfoView
import com.galviza.jalrevo.qrcard.ui.view.DeliveryStatusView
import com.galviza.jalrevo.qrcard.ui.view.ExpressSiteClickSpan
import java.util.regex.Pattern
import textutil.SpannableTextHelper
import textutil.TextColorHelper

/**
 * use for  qr code card shipment details
 */
@Route(path = "/qr_card/ship_detail_activity")
class QRCardShipDetailActivity : BaseMvvmActivity<BaseViewModel>() {

    /**
     * Reads the extra on first access and caches the result; it is null when the intent carries no
     * order under that key, and then setStatus does nothing.
     */
    private val orderDetailLazy = lazy {
        intent.getParcelableExtra<QRCardOrderDetail>("qr_card_order_detail")
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_ship_detail_activity
    }

    override fun initData() {
        super.initData()
        setStatus()
    }

    private fun setStatus() {
        // The detail label lets the nested ApplyQrCardReq block reach the order's fields whose
        // names clash with the request's own properties.
        orderDetailLazy.value?.apply detail@{
            findViewById<DeliveryStatusView>(AppIdRes.viewDeliveryStatus)
                .update(deliveryStatus)

            findViewById<DeliveryAndPersonalInfoView>(AppIdRes.viewDeliveryAndPersonalInfo).apply {
                // The info view takes a request object, so the consignee fields are copied from
                // the order into a fresh ApplyQrCardReq; fields not set here keep the request's
                // defaults.
                updateView(ApplyQrCardReq().apply {
                    firstName = consigneeFirstName
                    lastName = consigneeLastName
                    consigneeAddress = this@detail.consigneeAddress
                    landmark = this@detail.landmark
                    consigneeState = this@detail.consigneeState
                    consigneeLga = this@detail.consigneeLga
                    consigneeMobile = this@detail.consigneeMobile
                    mobileAreaNo = this@detail.mobileAreaNo
                    consigneeReserveMobile = this@detail.consigneeReserveMobile
                    reserveMobileAreaNo = this@detail.reserveMobileAreaNo
                })
            }

            with(findViewById<ConstraintLayout>(AppIdRes.layoutExpressInfo)) {
                // isEmpty treats both null and an empty string as no tracking number, which hides
                // the whole express block.
                visibility = if (TextUtils.isEmpty(expressNo)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // Company name and logo are filled regardless of the visibility chosen above.
            findViewById<TextView>(AppIdRes.tvExpressCompany).text = expressCompany
            ImageLoader.load(findViewById<ImageView>(AppIdRes.ivExpressCompanyImg), expressCompanyImg)
        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes.cv_color_f6f6fa),true)
        setSiteDesc()
    }


    /**
     * Styles the first case-insensitive match of qr_express_site inside the site description with
     * ExpressSiteClickSpan. Later matches are left unstyled.
     */
    private fun setSiteDesc(){
        var tvSiteDesc  = findViewById<TextView>(AppIdRes.tvSiteDesc)
        var str = tvSiteDesc.text.toString()

        var partStr = resources.getString(AppStringRes.qr_express_site)

        //创建样式对象
        var spanStyle = ExpressSiteClickSpan(this)
        //创建特色存储器
        var builder = SpannableStringBuilder(str)
        if (!TextUtils.isEmpty(partStr)) {
            // The resource text is compiled as a regular expression, so any regex metacharacters
            // in it act as pattern syntax rather than literal characters.
            var pattern: Pattern = Pattern.compile(partStr,Pattern.CASE_INSENSITIVE)
            var matcher = pattern.matcher(str)
            if (matcher.find()){
                var startIndex = matcher.start()
                var endIndex = matcher.end()
                // The highlight colour is made transparent only when a span is applied, so tapping
                // the span shows no highlight box.
                TextColorHelper.setHighlightColor(tvSiteDesc,android.R.color.transparent)
                builder.setSpan(spanStyle, startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
                SpannableTextHelper.setSpannableText(tvSiteDesc,builder)
        }else{
            // With no phrase to search for, the text is set back as a plain string, which drops
            // any spans it carried.
            tvSiteDesc.text = str
        }
    }
}
