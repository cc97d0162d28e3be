/*
 * Click handling for three kinds of reward coupon banner, chosen by action. Each branch reads the
 * clicked view's tag and ignores the click unless the tag has the expected type and a non-empty
 * Android URL. It then opens that URL with the stored view's context and notifies callback.
 * Branches differ in what they pass to callback and whether a statistics event is sent.
 */
package app.rewards.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.account.login.DispatchLambda;
import app.util.IntentFactory;

import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCoupon;
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCouponDetailInfo;
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsStatisticsExtKt;
import com.galviza.jalrevo.main.export.bean.rsp.RewardsInfo;
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerCouponComboUsedHolder;
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerMarketingCouponHolder;
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerSingleCouponHolder;

public final class RewardCouponClickListener implements View.OnClickListener {
    public final int action;
    /**
     * view provides the Context for opening URLs; the clicked view passed to onClick only supplies
     * the tag.
     */
    public final View view;
    public final DispatchLambda callback;

    public RewardCouponClickListener(View view, DispatchLambda callback, int action) {
        this.action = action;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(View clicked) {
        DispatchLambda callback = this.callback;
        View view = this.view;
        switch (this.action) {
            case 0: {
                int def0 = RewardBannerCouponComboUsedHolder.DEFAULT_TYPE;
                Object tag = clicked.getTag();
                HomeRewardsCouponDetailInfo detailInfo = null;
                if (tag instanceof HomeRewardsCouponDetailInfo) {
                    detailInfo = (HomeRewardsCouponDetailInfo) tag;
                }

                // isEmpty treats both null and "" as absent, so a tag without a URL produces no
                // navigation, statistics or callback.
                if (detailInfo != null && !TextUtils.isEmpty(detailInfo.androidUrl)) {
                    Context context = view.getContext();
                    // When context is null the URL is skipped, but statistics and the callback
                    // still run.
                    if (context != null) {
                        IntentFactory.openUrl(context, detailInfo.androidUrl);
                    }

                    HomeRewardsStatisticsExtKt.sendStatisticsEvent(detailInfo, true);
                    // The callback receives a new CouponClaimClickEvent rather than the tag
                    // itself.
                    callback.invoke(new CouponClaimClickEvent());
                }
                break;
            }
            case 1: {
                int def1 = RewardBannerMarketingCouponHolder.DEFAULT_TYPE;
                Object tag = clicked.getTag();
                RewardsInfo rewardsInfo = null;
                if (tag instanceof RewardsInfo) {
                    rewardsInfo = (RewardsInfo) tag;
                }

                if (rewardsInfo != null) {
                    String androidUrl = rewardsInfo.androidUrl;
                    // Same null-or-empty test as the first branch, written out by hand.
                    if (androidUrl != null && androidUrl.length() > 0) {
                        Context context = view.getContext();
                        if (context != null) {
                            IntentFactory.openUrl(context, rewardsInfo.androidUrl);
                        }

                        // Here the callback runs before the statistics event, the reverse of the
                        // first branch, and it receives the RewardsInfo tag.
                        callback.invoke(rewardsInfo);
                        HomeRewardsStatisticsExtKt.sendStatisticsEvent(rewardsInfo, true);
                    }
                }
                break;
            }
            // Any action other than 0 or 1 lands here: the HomeRewardsCoupon tag goes to the
            // callback and no statistics event is sent.
            default: {
                int def = RewardBannerSingleCouponHolder.defaultFlag;
                Object tag = clicked.getTag();
                HomeRewardsCoupon coupon = null;
                if (tag instanceof HomeRewardsCoupon) {
                    coupon = (HomeRewardsCoupon) tag;
                }

                if (coupon != null) {
                    String androidUrl = coupon.androidUrl;
                    if (androidUrl != null && androidUrl.length() > 0) {
                        Context context = view.getContext();
                        if (context != null) {
                            IntentFactory.openUrl(context, coupon.androidUrl);
                        }

                        callback.invoke(coupon);
                    }
                }
            }
        }
    }
}
