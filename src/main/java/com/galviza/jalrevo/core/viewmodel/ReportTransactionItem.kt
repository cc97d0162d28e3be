/*
 * A tappable row that holds a customer service report for one transaction. setReportData or
 * setEmailData store a title and a multi-line summary of the order, and each click is passed to
 * whichever listener is current. By default, when the context is an AppCompatActivity, a click
 * goes to a SwitchClickListener that is given this view; setClickListener can replace that
 * listener at any time. The row's text and icons come from XML attributes.
 */
package com.galviza.jalrevo.core.viewmodel

import coreres.R
import app.util.CommonUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import app.listener.SwitchClickListener

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService

class ReportTransactionItem : FrameLayout {
    private val reportRightImg: ImageView by lazy { findViewById<ImageView>(R.id.report_right_img) }
    private val reportContentTv: TextView by lazy { findViewById<TextView>(R.id.report_content_tv) }
    private val reportLeftImg: ImageView by lazy { findViewById<ImageView>(R.id.report_left_img) }
    /**
     * The setter gets another JVM name because its default name and parameter type would clash
     * with setClickListener below.
     */
    @set:JvmName("setClickListenerProperty") var clickListener: OnClickListener? = null
    var reportText: String? = null
    var reportTitle: String? = null

    /**
     * Builds seven labelled lines, each ending with a newline: order type, transaction ID, date,
     * status, amount, fee and tax. The date and the three amounts go through the shared
     * formatters. Nothing is displayed here; the text is kept in reportText and the title in
     * reportTitle.
     */
    fun setReportData(title: String, item: OrderInfoForCustomerService){
        reportTitle = title
        val sb = ""
            .plus("Order type: ").plus(item.paymentType).plus("\n")
            .plus("Transaction ID: ").plus(item.orderNumber).plus("\n")
            .plus("Transaction date: ").plus(CommonUtils.formatRelativeDateTime(item.time)).plus("\n")
            .plus("Transaction status: ").plus(item.orderStatus).plus("\n")
            .plus("Amount: ").plus(CommonUtils.formatCurrency(item.amount, false)).plus("\n")
            .plus("FEE: ").plus(CommonUtils.formatCurrency(item.fee, false)).plus("\n")
            .plus("Tax: ").plus(CommonUtils.formatCurrency(item.vat, false)).plus("\n")

        reportText = sb
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }
    
    fun setEmailData(item: OrderInfoForCustomerService){
        // The title is read through the application context rather than the view's own context.
        val title = BaseApplication.getContext().getString(R.string.core_email_title);
        setReportData(title, item)
    }

    /**
     * The shorter constructors all chain to the three-argument one, where all setup happens.
     */
    constructor(context: Context) : this(context, null){

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated only inside this branch, so the lazy views below exist only when
        // the row is built with attributes, as it is from XML.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CoreReportTransactionItem
            )
            val src =
                typedArray.getString(R.styleable.CoreReportTransactionItem_android_text)
            val leftIcon =
                typedArray.getDrawable(R.styleable.CoreReportTransactionItem_core_report_left_icon)
            val rightIcon =
                typedArray.getDrawable(R.styleable.CoreReportTransactionItem_core_report_right_icon)
            // All values are read out before recycle, which returns the typed array.
            typedArray.recycle()

            LayoutInflater.from(context).inflate(
                R.layout.core_report_transaction,
                this, true
            )

            // Each attribute replaces the layout's default only when it was given.
            if (src != null) reportContentTv.text = src
            if (leftIcon != null) reportLeftImg.setImageDrawable(leftIcon)
            if (rightIcon != null) reportRightImg.setImageDrawable(rightIcon)
        }

        // When the context is not an AppCompatActivity, this default listener does nothing on a
        // click.
        clickListener = OnClickListener {
            if(context is AppCompatActivity)
                SwitchClickListener(5, this, context).onClick(it)
        }

        // Delegates to the current listener so that setClickListener takes effect later
        setOnClickListener { clickListener?.onClick(it) }
    }
}
