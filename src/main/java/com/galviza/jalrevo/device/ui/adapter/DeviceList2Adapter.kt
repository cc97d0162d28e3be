package com.galviza.jalrevo.device.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.callback.CheckedChangeHandler
import app.devicelist.DeviceListActionListener
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat

/**
 * In STATE_NORMAL the right view of each row sits at 0, and in STATE_EDIT it is slid 72dp to the
 * right. animatingCount decides whether those moves are animated.
 */
class DeviceList2Adapter(context: Context?):
    BaseRecyclerViewAdapter<QueryDeviceRsp>(context), View.OnClickListener {

    /** record current state.*/
    @JvmField var state = 0
    /** record animation status, to display animation correctly.*/
    @JvmField var animatingCount = 0
    /**
     * Receives delete taps; while it is null, tapping delete does nothing.
     */
    var listener: DeviceListActionListener? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemHolder = holder as ItemHolder
        val rsp = mDataList[position]
        // set text content
        if (rsp.masterFlag == 1) {
            // The Master suffix is fixed text, added only when masterFlag is 1.
            itemHolder.line1Text?.text = "${rsp.nickName}(Master)"
        } else {
            itemHolder.line1Text?.text = rsp.nickName
        }
        itemHolder.line2Text?.text = TimeUtils.millis2String(
            rsp.lastLoggedOnTime,
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        )

        // set button status, first remove listener to avoid unknown changes
        itemHolder.switchDevice?.setOnCheckedChangeListener(null)

        val imei = rsp.imei

        if (imei == null) {
            // Without an imei, only the first row gets the current-device badge, matching the
            // activity's isCurrent rule.
            itemHolder.currentDeviceButton?.visibility = if (position == 0) View.VISIBLE else View.GONE
        } else {
            itemHolder.currentDeviceButton?.visibility = if (rsp.imei == PhoneUtils.getUniqueId()) View.VISIBLE else View.GONE
        }
        // The tag lets the change handler read the device currently bound to this holder.
        itemHolder.switchDevice?.tag = rsp

        itemHolder.switchDevice?.setOnCheckedChangeListener(CheckedChangeHandler(itemHolder,this))

        // 72dp is converted to pixels for the screen, e.g. 144px at density 2.0. When
        // animatingCount is 0, no slide runs.
        if (state == STATE_NORMAL) {
            // set right view initial size, the actual size may not be the initial size if the view is recycled
            itemHolder.rightView?.translationX = 0F
            // expand size after initialization to see animation when enter normal state
            itemHolder.animateTranslation(itemHolder.rightView, SizeUtils.dp2px(72f).toFloat(), 0F)
            // The tag is the row's QueryDeviceRsp, which onClick passes on to listener.onDelete.
            itemHolder.deleteButton?.tag = rsp
            itemHolder.deleteButton?.setOnClickListener(this)
        } else if (state == STATE_EDIT) {
            itemHolder.rightView?.translationX = SizeUtils.dp2px(72f).toFloat()
            // animate from default size to shrink in edit mode
            itemHolder.animateTranslation(itemHolder.rightView, 0F, SizeUtils.dp2px(72f).toFloat())
            itemHolder.deleteButton?.tag = rsp
            itemHolder.deleteButton?.setOnClickListener(this)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ItemHolder(LayoutInflater.from(mContext)
            .inflate(LayoutIds.ac_layout_device_item, parent, false))
    }

    /**
     * on delete button click
     * @param v the clicked delete button
     */
    override fun onClick(v: View?) {
        listener?.onDelete(v?.tag)
    }

    inner class ItemHolder(v: View) : BaseRecyclerViewHolder(v) {

        // associate with resource id
        val line1Text = v?.findViewById<TextView>(ResourceIds.textViewLine1)
        val line2Text = v?.findViewById<TextView>(ResourceIds.textViewLine2)
        val switchDevice = v?.findViewById<SwitchCompat>(ResourceIds.switchDevice)
        val deleteButton = v?.findViewById<ImageView>(ResourceIds.imageViewDelete)
        val leftView = v?.findViewById<View>(ResourceIds.leftView)
        val rightView = v?.findViewById<View>(ResourceIds.rightView)
        val currentDeviceButton = v?.findViewById<PpButton>(ResourceIds.tv_current_device)
        val containerView = v?.findViewById<View>(ResourceIds.ll_container)

        init {
            bindClickView(containerView)
        }

        /**
         * slide animation
         * @param v view to move
         * @param from move from x axis
         * @param to move to x axis
         */
        fun animateTranslation(v: View?, from: Float, to: Float) {

            // Each slide lowers animatingCount when it stops, so slides cease once that many have
            // run and later rebinds leave the view where it is.
            if (animatingCount > 0) {
                // total be :
                    // when the animation starts, number of items that are currently visible
                    // when the animation ends, number of items that are visible after animation
                ObjectAnimator.ofFloat(v, View.TRANSLATION_X, from, to).apply {
                    duration = 400L
                    interpolator = AccelerateDecelerateInterpolator()
                    // The listener pins the final position and lowers animatingCount.
                    addListener(TranslationAnimatorListener(v , to , this@DeviceList2Adapter))
                    start()
                }
            }
        }

    }

    companion object {
        /** normal status */
        const val STATE_NORMAL = 1
        /** edit status */
        const val STATE_EDIT = 2
    }

    interface OnActionListener {
        /** activate device*/
        fun onActive(item: Any?)
        /** deactivate device*/
        fun onDeActive(item: Any?)
        /** delete device*/
        fun onDelete(item: Any?)
    }
}
