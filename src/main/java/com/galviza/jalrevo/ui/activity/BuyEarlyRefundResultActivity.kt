/*
 * Shows the result of an early refund purchase. The routed extra_data JSON supplies payStatus and
 * orderNo. initViewBinding builds the view binding by hand: it looks up every required child, and
 * if one is missing it throws with that view's resource name. processLogic styles the progress
 * view and sets up the buttons from payStatus. initData requires a non-empty orderNo, closing the
 * screen otherwise, and fetches the order detail on an IO thread, delivering it on the main thread
 * to BuyEarlyRefundResultCallback. setupView injects the routed fields and posts event 354.
 */
package com.galviza.jalrevo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.bridge.NetworkClients as ApiServiceHolder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress
import com.galviza.jalrevo.custom_view.model.ModelPreviewItem
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainActivityBuyEarlyRefundResultBinding
import drawable.DrawableUtils
import app.event.EventPoster
import app.home.BuyEarlyRefundResultCallback
import home.CashDialogCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import teller.coupon.NavigationClickListener
import org.greenrobot.eventbus.EventBus
import app.util.HandlerWrapper

@Route(path = "/main/buy_early_refund_result_page")
class BuyEarlyRefundResultActivity : BaseActivity() {

    /**
     * Empty until initData reads it from extraData.
     */
    var orderNo: String = ""
    /**
     * Null until initViewBinding succeeds, so the other methods reach views through safe calls.
     */
    var binding: MainActivityBuyEarlyRefundResultBinding?=null

    /**
     * Filled by ARouter.inject in setupView; code that reads payStatus or orderNo depends on that
     * injection having happened.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    /**
     * Zero, because the layout is inflated in initViewBinding instead.
     */
    override fun getLayoutId(): Int = 0

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val viewRoot = layoutInflater.inflate(R.layout.main_activity_buy_early_refund_result, null, false)
        // Holds the ID being looked up, so when a lookup fails it names that view. For example, if
        // itemEndTime is absent, id is still R.id.itemEndTime and the exception message ends with
        // that resource name.
        var id = R.id.bannerAdId
        val bannerAdId = ViewBindings.findChildViewById<SingleAdView>(viewRoot, id)
        if (bannerAdId != null) {
            id = R.id.buttonContainer
            val buttonContainer = ViewBindings.findChildViewById<LinearLayout>(viewRoot, id)
            if (buttonContainer != null) {
                id = R.id.itemCustomId
                val itemCustomId = ViewBindings.findChildViewById<ModelPreviewItem>(viewRoot, id)
                if (itemCustomId != null) {
                    id = R.id.itemEndTime
                    val itemEndTime = ViewBindings.findChildViewById<ModelPreviewItem>(viewRoot, id)
                    if (itemEndTime != null) {
                        id = R.id.itemPaymentMethod
                        val itemPaymentMethod = ViewBindings.findChildViewById<ModelPreviewItem>(viewRoot, id)
                        if (itemPaymentMethod != null) {
                            id = R.id.itemTransId
                            val itemTransId = ViewBindings.findChildViewById<ModelPreviewItem>(viewRoot, id)
                            if (itemTransId != null) {
                                id = R.id.itemTranstype
                                val itemTranstype = ViewBindings.findChildViewById<ModelPreviewItem>(viewRoot, id)
                                if (itemTranstype != null) {
                                    id = R.id.payProgress
                                    val payProgress = ViewBindings.findChildViewById<ModelPaymentResultProgress>(viewRoot, id)
                                    if (payProgress != null) {
                                        // The layout root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        val rootLayout = viewRoot as RelativeLayout
                                        id = R.id.textView1
                                        val textView1 = ViewBindings.findChildViewById<TextView>(viewRoot, id)
                                        if (textView1 != null) {
                                            id = R.id.textView2
                                            val textView2 = ViewBindings.findChildViewById<TextView>(viewRoot, id)
                                            if (textView2 != null) {
                                                return MainActivityBuyEarlyRefundResultBinding(rootLayout, bannerAdId, itemCustomId, itemEndTime, itemPaymentMethod, itemTransId, itemTranstype, payProgress, textView1, textView2).also { binding = it }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(viewRoot.resources.getResourceName(id)))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        bindResultActions()
    }

    /**
     * textView1 always gets NavigationClickListener(10). textView2 and the progress state depend
     * on payStatus. For example, 1 shows success with CashDialogCallback mode 0, and 2 shows
     * failure with mode 1.
     */
    fun bindResultActions() {
        binding?.textView1?.setOnClickListener(NavigationClickListener(10))
        val payStatus = HandlerWrapper.getJsonInt(extraData, "payStatus")
        if (payStatus == 1) {
            binding?.let {
                it.payProgress.showSuccess("")
            }

            binding?.let {
                it.textView2.setOnClickListener(CashDialogCallback(this,0))
            }
        } else if (payStatus == 2) {
            binding?.let {
                it.payProgress.showFailure("")
            }

            binding?.let {
                it.textView2.setOnClickListener(CashDialogCallback(this, 1))
            }
        } else {
            binding?.let {
                it.payProgress.showPending(0, it.payProgress.context.getString(R.string.core_msg_pending_get_rewards))
            }

            binding?.let {
                it.textView2.setOnClickListener(CashDialogCallback(this, 2))
            }
        }
    }

    override fun initData() {
        // With no orderNo there is nothing to query, so the activity finishes before making any
        // network call.
        orderNo = HandlerWrapper.getJsonString(extraData, "orderNo")
        if (TextUtils.isEmpty(orderNo)) {
            finish()
            return
        }

        if (TextUtils.isEmpty(orderNo).not()) {
            // The request runs on the IO scheduler, and the result is observed on the Android main
            // thread so the callback can touch views.
            ApiServiceHolder.apiServiceResultExt
                .queryBuyEarlyRefundOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BuyEarlyRefundResultCallback(this))
        }

        DrawableUtils.applyStyle(binding?.bannerAdId)
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        // Uses the light background color, while the all-functions screen uses the dark one.
        super.initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))

        EventPoster.post(354, EventBus.getDefault())
    }
}
