/*
 * Drives two timed screen updates for the upgrade pending fragment, picked by kind. Kind 0 is one
 * countdown tick. It writes the fragment's cycle count into the countdown text and progress view,
 * and swaps the step or network tips at set counts. It then lowers the count by one and, while the
 * count is still zero or more, posts the fragment's page switch runnable again after one second.
 * Any other kind moves the banner pager on by one page, wrapping at the end, and asks the fragment
 * to schedule the next move after five seconds. All view work goes through the fragment's binding
 * and is skipped while that binding is null.
 */
package app.credit.vellelix;

import app.resources7.ResourceIds;
import app.util.AppCommonUtils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.jalrevo.credit.databinding.CsClInstallUpgradePendingResultLayoutBinding;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradePendingFragment;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

// Runnable for the cash loan upgrade pending screen
// (CLInstallmentUpGradePendingFragment): kind 0 ticks the countdown,
// any other kind moves the banner carousel on.
public final class PendingFragmentUpdater implements Runnable {

    /**
     * 0 selects the countdown tick; every other value selects the banner step.
     */
    public final int kind;
    public final CLInstallmentUpGradePendingFragment fragment;

    public PendingFragmentUpdater(CLInstallmentUpGradePendingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final CLInstallmentUpGradePendingFragment f = fragment;
        switch (kind) {
            case 0:
                // Show the remaining seconds and the matching step text, then
                // post the next tick one second later until the count runs out
            {
                FragmentActivity activity = f.getActivity();
                // Returns without posting again once the activity is gone or the fragment is
                // detached or not added, so the countdown ends there.
                if (!AppCommonUtils.isActivityAlive(activity) || f.isDetached() || !f.isAdded()) {
                    return;
                }
                CsClInstallUpgradePendingResultLayoutBinding timerBinding = f.binding;
                if (timerBinding != null) {
                    // A count of 7 shows as "7S"; the font size call styles the span built here.
                    timerBinding.tvCountdown.setText(new SpanUtils().append(String.valueOf(f.getCycleCount())).append("S").setFontSize(24, true).create());
                }
                CsClInstallUpgradePendingResultLayoutBinding bindingTemp = f.binding;
                if (bindingTemp != null) {
                    bindingTemp.countdownProgress.setProgress(f.getCycleCount(), 10);
                }
                // Counts 2 to 6, and any count above 10, leave both tip texts as they were.
                switch (f.getCycleCount()) {
                    case 0:
                    case 1:
                        CsClInstallUpgradePendingResultLayoutBinding b1 = f.binding;
                        if (b1 != null) {
                            b1.tvNetworkTips.setText(f.getString(ResourceIds.cs_oc_unstable_network));
                        }
                        break;
                    case 9:
                        CsClInstallUpgradePendingResultLayoutBinding b9 = f.binding;
                        if (b9 != null) {
                            b9.tvStepTips.setText(ResourceIds.cs_oc_gathering_your_credit_history_data);
                        }
                        break;
                    case 8:
                        CsClInstallUpgradePendingResultLayoutBinding b8 = f.binding;
                        if (b8 != null) {
                            b8.tvStepTips.setText(ResourceIds.cs_oc_building_your_credit_profile);
                        }
                        break;
                    case 7:
                        CsClInstallUpgradePendingResultLayoutBinding b7 = f.binding;
                        if (b7 != null) {
                            b7.tvStepTips.setText(ResourceIds.cs_oc_finalising_your_loan_amount_caculation);
                        }
                        break;
                    case 10:
                        // First tick: show the loading icon and keep it spinning
                        CsClInstallUpgradePendingResultLayoutBinding bindingFinal = f.binding;
                        if (bindingFinal != null) {
                            bindingFinal.ivLoading.setVisibility(View.VISIBLE);
                        }
                        Animation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(1000L);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setInterpolator(new LinearInterpolator());
                        CsClInstallUpgradePendingResultLayoutBinding bindingAnim = f.binding;
                        if (bindingAnim != null) {
                            bindingAnim.ivLoading.startAnimation(anim);
                        }
                        break;
                }
                // Trace from a count of 10: ticks show 10 down to 0, and each one posts the next.
                // The tick that shows 0 lowers the count to -1, clears the countdown text and
                // posts nothing more.
                f.setCycleCount(f.getCycleCount() - 1);
                if (f.getCycleCount() < 0) {
                    CsClInstallUpgradePendingResultLayoutBinding binding = f.binding;
                    if (binding != null) {
                        binding.tvCountdown.setText(null);
                    }
                } else {
                    // The runnable posted is the one the fragment returns, not necessarily this
                    // instance.
                    f.getUiHandler().postDelayed(f.getPageSwitchRunnable(), 1000L);
                }
                return;
            }
            default:
                // Smooth-scroll to the next banner and schedule the next move
            {
                CsClInstallUpgradePendingResultLayoutBinding bindingOriginal = f.binding;
                if (bindingOriginal != null) {
                    ViewPager2 pager = bindingOriginal.vpBanner;
                    List banners = f.getBanners();
                    // With zero or one banner nothing moves and no further move is scheduled here.
                    if (banners.size() > 1) {
                        // Wraps to the first page: with 3 banners and page 2 current, next is (2 +
                        // 1) % 3 = 0.
                        int next = (pager.getCurrentItem() + 1) % banners.size();
                        pager.setCurrentItem(next, true);
                        f.scheduleAutoScroll(5000L);
                    }
                }
                return;
            }
        }
    }
}
