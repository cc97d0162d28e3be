/*
 * Shows the result of a card order. processLogic asks the view model to fetch the order detail for
 * the "orderNo" extra. initData observes the resulting Resource live data, toggles the loading
 * dialog and fills the status, tip and address views. A failed pay status switches the screen to a
 * retry layout whose tip holds a clickable customer-service link, and every other status shows
 * delivery text with the consignee address. The system back press and the title bar's back image
 * both go to the QR card home route and finish this activity.
 */
package com.galviza.jalrevo.qrcard.ui.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.manager.CustomerServiceManager
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.CommonTitleBar
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.qrcard.api.QRCardApiService
import com.galviza.jalrevo.qrcard.bean.OrderStatus
import com.galviza.jalrevo.qrcard.bean.req.GetCardOrderDetailReq
import com.galviza.jalrevo.qrcard.bean.resp.GetCardOrderDetailResp
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardApplyResultViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStringIds
import listener.ApplyResultDoneClickListener
import aj.AppIdRes
import aj.AppLayoutRes
import aj.AppStringRes
import request.launchRequest
import router.RouterUtils as RouteNavigator
import resource.Resource
import textutil.SpannableTextHelper
import textutil.TextColorHelper
import java.util.regex.Pattern

@Route(path = "/qr_card/apply_result_activity")
class QRCardApplyResultActivity : BaseMvvmActivity<QRCardApplyResultViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int = AppLayoutRes.qr_card_apply_result_activity

    override fun initData() {
        super.initData()

        // The safe call means that when cardOrderDetail is null no observer is registered, and
        // nothing else in this activity hides viewLoading.
        mViewModel.cardOrderDetail?.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    showLoadingDialog(true)
                }

                is Resource.Success -> {
                    showLoadingDialog(false)
                    val resp = it.data
                    if (resp is CommonResult) {
                        // A failed CommonResult hides viewLoading and returns here, before the
                        // cast.
                        if (!resp.isSuccess) {
                            findViewById<View>(AppIdRes.viewLoading).visibility = View.GONE
                            if (false) {
                                ToastUtils.showLong(resp.respMsg)
                            }
                            return@observe
                        }
                    }
                    // This cast throws ClassCastException for any other payload type. A null data
                    // field returns before viewLoading is hidden, so the loading view stays on
                    // screen.
                    val data = (resp as GetCardOrderDetailResp).data ?: return@observe
                    // Only OrderStatus.Failed gets the retry layout, and every other status mapped
                    // from payStatus falls into the delivery branch.
                    val status = OrderStatus.newInstance(data.payStatus)
                    findViewById<View>(AppIdRes.viewLoading).visibility = View.GONE
                    when (status) {
                        OrderStatus.Failed -> {
                            findViewById<TextView>(AppIdRes.tvOrderStatusTitle).text =resources.getString(AppStringRes.qr_sorry_with_exclamation_point)
                            findViewById<TextView>(AppIdRes.tvOrderStatusDesc).text = resources.getString(AppStringRes.qr_try_again_desc)
                            findViewById<TextView>(AppIdRes.tvAfterPayPromptTips).apply {
                                text = this@QRCardApplyResultActivity.resources.getString(AppStringRes.qr_contact_customer_service_desc)
                                // The text is set on the line above and then rebuilt here as a
                                // span, so setSpannableText below replaces the plain text.
                                this@QRCardApplyResultActivity.resources.getString(AppStringRes.qr_contact_customer_service_desc).let { text->
                                    val spanString = CustomerServiceClickableSpan(this@QRCardApplyResultActivity)
                                    val builder = SpannableStringBuilder(text)
                                    val keyword = "customer service"
                                    if(TextUtils.isEmpty(keyword)){
                                        setText(text)
                                    }else{
                                        // Only the keyword inside the tip text becomes clickable
                                        val pattern= Pattern.compile(keyword,Pattern.CASE_INSENSITIVE)
                                        val matcher= pattern.matcher(text)
                                        if(matcher.find()){
                                            val start = matcher.start()
                                            val end = matcher.end()
                                            TextColorHelper.setHighlightColor(this, android.R.color.transparent)
                                            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at
                                            // either edge of the match does not extend the
                                            // clickable range.
                                            builder.setSpan(spanString,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                        // When nothing matches, the builder is still set, just
                                        // with no span, so the tip shows as plain text.
                                        SpannableTextHelper.setSpannableText(this, builder)
                                    }
                                }
                            }
                            // The address view is hidden here and made visible again in the other
                            // branch, so a later status update can switch the layout either way.
                            findViewById<TextView>(AppIdRes.tvDeliveryAddress).visibility = View.GONE
                            // Only the label changes here, while the click action stays whatever
                            // ApplyResultDoneClickListener does.
                            findViewById<RoundedTextView>(AppIdRes.rtvDone).text = resources.getString(CoreStringIds.core_try_again1)
                        }
                        else -> {
                            findViewById<TextView>(AppIdRes.tvOrderStatusTitle).text =
                                resources.getString(AppStringRes.qr_express_on_the_way)
                            findViewById<TextView>(AppIdRes.tvOrderStatusDesc).text =
                                resources.getString(AppStringRes.qr_express_send_to)
                            findViewById<TextView>(AppIdRes.tvAfterPayPromptTips).text =
                                resources.getString(AppStringRes.qr_card_delivery_time_desc)
                            findViewById<TextView>(AppIdRes.tvDeliveryAddress).apply {
                                visibility = View.VISIBLE
                                // The address is built as separate lines: the address, then the
                                // landmark only if it is non-null and non-empty, then city, Lga
                                // and state joined by spaces. For example, "A St", "" , "C1",
                                // "L1", "S1" gives "A St\nC1 L1 S1". A null part passed to
                                // StringBuffer.append appears as the text "null".
                                text = StringBuffer().let {
                                    it.append(data.consigneeAddress)
                                    if (!TextUtils.isEmpty(data.landmark)) {
                                        it.append("\n").append(data.landmark)
                                    }
                                    it.append("\n")
                                        .append(data.consigneeCity).append(" ")
                                        .append(data.consigneeLga).append(" ")
                                        .append(data.consigneeState)
                                    it.toString()
                                }
                            }
                            findViewById<RoundedTextView>(AppIdRes.rtvDone).text = resources.getString(CoreStringIds.core_done)
                        }
                    }
                }

                is Resource.Error -> {
                    // An error hides both the dialog and viewLoading and leaves the status views
                    // with whatever the layout holds.
                    showLoadingDialog(false)
                    findViewById<View>(AppIdRes.viewLoading).visibility = View.GONE
                    if (false) {
                        ToastUtils.showLong(it.message)

                    }
                }
            }
        }
    }

    /**
     * The link opens customer service with the "qrcode" source. updateDrawState only sets the
     * primary color without calling super, so the link is not underlined.
     */
    class CustomerServiceClickableSpan(val activity: QRCardApplyResultActivity):ClickableSpan() {
        override fun onClick(widget: View) {
            CustomerServiceManager.openCustomerService("qrcode")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(activity, ColorRes.base_colorPrimary)
        }
    }

    /**
     * Back does not return to the previous screen. It always opens the QR card home route and then
     * finishes, matching the title bar's back image.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/qr_card/home_activity").navigation()
        finish()
    }
    override fun processLogic(savedInstanceState: Bundle?) {
        // The orderNo may be null when the extra is missing, and it is passed into the request
        // unchanged.
        val orderNo = intent.getStringExtra("orderNo")
        // The live data passed here is the one initData observes, so the result reaches the
        // observer above.
        mViewModel.launchRequest(
            { QRCardApiService.getInstance().getCardOrderDetail(GetCardOrderDetailReq(orderNo)) },
            mViewModel.cardOrderDetail
        )
    }

    override fun setupView() {
        super.setupView()

        initStatusBar(
            ContextCompat.getColor(this, ColorRes.cv_color_f6f6fa), true
        )
        findViewById<CommonTitleBar>(AppIdRes.ctb).apply {
            backImageClickListener = {
                RouteNavigator.navigate("/qr_card/home_activity")
                finish()
            }
        }
        findViewById<RoundedTextView>(AppIdRes.rtvDone).setOnClickListener(ApplyResultDoneClickListener(this))
    }
}
