/*
 * Checks whether the user qualifies for a one-touch first loan, loads the product's repayment
 * plans, keeps the plan marked as selected, and creates a borrow order from that plan.
 * queryFirstLoan stores the fragment, listener and scene, then runs the qualification query and,
 * if it passes, the product detail query, whose plans go to onRepaymentPlansLoaded. That method
 * reports the chosen plan to the listener, and the caller may then call createBorrowOrder, which
 * does nothing until a plan has been chosen. All callers share state through one lazily created
 * instance. Subscriptions are handed to addDisposable so that the fragment or the top activity
 * holds them.
 */
package com.galviza.jalrevo.credit.logicmanager

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.req.CLWithdrawReq
import com.galviza.jalrevo.credit.bean.req.OrderExtendData
import com.galviza.jalrevo.credit.bean.resp.CLQueryFirstLoanBean
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.CLShortCashRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLWithdrawResp
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import app.util.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.cache.CreditRepository
import se.ApiCallback
import com.galviza.jalrevo.util.ToastUtils

/**
 * 功能： 一键借款逻辑
 */
class OneTouchBorrowManager {

    /**
     * Replaced on each queryFirstLoan call, so callbacks from earlier requests reach the latest
     * listener.
     */
    var listener: OneTouchBorrowListener? = null
    /**
     * queryFirstLoan resets this to null, and addDisposable falls back to the top activity when
     * both this and fragment are null.
     */
    private var activity: BaseActivity? = null
    private var fragment: BaseFragment? = null
    /**
     * Set only when a loaded plan has select == true, and kept until another loaded plan is
     * selected.
     */
    private var selectedPlan : CLRepaymentPlanData? = null
    private var repaymentPlans = arrayListOf<CLRepaymentPlanData>()
    /**
     * Taken from freePasswordFlag, with null read as false, and sent both in the order data and to
     * the preview screen.
     */
    private var freePassword = false

    /**
     * The scene of the last queryFirstLoan; createBorrowOrder sends the order under the same scene.
     * It is read only once that query has loaded a plan.
     */
    private var presentContractType = 0

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same instance and its
         * fields.
         */
        private val lazyInstance = lazy { OneTouchBorrowManager() }

        @JvmStatic
        fun getInstance(): OneTouchBorrowManager {
            return lazyInstance.value
        }
    }

    interface OneTouchBorrowListener {

        fun onOneTouchBorrowInfoSuccess(selectPlan: CLRepaymentPlanData)
        fun onOneTouchBorrowInfoFail()
        fun onOneTouchBorrowCreateOrderSuccess()
    }

    /**
     * 处理选中的贷款计划
     */
    private fun onRepaymentPlansLoaded(resp: CLShortCashRepaymentPlanResp) {
        // A null or empty list returns early, so the earlier plans and selection stay as they
        // were.
        if (resp.data?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty()) {
            return
        }
        repaymentPlans.clear()
        resp.data?.calcRepayPlanForFCAndCouponDTOS?.let {
            repaymentPlans.addAll(it)
        }

        // The first plan whose select is true wins, and null or false entries are skipped; for
        // [false, null, true, true] index 2 is chosen, and if none is true the listener hears
        // nothing.
        repaymentPlans.size.let {
            for (i in 0 until it) {
                repaymentPlans[i].select?.let {
                    if (it) {
                        //选择了贷款计划
                        selectedPlan = repaymentPlans[i]

                        selectedPlan?.let { plan -> listener?.onOneTouchBorrowInfoSuccess(plan) }
                        return
                    }
                }
            }
        }
    }

    /**
     * 创建借款订单逻辑
     */
     fun createBorrowOrder(){
        // Without a selected plan this call does nothing and notifies no one.
        selectedPlan?.let {

            val amount = it.loanAmount
            // The date is that of the first entry in the plan's repayment list, or null if the
            // list is null.
            val repaymentDate = it.repaymentPlanList?.get(0)?.repaymentDate
            // Reads the string saved under the key that a successful order writes further down in
            // this method.
            val bankAccountNo = SPUtils.get().getString("cl_borrow_last_order_id")
            val couponId = it.coupon?.couponId ?: 0L
            // With reductionWay 2 the discount type and ratio come from the plan itself; otherwise
            // they come from the coupon, or null when there is none.
            val couponType: Int? = if (it.reductionWay == 2) {
                it.discountType
            } else {
                it.coupon?.discountType
            }
            val couponDiscountInfo: Int? = if (it.reductionWay == 2){
                // The ratio is scaled to an integer percentage, so 0.15 becomes 15; toInt drops a
                // fraction that remains, so 0.155 becomes 15.
                CommonUtils.multiplyAmounts(it.discountRatio.toString(), "100").toInt()
            }else{
                it.coupon?.couponDiscountInfo
            }

            val orderExtendData = OrderExtendData(it.repaymentPlanList, null, it.term, it.productSubId, freePassword)
            // A missing reductionWay is sent as 0.
            val reductionWay: Int? = if(it.reductionWay == null) 0 else it.reductionWay
            val couponNominaValue: Long? = if(it.coupon == null) null else it.coupon?.nominaValue

            // The order is sent under the scene stored by the last queryFirstLoan.
            CreditRepository.instance.api.clCreateBorrowOrder(
                CLWithdrawReq(
                    amount,
                    repaymentDate,
                    bankAccountNo,
                    couponId,
                    couponType,
                    couponDiscountInfo,
                    orderExtendData,
                    reductionWay,
                    couponNominaValue,
                    presentContractType),
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<CLWithdrawResp>() {
                    // A failed request reports the same fail callback that the loan queries use.
                    override fun onFailure(apiTag: String?) {
                        ToastUtils.showShort(apiTag)
                        listener?.onOneTouchBorrowInfoFail()
                    }

                    override fun onSuccess(orderResp: CLWithdrawResp) {
                        if (orderResp.isSuccess) {

                            // The amount is read from selectedPlan when the response arrives, not
                            // when the request was sent, and is 0 if that plan is null.
                            ARouter.getInstance().build("/credit_score/cl_borrow_preview_activity")
                                .withString("cl_borrow_order_id", orderResp.data?.orderId)
                                .withLong("cl_borrow_amount", selectedPlan?.loanAmount ?: 0)
                                .withBoolean("cl_free_pass_word", freePassword)
                                .navigation()

                            // An empty string is stored when the response has no order id.
                            SPUtils.getInstance().put("cl_borrow_last_order_id", orderResp.data?.orderId?:"")

                            listener?.onOneTouchBorrowCreateOrderSuccess() // 创建订单成功
                        } else {
                            ToastUtils.showShort(orderResp.respMsg)
                            listener?.onOneTouchBorrowInfoFail()
                        }
                    }
                    // The subscription is registered so that the fragment or activity can dispose
                    // of it.
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }
                })
        }

    }

    /**
     * Subscriptions attach to the fragment or else to the top activity.
     */
    fun queryFirstLoan(contractType: Int, presentContractType: Int, fragment: BaseFragment?, listener: OneTouchBorrowListener?) {
        // Clearing activity makes addDisposable use this fragment, or the top activity if the
        // fragment is null.
        this.activity = null
        this.fragment = fragment
        this.listener = listener
        this.presentContractType = presentContractType

        CreditRepository.instance.api.queryFirstLoanRx(contractType, presentContractType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<CommonBeanResult<CLQueryFirstLoanBean>?>() {

                override fun onFailure(msg: String?) {
                    ToastUtils.showShort(msg)
                    this@OneTouchBorrowManager.listener?.onOneTouchBorrowInfoFail()
                }

                override fun onSuccess(result: CommonBeanResult<CLQueryFirstLoanBean>?) {
                    // The user qualifies only with a success result, firstLoanFlag true and
                    // signType 2, and every other case reports failure.
                    if (result != null && result.isSuccess &&
                        (result.data as CLQueryFirstLoanBean).firstLoanFlag == true &&
                        (result.data as CLQueryFirstLoanBean).signType == 2
                    ) {
                        freePassword = (result.data as CLQueryFirstLoanBean).freePasswordFlag ?: false
                        val productSubId = (result.data as CLQueryFirstLoanBean).productSubId
                        // The lambda form of subscribe returns its Disposable, so it is added
                        // explicitly rather than through onSubscribe.
                        val detailDisposable = CreditRepository.instance.api.getProductDetail(productSubId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ resp ->
                                resp as CLShortCashRepaymentPlanResp
                                // A detail response that is not a success ends the flow without
                                // any listener callback.
                                if (resp.isSuccess()){
                                    onRepaymentPlansLoaded(resp)
                                }
                            }, {
                                this@OneTouchBorrowManager.listener?.onOneTouchBorrowInfoFail()
                            })
                        this@OneTouchBorrowManager.addDisposable(detailDisposable)
                    } else {
                        this@OneTouchBorrowManager.listener?.onOneTouchBorrowInfoFail()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * 添加订阅
     */
    fun addDisposable(disposable: Disposable?) {
        // A null disposable has nothing to track.
        if (disposable == null) return
        // With no stored host, the disposable goes to the top activity only if that activity is a
        // BaseActivity, and otherwise nothing tracks it.
        if (activity == null && fragment == null) {
            val activity: Activity? = ActivityUtils.getTopActivity()
            if (activity is BaseActivity) {
                val baseActivity = activity
                baseActivity.addSubscription(disposable)
            }
        } else {
            // Each host that is not null receives the same disposable.
            activity?.addSubscription(disposable)
            fragment?.addSubscription(disposable)
        }
    }
}
