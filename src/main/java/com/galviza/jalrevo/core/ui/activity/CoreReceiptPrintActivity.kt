/*
 * Renders a transaction receipt from launch extras and hands it off once it is laid out. setupView
 * binds the fourteen rows and the scroll root, and initData fills them, so setupView must run
 * first. processLogic registers a one-shot layout listener, and onGlobalLayout then passes the
 * root to CommonUtils.downloadFile with this activity as the completion callback. onComplete shows
 * a toast when a file comes back. Every row except the narration is hidden when its value is
 * empty.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setVisibleOrGone

/**
 * Description：小票打印页
 */
class CoreReceiptPrintActivity : BaseActivity(), CompleteCallback<File>, ViewTreeObserver.OnGlobalLayoutListener {
    override fun getLayoutId(): Int {
        return LayoutIds.core_activity_core_receipt_print
    }

    /**
     * Every row is a lateinit field bound in setupView, so that must already have run. String
     * extras that are missing or empty hide their row.
     */
    override fun initData() {
        setFeeContent(mItem1, intent.getStringExtra("TransactionID"))
        setFeeContent(mItem2, intent.getStringExtra("Payee"))
        setFeeContent(mItem3, intent.getStringExtra("PayeeNIF"))
        // A missing Date falls back to the current time and is shown in year/month/day order.
        val date = intent.getLongExtra("Date", System.currentTimeMillis())
        setFeeContent(mItem4, TimeUtils.millis2String(date, SimpleDateFormat("yyyy/MM/dd")))
        setFeeContent(mItem5, intent.getStringExtra("TransactionType"))
        val amount = intent.getLongExtra("TransactionAmount", 0)
        setFeeContent(mItem6, CommonUtils.formatAmount(amount))
        setFeeContent(mItem7, intent.getStringExtra("PaymentMethod"))
        setFeeContent(mItem8, intent.getStringExtra("PayerName"))
        setFeeContent(mItem9, intent.getStringExtra("PayerNIF"))
        setFeeContent(mItem10, intent.getStringExtra("PayerAccountNumber"))

        // Cashback is shown as the raw Long without formatAmount, so a missing extra shows "0" and
        // the row stays visible.
        val cashback = intent.getLongExtra("CashbackUsed", 0)
        setFeeContent(mItem11, cashback.toString())

        val fee = intent.getLongExtra("Fees", 0)
        setFeeContent(mItem12, CommonUtils.formatAmount(fee))
        // The narration is set directly, so unlike the other rows it is never hidden, even when
        // the extra is missing.
        mItem13.text = intent.getStringExtra("Narration")
        setFeeContent(mItem14, intent.getStringExtra("Status"))
    }

    override fun processLogic(bundle: Bundle?) {
        // The hand-off waits until the view tree has been laid out, so the root is measured when
        // it is passed on.
        mViewRoot.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun setupView() {
        mItem1 = findViewById(ViewIds.item1)
        mItem2 = findViewById(ViewIds.item2)
        mItem3 = findViewById(ViewIds.item3)
        mItem4 = findViewById(ViewIds.item4)
        mItem5 = findViewById(ViewIds.item5)
        mItem6 = findViewById(ViewIds.item6)
        mItem7 = findViewById(ViewIds.item7)
        mItem8 = findViewById(ViewIds.item8)
        mItem9 = findViewById(ViewIds.item9)
        mItem10 = findViewById(ViewIds.item10)
        mItem11 = findViewById(ViewIds.item11)
        mItem12 = findViewById(ViewIds.item12)
        mItem13 = findViewById(ViewIds.item13)
        mItem14 = findViewById(ViewIds.item14)
        mViewRoot = findViewById(ViewIds.viewRoot)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }

    override fun onComplete(objects: Array<File>) {
        // Only the first element is read, so the callback must deliver at least one file.
        if (objects[0] != null) {
            ToastUtils.showLong(ResourceIds.core_msg_save_receipt_to_gallery)
        }
    }

    /**
     * The listener removes itself after the first pass, so later layouts never trigger another
     * download.
     */
    override fun onGlobalLayout() {
        CommonUtils.downloadFile(null, 685, this, mViewRoot)
        mViewRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    lateinit var mViewRoot: ScrollView
    lateinit var mItem1: ModelItemFee
    lateinit var mItem2: ModelItemFee
    lateinit var mItem3: ModelItemFee
    lateinit var mItem4: ModelItemFee
    lateinit var mItem5: ModelItemFee
    lateinit var mItem6: ModelItemFee
    lateinit var mItem7: ModelItemFee
    lateinit var mItem8: ModelItemFee
    lateinit var mItem9: ModelItemFee
    lateinit var mItem10: ModelItemFee
    lateinit var mItem11: ModelItemFee
    lateinit var mItem12: ModelItemFee
    lateinit var mItem13: TextView
    lateinit var mItem14: ModelItemFee

    companion object {
        /**
         * For example, null or "" hides the row through setVisibleOrGone(false), while "T123"
         * shows the row and sets that text.
         */
        fun setFeeContent(fee: ModelItemFee, content: String?) {
            if (TextUtils.isEmpty(content)) {
                fee.setVisibleOrGone(false)
            } else {
                fee.setVisibleOrGone(true)
                fee.setContent(content)
            }
        }
    }
}
