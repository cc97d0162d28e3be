/*
 * Shows shipping details for one order. After the route extras are injected, processLogic picks
 * one of three PayApiService queries by orderType and subscribes an ExpressageInfoObserver to it,
 * while setupView wires a RecyclerView to a track list. onExpressInfoLoaded fills in the carrier,
 * tracking number, address and tracks from the returned ExpressInfo, or swaps in the empty view
 * when there is no data. The adapter and the activity share one ArrayList, so the loader refills
 * that list in place rather than replacing it.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.NetworkClients as ApiServiceHolder
import app.resourceids.LayoutIds
import app.resources9.ResourceIds
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.adapter.ExpresageInfoAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.ExpressageInfoBean
import com.galviza.jalrevo.core.bean.rsp.ExpressInfo
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.galviza.jalrevo.core.R

@Route(path = "/coreImpl/expressage_infomation")
class ExpressageInfoActivity : BaseActivity() {

    /**
     * Created in setupView and null before that; the loader's safe calls then skip the refresh.
     */
    var adapter: ExpresageInfoAdapter? = null

    /**
     * The same list object is handed to the adapter as dataList, so clearing and refilling it is
     * what the adapter shows after notifyDataSetChanged.
     */
    var tracks: ArrayList<ExpressageInfoBean>? = null

    /**
     * Filled from the "orderNo" extra by ARouter injection; an empty value makes processLogic stop
     * with a toast before any request is made.
     */
    @Autowired(name = "orderNo")
    @JvmField
    var orderNo = ""

    /**
     * Filled from the "orderType" extra; when the extra is absent the value stays DEFAULT_TYPE, so
     * the group buy query is used.
     */
    @Autowired(name = "orderType")
    @JvmField
    var orderType = DEFAULT_TYPE

    override fun getLayoutId(): Int {
        return LayoutIds.core_activity_expressage_info
    }

    /**
     * Each view is looked up on first use, so none of these may be read before the layout is set.
     */
    private val trackRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_track) }

    private val addressText by lazy { findViewById<TextView>(R.id.tv_money) }

    private val addressLayout by lazy { findViewById<LinearLayout>(R.id.layout_address) }

    private val shippingNoText by lazy { findViewById<TextView>(R.id.tv_shipping_no) }

    private val shippingCompanyText by lazy { findViewById<TextView>(R.id.tv_shipping_company) }

    private val emptyLayout by lazy { findViewById<LinearLayout>(ResourceIds.ll_container) }

    private val emptyView by lazy { findViewById<ModelEmptyView>(ResourceIds.empty_view) }

    /**
     * Injection has to run before processLogic, because processLogic reads orderNo and orderType.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // 0: group buy order, 1: mall order, any other type: coin order
        if (orderType == DEFAULT_TYPE) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtils.showShort("No order number")
                return
            }

            (ApiServiceHolder.iService as PayApiService).queryGroupBuyExpressInfo(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExpressageInfoObserver(this, 1))

        } else if(1 == orderType) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtils.showShort("No order number")
                return
            }

            (ApiServiceHolder.iService as PayApiService).queryMallExpressInfo(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExpressageInfoObserver(this, 2))

        }else{
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtils.showShort("No order number")
                return
            }

            (ApiServiceHolder.iService as PayApiService).queryCoinExpressInfo(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExpressageInfoObserver(this, 0))
        }

    }

    override fun setupView() {
        BarUtils.setStatusBarLightMode(this, true)
        adapter = ExpresageInfoAdapter(this)
        trackRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        trackRecyclerView.adapter = adapter
        tracks = ArrayList<ExpressageInfoBean>()
        adapter?.dataList = tracks
        with(emptyView) {
            iconIv.setImageResource(DrawableIds.cv_empty_no_shop)
            messageTv.setText(CoreResourceRefs.core_shipping_empty_hint)
        }

    }



    companion object {

        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun onExpressInfoLoaded(activity: ExpressageInfoActivity, commonBeanResult: CommonBeanResult<*>) {
            val data = commonBeanResult.data
            if (data != null) {
                val expressInfo = data as ExpressInfo
                activity.shippingCompanyText.text = expressInfo.shippingCompany
                activity.shippingNoText.text = expressInfo.shippingNo

                // The address row is made visible only when an address came back; otherwise it
                // keeps whatever visibility the layout gave it.
                expressInfo.shoppingAddress?.let {
                    activity.addressLayout.visibility = LinearLayout.VISIBLE
                    activity.addressText.text = it.fullAddressInfo
                }

                // A null trackList leaves the previous tracks on screen, while a present one, even
                // an empty one, replaces them all.
                expressInfo.trackList?.let {
                    activity.tracks?.clear()
                    activity.tracks?.addAll(it as ArrayList<ExpressageInfoBean>)
                    activity.adapter?.notifyDataSetChanged()
                }

            } else {
                // With no data, the content container is hidden and the empty view, which
                // setupView gave its icon and hint, is shown instead.
                activity.emptyLayout.visibility = LinearLayout.GONE
                activity.emptyView.visibility = ModelEmptyView.VISIBLE
            }

        }

    }
}
