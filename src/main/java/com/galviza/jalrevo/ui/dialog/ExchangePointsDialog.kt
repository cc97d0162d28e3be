package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.resources12.StringResources
import com.galviza.jalrevo.core.bean.rsp.PointAccountDetailRsp
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Exchange of points for coins: shows the points the member holds, takes the amount to
 * exchange and the coins it makes, and hands a valid amount (above 0, at most the points held)
 * to the result callback.
 */
class ExchangePointsDialog(context: Context) : BaseDialog(context) {

    private var resultCallback: ResultCallback<Long>? = null
    private var accountData: PointAccountDetailRsp.DataBean? = null

    private var availableView: TextView? = null
    private var expireView: TextView? = null
    private var coinsView: TextView? = null
    private var amountInput: EditText? = null

    /** The points entered, 0 when none. */
    var pointsAmount: Long = 0L

    /** The coins pointsAmount makes at the account's rate. */
    var coinsAmount: Long = 0L

    fun setResultCallback(callback: ResultCallback<Long>?) {
        resultCallback = callback
    }

    override fun initViews() {
        val padding = ScreenUtils.dip2px(20f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            setText(StringResources.main_exchange_points_to_coins)
            gravity = Gravity.CENTER
            textSize = 18f
        })
        availableView = TextView(context).also { root.addView(it) }
        expireView = TextView(context).also { root.addView(it) }
        amountInput = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateAmount(s?.toString())
                }
            })
        }
        root.addView(amountInput)
        coinsView = TextView(context).also { root.addView(it) }
        root.addView(Button(context).apply {
            setText(StringResources.main_convert_points)
            setOnClickListener { confirm() }
        })
        setContentView(root)
        showAtCenter(window)
        bindData()
    }

    /** Shows the account's points; called again whenever the account is reloaded. */
    fun updateUi(data: PointAccountDetailRsp.DataBean?) {
        accountData = data
        bindData()
    }

    private fun bindData() {
        val data = accountData ?: return
        availableView?.text = context.getString(StringResources.main_my_points) + ": " + data.availablePoints
        expireView?.text = if (data.expirePoints > 0) {
            context.getString(app.resources9.ResourceIds.core_points_expired) + ": " + data.expirePoints
        } else {
            ""
        }
        updateAmount(amountInput?.text?.toString())
    }

    private fun updateAmount(text: String?) {
        pointsAmount = text?.trim()?.toLongOrNull() ?: 0L
        val rate = accountData?.exchangeRate ?: 0L
        coinsAmount = if (rate > 0) pointsAmount / rate else 0L
        coinsView?.text = context.getString(StringResources.main_palmcoins) + ": " + coinsAmount
    }

    private fun confirm() {
        val available = accountData?.availablePoints ?: 0L
        if (pointsAmount <= 0L) {
            return
        }
        if (pointsAmount > available) {
            ToastUtils.showShort(context.getString(StringResources.main_points_amount_should_below, available))
            return
        }
        resultCallback?.onComplete(pointsAmount)
    }
}
