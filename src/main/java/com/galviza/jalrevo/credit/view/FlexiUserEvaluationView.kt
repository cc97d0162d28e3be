/*
 * Shows a banner of testimonial cards and a notification text switcher, with the card set chosen
 * by a businessType value. The constructor reads businessType from XML, defaulting to 3, and sends
 * an evaluation-notice query for it. inflateView finds the notification frame, banner pager,
 * indicator and switcher, and gives the switcher its view factory. setLifecycleRegistry must be
 * called after inflateView. It fills introduceDataList from string and drawable resources, then
 * configures the banner and creates it with that list. On detach, both composites are disposed and
 * set to null.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.cache.CreditRepository
import app.credit.FlexiEvaluationViewFactory
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.StyleableIds
import app.resources7.ViewIds
import com.galviza.adsdk.widgets.banner.bannerview.BannerViewPager
import com.galviza.jalrevo.credit.bean.OcIntroduceData
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcCLEvalutionBannerAdapter
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.zhpan.indicator.IndicatorView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FlexiUserEvaluationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {

    /**
     * These fields are assigned in inflateView; the banner and indicator are read later by
     * setLifecycleRegistry.
     */
    private var notificationFrame: FrameLayout? = null
    private var bannerViewPager: BannerViewPager<OcIntroduceData>? = null
    private var indicatorView: IndicatorView? = null
    private var notificationSwitcher: CustomTextSwitcher? = null

    /**
     * Each of these two composites is disposed on the first detach and then left null.
     */
    var mCompositeDisposableNext: CompositeDisposable? = CompositeDisposable()
    var mCompositeDisposableNet: CompositeDisposable? = CompositeDisposable()

    /**
     * The value is exposed as a plain Java field. It selects the card groups in
     * setLifecycleRegistry: 1 and 2 add the four cs_cl cards, while 1 and 3 add the three cs_oc
     * cards.
     */
    @JvmField
    var businessType: Int = 3
    /**
     * The list is built only while it is empty, so a second setLifecycleRegistry call after a
     * successful fill does nothing.
     */
    private val introduceDataList = arrayListOf<OcIntroduceData>()

    init {
        // 解析 XML 属性
        val a = mContext.obtainStyledAttributes(attrs, StyleableIds.FlexiUserEvaluationView)
        // If the attribute is missing, the value stays 3, which selects only the three cs_oc
        // cards.
        businessType = a.getInt(StyleableIds.FlexiUserEvaluationView_businessType, 3)
        a.recycle()

        // The query is sent for every instance, whatever the type, on the io scheduler and
        // observed on the main thread; both callbacks are empty, so the result does not reach this
        // view.
        CreditRepository.getInstance().api.queryEvaluationNotice(businessType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    override fun inflateView(context: Context): View {
        // With this view as root, inflate attaches the layout's children to it and returns this
        // view.
        val menu = View.inflate(context, LayoutIds.cs_cl_view_user_evaluation, this)

        notificationFrame = menu.findViewById(ViewIds.flNotification)
        bannerViewPager = menu.findViewById(ViewIds.cl_user_evaluation)
        indicatorView = menu.findViewById(ViewIds.clIndicatorView)
        notificationSwitcher = menu.findViewById(ViewIds.notification_switcher)
        // The factory receives the context and this view.
        notificationSwitcher?.setFactory(FlexiEvaluationViewFactory(context, this))

        return menu
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCompositeDisposableNext?.let {
            it.dispose()
            mCompositeDisposableNext = null
        }
        mCompositeDisposableNet?.let {
            it.dispose()
            mCompositeDisposableNet = null
        }
    }

    /**
     * The method returns without doing anything if the view's context is null.
     */
    fun setLifecycleRegistry(lifecycleRegistry: Lifecycle) {
        val context = context ?: return
        // Worked example: type 1 gives 4 + 3 = 7 cards, type 2 gives 4, and type 3 gives 3. Any
        // other type adds none, so the banner is created with an empty list and the list stays
        // empty, which repeats this block on every later call.
        if (introduceDataList.isNullOrEmpty()) {
            if (businessType == 1 || businessType == 2) {
                introduceDataList.add(
                    OcIntroduceData(
                        mContext.getString(ResourceIds.cs_cl_used_time_1),
                        DrawableIds.cs_cl_used_head_1,
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_first_name_1)),
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_used_content_1))
                    )
                )
                introduceDataList.add(
                    OcIntroduceData(
                        mContext.getString(ResourceIds.cs_cl_used_time_2),
                        DrawableIds.cs_cl_used_head_2,
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_first_name_2)),
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_used_content_2))
                    )
                )
                introduceDataList.add(
                    OcIntroduceData(
                        mContext.getString(ResourceIds.cs_cl_used_time_3),
                        DrawableIds.cs_cl_used_head_3,
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_first_name_3)),
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_used_content_3))
                    )
                )
                introduceDataList.add(
                    OcIntroduceData(
                        mContext.getString(ResourceIds.cs_cl_used_time_4),
                        DrawableIds.cs_cl_used_head_4,
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_first_name_4)),
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_cl_used_content_4))
                    )
                )
            }

            // For type 1 these cards are appended after the four cs_cl cards, so the banner shows
            // the cs_cl cards first.
            if (businessType == 1 || businessType == 3) {
                //使用时间，比如“虚拟信用卡使用3个月”
                introduceDataList.add(
                    OcIntroduceData(
                        mContext.getString(ResourceIds.cs_oc_ssed_flexi_for_years),
                        DrawableIds.cs_oc_open_first_avatar,
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_oc_open_first_name)),
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_oc_before_my_salary))
                    )
                )
                introduceDataList.add(
                    OcIntroduceData(
                        mContext.getString(ResourceIds.cs_oc_used_flexi_for_months),
                        DrawableIds.cs_oc_open_second_avatar,
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_oc_open_second_name)),
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_oc_in_the_last_month))
                    )
                )
                introduceDataList.add(
                    OcIntroduceData(
                        mContext.getString(ResourceIds.cs_oc_used_flexi_for_one_years),
                        DrawableIds.cs_oc_open_third_avatar,
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_oc_open_third_name)),
                        SpannableStringBuilder(mContext.getString(ResourceIds.cs_oc_using_flexi_for_one_year))
                    )
                )
            }
            // A new adapter is made each time the list is built and is attached in the chain
            // below.
            val introduceAdapter = OcCLEvalutionBannerAdapter()
            // If inflateView has not set bannerViewPager yet, the whole ?. chain is skipped but
            // the list stays filled, so later calls will not build the banner. The chain sets the
            // gap to dp6 and the corner, height and width to dp4, takes the caller's lifecycle and
            // indicator view, turns looping on and autoplay off, and calls create with the list
            // last.
            bannerViewPager?.setIndicatorSliderGap(resources.getDimensionPixelOffset(DimenResources.dp6))
                ?.setCanLoop(true)
                ?.setAutoPlay(false)
                ?.setIndicatorView(indicatorView)
                ?.setLifecycleRegistry(lifecycleRegistry)
                ?.setIndicatorStyle(0)
                ?.setIndicatorSlideMode(4)
                ?.setRoundCorner(resources.getDimensionPixelOffset(DimenResources.dp4))
                ?.setIndicatorHeight(resources.getDimensionPixelOffset(DimenResources.dp4)) //指示器高度
                ?.setIndicatorSliderColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.cs_cl_indicator_unselected
                    )//未选中时的指示器颜色
                    , ContextCompat.getColor(
                        context,
                        ColorIds.cs_cl_indicator_selected
                    )//选中时的指示器颜色
                )
                ?.setIndicatorSliderWidth(resources.getDimensionPixelOffset(DimenResources.dp4)) //指示器宽度
                ?.setAdapter(introduceAdapter)
                ?.create(introduceDataList)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
