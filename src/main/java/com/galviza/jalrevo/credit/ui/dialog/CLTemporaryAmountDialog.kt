/*
 * Shows a centered dialog with a temporary amount and a day count, which can be cancelled by
 * touching outside it. initViews sizes the window and looks up the two text views into the public
 * amount and day fields. fillData writes into those fields, so it must be called after initViews.
 * Called earlier, it finds both fields null and changes nothing.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.resources9.CoreResourceRefs
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils
import app.view.setClickListeners
import app.view.styledText

class CLTemporaryAmountDialog @JvmOverloads constructor(mContext: Context?) : BaseDialog(mContext, LayoutIds.cs_cl_temporary_amount_dialog_layout) {

    private val confirm : TextView? by lazy {
        findViewById<TextView>(ViewIds.confirm)
    }
    private val ivClose : ImageView? by lazy {
        findViewById<ImageView>(ViewIds.ivClose)
    }

    var amount : TextView? = null
    var day : TextView? = null

    fun fillData(tempAmount : Long?, tempDays : Int?){
        amount?.let {
            // A null amount is shown as zero, in bold, formatted with thousands grouping and
            // currency.
            it.text = CommonUtils.getAmountThousandNoPointWithCurrency(tempAmount ?: 0, true)
                .styledText(bold = true)
        }
        day?.let {
            // A null day count passes an empty string as the format argument instead of a number.
            it.text = context.getString(ResourceIds.cs_limited_time_s_days, tempDays ?: "")
        }
    }

    override fun initViews() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(CoreResourceRefs.dialog_bottom_in_out)
        val lp = window.attributes
        // Leaves 16dp on each side. On a 1080px-wide screen at density 3 the width is 1080 - 96 =
        // 984px.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        amount = findViewById(ViewIds.temp_amount)
        day = findViewById(ViewIds.temp_days)


        setClickListeners({ v ->
            when(v.id){
                ViewIds.ivClose, ViewIds.confirm -> dismiss()
            }
        },ivClose,confirm)
    }
}
