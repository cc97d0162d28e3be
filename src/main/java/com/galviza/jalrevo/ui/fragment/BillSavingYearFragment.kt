/*
 * Shows one year's savings summary. It requests the year's data, fills the coupon and points items
 * and a total, animates the savings amount, and builds one row for each entry of the business
 * savings list. The requested year is kept in selectedYear, which starts at the current year and
 * is replaced from the year dialog. Every load reads selectedYear, so the dialog callback must set
 * it before calling loadYearSavings. The response is also passed to the hosting BillSavingActivity
 * through updateYearSummary, and the animator is kept in a field so onPause can end it.
 */
package com.galviza.jalrevo.ui.fragment

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import animation.SavingsAnimationListener
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.dialog.YearSelectDialog
import com.galviza.jalrevo.main.export.bean.rsp.BillSavingYearDataRsp
import com.galviza.jalrevo.ui.activity.BillSavingActivity
import com.blankj.utilcode.util.LogUtils
import com.galviza.jalrevo.util.ToastUtils
import common.AmountFormatter
import common.YearProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.main_fragment_bill_saving_year.*
import se.ApiCallback
import request.ReqApiManager
import saving.SavingItemHandler

class BillSavingYearFragment : BaseFragment() {
    private lateinit var yearSelectDialog: YearSelectDialog
    /**
     * Holds the data of the last successful response; it is only written in onSuccess, so it stays
     * null until a load succeeds.
     */
    private var yearData: BillSavingYearDataRsp.DataBean? = null
    /**
     * Kept so onPause can end a running animation; each load with a positive savings amount
     * replaces it with a new animator.
     */
    private var savingsAnimator: ValueAnimator? = null
    private lateinit var couponItemHandler: SavingItemHandler
    private lateinit var pointsItemHandler: SavingItemHandler

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_bill_saving_year
    }

    override fun getTitleResId(): Int {
        return 0
    }

    /**
     * onSuccess writes to both item handlers, so they must be created here before the first load's
     * callback can arrive.
     */
    override fun initView(): Int {
        couponItemHandler =
            SavingItemHandler(itemCoupon, getString(CoreR.string.core_coupons), "")
        pointsItemHandler =
            SavingItemHandler(
                itemPoints,
                getString(CoreR.string.core_points),
                "",
                true
            )
        // Shows the same year that selectedYear starts with, so the label matches the first
        // request.
        mfb_time_text.text = "${YearProvider.getCurrentYear()}"
        yearSelectDialog = YearSelectDialog(requireContext())
        yearSelectDialog.setCallBack(object : YearSelectDialog.Callback12 {
            override fun onDataSelected(data: String) {
                mfb_time_text.text = data
                // Must be assigned before loadYearSavings, because the request reads selectedYear.
                selectedYear = data
                loadYearSavings()
            }
        })
        mfb_time_btn.setOnClickListener(timeButtonListener)
        // Placeholder total, shown until a successful response that carries unusedSavingsDto
        // replaces it.
        tvAmount.text = AmountFormatter.formatAmount(10000)

        mfb_datas1
            .findViewById<View>(R.id.itemCoupon)
            .findViewById<IconicsTextView>(R.id.btnUse)
            .setOnClickListener { }

        mfb_datas1
            .findViewById<View>(R.id.itemPoints)
            .findViewById<IconicsTextView>(R.id.btnUse)
            .setOnClickListener { }
        mfb_datas1
            .findViewById<View>(R.id.itemPoints)
            .findViewById<IconicsImageView>(R.id.ivIcon)
            .setOnClickListener { }

        mfb_symbol_tv.text = BaseApplication.getCurrencySymbol()

        return 0
    }

    override fun initData() {
        loadYearSavings()
    }

    private var selectedYear: String = "${YearProvider.getCurrentYear()}"

    private val timeButtonListener = View.OnClickListener {
        when (it?.id) {
            R.id.mfb_time_btn -> {
                yearSelectDialog.show()
            }
        }
    }

    /**
     * 获取年度账单信息
     */
    private fun loadYearSavings() {
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // view updates in onSuccess and onFailure happen on the UI thread.
        ReqApiManager.SingletonHolder.INSTANCE.apiService.yearSavings(selectedYear).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ApiCallback<Any?>() {
                override fun onSubscribe(d: Disposable) {
                    // Hands the disposable to the base fragment's addSubscription, which ties this
                    // request to the fragment.
                    this@BillSavingYearFragment.addSubscription(d)
                }

                override fun onSuccess(t: Any?) {
                    val resp = t as BillSavingYearDataRsp?
                    if (!resp!!.isSuccess || resp.data == null) {
                        // A response flagged unsuccessful, or one without data, only shows its
                        // message, and the views keep what they showed before.
                        ToastUtils.showShort(resp.respMsg)
                        return
                    }
                    val data = resp.data ?: return
                    yearData = data
                    /**
                     * 可用的优惠券和积分信息
                     */
                    data.unusedSavingsDto?.let {
                        // Runs only when unusedSavingsDto is present; otherwise the item amounts
                        // and the total keep their previous text.
                        couponItemHandler.setAmount(AmountFormatter.getAmountSpaceWithCurrency(it.couponAmount))
                        pointsItemHandler.setAmount(AmountFormatter.getAmountSpaceWithCurrency(it.pointAmount))
                        tvAmount.text = AmountFormatter.getAmountSpaceWithCurrency(it.totalAmount)
                    }
                    /**
                     * 省钱
                     */
                    (activity as BillSavingActivity).updateYearSummary(
                        "${selectedYear}",
                        data.tradeCount,
                        data.transAmount
                    )

                    // A positive amount is animated, while zero or a negative amount shows a plain
                    // 0.
                    val savingAmount = data.savingsAmount
                    if (mfb_big_amount_title != null) {
                        if (savingAmount > 0) {
                            // Runs from 0.8 to 1.0 over 1000 ms, and each update goes to
                            // SavingsAnimationListener together with the saving amount and this
                            // fragment.
                            savingsAnimator = ValueAnimator.ofFloat(0.8f, 1.0f).apply {
                                duration = 1000
                                addUpdateListener(
                                    SavingsAnimationListener(
                                        savingAmount,
                                        this@BillSavingYearFragment
                                    )
                                )
                            }
                            savingsAnimator?.start()
                        } else {
                            mfb_big_amount_title?.text = "0"
                        }
                    }

                    // Clearing first makes each load replace the rows, instead of appending to the
                    // rows of a previously selected year.
                    itemContainer.removeAllViews()
                    for (index in data.bizSavingsList.indices) {
                        val dataBean = data.bizSavingsList[index]
                        val dataInfoItemView = LayoutInflater.from(context).inflate(
                            R.layout.main_bill_saving_data_info_item,
                            null,
                            false
                        )
                        dataInfoItemView.findViewById<TextView>(R.id.tvName).text =
                            dataBean.transName
                        if (TextUtils.isEmpty("")) {
                            dataInfoItemView.findViewById<TextView>(R.id.mbs_content_tv).text =
                                "${BaseApplication.getCurrencySymbol()} 0"
                        } else {
                            dataInfoItemView.findViewById<TextView>(R.id.mbs_content_tv).text = ""
                        }
                        dataInfoItemView.findViewById<ImageView>(R.id.mbs_next_icon).visibility =
                            View.GONE
                        // This assignment sets the row's final amount text from the entry's
                        // totalAmount.
                        dataInfoItemView.findViewById<TextView>(R.id.mbs_content_tv).text =
                            AmountFormatter.getAmountSpaceWithCurrency(dataBean.totalAmount)

                        itemContainer.addView(dataInfoItemView)
                    }

                }

                // On failure the error is logged and shown, and the views keep their previous content.
                override fun onFailure(errMsg: String) {
                    LogUtils.e(errMsg)
                    ToastUtils.showShort(errMsg)
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // end() jumps a running animation straight to its final value, so it stops updating while
        // the fragment is paused.
        savingsAnimator?.end()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
