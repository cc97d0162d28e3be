/*
 * Shows a list of fixed-saving products for new users, together with a marquee. It also fetches
 * the introduction data and, under a condition, renewal popup info. initView registers with
 * EventBus, sets up the list adapter with its two click handlers, and observes two LiveData
 * results; each result is passed to a new handler object. onDestroyView unregisters, which pairs
 * the EventBus subscription with the view's lifecycle. refreshData repeats only the introduction
 * request. The nested adapter and view holder show banner images and attach a click dispatcher to
 * each one.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.GetIntroductionResp
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.valrebex.ui.adapter.BaseViewHolder
import com.galviza.jalrevo.valrebex.ui.adapter.NewUserFixedProductListAdapter
import com.galviza.jalrevo.valrebex.ui.viewmodel.NewUserIntroductionViewModel
import com.galviza.jalrevo.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.prefs.AppUtils2 as PrefUtils
import app.cashbox.getIntroduction
import app.cashbox.getRenewPopInfo
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.valrebex.bean.WelvaRoPlanRenewPopBean
import app.util.CommonUtils
import app.util.StatisticsUtil
import widget.init

class NewUserWelvaRoFragment : BaseLazyMvvmFragment<NewUserIntroductionViewModel>() {

    /**
     * Each access looks the view up in the current view, so these return null before the view
     * exists or after it is destroyed.
     */
    val loadingView
        get() = view?.findViewById<View>(R.id.loadingView)
    val productList
        get() = view?.findViewById<RecyclerView>(R.id.productList)
    val marqueeView
        get() = view?.findViewById<MarqueeView<*>>(R.id.marqueeView)

    override fun getLayoutId(): Int {
        return R.layout.mm_new_user_fixed_saving_fragment
    }

    override fun initView(): Int {
        StatisticsUtil.getInstance().trackView("FixedPlansPage_View")
        // Every initView has to be matched by an onDestroyView, because EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this)
        marqueeView.init(true)
        productList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        productList?.adapter = NewUserFixedProductListAdapter().apply {
            listener = NewUserWelvaRoInvestClickListener(this@NewUserWelvaRoFragment)
            payoutOptionsClickListener = PayoutOptionsClickHandler(this@NewUserWelvaRoFragment)
        }
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed.
        // Each emission is cast unchecked and passed to a newly built handler.
        viewModel.introLiveData?.observe(viewLifecycleOwner) {
            NewUserWelvaRoResultHandler(this)(it as ResultState<GetIntroductionResp>)
        }
        viewModel.actionLiveData?.observe(viewLifecycleOwner) {
            NewUserWelvaRoRenewPopHandler(this)(it as ResultState<CommonBeanResult<WelvaRoPlanRenewPopBean>>)
        }
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only events of type 308 act here. They rebind the first list item with a non-null
        // payload, so the adapter gets a partial-bind call rather than a full rebind.
        if (event.eventType == 308) {
            (productList?.adapter as NewUserFixedProductListAdapter).notifyItemChanged(0, Bundle())
        }
    }

    override fun loadData() {
        super.loadData()
        AppToolkit.runRequest(viewModel, { getIntroduction() }, viewModel.introLiveData)
        // A stored value of 0 counts as no auto-save record. For example, 0 or a time from
        // yesterday goes on to request the popup, while a time from earlier today returns before
        // the request.
        val lastAutoSaveTime = PrefUtils.getLongPrefSecured("fixedAutoSave")
        // The renewal popup is only requested when no auto-save was recorded today
        if (lastAutoSaveTime != 0L && TimeUtils.isToday(lastAutoSaveTime)) return
        AppToolkit.runRequest(viewModel, { getRenewPopInfo() }, viewModel.actionLiveData)
    }

    override fun refreshData() {
        super.refreshData()
        // Unlike loadData, a refresh never requests the renewal popup.
        AppToolkit.runRequest(viewModel, { getIntroduction() }, viewModel.introLiveData)
    }


    class BannerPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The list starts empty, so the count is 0 until banners are added; a null list also gives
         * 0.
         */
        val banners: MutableList<GetIntroductionResp.Data.Banner>? = ArrayList()
        override fun getItemCount(): Int {
            return banners?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast always holds, because onCreateViewHolder only ever returns
            // BannerPage2ViewHolder.
            val holder2: BannerPage2ViewHolder = holder as BannerPage2ViewHolder
            holder2.bindBanner(banners?.get(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.mm_item_new_user_fixed_saving_bottom_banner, null)
            v.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return BannerPage2ViewHolder(v)
        }
    }

    class BannerPage2ViewHolder(view: View) :
        BaseViewHolder<GetIntroductionResp.Data.Banner?>(view) {
        /**
         * This delegates to bindBanner, which calls the base bindClickListener through super.
         * Calling this.bindClickListener there instead would recurse without end.
         */
        override fun bindClickListener(
            position: Int,
            dataBean: GetIntroductionResp.Data.Banner?
        ) {
            bindBanner(dataBean, position)
        }

        fun bindBanner(bean: GetIntroductionResp.Data.Banner?, position: Int) {
            super.bindClickListener(position, bean)
            // When the bean is null, only the base binding runs. A recycled holder then keeps its
            // previous image and click listener.
            bean?.let {
                val imageView = itemView.findViewById<ImageView>(R.id.riv)
                CommonUtils.loadRemoteImage(imageView, it.picUrl)
                itemView.setOnClickListener(DispatchClickListener(it, 2))
            }
        }

        companion object {
            const val BANNER_TYPE = 0
        }
    }

    companion object {
        fun newInstance() = NewUserWelvaRoFragment()
    }

}
