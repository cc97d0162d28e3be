/*
 * Shows the details of one QR-card order. processLogic takes the "orderNo" intent extra and starts
 * the detail request through launchRequest, which feeds mViewModel.qrCardOrderDetail. The observer
 * registered in initData turns each Loading, Success or Error state from that live data into UI
 * changes. On a usable success the response data is kept in orderDetail, and the consignee fields
 * are copied into an ApplyQrCardReq for the delivery view. Fee rows and order rows are then
 * appended to two layouts as OrderInfoItem views.
 */
package com.galviza.jalrevo.qrcard.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import callbacks.NoOpClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.R.string as CoreStringIds
import com.galviza.jalrevo.custom_view.R.color as ColorRes
import com.galviza.jalrevo.qrcard.R
import app.bridge.NetworkClients
import com.galviza.jalrevo.qrcard.bean.QRCardOrderDetail
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq
import com.galviza.jalrevo.qrcard.bean.resp.GetQRCardOrderDetailResp
import com.galviza.jalrevo.qrcard.ui.view.DeliveryAndPersonalInfoView
import com.galviza.jalrevo.qrcard.ui.view.OrderInfoItem
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardOrderDetailViewModel
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale
import request.launchRequest
import listeners.ApplyResultDoneClickListener
import resource.Resource

@Route(path = "/qr_card/order_detail_activity")
class QRCardOrderDetailActivity : BaseMvvmActivity<QRCardOrderDetailViewModel>() {
    /**
     * Stays null until a successful response with non-null data arrives; an error, a failed
     * CommonResult or null data leave it unset.
     */
    var orderDetail: QRCardOrderDetail? = null
    override fun getLayoutId(): Int {
        return R.layout.qr_card_order_detail_activity
    }

    override fun initData() {
        super.initData()
        // The safe call means no observer is registered when qrCardOrderDetail is null, and the
        // screen never leaves its loading state.
        mViewModel.qrCardOrderDetail?.observe(this, Observer { resource ->
            if (resource is Resource.Loading<*>) {
                val dialogLoading = true
                showLoadingDialog(dialogLoading)
            } else if (resource is Resource.Success<*>) {
                showLoadingDialog(false)
                val t = resource.data
                // A response that reports failure only dismisses the dialog and returns, so
                // viewLoading stays visible and no rows are added.
                if (t is CommonResult && !t.isSuccess) {
                    val isToastMsg = false
                    if (isToastMsg) {
                        ToastUtils.showLong(t.respMsg)
                    }
                    return@Observer
                }
                // Assumes every successful payload is a GetQRCardOrderDetailResp; null data
                // returns early with the screen unchanged.
                val detailData = (t as GetQRCardOrderDetailResp).data ?: return@Observer
                orderDetail = detailData
                val loadingView = findViewById<View>(R.id.viewLoading)
                loadingView.visibility = View.GONE
                val viewDeliveryAndPersonalInfo =
                    findViewById<DeliveryAndPersonalInfoView>(R.id.viewDeliveryAndPersonalInfo)
                // The request bean is reused only as a data holder for updateView. Just these ten
                // consignee fields are copied, and every other field keeps its default value.
                val info = ApplyQrCardReq()
                info.firstName = detailData.consigneeFirstName
                info.lastName = detailData.consigneeLastName
                info.consigneeAddress = detailData.consigneeAddress
                info.landmark = detailData.landmark
                info.consigneeState = detailData.consigneeState
                info.consigneeLga = detailData.consigneeLga
                info.consigneeMobile = detailData.consigneeMobile
                info.mobileAreaNo = detailData.mobileAreaNo
                info.reserveMobileAreaNo = detailData.reserveMobileAreaNo
                info.consigneeReserveMobile = detailData.consigneeReserveMobile
                viewDeliveryAndPersonalInfo.updateView(info)
                // Rows are appended and the layout is never cleared first, so a second successful
                // emission would add a duplicate set of fee rows.
                val layoutDeliveryFee = findViewById<LinearLayout>(R.id.layoutDeliveryFeeInfo)
                layoutDeliveryFee.addView(
                    OrderInfoItem(
                        this, resources.getString(CoreStringIds.core_total_amount),
                        AmountFormatUtils.formatAmount(detailData.totalAmount, true)
                    )
                )
                layoutDeliveryFee.addView(
                    OrderInfoItem(
                        this, resources.getString(R.string.qr_card_fee),
                        AmountFormatUtils.formatAmount(detailData.cardAmount, true)
                    )
                )
                layoutDeliveryFee.addView(
                    OrderInfoItem(
                        this, resources.getString(R.string.qr_delivery_fee),
                        AmountFormatUtils.formatAmount(detailData.deliveryAmount, true)
                    )
                )
                // The order rows hold the transaction id, the purchase date and the tracking
                // number. They are built the same way and are appended without clearing, like the
                // fee rows.
                val layoutDeliveryOrderInfo = findViewById<LinearLayout>(R.id.layoutDeliveryOrderInfo)
                layoutDeliveryOrderInfo.addView(
                    OrderInfoItem(
                        this,
                        resources.getString(CoreStringIds.core_reference_no_2),
                        detailData.transactionId
                    )
                )
                // The date is always formatted with Locale.ENGLISH, so the month abbreviation
                // stays English whatever the device locale; transactionTime is passed to
                // millis2String as epoch milliseconds.
                val datePattern = "dd MMM yyyy"
                layoutDeliveryOrderInfo.addView(
                    OrderInfoItem(
                        this, resources.getString(R.string.qr_date_purchase),
                        TimeUtils.millis2String(detailData.transactionTime, SimpleDateFormat(datePattern, Locale.ENGLISH))
                    )
                )
                layoutDeliveryOrderInfo.addView(
                    OrderInfoItem(
                        this, resources.getString(R.string.qr_tracking_number),
                        detailData.expressNo
                    )
                )
            } else if (resource is Resource.Error<*>) {
                // On an error only the dialog is hidden; viewLoading is hidden on the success path
                // alone, so it stays on screen.
                showLoadingDialog(false)
                val isToastMsg = false
                if (isToastMsg) {
                    ToastUtils.showLong(resource.message)
                }
            }
        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Null when the extra is missing, and it is passed on to the API call unchanged.
        val orderNo = intent.getStringExtra("orderNo")
        // Loads the order detail into the view model's live data
        mViewModel.launchRequest(
            { NetworkClients.payApiService.queryQRCardOrderDetail(orderNo) },
            mViewModel.qrCardOrderDetail
        )
    }

    override fun setupView() {
        super.setupView()
        // Tints the status bar with the page background colour and passes true as the second
        // argument to initStatusBar.
        initStatusBar(ContextCompat.getColor(this, ColorRes.cv_color_f6f6fa), true)
        findViewById<TextView>(R.id.tvShippingInformation).setOnClickListener(
            ApplyResultDoneClickListener(
                this
            )
        )
        findViewById<TextView>(R.id.tvCustomerService).setOnClickListener(
            NoOpClickListener.INSTANCE
        )
    }
}
