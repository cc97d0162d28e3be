/*
 * A horizontal row of three biller tiles followed by a "more" tile, drawn from a fixed three-slot
 * list. setBillers fills the slots and selects the first, refreshItems redraws every tile from its
 * slot, and selectItem moves the highlight and reports user taps to the callback. Selection is
 * stored as a biller id, not a position, so getSelectedBiller looks the id up again in the slots.
 * The init block creates the tiles with fixed view ids and chains them with a ConstraintSet.
 */
package com.galviza.jalrevo.betting.ui.view

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.utils.dp
import app.image.ImageRequestOptions
import teller.R
import app.glide.transform.DividerDecoration2
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.setVisibleOrGone

class ModelBillerSelection @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var callback: BillerSelectionCallback? = null

    private val itemViews: MutableList<View> = ArrayList()
    /**
     * There are always exactly three slots, and null marks an empty tile. Code that writes slots
     * directly, as the root view does when it shifts billers right, must call refreshItems
     * afterwards.
     */
    val billers: MutableList<BettingBillerListItemBean?> = mutableListOf(null, null, null)
    /**
     * Because the selection is held by id, shifting billers between slots keeps the same biller
     * selected.
     */
    private var selectedBillerId: String? = null
    private var darkMode: Boolean = false
    private val moreView: View
    
    /**
     * Enable/disable dark mode
     */
    fun setDarkMode(mode: Boolean) {
        this.darkMode = mode
    }
    
    /**
     *
     *   Gets the selected biller.
     */
    fun getSelectedBiller(): BettingBillerListItemBean? {
        // If no slot holds the stored id, this returns null. A slot whose biller has a null
        // billerId would match a null selection.
        return billers.find { it?.billerId == selectedBillerId }
    }

    /**
     *
     *  Sets the list of billers to be displayed. A maximum of three billers are shown.
     */
    fun setBillers(list: List<BettingBillerListItemBean>) {
        // An empty list leaves the slots and the selection unchanged. Otherwise all slots are
        // cleared first, so two billers after three leave slot 2 empty, and only the first three
        // of a longer list are kept.
        if (list.isNotEmpty()) billers.fill(null)
        list.take(3).forEachIndexed { index, biller ->
            billers[index] = biller
        }
        // Redraws before selecting. selectItem is called with notify false, so filling the list
        // does not reach onBillerSelected.
        refreshItems(false)
        if (list.isNotEmpty()) {
            selectItem(0, false)
        }
    }

    /**
     *
     *   Sets the selected biller ID.
     */
    fun setSelectedBillerId(id: String?) {
        // The id is stored even when no slot holds it. The early return then leaves the old
        // highlight on screen while getSelectedBiller returns null.
        this.selectedBillerId = id
        val index = billers.indexOfFirst { it?.billerId == selectedBillerId }
        if (index < 0 || index >= 3) return
        selectItem(index, false)
    }

    fun refreshItems(animate: Boolean) {
        // Animates the visibility, text and background changes made by the rest of this call.
        if (animate) TransitionManager.beginDelayedTransition(this)
        billers.forEachIndexed { index, biller ->
            val itemView = itemViews.getOrNull(index) ?: return@forEachIndexed
            
            if (biller == null) {
                // INVISIBLE rather than GONE, so the chain keeps its four equal columns when a
                // slot is empty.
                itemView.visibility = INVISIBLE
                return@forEachIndexed
            }
            itemView.visibility = VISIBLE
            val iconView = itemView.findViewById<ImageView>(R.id.ivBillerLogo)
            val nameView = itemView.findViewById<TextView>(R.id.tvBillerName)
            val remarkView = itemView.findViewById<ImageView>(R.id.ivRemark)
            
            nameView.text = biller.billerName
            
            CommonUtils.loadImageWithRequestOptions(
                iconView, biller.institutionLogo, ImageRequestOptions.placeholderOf(
                    CustomViewR.drawable.cv_default_jalrevo_icon_gray
                ).transform(DividerDecoration2(context, 4.dp, 1))
            )
            
            // The dark label is used only in dark mode and only when it is present. setDarkMode
            // does not redraw, so a change shows at the next refreshItems.
            val remarkImage = if (!biller.billerLabelDarkPicture.isNullOrEmpty() && darkMode) 
                biller.billerLabelDarkPicture 
            else 
                biller.billerLabelPicture
                
            if (!remarkImage.isNullOrEmpty()) {
                remarkView.setVisibleOrGone(true)
                CommonUtils.loadImageWithSize(remarkView, remarkImage, Int.MIN_VALUE, 14.dp)
            } else {
                remarkView.setVisibleOrGone(false)
            }
            
            // The highlight is derived from the stored id, matching what selectItem paints.
            itemView.isSelected = biller.billerId == selectedBillerId
            if (itemView.isSelected) {
                itemView.setBackgroundResource(CustomViewR.drawable.cv_rect_corner_8_bg_second_storke_purple)
            } else {
                itemView.background = null
            }
        }
    }

    /**
     *
     *   Sets the callback for biller selection events.
     */
    @JvmName("setCallbackOf")
    fun setCallback(callback: BillerSelectionCallback?) {
        this.callback = callback
    }

    /**
     * For a page that opens its own biller picker: [onMore] runs for the "more" tap, and
     * [onBillerSelected], when given, for a tap on a shown biller.
     */
    fun setCallback(onBillerSelected: ((BettingBillerListItemBean) -> Unit)? = null, onMore: () -> Unit) {
        // Replaces any earlier callback. A null onBillerSelected makes biller taps report nothing,
        // while the selection still changes.
        this.callback = object : BillerSelectionCallback {
            override fun onMoreClick() = onMore()

            override fun onBillerSelected(biller: BettingBillerListItemBean) {
                onBillerSelected?.invoke(biller)
            }
        }
    }

    init {
        inflate(context, R.layout.qt_view_model_biller_selection, this)
        
        // Create biller item views
        for (i in 0..2) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.qt_item_biller_selection, this, false
            )
            // Each tile needs its own id because the ConstraintSet below addresses views by id.
            // These ids must match chainIds.
            itemView.id = when (i) {
                0 -> 1001
                1 -> 1002
                else -> 1003
            }
            val position = i
            itemView.setOnClickListener {
                // With three tiles and three slots this guard never trips. An empty slot is
                // ignored later by selectItem.
                if (position >= billers.size) return@setOnClickListener
                selectItem(position, true)
            }
            itemViews.add(itemView)
            addView(itemView)
        }
        
        // Create "More" view
        moreView = LayoutInflater.from(context).inflate(
            R.layout.qt_item_more_selection, this, false
        ).apply {
            id = 1004
            setOnClickListener {
                // A "more" tap does nothing until a callback is set.
                callback?.onMoreClick()
            }
        }
        addView(moreView)
        
        // Setup layout constraints
        val constraintSet = ConstraintSet().apply {
            // clone copies the constraints of the children already added, so it must run after all
            // four tiles are in the layout.
            clone(this@ModelBillerSelection)
            val chainIds = intArrayOf(1001, 1002, 1003, 1004)
            val margin = 8.dp
            
            // Setup chain style
            createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 
                chainIds, null, ConstraintSet.CHAIN_SPREAD
            )
            
            // Configure each view
            chainIds.forEachIndexed { index, viewId ->
                constrainWidth(viewId, ConstraintSet.MATCH_CONSTRAINT)
                // Every tile has the same height and the same share of the width, spread across
                // the parent.
                constrainHeight(viewId, 72.dp)
                connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                
                // Only the three biller tiles get an end margin, which leaves a gap between tiles
                // and none after "more".
                if (index < 3) {
                    setMargin(viewId, ConstraintSet.END, margin)
                }
            }
        }
        constraintSet.applyTo(this)
    }

    /**
     *
     *  Selects a biller item.
     */
    fun selectItem(index: Int, notify: Boolean) {
        // An index outside 0..2, or an empty slot, returns without changing the selection or the
        // highlight.
        val biller = billers.getOrNull(index) ?: return
        selectedBillerId = biller.billerId
        
        // Update selection state for all items
        itemViews.forEachIndexed { i, view ->
            val isSelected = i == index
            view.isSelected = isSelected
            
            if (isSelected) {
                view.setBackgroundResource(CustomViewR.drawable.cv_rect_corner_8_bg_second_storke_purple)
            } else {
                view.background = null
            }
        }
        
        // Notify callback if requested
        if (notify) {
            callback?.onBillerSelected(biller)
            
            // Analytics tracking
            Analytics.getInstance().trackClickEvent(
                ClickEvent("PPay_Betting_Btn_Merchant")
                    .add("element_name", biller.billerName ?: "")
            )
        }
    }

    /**
     * onMoreClick is reported for the "more" tile, and onBillerSelected for a user tap on a filled
     * biller tile.
     */
    interface BillerSelectionCallback {
        fun onMoreClick()
        fun onBillerSelected(biller: BettingBillerListItemBean)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
