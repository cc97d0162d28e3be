/*
 * Contract letting the rewards banner adapter bind an entry and its claim listener.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.view.View
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterInfo

interface RewardsBannerAdapterHolder {

    fun bindRewardsCenterData(data: HomeRewardsCenterInfo, claimListener: View.OnClickListener)
}
