/*
 * Turns network results for the saving or invest guide screen into view updates on an
 * InvestGuideFragment, with the constructor's kind choosing which response shape invoke expects.
 * Each branch ignores a LoadingState and acts only on SuccessResult or ErrorResult, and most
 * branches stop the fragment's pull-to-refresh spinner either way. Kind 0 builds and binds the
 * whole page (top tags, recommended content, product carousel, comments and recommended product
 * sections) and starts follow-up requests through the fragment's HomeSavingsViewModel. Kinds 1, 2
 * and 4 fill the insurance, fund and target-saving holders that only kind 0 creates, so a result
 * that arrives before those holders exist changes nothing. All state lives in the fragment's
 * fields, which persist between calls, so holders are created once and re-bound on later results.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.finance.hot.HotContentHolder
import app.home3.SavingCommentView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.async.AsyncViewStub
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.main.export.bean.rsp.InvestGuideBeanRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRankFundModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.SavingMainBodyResultBean
import com.galviza.jalrevo.ui.fragment.InvestGuideFragment
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.viewmodule.HomeSavingsViewModel
import app.view.setVisibleOrGone
import app.home.fetch.FundModuleNoLoginRequest
import app.home.fetch.HotProductFetch
import app.home.fetch.InsuranceModuleNoLoginRequest
import app.home.fetch.SavingTargetRequest
import app.home3.SavingTargetView
import app.home3.SavingFixedView
import app.home3.SavingFundHolder
import app.home3.SavingInsuranceView
import app.home3.SavingItemViews
import app.credit.callback2.ClickDispatcher
import app.credit.callback2.HomeClickListener
import app.log.Logger
import main.R
import theme.R as ThemeR
import app.util.CommonUtils
import app.util.StatisticsUtil as ThirdPlatformAnalysis

/**
 * The kind is fixed at construction, and each instance handles exactly one response type. Because
 * the class implements a one-argument function, an instance can be passed anywhere such a function
 * is expected.
 */
class InvestGuideCallback(
    val fragment: InvestGuideFragment,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The arg is cast without a check to the ResultState shape for the current kind. Generic
     * arguments are erased at runtime, so only the ResultState part is really checked, and a null
     * or non-ResultState argument makes the cast throw.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val resultState = arg as ResultState<CommonBeanResult<InvestGuideBeanRsp?>>
                // Loading states return early, so the refresh spinner keeps turning until a
                // success or error arrives.
                if (resultState is LoadingState) {
                    return
                }


                if (resultState is SuccessResult) {
                    // If either the wrapper or its inner data is null, the run block below is
                    // skipped and the page keeps its previous content, but the spinner is still
                    // stopped after the block.
                    val guideBeanRsp = resultState.data?.data

                    guideBeanRsp?.run {
                        //(1)顶部标签
                        val tagItems = labelList
                        // Old tags are removed first so that repeated results replace the row
                        // instead of adding to it.
                        fragment.tagContainerLazy.value?.removeAllViews()

                        if (tagItems.isNullOrEmpty()) {
                            fragment.tagContainerLazy.value?.visibility = View.GONE
                        } else {
                            fragment.tagContainerLazy.value?.visibility = View.VISIBLE
                            // The first tag hides its left spacer and the last hides its divider
                            // line. With 3 tags, index 0 has no vLeft and index 2 has no vLine. A
                            // single tag hides both.
                            tagItems.forEachIndexed { i, item ->
                                val tagView = LayoutInflater.from(fragment.context)
                                    .inflate(R.layout.main_item_saving_top_tag, null)
                                CommonUtils.loadRemoteImage(
                                    tagView.findViewById(R.id.ivIcon),
                                    if (fragment.isDarkMode()) {
                                        item.iconDarkModeUrl
                                    } else {
                                        item.iconUrl
                                    }
                                )
                                tagView.findViewById<TextView>(R.id.tvTagName)?.apply {
                                    text = item.title ?: ""
                                }
                                tagView.findViewById<View>(R.id.vLeft)?.apply {
                                    visibility = if (i == 0) View.GONE else View.VISIBLE
                                }
                                tagView.findViewById<View>(R.id.vLine)?.apply {
                                    visibility = if (i == tagItems.size - 1) View.GONE else View.VISIBLE
                                }

                                fragment.tagContainerLazy.value?.addView(tagView)
                            }
                        }

                        //(2)推荐内容
                        val recommendContentInfo = savingRecommendContentInfo
                        // The holder is built off the main thread, so on the first pass the data
                        // goes along to the inflate2 callback. Only then can it be bound when
                        // inflation ends. While the holder is still null, the bindData call below
                        // does nothing. Once the holder exists, later results bind through it
                        // directly.
                        if (null == fragment.hotContentHolder) {
                            fragment.rootView?.findViewById<AsyncViewStub>(R.id.asyncRecomend)
                                ?.inflate2(false) {
                                    fragment.hotContentHolder = HotContentHolder(it).apply {
                                        bindData(recommendContentInfo)
                                    }
                                }
                        }
                        fragment.hotContentHolder?.bindData(recommendContentInfo)
                        //(3)产品列表
                        if (productList.isNullOrEmpty()) {
                            fragment.productRecyclerLazy.value?.visibility = View.GONE
                            fragment.productListLazy.value?.clear()
                        } else {
                            fragment.productRecyclerLazy.value?.visibility = View.VISIBLE
                            fragment.productListLazy.value?.clear()
                            fragment.productListLazy.value?.addAll(
                                productList!!
                            )
                        }

                        // The adapter is pointed at the same backing list and fully refreshed
                        // every time, so an empty result also empties the adapter.
                        fragment.productAdapter?.dataList = fragment.productListLazy.value
                        fragment.productAdapter?.notifyDataSetChanged()
                        // The indicator is only rebuilt or removed for a non-empty list. An empty
                        // list leaves any earlier dots in place while the carousel itself is
                        // hidden.
                        if (!productList.isNullOrEmpty()) {
                            // More than 4 products gets a two-dot indicator, and 4 or fewer
                            // removes it. For example, 5 products gives two dots with the first
                            // selected, while 4 products hides the indicator and nulls
                            // indicatorViews.
                            if (productList!!.size > 4) {
                                fragment.indicatorLazy.value?.setVisibleOrGone(true)
                                val indicator = fragment.indicatorLazy.value
                                // indicatorViews and the indicator's children are cleared
                                // together, so the position of each dot in the list matches its
                                // child index in the indicator.
                                if (fragment.indicatorViews == null) {
                                    fragment.indicatorViews = ArrayList()
                                }
                                fragment.indicatorViews?.clear()
                                indicator?.removeAllViews()
                                // The 1dp value is converted to pixels and used as both the left
                                // and right margin, giving a 2dp gap between neighbouring dots.
                                val dp2px = SizeUtils.dp2px(1.0f)
                                for (i in 0 until 2) {
                                    val params = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    params.setMargins(dp2px, 0, dp2px, 0)
                                    val dotView = ImageView(fragment.requireContext())
                                    dotView.layoutParams = params
                                    dotView.setImageResource(R.drawable.main_indicator_dot_1)
                                    dotView.adjustViewBounds = true
                                    // Only the first dot starts selected, which shows the
                                    // carousel's starting page.
                                    dotView.isSelected = i == 0
                                    dotView.scaleType = ImageView.ScaleType.FIT_XY
                                    // The thread name and the indicator's child count are logged
                                    // just before each dot is added.
                                    Logger.log(
                                        fragment.logTag,
                                        3,
                                        "initIndicator: " + Thread.currentThread().name + " " +
                                            indicator?.childCount.toString()
                                    )
                                    indicator?.addView(dotView)
                                    fragment.indicatorViews?.add(dotView)
                                }
                            } else {
                                fragment.indicatorLazy.value?.removeAllViews()
                                fragment.indicatorViews = null
                                fragment.indicatorLazy.value?.setVisibleOrGone(false)
                            }
                        }
                        //(4)评论
                        val commentList = wealthCommentList
                        if (!commentList.isNullOrEmpty()) {
                            // Same pattern as the recommended content, through the inflate2 callback. An
                            // empty or null comment list skips this block, so an existing comment
                            // holder keeps whatever it showed last.
                            if (null == fragment.savingCommentView) {
                                fragment.rootView?.findViewById<AsyncViewStub>(R.id.asyncComment)
                                    ?.inflate2(false) {
                                        fragment.savingCommentView = SavingCommentView(it).apply {
                                            setComments(commentList)
                                        }
                                    }
                            }
                            fragment.savingCommentView?.setComments(commentList)
                        }
                        //(5)推荐产品
                        if (recommendList.isNullOrEmpty()) {
                            fragment.recommendContainer()?.removeAllViews()
                            fragment.fixedView = null
                            fragment.cashBoxItemViews = null
                            fragment.investTabHolder = null
                            fragment.insuranceView = null
                            fragment.spendSaveViews = null
                            fragment.fundHolder = null
                        } else {
                            // The loop follows the order of recommendList. Items whose productName
                            // matches no case are skipped. A repeated name re-binds the same
                            // holder, so the last item wins, and any follow-up request is issued
                            // again.
                            for (item in recommendList ?: emptyList()) {
                                when (item.productName) {
                                    InvestGuideFragment.FIXED_SAVINGS -> {
                                        // The view event is tracked on every result that contains
                                        // this section, refreshes included.
                                        ThirdPlatformAnalysis.getInstance().trackView("FinanceTab_FixedSavings_View")
                                        // The holder is built only while the field is null, and is
                                        // reused and re-bound on later results.
                                        if (null == fragment.fixedView) {
                                            fragment.fixedView = SavingFixedView(
                                                fragment.recommendContainer()
                                            )
                                        }
                                        fragment.fixedView?.bind(
                                            item.title,
                                            item.desc,
                                            item.androidIndexUrl,
                                            false
                                        )
                                        // The cast assumes the fragment's viewModel is a
                                        // HomeSavingsViewModel, and any other type makes it throw.
                                        val vm = fragment.viewModel as HomeSavingsViewModel

                                        // Every result containing this section starts a new
                                        // product request, with vm.productsLiveData passed as its
                                        // target.
                                        AppToolkit.runRequest(vm, HotProductFetch(1, null), vm.productsLiveData, 0L, false, false, 28)
                                    }

                                    InvestGuideFragment.CASH_BOX -> {
                                        // On first use this inflates the cash box layout, keeps
                                        // its three text views in the holder, and adds the root
                                        // plus a spacer to the container.
                                        if (null == fragment.cashBoxItemViews) {
                                            val container = fragment.recommendContainer()
                                            fragment.cashBoxItemViews =
                                                SavingItemViews().apply {
                                                    rootView = LayoutInflater.from(container?.context)
                                                        .inflate(R.layout.main_saving_cashbox_layout, null)

                                                    rootView?.let { rootView ->
                                                        val ctlTitle = rootView.findViewById<ConstraintLayout>(R.id.ctl_title)
                                                        titleText = rootView.findViewById(R.id.tvTitle)
                                                        subtitleText = rootView.findViewById(R.id.tvContent)
                                                        valueText = rootView.findViewById(R.id.tvDesc)
                                                        val iconArrow = rootView.findViewById<IconicsImageView>(R.id.iconArrow)
                                                        val rtvGet = rootView.findViewById<RoundedTextView>(R.id.rtvGet)

                                                        // The new section stays hidden until the binding
                                                        // step below has filled its text and makes it
                                                        // visible.
                                                        rootView.visibility = View.GONE
                                                        container?.addView(rootView)
                                                        // A 12dp-high spacer follows the section. It is
                                                        // added only when the holder is created, so
                                                        // re-binding never stacks extra spacers.
                                                        container?.addView(LinearLayout(container.context).also {
                                                            it.layoutParams = LinearLayout.LayoutParams(
                                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                                12.dp
                                                            )
                                                        })
                                                        rtvGet?.setOnClickListener(HomeClickListener(16))
                                                        // The title row's dispatcher receives this holder
                                                        // itself, and the button gets its own listener.
                                                        ctlTitle?.setOnClickListener(ClickDispatcher(this, 18))
                                                    }

                                                }

                                        }

                                        fragment.cashBoxItemViews?.let { cashBoxItemViews ->
                                            val productTitle = item.title
                                            val productDesc = item.desc
                                            val productRate = item.productRate

                                            // tvTitle shows the title, tvDesc (valueText) shows
                                            // desc, and tvContent (subtitleText) shows
                                            // productRate.
                                            cashBoxItemViews.titleText?.text = productTitle
                                            cashBoxItemViews.valueText?.text = productDesc
                                            cashBoxItemViews.subtitleText?.text = productRate
                                            cashBoxItemViews.rootView?.setVisibleOrGone(true)
                                        }
                                    }

                                    // The holder is created on first use only, and each result
                                    // re-binds its title and description and makes it visible.
                                    InvestGuideFragment.TARGET_SAVING -> {
                                        if (null == fragment.investTabHolder) {
                                            fragment.investTabHolder =
                                                SavingTargetView(fragment.recommendContainer())
                                        }
                                        fragment.investTabHolder?.let { investTabHolder ->
                                            investTabHolder.titleText?.text = item.title
                                            investTabHolder.descText?.text = item.desc
                                            investTabHolder.rootView?.setVisibleOrGone(true)
                                        }
                                        val vm = fragment.viewModel as HomeSavingsViewModel
                                        // A target-saving request is issued on every result with
                                        // this section, and vm.savingsOrderLiveData is passed as
                                        // its target.
                                        AppToolkit.runRequest(vm, SavingTargetRequest(1, null), vm.savingsOrderLiveData, 0L, false, false, 28)
                                    }

                                    InvestGuideFragment.INSURANCE -> {
                                        ThirdPlatformAnalysis.getInstance().trackView("FinanceTab_Insurance_View")
                                        if (null == fragment.insuranceView) {
                                            fragment.insuranceView = SavingInsuranceView(
                                                fragment.recommendContainer()
                                            )
                                        }
                                        // The insurance section's visibility is not set here. Kind
                                        // 1 shows or hides its root depending on whether its list
                                        // is empty.
                                        fragment.insuranceView?.let { item2 ->
                                            item2.titleText?.text = item.title
                                            item2.descText?.text = item.desc
                                        }
                                        val vm = (fragment.viewModel as HomeSavingsViewModel)
                                        // Every result containing the insurance section issues a
                                        // new insurance request, with vm.savingsHomeLiveData
                                        // passed as its target.
                                        AppToolkit.runRequest(vm, InsuranceModuleNoLoginRequest(1, null), vm.savingsHomeLiveData, 0L, false, false, 28)
                                    }

                                    InvestGuideFragment.SPEND_SAVE -> {
                                        // This is built like the cash box: inflate once, keep the
                                        // text views, hide the root, and add it with a 12dp
                                        // spacer.
                                        if (null == fragment.spendSaveViews) {
                                            val container = fragment.recommendContainer()
                                            fragment.spendSaveViews =
                                                SavingItemViews().apply {
                                                    this.rootView = LayoutInflater.from(container?.context)
                                                        .inflate(R.layout.main_saving_spend_save_layout, null)

                                                    rootView?.run {
                                                        val ctlTitle = findViewById<ConstraintLayout>(R.id.ctl_title)
                                                        // The explicit this@apply labels send these
                                                        // assignments to the SavingItemViews holder rather
                                                        // than the inflated View that run receives as this.
                                                        this@apply.titleText = findViewById(R.id.tvTitle)
                                                        this@apply.subtitleText = findViewById(R.id.tvSaveTitle)
                                                        this@apply.valueText = findViewById(R.id.tvDesc)
                                                        val iconArrow = findViewById<IconicsImageView>(R.id.iconArrow)
                                                        val rtvGet = findViewById<RoundedTextView>(R.id.rtvGet)

                                                        this.visibility = View.GONE
                                                        container?.addView(this)
                                                        container?.addView(LinearLayout(container.context).also {
                                                            it.layoutParams = LinearLayout.LayoutParams(
                                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                                12.dp
                                                            )
                                                        })

                                                        rtvGet?.setOnClickListener(HomeClickListener(18))
                                                        ctlTitle?.setOnClickListener(
                                                            ClickDispatcher(
                                                                this@apply,
                                                                28
                                                            )
                                                        )
                                                        // The subtitle's styled text is set once, when the
                                                        // holder is created, and later binds never touch it.
                                                        // The takeIf guard makes sure the context is
                                                        // non-null before the !! below.
                                                        this@apply.subtitleText?.takeIf {
                                                            container?.context != null
                                                        }?.let {
                                                            // SpanUtils applies colour and size to the most
                                                            // recently appended text, so only the "5%" segment
                                                            // gets the primary colour and the 14sp size.
                                                            it.text = SpanUtils()
                                                                .append("Save ")
                                                                .append("5%")
                                                                .setForegroundColor(
                                                                    ContextCompat.getColor(
                                                                        container!!.context,
                                                                        ThemeR.color.ppColorPrimary
                                                                    )
                                                                )
                                                                .setFontSize(SizeUtils.sp2px(14.0f))
                                                                .append(" of spend after every purchase")
                                                                .create()
                                                        }
                                                    }
                                                }

                                        }
                                        // Each result re-binds only the title and description,
                                        // then shows the section.
                                        fragment.spendSaveViews?.apply {
                                            val productTitle = item.title
                                            val productDesc = item.desc

                                            this.titleText?.text = productTitle
                                            this.valueText?.text = productDesc
                                            this.rootView?.setVisibleOrGone(true)
                                        }
                                    }

                                    // The holder is created once. Each result sets its title and
                                    // copies androidIndexUrl into fundName.
                                    InvestGuideFragment.MUTUAL_FUNDS -> {
                                        ThirdPlatformAnalysis.getInstance().trackView("FinanceTab_MutualFunds_View")
                                        if (null == fragment.fundHolder) {
                                            fragment.fundHolder =
                                                SavingFundHolder(fragment.recommendContainer())
                                        }
                                        fragment.fundHolder?.let { holder ->
                                            holder.titleView?.text = item.title
                                            holder.fundName = item.androidIndexUrl
                                        }
                                        val vm = fragment.viewModel as HomeSavingsViewModel
                                        // A fund module request is issued on every result with
                                        // this section, and vm.savingsRecordLiveData is passed as
                                        // its target.
                                        AppToolkit.runRequest(vm, FundModuleNoLoginRequest(1, null), vm.savingsRecordLiveData, 0L, false, false, 28)

                                    }
                                }
                            }
                        }

                    }
                    // The spinner is stopped after any success, even when no data could be bound.
                    fragment.refreshLayout()?.isRefreshing = false
                } else if (resultState is ErrorResult) {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }
            1 -> {
                // Kind 1 fills the insurance list inside the holder that kind 0 created.
                val resultState = arg as ResultState<CommonListResultV2<Any?>>
                if (resultState is LoadingState) {
                    return
                }


                if (resultState is SuccessResult) {
                    val data: Collection<Any?>? = resultState.data?.data

                    // A non-empty list replaces the adapter contents and shows the section, while
                    // an empty or null list hides it. If insuranceView is still null, neither path
                    // does anything.
                    if (!data.isNullOrEmpty()) {
                        fragment.insuranceView?.apply {
                            (insuranceAdapter.value as BaseQuickAdapter<Any?, *>?)?.setList(data)
                            this.rootView?.setVisibleOrGone(true)
                        }
                    } else {
                        fragment.insuranceView?.apply {
                            this.rootView?.setVisibleOrGone(false)
                        }
                    }
                    fragment.refreshLayout()?.isRefreshing = false
                } else if (resultState is ErrorResult) {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }
            2 -> {
                // Kind 2 binds ranked fund data to the fund holder.
                val resultState = arg as ResultState<CommonBeanResult<QueryRankFundModuleResp>>
                if (resultState is LoadingState) {
                    return
                }


                if (resultState is SuccessResult) {
                    val rankFundModuleResp = resultState.data?.data
                    // A null body hides only the holder's contentView and leaves its title row as
                    // it was. A non-null body is handed to bindRankData.
                    if (rankFundModuleResp == null) {
                        fragment.fundHolder?.contentView?.setVisibleOrGone(false)
                    } else {
                        fragment.fundHolder?.apply {
                            bindRankData(rankFundModuleResp)
                        }
                    }
                    fragment.refreshLayout()?.isRefreshing = false
                } else if (resultState is ErrorResult) {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }
            // Kind 3 uses no payload, and any finished result only stops the refresh spinner.
            3 -> {
                val resultState = arg as ResultState<CommonBeanResult<Any>>
                if (resultState is LoadingState) {
                    return
                }


                if (resultState is SuccessResult) {
                    fragment.refreshLayout()?.isRefreshing = false
                } else if (resultState is ErrorResult) {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }
            // Kind 4 fills the target-saving list inside the holder created by kind 0.
            4 -> {
                val resultState = arg as ResultState<CommonListResultV2<Any?>>
                if (resultState is LoadingState) {
                    return
                }


                if (resultState is SuccessResult) {
                    val data: Collection<Any?>? = resultState.data?.data

                    // A non-empty list updates the adapter without changing visibility. An empty
                    // one hides the section until a later kind 0 result runs its
                    // setVisibleOrGone(true) again.
                    if (!data.isNullOrEmpty()) {
                        (fragment.investTabHolder?.let { investTabHolder ->
                            (investTabHolder.targetAdapter.value as BaseQuickAdapter<Any?, *>).setList(data)
                        })
                    } else {
                        fragment.investTabHolder?.rootView?.setVisibleOrGone(false)
                    }
                    fragment.refreshLayout()?.isRefreshing = false
                } else if (resultState is ErrorResult) {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }
            else -> {
                // Every kind not handled above ends up here, and expects a CommonBeanResult
                // carrying a SavingMainBodyResultBean. Error results are not handled in this
                // branch, so it never touches the refresh spinner.
                val resultState = arg as ResultState<*>
                if (resultState is LoadingState) {
                    return
                }


                if (resultState is SuccessResult) {
                    val data = resultState.data as CommonBeanResult<*>
                    data.data?.let { it ->
                        val resultBean = it as SavingMainBodyResultBean
                        // The fund group is shown, and the fund license text is first taken from
                        // the stored "cash_box_fund_license" preference. A non-empty fundMainbody
                        // from the response then overrides it, so an empty or null value keeps the
                        // stored text.
                        fragment.fundIntroLazy.value?.apply {
                            this.fundGroup?.visibility = View.VISIBLE
                            this.setFundLicenseText(SPUtils.getInstance().getString("cash_box_fund_license"))

                            resultBean.fundMainbody?.takeIf {
                                it.isNotEmpty()
                            }?.let {
                                this.setFundLicenseText(it)

                            }
                            // The business license is only updated when savingMainbody is
                            // non-empty. Otherwise whatever text it showed before stays.
                            resultBean.savingMainbody?.takeIf {
                                it.isNotEmpty()
                            }?.let {
                                this.setBusinessLicense(it)

                            }

                        }
                    }

                }
            }
        }
    }


}
