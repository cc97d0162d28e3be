/*
 * Banner adapter for the reward task list, binding each PalmZoneTaskBean into a
 * HomeRewardTaskItemHolder. A task with status 1 sends button clicks to this adapter. The adapter
 * then shows a spinner and asks the fragment's presenter to claim the reward with a
 * ClaimRewardReq. Tasks with any other status send clicks to the holder's clickHelper instead. The
 * fragment is held only through a WeakReference, and the no-argument constructor leaves that
 * reference null.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.view.View
import android.view.ViewGroup
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.adsdk.widgets.banner.bannerview.utils.BannerUtils
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean
import com.galviza.jalrevo.main.export.bean.req.ClaimRewardReq
import com.galviza.jalrevo.ui.adapter.holder.HomeRewardTaskItemHolder
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab
import java.lang.ref.WeakReference
import app.resources12.LayoutIds
import app.resources9.ResourceIds
import style.setButtonStyle
import app.util.CommonUtils

class HomeRewardsTaskListAdapter constructor(
    val fragmentRef: WeakReference<HomeFragmentHomeTab?>?
) : BaseBannerAdapter<PalmZoneTaskBean>(),View.OnClickListener {

    /**
     * With a null reference, init does nothing and onClick shows the spinner but sends no claim
     * request.
     */
    constructor() : this(null)

    init {
        // Calls initData on the fragment when the adapter is constructed, but only if the
        // reference and the fragment are both still present.
        fragmentRef?.get()?.initData()
    }

    override fun bindData(
        holder: BaseViewHolder<PalmZoneTaskBean>?,
        bean: PalmZoneTaskBean?,
        position: Int,
        size: Int
    ) {
        // Holders of any other type are left untouched.
        if (holder is HomeRewardTaskItemHolder){
            // Resets the spinner on every bind; this is also the only place that clears the
            // loading state that onClick sets.
            holder.binding?.btnRight?.setLoading(false)
            bean?.apply {
                // The image is loaded only when taskPicture is non-null.
                taskPicture?.let {
                    CommonUtils.loadRemoteImage(holder.binding?.ivIcon,it)
                }
                holder.binding?.tvTaskTitle?.text = taskName ?: ""
                holder.binding?.tvTaskDesc?.text = subtaskName ?: ""
                // Status 1 means the reward is ready to be claimed
                if (status == 1L) {
                    holder.binding?.btnRight?.text = holder.itemView?.context?.getString(ResourceIds.core_claim) ?: ""
                    holder.binding?.btnRight?.setButtonStyle(false, holder.itemView.context)
                    holder.binding?.btnRight?.tag = bean
                    // Claimable tasks are handled by onClick below.
                    holder.binding?.btnRight?.setOnClickListener(this@HomeRewardsTaskListAdapter)
                } else {
                    holder.binding?.btnRight?.text = holder.itemView?.context?.getString(ResourceIds.core_go) ?: ""
                    holder.binding?.btnRight?.setButtonStyle(false, holder.itemView.context)
                    holder.binding?.btnRight?.tag = bean
                    // Non-claimable tasks hand the click to the holder's own helper.
                    holder.binding?.btnRight?.setOnClickListener(holder.clickHelper)
                }
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<PalmZoneTaskBean> = HomeRewardTaskItemHolder(itemView)

    override fun getItemId(position: Int): Long {
        // The ID is the real list index that BannerUtils computes from the adapter position and
        // the list size, with a null list counted as size 0.
        return BannerUtils.getRealPosition(position, mList?.size?:0).toLong()
    }

    override fun getLayoutId(position: Int): Int = LayoutIds.main_home_page_rewards_task_center_item

    override fun onClick(view: View?) {
        // Ignores clicks from views whose tag is not a task bean, which includes every button that
        // was not bound by this adapter.
        if (view == null || view.tag !is PalmZoneTaskBean) {
            return
        }
        val tag = view.tag
        val data  = (tag as PalmZoneTaskBean)
        if (view is PpButton){
            // The spinner starts before the fragment is checked, so if the fragment is gone it
            // keeps spinning until the next bind.
            view.setLoading(true)
        }
        fragmentRef?.get()?.let {
            val req = ClaimRewardReq()
            req.memberTaskNo = data.memberTaskNo
            req.multiActivityCode = data.activityCode
            req.contentType = 6
            // If the presenter is null, no request is sent.
            it.presenter?.claimRewardsCenterReward(req)
        }
    }
}
