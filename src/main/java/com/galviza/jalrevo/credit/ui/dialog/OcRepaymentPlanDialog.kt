/*
 * Shows a full-width dialog pinned to the bottom of the screen that summarises a spread repayment
 * from the supplied SpreadInfoDto: principal, number of instalments, service fee and a vertical
 * list of plan entries. initViews first positions and sizes the window, then fills the text views
 * and the list, then makes the confirm button dismiss the dialog. When the window gains focus
 * while its decor view still has zero width or height, another layout pass is requested.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.resources9.StyleIds
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.credit.bean.resp.SpreadInfoDto
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcRepaymentPlanAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

class OcRepaymentPlanDialog(context: Context, private val data: SpreadInfoDto) :
        BaseDialog(context, LayoutIds.cs_oc_repayment_plan_dialog_layout) {

    private val confirmBt by lazy {
        findViewById<Button>(ViewIds.confirm_bt)
    }

    private val borrowAmountTv by lazy {
        findViewById<TextView>(ViewIds.borrow_amount_tv)
    }

    private val totalInterestTv by lazy {
        findViewById<TextView>(ViewIds.total_interest_tv)
    }

    private val totalAmountTv by lazy {
        findViewById<TextView>(ViewIds.total_amount_tv)
    }

    private val repaymentPlanRv by lazy {
        findViewById<RecyclerView>(ViewIds.repayment_plan_rv)
    }

    private var mAdapter: OcRepaymentPlanAdapter? = null

    private fun initView() {
        // A missing principal or fee is shown as a formatted zero rather than left blank; the
        // principal goes into totalAmountTv and the fee into totalInterestTv.
        totalAmountTv?.text = CommonUtils.formatCurrency(data.spreadPrincipal ?: 0, true)
        // The instalment count fills the cs_oc_pay_in string, so a plan list with three entries
        // gives 3 and a null list gives 0.
        borrowAmountTv?.text = mContext.getString(ResourceIds.cs_oc_pay_in, data.spreadRepaymentPlanList?.size ?: 0)
        totalInterestTv?.text = CommonUtils.formatCurrency(data.spreadServiceFee ?: 0, true)
        // The adapter and layout manager are attached only when the plan list has entries; an
        // empty or null list leaves the RecyclerView without an adapter and mAdapter null.
        if (!data.spreadRepaymentPlanList.isNullOrEmpty()) {
            mAdapter = OcRepaymentPlanAdapter(mContext, data.spreadRepaymentPlanList!!)
            repaymentPlanRv?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            repaymentPlanRv?.adapter = mAdapter
        }
    }

    override fun initViews() {
        val window = window
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            // The attributes are changed in place and then assigned back to window.attributes,
            // which applies the new width and height to the window.
            window.attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = this
            }
        }
        initView()
        setListener()
    }

    private fun setListener() {
        confirmBt?.let {
            setDebouncedClickListener(View.OnClickListener {
                this.dismiss()
            }, it)
        }
    }

    /**
     * If focus arrives while the decor view has a zero width or height, requestLayout gives the
     * window another measure and layout pass.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && window != null) {
            if (window?.decorView?.height == 0 || window?.decorView?.width == 0) {
                window?.decorView?.let {
                    it.requestLayout()
                }
            }
        }
    }
}
