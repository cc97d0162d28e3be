/*
 * Debug screen that lists traced network calls with their duration and HTTP code, coloured by how
 * slow each call was. setupView wires the list to TraceItemAdapter, binds the checkbox to the
 * trace provider's isOpen switch, and makes pull-to-refresh clear the list. processLogic and the
 * ping menu item send the same server health request. It runs on the io scheduler and is observed
 * on the main thread through CallbackObserver(this, 28).
 */
package com.galviza.jalrevo.ui.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bridge.NetworkClients as ApiServiceHolder
import app.callback3.CallbackObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.custom_view.DividerDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.resources12.LayoutIds
import app.resources12.MenuIds
import app.resources12.ViewIds
import app.theme.ColorRes2 as ColorRes
import util.ActionCallback
import app.util.SharedInstance

class NetworkTraceActivity : BaseActivity() {
    private val recyclerView by lazy {
        findViewById<RecyclerView>(ViewIds.recyclerView)
    }
    private val swipeRefreshLayout by lazy {
        findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
    }
    private val headerView by lazy {
        findViewById<TextView>(ViewIds.tvHeader)
    }
    private val checkBox by lazy {
        findViewById<AppCompatCheckBox>(ViewIds.checkBox)
    }
    private val traceTypeView by lazy {
        findViewById<TextView>(ViewIds.txtTraceType)
    }

    override fun getLayoutId(): Int = LayoutIds.main_activity_network_trace

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.main_menu_network_trace, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The ping item repeats the health check from processLogic on demand; returning true marks
        // the menu event as handled, so super is only reached for other items.
        if (item.itemId == ViewIds.menuPing) {
            (ApiServiceHolder.ApiClient.service as PayApiService)
                .checkServerHealth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackObserver(this, 28))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends one health check when the screen's logic starts; subscribeOn moves the request off the
     * main thread and observeOn delivers the result on the main thread.
     */
    override fun processLogic(bundle: Bundle?) {
        (ApiServiceHolder.ApiClient.service as PayApiService)
            .checkServerHealth()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(this, 28))
    }

    override fun setupView() {
        val adapter = TraceItemAdapter()
        // Row content never changes the RecyclerView's own size, so the layout can skip
        // re-measuring the list on adapter updates.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerDecoration(
                Color.GRAY,
                1,
            )
        )

        val traceProvider = SharedInstance.traceProvider
        traceProvider()
        // The checkbox starts from the provider's current isOpen value, and every toggle writes
        // back through a fresh provider call.
        checkBox.isChecked = traceProvider().isOpen
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            SharedInstance.traceProvider().isOpen = isChecked
        }

        // Refresh does not reload anything: it swaps in a new empty list and stops the spinner at
        // once.
        swipeRefreshLayout.setOnRefreshListener {
            adapter.setNewInstance(mutableListOf())
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun initData() {
    }

    /**
     * Each row shows how long one traced call took and its HTTP code; colour rises from normal to
     * warning to error as the duration grows.
     */
    class TraceItemAdapter :
        BaseQuickAdapter<ActionCallback, BaseViewHolder>(LayoutIds.main_layout_network_trace_item) {
        override fun convert(holder: BaseViewHolder, item: ActionCallback) {
            // Duration is finish time minus request time; with no request time it subtracts the
            // finish time from itself, giving 0. Example: request 1000, finish 3500 gives 2500 ms.
            val cost = item.getFinishTime() - if (item.getRequestTime() == null) {
                item.getFinishTime()
            } else item.getRequestTime()!!
            holder.setText(ViewIds.tvLine2, "Take $cost ms, Http code:${item.getHttpCode()}")
            holder.setText(ViewIds.tvLine1, null)
            // Above 2000 ms both lines use the error colour, 1001 to 2000 ms the warning colour,
            // and 1000 ms or less the normal colours. For example, 2500 is error, 2000 is warning
            // and 1000 is normal. Every branch sets both colours so recycled holders lose their
            // old tint.
            if (cost > 2000) {
                holder.setTextColorRes(ViewIds.tvLine1, ColorRes.ppColorError)
                holder.setTextColorRes(ViewIds.tvLine2, ColorRes.ppColorError)
            } else if (cost > 1000) {
                holder.setTextColorRes(ViewIds.tvLine1, ColorRes.ppColorWarning)
                holder.setTextColorRes(ViewIds.tvLine2, ColorRes.ppColorWarning)
            } else {
                holder.setTextColorRes(ViewIds.tvLine1, ColorRes.ppColorTextPrimary)
                holder.setTextColorRes(ViewIds.tvLine2, ColorRes.ppColorTextNormal)
            }
        }
    }

    companion object {
        /**
         * Opens this screen from any context; no extras are passed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NetworkTraceActivity::class.java))
        }
    }
}
