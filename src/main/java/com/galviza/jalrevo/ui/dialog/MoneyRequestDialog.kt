package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.bridge.NetworkClients as ApiServiceHolder
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.resources9.StyleIds
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.LastPayerDataBean
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.main.databinding.MainLayoutReRequestMoneyDialogBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reminder pop-up shown when a request for money is received.
 */
class MoneyRequestDialog(context: Context?, val data: LastPayerDataBean?) :
    BaseDialog(context, LayoutIds.main_layout_re_request_money_dialog) {

    private var binding: MainLayoutReRequestMoneyDialogBinding? = null

    override fun initViews() {
        binding = MainLayoutReRequestMoneyDialogBinding.bind(
            findViewById(ViewIds.rootView)
        )
        showAtCenter(window, StyleIds.dialog_fade_in_out)
        CommonUtils.loadImageWithDefault(
            binding?.ivAvatar,
            data?.senderHeadImage,
            DrawableIds.cv_avatar_default
        )
        // The verified icon shows only for authenticated senders.
        binding?.ivIcon?.visibility =
            if (data != null && data.auth) View.VISIBLE else View.GONE
        // The title and phone are set only when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(data?.recipientNickname)) {
            binding?.tvTitle?.text = data?.recipientNickname + " send you request for money."
        }
        if (!TextUtils.isEmpty(data?.recipientPhone)) {
            binding?.tvPhone?.text = CommonUtils.formatMaskedPhone(data?.recipientPhone)
        }
        // Throws if amount is null, even when data is present.
        binding?.tvAmount?.text = CommonUtils.formatCurrency(data?.amount!!, false)
        binding?.ivClose?.setOnClickListener { dismiss() }
        binding?.btnAgree?.setOnClickListener { onAgreeClick() }
        binding?.tvLater?.setOnClickListener {
            dismiss()
        }
        binding?.tvDecline?.setOnClickListener { onDeclineClick() }
    }

    // Opens the order detail for this orderId and closes the dialog.
    fun onAgreeClick() {
        ARouter.getInstance().build("/smorder/detail")
            .withString("orderId", data?.orderId)
            .navigation()
        dismiss()
    }

    // Cancels the request. The dialog closes only after the call emits a result; if it fails,
    // the dialog stays open.
    fun onDeclineClick() {
        val requestParams = CancelVoucherReq()
        requestParams.orderId = data?.orderId
        requestParams.role = 1
        (ApiServiceHolder.instance.service as PayApiService).cancelRequestMoney(requestParams)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
    }

    /**
     * With null data the dialog is never shown.
     */
    override fun show() {
        if (data != null) {
            super.show()
        }
    }
}
