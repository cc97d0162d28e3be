package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.SubscriptionManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridge.NetworkClients
import app.callback3.CallbackObserver
import app.callback3.ChannelOptionClickListener
import app.resourceids.LayoutIds
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.galviza.jalrevo.core.adapter.UssdListAdapter
import com.galviza.jalrevo.core.bean.rsp.UssdListRsp
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.LazyProvider
import com.galviza.jalrevo.core.util.UssdUtils
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * USSD codes grouped by channel. A tap sends the code through the chosen SIM when the device can,
 * otherwise the code is put into the dialer.
 */
@Route(path = "/coreImpl/ussd_list_page")
class CoreUssdListActivity : BaseActivity(), UssdUtils.UssdResponseCallback {

    companion object {
        @JvmField
        var `$r8$clinit` = 0

        @JvmStatic
        fun dialUssd(code: String?) {
            if (code.isNullOrEmpty()) {
                return
            }
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code)))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivity(intent)
        }
    }

    @get:JvmName("getSwipeRecyclerViewProperty") private val swipeRecyclerView: SwipeRecyclerView? by lazy { LazyProvider(this, 3).invoke() as SwipeRecyclerView? }

    @JvmField
    var adapter: UssdListAdapter? = null

    @JvmField
    var opGuide: String? = null

    /** The USSD code the SIM choice dialog sends. */
    @JvmField
    var phoneNumber: String? = null

    fun getSwipeRecyclerView(): SwipeRecyclerView? = swipeRecyclerView

    override fun getLayoutId(): Int = LayoutIds.core_activity_ussd_list

    override fun setupView() {
        val listAdapter = UssdListAdapter(this)
        listAdapter.setItemViewOnClickListener(ListenerDispatcher(this, 18) as BaseRecyclerViewAdapter.ItemViewOnClickListener<UssdListRsp?>)
        adapter = listAdapter
        swipeRecyclerView?.recyclerView?.layoutManager = LinearLayoutManager(this)
        swipeRecyclerView?.setAdapter(listAdapter)
        swipeRecyclerView?.setLoadMoreEnable(false)
        swipeRecyclerView?.setOnLoadListener(CoreUssdListLoadListener(this))
    }

    override fun initData() {
        showLoadingDialog(true)
        refreshList()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        opGuide = savedInstanceState?.getString("opGuide")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("opGuide", opGuide)
    }

    fun refreshList() {
        NetworkClients.payApiService.getUssdList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(this, 15))
    }

    /**
     * Sends opGuide through a SIM. With more than one active SIM the user picks the slot first.
     */
    fun sendUssdRequest() {
        val code = opGuide
        if (code.isNullOrEmpty()) {
            return
        }
        phoneNumber = code
        val slots = ArrayList<Int>()
        val subscriptions = try {
            getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList
        } catch (e: SecurityException) {
            null
        }
        subscriptions?.forEach { slots.add(it.simSlotIndex) }
        if (slots.size <= 1) {
            showLoadingDialog(true)
            if (!CommonUtils.sendUssdRequest(this, slots.firstOrNull() ?: 0, code, 740, this)) {
                showLoadingDialog(false)
                dialUssd(code)
            }
            return
        }
        val names = subscriptions!!.map { it.displayName?.toString() ?: ("SIM " + (it.simSlotIndex + 1)) }
        AlertDialog.Builder(this)
            .setItems(names.toTypedArray(), ChannelOptionClickListener(this, slots, 2))
            .show()
    }

    /**
     * A refused request falls back to the dialer with the same code; an answer is shown as is.
     */
    override fun onReceiveUssdResponse(success: Boolean, ussdRequest: String?, response: CharSequence?, requestId: Int) {
        showLoadingDialog(false)
        if (isFinishing) {
            return
        }
        if (success) {
            AlertDialog.Builder(this)
                .setMessage(response)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        } else {
            dialUssd(ussdRequest ?: phoneNumber)
        }
    }
}
