/*
 * Shows a bill's process steps as a vertical list and its title steps as a horizontal list; the
 * widget is inflated from a layout resource and stays hidden until data is bound. initViews, run
 * from init, inflates the layout and wires each list to its adapter. bindDetail then refills the
 * lists in place and shows the widget, or hides it when BaseApplication.isNG() is false.
 * updateShowingMore switches the vertical list between a fixed 100 dp height and its full height,
 * updating the label and arrow icon to match.
 */
package com.galviza.jalrevo.core.ui.widget

import app.lazy.LazyFactory

import app.browse.BillProcessViewFinder
import app.clicks.SwitchClickListener
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util4.AppUtils2
import app.view.setVisibleOrGone
import icons.jalrevo.IconResources

import com.galviza.jalrevo.core.adapter.BillProcessAdapter
import com.galviza.jalrevo.core.adapter.BillTitleProcessAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BillProcessData2
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.bean.BillProcessTitleData1
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SizeUtils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class BillDetailProcessDataWedgit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each child view is resolved through a lazy created here. It is read only through the typed
     * getters below, which cast the value.
     */
    private val arrowIvLazy = LazyFactory.create(BillProcessViewFinder(this,0))
    private val moreTvLazy = LazyFactory.create(BillProcessViewFinder(this,1))
    private val moreLlLazy = LazyFactory.create(BillProcessViewFinder(this,2))
    private val processRcvLazy = LazyFactory.create(BillProcessViewFinder(this,3))
    private val titleProcessRcvLazy = LazyFactory.create(BillProcessViewFinder(this,4))

    private val cwb_arrow_iv: ImageView get() = arrowIvLazy.value as ImageView
    private val cwb_more_tv: TextView get() = moreTvLazy.value as TextView
    private val cwb_more_ll: LinearLayout get() = moreLlLazy.value as LinearLayout
    private val cwb_process_rcv: RecyclerView get() = processRcvLazy.value as RecyclerView
    private val cwb_title_process_rcv: RecyclerView get() = titleProcessRcvLazy.value as RecyclerView

    /**
     * Assigned in initViews during init, so they are set before any public method can run.
     */
    lateinit var processList: ArrayList<BillProcessData2>
    lateinit var processAdapter: BillProcessAdapter
    lateinit var titleList: ArrayList<BillProcessTitleData1>
    lateinit var titleProcessAdapter: BillTitleProcessAdapter

    /**
     * Minimum number of title entries. bindDetail pads shorter title lists up to this count but
     * does not cut longer ones.
     */
    var maxList1Size = 4
    var showingMore = false

    companion object {
        private val defaultValue = 0
    }

    init {
        initViews()
    }

    /**
     * A null detail returns early and leaves the visibility unchanged. A null fullTips or tips
     * leaves that list as it was.
     */
    fun bindDetail(detail: BillProcessDetail?) {
        if (detail == null) {
            return
        }

        if (!BaseApplication.isNG()) {
            visibility = View.GONE
        } else {
            detail.fullTips?.let {
                processList.clear()
                processList.addAll(it)
                processAdapter.notifyDataSetChanged()
            }

            detail.tips?.let {
                titleList.clear()
                titleList.addAll(it)
                // pad the title list up to maxList1Size with empty entries
                val repeat = maxList1Size - titleList.size
                for (i in 0 until repeat) {
                    titleList.add(BillProcessTitleData1(false, ""))
                }
                titleProcessAdapter.notifyDataSetChanged()
            }

            visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        // Inflated and attached to this view first, before any child getter is read below.
        LayoutInflater.from(context).inflate(LayoutIds.core_wedgit_bill_process, this, true)
        processList = arrayListOf()
        processAdapter = BillProcessAdapter(context)
        // The adapters are given these list objects. bindDetail changes the lists' contents and
        // calls notifyDataSetChanged instead of assigning new lists.
        processAdapter.dataList = processList
        cwb_process_rcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        cwb_process_rcv.adapter = processAdapter

        titleList = arrayListOf()
        titleProcessAdapter = BillTitleProcessAdapter(context)
        titleProcessAdapter.dataList = titleList
        cwb_title_process_rcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        cwb_title_process_rcv.adapter = titleProcessAdapter
        cwb_more_tv.setOnClickListener(SwitchClickListener(this, 12))

        // Starts hidden; only bindDetail can make the widget visible.
        visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun updateShowingMore(showing: Boolean) {
        this.showingMore = showing
        if (showingMore) {
            cwb_more_tv.text = context.getString(ResourceIds.core_hide)
            cwb_process_rcv.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            cwb_arrow_iv.setImageDrawable(
                AppUtils2.createIconDrawable(
                    context,
                    IconResources.pay_ArrowUp,
                    null,
                    ColorRes2.ppColorPrimary.colorInt(context),
                    16f
                )
            )
        } else {
            cwb_process_rcv.layoutParams.height = SizeUtils.dp2px(100f)
            cwb_more_tv.text = context.getString(ResourceIds.core_more)
            cwb_arrow_iv.setImageDrawable(
                AppUtils2.createIconDrawable(
                    context,
                    IconResources.pay_Arrowdown,
                    null,
                    ColorRes2.ppColorPrimary.colorInt(context),
                    16f
                )
            )
        }
    }

    /**
     * Hides the more/less row, leaving the list at whatever height updateShowingMore last set.
     */
    fun hideMoreLayout() {
        cwb_more_ll.setVisibleOrGone(false)
    }

}
