/*
 * Chooses whether the premium benefits view shows a plain subtitle or an auto-scrolling notice
 * list, based on a reward notice response. No data or a missing scroll view shows the "more" text,
 * and a single notice is shown inline. Two or more notices fill the scroller and restart its
 * scroll job.
 */
package app.premium

import androidx.lifecycle.lifecycleScope
import app.resources9.CoreResourceRefs
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsRewardNoticeBean
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits
import kotlinx.coroutines.launch

internal fun ModelPremiumBenefits.RewardNoticeUpdater(reward: CommonResult?) {
    val res = reward as CommonBeanResult<PremiumBenefitsRewardNoticeBean>?
    val info = if (res != null && res.isSuccess()) res.data?.benefitClaimVOList else null
    if (info.isNullOrEmpty()) {
        binding?.scrollNotice?.setVisibleOrGone(false)
        binding?.subtitleText?.setVisibleOrGone(true)
        binding?.subtitleText?.text = context.getString(CoreResourceRefs.core_more)
        return
    }
    val scroll = binding?.scrollNotice ?: run {
        binding?.scrollNotice?.setVisibleOrGone(false)
        binding?.subtitleText?.setVisibleOrGone(true)
        binding?.subtitleText?.text = context.getString(CoreResourceRefs.core_more)
        return
    }
    // The empty case has already returned, so this branch means exactly one notice and info[0]
    // always exists.
    if (info.size <= 1) {
        binding?.apply {
            scrollNotice.setVisibleOrGone(false)
            subtitleText.setVisibleOrGone(true)
            subtitleText.text = info[0].preClaimContent.orEmpty() + " " + info[0].lastClaimContent.orEmpty()
        }
    } else {
        binding?.scrollNotice?.setVisibleOrGone(true)
        binding?.subtitleText?.setVisibleOrGone(false)
        scroll.apply {
            notices.clear()
            notices.addAll(info)
            // The first notice is appended again at the end, so two notices become three entries.
            notices.add(info.first())
            adapter?.notifyDataSetChanged()
            // Resetting to 0 makes the new scroll loop start from the first notice rather than
            // from an index left over from a longer list.
            position = 0
            if (notices.size > 1) {
                // Cancelling the previous job before launching keeps only one scroll loop running
                // across repeated updates. If benefits is null, no job starts and scrollJob stays
                // null.
                scrollJob?.cancel()
                scrollJob = null
                scrollJob = benefits?.lifecycleScope?.launch { autoScroll() }
            }
        }
    }
}
