/*
 * Shows the split-bill home screen: a groups list, a bills list filled by a
 * recent-unfinished-bills request, and a header image, all filled from view-model LiveData.
 * initView attaches both RecyclerViews to their lazily created adapters and may add a guide
 * dialog. Each onResume then fires three requests whose results arrive in dataFetchResult,
 * dataCreatedAsk and aaBillConfig. observeData sends those results to the group adapter, the bills
 * adapter, and the stored config plus header image. navigateToCreateBill later reads the stored
 * config back, and view lookups go through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billitem.ItemClickListener as BillItemClickListener
import billtask.GroupListTask
import billtask.RecentBillTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.core.manager.CustomerServiceManager
import com.galviza.jalrevo.core.util.CacheKeyUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.AABillGroupAdapter
import com.galviza.jalrevo.send_money.adapter.AABillsAdapter
import com.galviza.jalrevo.send_money.bean.AABillConfigBean
import com.galviza.jalrevo.send_money.bean.req.RecentBillReq
import com.galviza.jalrevo.send_money.bean.resp.AABillConfigResp
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupRespWrap
import com.galviza.jalrevo.send_money.bean.resp.AABillResp
import com.galviza.jalrevo.send_money.viewmodel.AABillHomeViewModel
import com.galviza.jalrevo.send_money.viewmodel.BaseAABillViewModel
import com.galviza.jalrevo.util.ToastUtils
import groupitem.ItemClickListener
import headerbanner.CancelClickListener
import com.bumptech.glide.request.RequestOptions
import json.JsonParser
import kotlinx.coroutines.launch
import app.common.prefs.AppUtils2 as PreferenceStore
import app.text.UtilHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import recentbill.RecentBillClickListener
import request.launchRequest
import resource.Resource
import splitbill.NextClickListener
import viewutil.ViewUtils

class AABillHomeFragment : BaseMvvmFragment<AABillHomeViewModel>() {

    /**
     * Created on first access and kept for the fragment instance's lifetime, so the same adapter
     * is attached in initView and refilled by the dataCreatedAsk observer.
     */
    val billsAdapter: AABillsAdapter by lazy { AABillsAdapter() }
    val groupAdapter: AABillGroupAdapter by lazy { AABillGroupAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.sm_fragment_aabill_home
    }

    override fun observeData() {
        // Failed responses are not toasted on this screen
        val showErrorToast = false
        // Group-list results. A Success whose payload reports failure through respMsg leaves the
        // current list as it is, and a successful payload replaces the whole list. Both branches
        // expect the payload to be an AABillGroupRespWrap, and the cast fails for any other type.
        mViewModel?.dataFetchResult?.observe(this, Observer {
            when (it) {
                is Resource.Loading<*> -> {
                }
                is Resource.Success<*> -> {
                    if (it.data is CommonResult) {
                        // A CommonResult that reports failure skips to the toast branch. That
                        // branch does nothing while showErrorToast is false, so the groups already
                        // shown stay on screen.
                        if ((it.data as CommonResult).isSuccess) {
                            val respWrap = it.data as AABillGroupRespWrap
                            if (!respWrap.isSuccess) {
                                ViewUtils.showErrorMessage(
                                    this, respWrap.respMsg
                                )
                                return@Observer
                            }
                            // Like the bills list, an empty or null group list replaces the groups
                            // already shown.
                            if (!respWrap.data?.list.isNullOrEmpty()) {
                                groupAdapter.setList(respWrap.data?.list)
                            } else {
                                groupAdapter.setList(arrayListOf())
                            }
                        } else if (showErrorToast) {
                            ToastUtils.showLong(
                                (it.data as CommonResult).respMsg
                            )
                        }
                    } else {
                        val respWrap = it.data as AABillGroupRespWrap
                        if (!respWrap.isSuccess) {
                            ViewUtils.showErrorMessage(
                                this, respWrap.respMsg
                            )
                            return@Observer
                        }
                        if (!respWrap.data?.list.isNullOrEmpty()) {
                            groupAdapter.setList(respWrap.data?.list)
                        } else {
                            groupAdapter.setList(arrayListOf())
                        }
                    }
                }
                is Resource.Error<*> -> if (showErrorToast) ToastUtils.showLong(it.message)
            }
        })
        // Recent-bill results from the RecentBillTask started in onResume. They are handled like
        // the group results, but cast to CommonListResult<AABillResp> and pushed into
        // billsAdapter, so an empty or null list clears the bills already shown.
        mViewModel?.dataCreatedAsk?.observe(this, Observer {
            when (it) {
                is Resource.Loading<*> -> {
                }
                is Resource.Success<*> -> {
                    if (it.data is CommonResult) {
                        if ((it.data as CommonResult).isSuccess) {
                            val respWrap = it.data as CommonListResult<AABillResp>
                            if (!respWrap.isSuccess) {
                                ViewUtils.showErrorMessage(
                                    this, respWrap.respMsg
                                )
                                return@Observer
                            }
                            if (!respWrap.data?.list.isNullOrEmpty()) {
                                billsAdapter.setList(respWrap.data?.list)
                            } else {
                                billsAdapter.setList(arrayListOf())
                            }
                        } else if (showErrorToast) {
                            ToastUtils.showLong((it.data as CommonResult).respMsg)
                        }
                    } else {
                        val respWrap = it.data as CommonListResult<AABillResp>
                        if (!respWrap.isSuccess) {
                            ViewUtils.showErrorMessage(
                                this, respWrap.respMsg
                            )
                            return@Observer
                        }
                        if (!respWrap.data?.list.isNullOrEmpty()) {
                            billsAdapter.setList(respWrap.data?.list)
                        } else {
                            billsAdapter.setList(arrayListOf())
                        }
                    }
                }
                is Resource.Error<*> -> if (showErrorToast) ToastUtils.showLong(it.message)
            }
        })
        (mViewModel as? BaseAABillViewModel)?.aaBillConfig?.observe(this, Observer {
            // Config results. On success, the keyValue object is saved as JSON under
            // key_aabill_config, and its splitBillTips value is loaded into the header image, with
            // the bundled empty-bill drawable as both placeholder and error image.
            when (it) {
                is Resource.Loading<*> -> {
                }
                is Resource.Success<*> -> {
                    if (it.data is CommonResult) {
                        if ((it.data as CommonResult).isSuccess) {
                            val respWrap = it.data as CommonBeanResult<AABillConfigResp>
                            if (!respWrap.isSuccess) {
                                ViewUtils.showErrorMessage(
                                    this, respWrap.respMsg
                                )
                                return@Observer
                            }
                            // Writing an empty string instead of keeping the old value makes
                            // navigateToCreateBill fall back to its bundled default, because it
                            // treats a blank stored value as missing.
                            if (respWrap.data?.keyValue == null) {
                                PreferenceStore.putString("key_aabill_config", "")
                            } else {
                                val value = Gson().toJson(respWrap.data?.keyValue)
                                PreferenceStore.putString("key_aabill_config", value)
                            }
                            // findCachedViewById returns null before the view exists; the nullable
                            // cast passes that null on to ImageLoader.load instead of throwing.
                            findCachedViewById(R.id.iv_aabill_empty_header_bg).let { appCompatImageView ->
                                appCompatImageView as ImageView?
                                ImageLoader.load(
                                    appCompatImageView,
                                    respWrap.data?.keyValue?.splitBillTips,
                                    RequestOptions().error(R.drawable.sm_empty_bill_bg)
                                        .placeholder(R.drawable.sm_empty_bill_bg)
                                )
                            }
                        } else if (showErrorToast) {
                            ToastUtils.showLong(
                                (it.data as CommonResult).respMsg
                            )
                        }
                    } else {
                        val respWrap = it.data as CommonBeanResult<AABillConfigResp>
                        // This fallback branch checks success first and shows respMsg only on
                        // failure. Its effect on the stored config and the header image matches
                        // the CommonResult branch.
                        if (respWrap.isSuccess) {
                            if (respWrap.data?.keyValue == null) {
                                PreferenceStore.putString("key_aabill_config", "")
                            } else {
                                val value = Gson().toJson(respWrap.data?.keyValue)
                                PreferenceStore.putString("key_aabill_config", value)
                            }
                            findCachedViewById(R.id.iv_aabill_empty_header_bg).let { appCompatImageView ->
                                appCompatImageView as ImageView?
                                ImageLoader.load(
                                    appCompatImageView,
                                    respWrap.data?.keyValue?.splitBillTips,
                                    RequestOptions().error(R.drawable.sm_empty_bill_bg)
                                        .placeholder(R.drawable.sm_empty_bill_bg)
                                )
                            }
                        } else {
                            ViewUtils.showErrorMessage(
                                this, respWrap.respMsg
                            )
                            return@Observer
                        }
                    }
                }
                is Resource.Error<*> -> if (showErrorToast) ToastUtils.showLong(it.message)
            }
        })
    }

    /**
     * Must run after the view is inflated, because each lookup result is cast without a null check
     * and a missing view throws. Click handlers are separate listener classes given this fragment,
     * except the recent-bill link, which uses a shared INSTANCE.
     */
    override fun initView(): Int {
        findCachedViewById(R.id.rv_aabill).let { recyclerView ->
            recyclerView as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(this@AABillHomeFragment.context)
            recyclerView.adapter = billsAdapter
            billsAdapter.setOnItemClickListener(BillItemClickListener(this@AABillHomeFragment))
        }
        findCachedViewById(R.id.rv_groups).let { recyclerView ->
            recyclerView as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(this@AABillHomeFragment.context)
            recyclerView.adapter = groupAdapter
            groupAdapter.setOnItemClickListener(ItemClickListener(this@AABillHomeFragment))
        }
        // Registered as the group adapter's empty view. It pairs with observeData, which sets an
        // empty list for a null or empty response. The inflated layout gets a transparent
        // background, a no-history icon and the no-groups message.
        groupAdapter.setEmptyView(
            LayoutInflater.from(context)
                .inflate(com.galviza.jalrevo.custom_view.R.layout.cv_layout_list_empty_view_3, null)
                .apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    findViewById<View>(com.galviza.jalrevo.custom_view.R.id.imageViewIcon).let {
                        it as ImageView
                        it.setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_empty_no_transaction_history)
                    }
                    findViewById<View>(com.galviza.jalrevo.core.R.id.textViewMessage).let {
                        it as TextView
                        it.text = getString(R.string.sm_you_don_t_have_any_groups_for_now)
                    }
                }
        )
        findCachedViewById(R.id.btn_split_new_bill).let {
            it as TextView
            it.setOnClickListener(NextClickListener(this))
        }
        findCachedViewById(R.id.iv_aabill_empty_header_bg).let {
            it as ImageView
            it.setOnClickListener(CancelClickListener(this))
        }
        findCachedViewById(R.id.tv_recent_bill).let {
            it as TextView
            it.setOnClickListener(RecentBillClickListener.INSTANCE)
        }
        // Defaults to true, so the guide dialog is added whenever this key has never been written.
        val showGuide = PreferenceStore.getBoolean("SP_KEY_AA_BILL_GUIDE_STEP", true)
        if (showGuide) {
            val aaBillGuideFragment = AABillGuideStepDialogFragment()
            childFragmentManager.let {
                val ft = it.beginTransaction()
                // Any fragment already tagged Guide_Step is removed in the same transaction as the
                // add, so at most one fragment with that tag stays attached.
                val prev = it.findFragmentByTag("Guide_Step")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.add(aaBillGuideFragment, "Guide_Step")
                // commitAllowingStateLoss commits even after the fragment's state has been saved,
                // where a plain commit would throw IllegalStateException.
                ft.commitAllowingStateLoss()
            }
        }
        // The base class's initView runs only after the adapters, listeners and guide dialog are
        // set up.
        super.initView()
        return 0
    }

    /**
     * The requests are fired on every resume, so coming back from another screen refreshes the
     * groups, the recent bill and the config.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.let {
            val req = CommonListReq()
            req.pageNum = 1
            // Page 1 with page size 1000 fetches the groups in one request; no later pages are
            // requested here.
            req.pageSize = 1000
            // The cache key is built from the request object, so another page number or size would
            // give another key. The preference key is put together from the Pref_ prefix, that
            // cache key, an underscore and the current country locale.
            val cacheKey = CacheKeyUtils.createCacheKey(req)
            val liveData = it.dataFetchResult
            val prefKey = UtilHelpers.concatFourStrings("Pref_", cacheKey, "_", BaseApplication.getCountryLocale())
            // GroupListTask receives the target LiveData, the preference key and the request. It
            // runs in viewModelScope, so it is cancelled with the view model, not with the
            // fragment's view.
            it.viewModelScope.launch(block = GroupListTask(liveData, prefKey, 86400, null, req))
        }
        mViewModel?.let {
            val params = RecentBillReq()
            params.pageNum = 1
            // Only page 1 with page size 1 is requested, filtered by the unfinished condition.
            params.pageSize = 1
            params.condition = "unfinished"
            it.launchRequest(
                RecentBillTask(
                    params,
                    null
                ),
                it.dataCreatedAsk
            )
        }
        (mViewModel as? BaseAABillViewModel)?.queryAABillConfig()
    }

    /**
     * Uses the remote-config flag featureRnSplitBillOrderCreate to choose between the RN create
     * page and the native route /sm/aa_bill_create. For the RN page it reads the config saved by
     * the aaBillConfig observer. A blank or absent value is replaced by a bundled default JSON
     * parsed with Gson; otherwise JsonParser parses the stored string.
     */
    fun navigateToCreateBill() {
        if (FirebaseRemoteConfig.getInstance().getBoolean("featureRnSplitBillOrderCreate")) {
            var bean: AABillConfigBean? = null
            // Falls back to a bundled default config when none has been stored yet
            PreferenceStore.getString("key_aabill_config").let {
                bean = if (it.isNullOrBlank()) {
                    val value =
                        "{\"maxAmount\":50000000,\"minAmount\":5000,\"mysterySwtich\":false,\"mysteryTips\":\"Earn random rewards up to ₦700 for every payment.\",\"mysteryIcon\":\"https://cdn.example/20220712/62cd24abba53c238d65a1962.png\",\"mysteryPayNum\":100.0,\"maxGroupNum\":20,\"splitBillTips\":\"https://cdn.example/20220712/62cd248aba53c238d65a1961.png\"}"
                    Gson().fromJson(value, AABillConfigBean::class.java)
                } else {
                    JsonParser.parse(
                        it,
                        AABillConfigBean::class.java
                    ) as AABillConfigBean?
                }
            }
            // The mysteryIcon extra is the config's icon only when mysterySwtich is true. If the
            // switch is off, the bean is null or the icon is null, an empty string is passed; for
            // example, the bundled default has mysterySwtich false, so it sends an empty string.
            CustomerServiceManager.openRnPage(
                "SplitBillOrderCreate",
                bundleOf("mysteryIcon" to if (bean?.mysterySwtich == true) bean?.mysteryIcon
                    ?: "" else "")
            )
        } else {
            CustomerServiceManager.navigate("/sm/aa_bill_create")
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Per-fragment cache of view lookups, keyed by view id. It holds views of the current view
     * hierarchy only and must be emptied when that hierarchy is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or looks it up in the fragment's current root view. Null results
     * are not cached, so a lookup made before the view exists, or for an id that is absent, is
     * retried on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Public counterpart of the clearing done in onDestroyView.
     */
    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is destroyed so a recreated view does not get references to views
        // of the old hierarchy, which would also keep those views in memory.
        viewCache.clear()
    }
}
