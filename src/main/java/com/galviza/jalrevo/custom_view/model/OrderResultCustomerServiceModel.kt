/*
 * A rounded white card with a left and a right entry, each made of an icon and a text. Taps on
 * either text go to one listener, which may be set at any time. The left entry can only be shown,
 * while the right one is shown or removed by setRightVisible or by the report-issue flag given to
 * setData.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.custom_view.R

class OrderResultCustomerServiceModel @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    private val leftIcon by lazy { findViewById<ImageView>(R.id.iv_left) }
    private val leftText by lazy { findViewById<TextView>(R.id.tv_left) }
    private val rightIcon by lazy { findViewById<ImageView>(R.id.iv_right) }
    private val rightText by lazy { findViewById<TextView>(R.id.tv_right) }
    var listener:OnCustomerServiceModelListener?=null
    // The inflate must come first: the click setup below reads the lazy view properties, and their
    // findViewById lookups only find the children once the layout has been added.
    init {
        View.inflate(context, R.layout.cv_layout_order_result_customer_service, this)
        setBackgroundResource(R.drawable.cv_rect_corner_12_bg_white)
        // The listener is read at click time, not captured here, so one set later still takes
        // effect; while it is null, taps do nothing.
        leftTextView.setOnClickListener{
            listener?.onLeftClick(it)
        }
        rightTextView.setOnClickListener {
            listener?.onRightClick(it)
        }
    }

    fun showLeftView(){
        leftIconImage.visibility = View.VISIBLE
        leftTextView.visibility = View.VISIBLE
    }
    fun setRightVisible(visible: Boolean?) {
        // Only true shows the views; false and null both set GONE, so the hidden entry takes no
        // space.
        rightIconImage.visibility = if (visible == true) View.VISIBLE else View.GONE
        rightTextView.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * reportIssue 1 offers the right-hand entry (report an issue on the order); any other value
     * hides it.
     */
    fun setData(reportIssue: Int) {
        setRightVisible(reportIssue == 1)
    }

    fun getLeftView(): TextView {
        return leftTextView
    }
    fun getRightView(): TextView {
        return rightTextView
    }
    private val leftIconImage: ImageView
        get() = leftIcon

    private val rightIconImage: ImageView
        get() = rightIcon

    private val leftTextView: TextView
        get() = leftText

    private val rightTextView: TextView
        get() = rightText

    interface OnCustomerServiceModelListener{
        fun onLeftClick(view: View)
        fun onRightClick(view: View)
    }
    fun setOnCustomerServiceModelListener(listener:OnCustomerServiceModelListener?){
        this.listener = listener
    }

}
