package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.CommonUtils
import com.galviza.jalrevo.valrebex.R

/**
 * Status header of the cash box order detail: status icon, title, subtitle (failure cause or
 * status line), the user's icon and the transaction description.
 */
class CashTransHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView by lazy { findViewById(R.id.iv_status_icon) }
    private val titleView: TextView by lazy { findViewById(R.id.tv_status_title) }
    private val subTitleView: TextView by lazy { findViewById(R.id.tv_status_sub_title) }
    val userIconView: ImageView by lazy { findViewById(R.id.iv_user_icon) }
    private val descView: TextView by lazy { findViewById(R.id.tv_transaction_desc) }
    private val statusDescView: TextView by lazy { findViewById(R.id.tv_status_desc) }

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.mm_layout_cash_trans_header, this)
    }

    fun updateDepositMyStatusData(model: OrderDepositHeaderModel) {
        bind(model.icon, model.title, model.subTitle, model.isSuccess, model.depositIcon, model.transactionDesc, "")
    }

    fun updateWithdrawMyStatusData(model: OrderWithdrawHeaderModel) {
        bind(model.icon, model.title, model.subTitle, model.isSuccess, model.withdrawIcon, model.transactionDesc, model.statusDesc)
    }

    fun updateSuccessStatusData(model: OrderResultSuccessHeaderModel) {
        bind(model.icon, model.title, model.subTitle, model.isSuccess, model.headerIcon, model.transactionDesc, "")
    }

    /**
     * Empty texts hide their rows. The subtitle (a failure cause) shows only when the order did not
     * succeed.
     */
    private fun bind(
        icon: String?,
        title: String,
        subTitle: String,
        isSuccess: Boolean,
        userIcon: String?,
        transactionDesc: String,
        statusDesc: String
    ) {
        CommonUtils.loadImage(iconView, icon)
        CommonUtils.loadImage(userIconView, userIcon)
        titleView.text = title
        subTitleView.text = subTitle
        subTitleView.visibility = if (!isSuccess && subTitle.isNotEmpty()) View.VISIBLE else View.GONE
        descView.text = transactionDesc
        descView.visibility = if (transactionDesc.isNotEmpty()) View.VISIBLE else View.GONE
        statusDescView.text = statusDesc
        statusDescView.visibility = if (statusDesc.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
