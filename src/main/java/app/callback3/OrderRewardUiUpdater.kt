/*
 * Turns a reward query result into the reward section of an order result screen. A failed result,
 * missing data or an empty zone list ends with gone() on the whole model. Otherwise each zone
 * becomes a RecyclerView page in a ViewPager, with indicator dots when there are two or more
 * pages. The tag R.id.core_order_reward_report carries two kinds of state: on each page, a Boolean
 * saying whether its rewards have been reported as viewed; on the ViewPager, the page listener
 * from the last call, which the next call removes before adding its own. Reward clicks start a
 * claim on the model's lifecycleScope.
 */
package app.callback3

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardResp
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardsAdapter
import com.galviza.jalrevo.custom_view.autoheightviewpager.AutoHeightPagerAdapter
import com.galviza.jalrevo.custom_view.utils.getDp
import app.event.EventPoster
import app.util.StatisticsUtil
import app.view.gone
import app.view.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Builds one reward list page per reward zone, plus the page indicator dots.
fun updateOrderRewardUi(result: CommonResult, model: OrderResultRewardModel) {
    // The cast is unchecked, so the generic type is not verified at runtime, but a result that is
    // not a CommonBeanResult throws here.
    val beanResult = result as CommonBeanResult<OrderResultRewardResp>
    if (beanResult.isSuccess()) {
        val response = beanResult.data
        if (response != null) {
            val act = model
            // The model is made visible before the zone list is checked; an empty or null list
            // leads to gone() below.
            act.visibility = View.VISIBLE
            val rewardZoneList = response.rewardZoneList
            if (rewardZoneList?.isEmpty() == false) {
                // rewardResp is only stored when there is at least one zone.
                act.rewardResp = response
                val binding = act.binding
                binding?.tvRewardTitle?.text = response.rewardZoneTitle
                binding?.placeholderView?.gone()
                // Each zone's list and the outer list are copied into new mutable lists, so
                // rewardPages can be changed without touching the response's lists; the reward
                // objects themselves are shared.
                act.rewardPages = response.rewardZoneList?.map { it.toMutableList() }?.toMutableList()
                val views: MutableList<RecyclerView> = ArrayList()
                // This is the page count: for example, three zones give i = 3 and three
                // RecyclerViews indexed 0 to 2.
                val i =
                    if (act.rewardPages != null) act.rewardPages!!.size else 0
                if (i > 0) {
                    for (index in 0 until i) {
                        val rewards = act.rewardPages?.get(index)
                        // Each page gets a fresh vertical list built from the model's context
                        // rather than inflated from a layout.
                        val rv = RecyclerView(act.context)
                        rv.layoutManager = LinearLayoutManager(act.context)
                        val adapter =
                            OrderResultRewardsAdapter()
                        rv.adapter = adapter
                        // The click looks up the reward by the position the adapter reports and
                        // logs a click event, using empty strings for missing fields, before
                        // starting the claim.
                        adapter.setOnItemChildClickListener { adapter1, view, position ->
                            val rewardItem =
                                adapter.data[position]
                            // The reward is identified by its record number.
                            val rewardId = rewardItem.recordNo
                            StatisticsUtil.getInstance().trackViewWithParams(
                                "ResultPage_Reward_Click",
                                mapOf(
                                    Pair(
                                        "rewardType",
                                        rewardItem.rewardType?.toString() ?: ""
                                    ),
                                    Pair("rewardid", rewardId ?: ""),
                                    Pair("activityNodeNo", rewardItem.activityNodeNo ?: ""),
                                    Pair("transtype", rewardItem.transType ?: ""),
                                    Pair(
                                        "memberid",
                                        EventPoster.getMemberId() ?: ""
                                    ),
                                    Pair("orderid", act.orderId ?: "")
                                )
                            )
                            // Loading shows until the claim answers; the row with this recordNo
                            // is redrawn as claimed on success.
                            act.claimRewardListener?.onShowLoading(true)
                            // The claim runs on the IO dispatcher inside the model's
                            // lifecycleScope, so it is cancelled when that lifecycle ends.
                            act.lifecycleScope.launch(Dispatchers.IO) {
                                claimRewardCoroutine(this, rewardItem, act, adapter, rewardItem)
                            }
                        }
                        adapter.setList(rewards)
                        views.add(rv)
                        // Page 0 is the one shown first, so its rewards are reported as viewed at
                        // once and its tag is set to true; other pages wait for onPageSelected.
                        if (index == 0) {
                            rv.setTag(R.id.core_order_reward_report, true)
                            if (rewards != null) {
                                for (reward in rewards) {
                                    StatisticsUtil.getInstance()
                                        .trackViewWithParams(
                                            "ResultPage_Reward_View",
                                            mapOf(
                                                Pair(
                                                    "rewardType",
                                                    reward.rewardType?.toString() ?: ""
                                                ),
                                                Pair("rewardid", reward.recordNo ?: ""),
                                                Pair(
                                                    "activityNodeNo",
                                                    reward.activityNodeNo ?: ""
                                                ),
                                                Pair("transtype", reward.transType ?: ""),
                                                Pair(
                                                    "memberid",
                                                    EventPoster.getMemberId() ?: ""
                                                ),
                                                Pair("orderid", act.orderId ?: "")
                                            )
                                        )
                                }
                            }
                        } else {
                            // false marks the page as not yet reported; onPageSelected reads this
                            // so each page is reported at most once per build.
                            rv.setTag(R.id.core_order_reward_report, false)
                        }
                    }
                    if (views.size > 0) {
                        if (binding != null) {
                            // A new adapter replaces any previous one on every call that has a
                            // binding; without a binding, pagerAdapter keeps its earlier value and
                            // that adapter is refilled below.
                            act.pagerAdapter =
                                AutoHeightPagerAdapter()
                            binding.viewPager.adapter = act.pagerAdapter
                        }
                        (binding?.viewPager?.getTag(R.id.core_order_reward_report) as? OnPageChangeListener)?.let {
                            binding?.viewPager?.removeOnPageChangeListener(it)
                        }
                        val pageListener = object :
                                OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                }

                                // Runs on every page change: it first recolors the dots, then
                                // reports the selected page's rewards if they have not been
                                // reported yet.
                                override fun onPageSelected(position: Int) {
                                    val dots = binding?.indicatorLayout
                                    if (dots != null) {
                                        for (d in 0 until dots.childCount) {
                                            // The dot at the selected index gets the purple
                                            // drawable and all others get the disabled one; the
                                            // dot count equals the page count, so the indices line
                                            // up.
                                            dots.getChildAt(d).setBackgroundResource(
                                                if (d == position
                                                ) com.galviza.jalrevo.custom_view.R.drawable.cv_button_bg_purple_corner_1
                                                else
                                                    com.galviza.jalrevo.custom_view.R.drawable.cv_shape_rect_corner_12_bg_color_disable
                                            )
                                        }
                                    }
                                    var rv: RecyclerView
                                    for (i in views.indices) {
                                        rv = views[i]
                                        // Every page had this tag set to a Boolean during the
                                        // build loop, so the non-null cast holds.
                                        val isReport = rv.getTag(
                                            R.id.core_order_reward_report
                                        ) as Boolean
                                        if (position == i) {
                                            // With three pages, selecting page 2 reports its
                                            // rewards and sets its tag to true, so returning to
                                            // page 2 later reports nothing.
                                            if (!isReport) {
                                                // The rewards are read from act.rewardPages at
                                                // selection time, not from the list captured during
                                                // the build.
                                                val rewards = act.rewardPages!![i]
                                                for (reward in rewards!!) {
                                                    StatisticsUtil.getInstance()
                                                        .trackViewWithParams(
                                                            "ResultPage_Reward_View",
                                                            mapOf(
                                                                Pair(
                                                                    "rewardType",
                                                                    reward.rewardType?.toString() ?: ""
                                                                ),
                                                                Pair(
                                                                    "rewardid",
                                                                    reward.recordNo ?: ""
                                                                ),
                                                                Pair(
                                                                    "activityNodeNo",
                                                                    reward.activityNodeNo ?: ""
                                                                ),
                                                                Pair(
                                                                    "transtype",
                                                                    reward.transType ?: ""
                                                                ),
                                                                Pair(
                                                                    "memberid",
                                                                    EventPoster.getMemberId() ?: ""
                                                                ),
                                                                Pair("orderid", act.orderId ?: "")
                                                            )
                                                        )
                                                }
                                                rv.setTag(
                                                    R.id.core_order_reward_report,
                                                    true
                                                )
                                            }
                                        }
                                    }
                                }

                                override fun onPageScrollStateChanged(state: Int) {}
                            }
                        binding?.viewPager?.addOnPageChangeListener(pageListener)
                        // The listener is stored on the ViewPager's tag right after being added,
                        // so the next call can find and remove it.
                        binding?.viewPager?.setTag(R.id.core_order_reward_report, pageListener)
                        if (act.pagerAdapter != null) {
                            val data =
                                act.pagerAdapter!!.views
                            // The adapter's own view list is cleared and refilled, then
                            // notifyDataSetChanged lets the ViewPager rebuild its pages.
                            data.clear()
                            data.addAll(views)
                            act.pagerAdapter!!.notifyDataSetChanged()
                        }
                        binding?.viewPager?.visible()
                        val count = views.size
                        // A single page needs no indicator, so the dots are hidden.
                        if (count <= 1) {
                            if (binding != null) {
                                binding.indicatorLayout.visibility = View.GONE
                            }
                        } else {
                            if (binding != null) {
                                binding.indicatorLayout.visibility = View.VISIBLE
                            }
                            // Old dots are removed first so that repeated updates do not pile them
                            // up.
                            binding?.indicatorLayout?.removeAllViews()
                            for (i in 0 until count) {
                                val view = View(act.context)
                                // Each dot is 10 dp wide and 3 dp tall with 1 dp on each side, so
                                // three pages give 3 × (10 + 2) = 36 dp of dots.
                                val params =
                                    LinearLayout.LayoutParams(
                                        getDp(10),
                                        getDp(3)
                                    )
                                params.setMargins(getDp(1), 0, getDp(1), 0)
                                view.layoutParams = params
                                // The first dot starts highlighted to match page 0; onPageSelected
                                // moves the highlight afterwards.
                                view.setBackgroundResource(
                                    if (i == 0
                                    ) com.galviza.jalrevo.custom_view.R.drawable.cv_button_bg_purple_corner_1
                                    else
                                        com.galviza.jalrevo.custom_view.R.drawable.cv_shape_rect_corner_12_bg_color_disable
                                )
                                binding?.indicatorLayout?.addView(view)
                            }
                        }
                    }
                }
            } else {
                // With no zones, gone() is called on the model, and rewardResp and rewardPages
                // keep their earlier values.
                act.gone()
                return
            }
        } else {
            // A successful result with no data also ends with gone().
            model.gone()
            return
        }
    } else {
        // A failed result also calls gone(); unlike the branches above, it reaches the end of the
        // function instead of returning, with the same effect.
        model.gone()
    }
}
