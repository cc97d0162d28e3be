/*
 * Shows one Pay Me account, received through the "extra_data" route extra. It draws a poster
 * bitmap from the account number with its groups joined by dashes, plus two styled help texts that
 * quote the number and name. It also offers copying the account details and saving the QR image.
 * All setup happens inside a null check in setupView. Without an account, the views stay empty and
 * neither button gets a listener.
 */
package com.galviza.jalrevo.send_money.ui.activity.pay_me

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.viewmodel.PayMeViewModel
import com.galviza.jalrevo.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

import app.util.AppCommonUtils
import app.util.CommonUtils
import app.date.TransferDisplayUtils

@Route(path = "/send/pay_me_merchant")
class PayMeMerchantActivity : BaseMvvmActivity<PayMeViewModel>(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE20 = 0
    }

    @Autowired(name = "extra_data")
    @JvmField
    var accountInfo: PosterAccountBean? = null
    private val howToUseText by lazy { findViewById<TextView>(R.id.tv_how_to_use) }
    private val whatIsText by lazy { findViewById<TextView>(R.id.tv_what_is) }
    private val copyButton by lazy { findViewById<RoundedTextView>(R.id.btn_copy_info) }
    private val downloadButton by lazy { findViewById<RoundedTextView>(R.id.btn_download) }
    private val qrCodeView by lazy { findViewById<ImageView>(R.id.iv_qr) }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        // When accountInfo is null this whole block is skipped, so the QR image, the texts and
        // both click listeners stay unset.
        accountInfo?.let { info ->
            qrCodeView.setImageBitmap(AppCommonUtils.formatGroupsOfFour(info.mappingAccountNo).replace(" ", "-").let {
                TransferDisplayUtils.createPosterBitmap(this, it, info.accountName ?: "")
            })
            // setFontSize(16, true) sizes the heading in sp, and the blank appendLine calls
            // separate the paragraphs.
            whatIsText.text = SpanUtils().append("What is Pay Me number").setFontSize(16, true).setBold().appendLine()
                .appendLine()
                .append("Pay Me number is a great way to receive payments into your JalreVo account without exposing your mobile/account number.")
                .appendLine()
                .appendLine()
                .append("Please note that the Pay Me number does not replace your JalreVo account number. It only serves as an alternative to your JalreVo account number in cases where you have concerns about exposing your mobile number.")
                .appendLine()
                .appendLine()
                .append("You can use both numbers to receive payments if you wish.")
                .create()
            // Unlike the poster, this guide quotes mappingAccountNo exactly as received, without
            // grouping or dashes.
            howToUseText.text = SpanUtils().append("How to use Pay Me number").setFontSize(16, true).setBold()
                .appendLine().appendLine()
                .append("Step 1. Copy your Pay Me number and send to anyone you want to receive money from.")
                .appendLine().appendLine()
                .appendLine("Step 2. Guide the sender to:")
                .appendLine("- Open any bank app and select Transfer menu")
                .appendLine("- Select Bank Name - 'JalreVo'")
                .appendLine("- Enter account number")
                .appendLine("Your Pay Me number - ${info.mappingAccountNo}")
                .appendLine("- Confirm beneficiary name - ‘${info.accountName}’")
                .appendLine("- Complete transfer")
                .create()
            // Both listeners are attached only inside the account block, so the buttons react only
            // when an account was passed.
            downloadButton.setOnClickListener(this)
            copyButton.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Saves the image currently shown in qrCodeView, passing a null first argument and an
            // empty callback.
            R.id.btn_download -> {
                // 保存二维码图片
                CommonUtils.downloadFile(null, { }, qrCodeView)
            }
            R.id.btn_copy_info -> {
                // The copied text is built only when accountInfo exists; run then copies it and
                // shows the success toast, and a null account skips both.
                accountInfo?.let { info ->
                    "Jalrevo\n" +
                            "Bank: Jalrevo or Jalrevo Limiter\n" +
                            "Account Number: " + info.mappingAccountNo + "\n" +
                            "Name:" + info.accountName
                }?.run {
                    // 复制
                    ClipboardUtils.copyText(this)
                    ToastUtils.showLong(com.galviza.jalrevo.custom_view.R.string.cv_copy_successful)
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.sm_activity_pay_me_merchant
    }

    /**
     * Left empty because setupView already renders everything from the injected account.
     */
    override fun processLogic(savedInstanceState: Bundle?) {

    }

}
