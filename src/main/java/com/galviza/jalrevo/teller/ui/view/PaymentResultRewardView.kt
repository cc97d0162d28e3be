/*
 * Builds one row per post-payment reward inside the reward container and labels each row's action
 * button from the reward's type and claim status. A tap on an action button passes that item's
 * record number to the callback. fillPaymentRewardData keeps the list, clears the old rows,
 * rebuilds all rows and then logs one analytics event per item. updateClaimStatus changes the
 * matching item's status in place and then redraws from the kept list, so it does nothing until
 * fillPaymentRewardData has run.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardItemBean
import app.util.AnalyticsTracker
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.teller.R

class PaymentResultRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {
    /**
     * Holds the list from the last fillPaymentRewardData call; updateClaimStatus changes its items
     * in place and redraws from it.
     */
    var mData: List<OrderResultRewardItemBean>? = null

    interface ClaimClickCallback{
        fun claim(recordNo:String)
    }

    /**
     * When this is null, taps on action buttons do nothing.
     */
    var callback: ClaimClickCallback? = null

    fun clickEvent(
        eventName: String?,
        elementName: String?,
        elementDetails: Int = -1
    ) {
        // A null elementName is sent as an empty element_name.
        val clickEvent = ClickEvent(eventName).add(
            "element_name", elementName ?: ""
        )
        // The default of -1 leaves out element_details; for example, rewardType 2 sends "2", while
        // a null type maps to -1 and sends nothing.
        if (elementDetails > -1) {
            clickEvent.add(
                "element_details",
                elementDetails.toString()
            )
        }
        AnalyticsTracker.getInstance().track(clickEvent)
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    override fun inflateView(context: Context?): View {
        val inflate =
            LinearLayout.inflate(context, R.layout.qt_layout_payment_result_view, this)
        return inflate
    }

    fun fillPaymentRewardData(recordModels: List<OrderResultRewardItemBean>) {
        mData = recordModels
        // Clearing first means each call replaces the rows instead of adding to them, which lets
        // updateClaimStatus redraw the whole list.
        findViewById<LinearLayout>(R.id.qlprv_reward_linear).removeAllViews()
        for (item in recordModels) {
            val rewardItem = LayoutInflater.from(context)
                .inflate(R.layout.qt_item_payment_result_view, this, false)
            val rewardImg: ImageView = rewardItem.findViewById(R.id.qlprv_reward_img)
            val rewardTitle: TextView = rewardItem.findViewById(R.id.qlprv_reward_title)
            val details: TextView = rewardItem.findViewById(R.id.qlprv_reward_desc)
            val action: TextView = rewardItem.findViewById(R.id.qlprv_reward_action)
            ImageLoader.loadImage(rewardImg, item.rewardIcon, R.drawable.cv_jalrevo_logo_2)
            rewardTitle.text = item.rewardTopic
            details.text = item.rewardIntroduce
            // Reward type 2 gets a "go" action; other rewards are labelled by their claim status
            when {
                // Type 2 is checked first, so its status never changes the label; a status other
                // than 0, 1 or 2 keeps the layout's default text.
                item.rewardType == 2 -> {
                    action.text = context.getString(R.string.core_go)
                }
                item.rewardStatus == 0 -> {
                    action.text = context.getString(R.string.core_claim)
                }
                item.rewardStatus == 1 -> {
                    action.text = context.getString(R.string.core_view)
                }
                item.rewardStatus == 2 -> {
                    // A disabled button does not fire the click listener set below, so these
                    // rewards send no callback.
                    action.isEnabled = false
                    action.text = context.getString(R.string.core_view)
                    action.setBackgroundResource(R.drawable.core_next_btn_e3cff4_20dp_bg)
                }
            }
            action.setOnClickListener {
                // Items with a null recordNo ignore taps.
                item.recordNo?.let { callback?.claim(it) }
            }
            val findViewById = findViewById<LinearLayout>(R.id.qlprv_reward_linear)
            findViewById.addView(rewardItem)
        }
        // Each call logs every item again, including redraws from updateClaimStatus.
        for (item in recordModels) {
            clickEvent(
                "AirtimePaymentResultsView",
                "AirtimePaymentRewardsPage",
                elementDetails = item.rewardType ?: -1
            )
        }
    }

    /**
     * Only the first item with this recordNo is updated, and the list is redrawn even when no item
     * matches.
     */
    fun updateClaimStatus(recordNo: String,status: Int){
        mData?.apply {
            for(item in this){
                if(item.recordNo == recordNo){
                    item.rewardStatus = status
                    break
                }
            }
        }
        mData?.run {
            fillPaymentRewardData(this)
        }
    }
}
