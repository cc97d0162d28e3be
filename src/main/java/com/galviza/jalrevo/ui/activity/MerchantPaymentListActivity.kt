package com.galviza.jalrevo.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.DialogBuilders
import app.home2.MerchantPaymentListPresenter
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.ResourceIds
import app.teller.ClickDispatcher
import app.theme.ColorRes2
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.main.export.bean.rsp.MerchantListRsp
import com.galviza.jalrevo.ui.adapter.MerchantPaymentListAdapter
import com.galviza.jalrevo.ui.mvp.contract.MerchantPaymentListContract
import com.galviza.jalrevo.util.ToastUtils

/**
 * The merchants the user has authorized to take payments; a row swiped open can be unbound after
 * a confirmation.
 */
class MerchantPaymentListActivity : BaseMVPActivity<MerchantPaymentListPresenter>(),
    MerchantPaymentListContract.View {

    private val merchants = ArrayList<MerchantListRsp>()
    @JvmField val adapter = MerchantPaymentListAdapter()

    override fun getLayoutId(): Int = LayoutIds.main_activity_merchant_payment_list

    companion object {
        /**
         * Opens the list from [activity]; nothing without one.
         */
        @JvmStatic
        fun launch(activity: android.app.Activity?) {
            activity ?: return
            activity.startActivity(android.content.Intent(activity, MerchantPaymentListActivity::class.java))
        }
    }

    override fun createPresenter(): IBasePresenter<*> = MerchantPaymentListPresenter()

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        adapter.context = this
        adapter.activity = this
        adapter.merchants = merchants
        findViewById<RecyclerView>(ViewIds.merchantList).apply {
            layoutManager = LinearLayoutManager(this@MerchantPaymentListActivity)
            adapter = this@MerchantPaymentListActivity.adapter
        }
    }

    override fun initData() {
        presenter.queryMerchantList()
    }

    /**
     * The empty state stays hidden until the first list arrives.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        findViewById<View>(ViewIds.emptyView).visibility = View.GONE
    }

    override fun showFailMessage(message: String?) {
        ToastUtils.showLong(message)
    }

    override fun updateMerchantList(list: List<MerchantListRsp>?) {
        merchants.clear()
        if (list != null) merchants.addAll(list)
        adapter.notifyDataSetChanged()
        findViewById<View>(ViewIds.emptyView).visibility = if (merchants.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Asks before unbinding; the confirm button unbinds through the presenter, which then reloads
     * the list.
     */
    fun onItemDeleted(merchant: MerchantListRsp, position: Int) {
        val builder = DialogBuilders.Builder(this)
        builder.setMessage(StringResources.main_msg_unbind_merchant)
        builder.setNegativeButton(ResourceIds.core_cancel, null)
        builder.setPositiveButton(ResourceIds.core_confirm, ClickDispatcher(24, this, merchant))
        builder.show()
    }

    /**
     * A tap on a row offers the same unbind as its swiped-open delete button.
     */
    fun onItemClicked(merchant: MerchantListRsp) {
        onItemDeleted(merchant, merchants.indexOf(merchant))
    }
}
