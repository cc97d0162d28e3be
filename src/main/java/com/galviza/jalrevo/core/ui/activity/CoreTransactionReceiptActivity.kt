/*
 * Shows a transaction receipt: a logo, the formatted amount and time, one row per label/value
 * pair, share and save buttons, and a bottom message. The ARouter syringe fills the @JvmField
 * fields from intent extras. setupView triggers this through ARouter.inject, then checks that both
 * lists are present. initData reads the same fields to build the rows. Both buttons get the same
 * listener type, told apart by a 0 or 1 argument, and a finished File comes back through
 * onComplete to be opened.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import device.DeviceCommonUtils
import app.resourceids.LayoutIds
import app.resources9.CoreResourceRefs
import app.fendenex.ReceiptLayoutIds
import app.fendenex.ReceiptViewIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.utils.colorInt
import java.io.File

/**
 *收据页面
 */
@Route(path = "/coreImpl/transaction_receipt_page")
class CoreTransactionReceiptActivity : BaseActivity(), CompleteCallback<File> {

    //page title
    @JvmField
    var title: String? = null

    //amount
    @JvmField
    var amount: Long = 0

    //icon
    @JvmField
    var iconUrl: String? = null

    //transaction time
    @JvmField
    var dataValue: Long = 0

    //labels
    @JvmField
    var labels: ArrayList<String?>? = null

    //values
    @JvmField
    var values: ArrayList<String?>? = null

    //bottom message
    @JvmField
    var message: String? = null

    private val saveButton by lazy { findViewById<TextView>(ReceiptViewIds.save) }
    private val shareButton by lazy { findViewById<TextView>(ReceiptViewIds.share) }
    private val messageView by lazy { findViewById<TextView>(ReceiptViewIds.no_share_message) }
    private val itemContainer by lazy { findViewById<LinearLayout>(ReceiptViewIds.item_container) }
    private val timeView by lazy { findViewById<TextView>(ReceiptViewIds.tv_time) }
    private val amountView by lazy { findViewById<TextView>(ReceiptViewIds.tv_amount) }
    private val logoView by lazy { findViewById<ImageView>(ReceiptViewIds.iv_logo) }
    // The receipt area saved or shared as an image
    val extraView by lazy { findViewById<LinearLayout>(ReceiptViewIds.img_extra) }

    override fun getLayoutId(): Int = LayoutIds.cm_activity_transaction_receipt

    override fun initData() {
        // The logo is shown only for a non-empty iconUrl; otherwise it is set to gone.
        if (!TextUtils.isEmpty(iconUrl)) {
            logoView.setVisibleOrGone(true)
            iconUrl?.apply { CommonUtils.loadCircleImage(logoView, this) }
        } else {
            logoView.setVisibleOrGone(false)
        }
        amountView.text = CommonUtils.formatCurrency(amount,false)
        timeView.text = CommonUtils.formatRelativeDateTime(dataValue)
        val _labels = labels
        val _values = values
        if (_labels != null && _values != null) {
            // Rows are paired by position and only up to the length of the shorter list, so with 4
            // labels and 3 values the fourth label is dropped.
            val size: Int = Math.min(_labels.size, _values.size)
            for (index in 0 until size) {
                // A label equal to the core_address string, ignoring case, gets the double item
                // layout; every other label uses the single one. A null label is compared and
                // shown as empty text.
                if (getString(CoreResourceRefs.core_address).equals(_labels[index] ?: "", ignoreCase = true)) {
                    LayoutInflater.from(this@CoreTransactionReceiptActivity).inflate(ReceiptLayoutIds.cm_transaction_receipt_item_double, null, false).apply {
                        findViewById<TextView>(ReceiptViewIds.tv_title).text = _labels[index] ?: ""
                        findViewById<TextView>(ReceiptViewIds.tv_value).text = _values[index] ?: ""
                    }.also {
                        itemContainer.addView(it)
                    }
                } else {
                    LayoutInflater.from(this@CoreTransactionReceiptActivity).inflate(ReceiptLayoutIds.cm_transaction_receipt_item, null, false).apply {
                        //label
                        findViewById<TextView>(ReceiptViewIds.tv_title).text = _labels[index] ?: ""
                        //value
                        findViewById<TextView>(ReceiptViewIds.tv_value).text = _values[index] ?: ""
                    }.also {
                        itemContainer.addView(it)
                    }
                }
            }
        } else {
            //failed
            finish()
        }
    }

    override fun initStatusBar() = initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))

    override fun processLogic(savedInstanceState: Bundle?) {}

    override fun onComplete(vararg objects: File?) {
        // Only the first File is used. It is turned into a content URI under the app's
        // FileProvider authority so that other apps can be granted access to it, and then it is
        // opened.
        val imageFile = objects[0]
        if (imageFile != null) {
            val imageUri = FileProvider.getUriForFile(
                BaseApplication.getContext(),
                AppCommonUtils.getFileProviderAuthority(BaseApplication.getContext()), imageFile
            )
            DeviceCommonUtils.openFileUri(this@CoreTransactionReceiptActivity, imageUri)
        }
    }

    override fun setupView() {
        // Fills the fields from the intent, and the check below depends on that. A receipt with a
        // missing or empty labels or values list is closed before any listener is set.
        ARouter.getInstance().inject(this)
        if (values.isNullOrEmpty() || labels.isNullOrEmpty()) {
            // fail
            finish()
            return
        }
        // Share gets 0 and save gets 1; both listeners receive this activity.
        shareButton.setOnClickListener(CoreTransactionReceiptClickListener(this@CoreTransactionReceiptActivity, 0))
        saveButton.setOnClickListener(CoreTransactionReceiptClickListener(this@CoreTransactionReceiptActivity, 1))
        // Falls back to the core_receipt_bottom_text_tips string when no message extra was
        // supplied.
        if (!TextUtils.isEmpty(message)) {
            messageView.text = message
        } else {
            messageView.text = getString(CoreResourceRefs.core_receipt_bottom_text_tips)
        }
    }

    override fun isForceNoNightMode(): Boolean = false

    companion object {
        const val defaultValue = 0
    }
}
