/*
 * Click handling for reward task items and common reward banners, chosen by action, with no
 * callback. Branch 0 navigates from a PalmZoneTaskBean tag. Branch 1 and the default branch open a
 * URL from a RewardsInfo tag, using androidUrl and contentAndroidUrl respectively. Each branch
 * that finds a usable tag also sends a statistics event.
 */
package app.rewards.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.util.IntentFactory;

import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean;
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsStatisticsExtKt;
import com.galviza.jalrevo.main.export.bean.rsp.RewardsInfo;
import com.galviza.jalrevo.ui.adapter.holder.HomeRewardTaskItemHolder;
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerCommonHolder;
import com.galviza.jalrevo.util.ActivityUtils;

public final class RewardTaskClickListener implements View.OnClickListener {
    public final int action;
    public final View view;

    public RewardTaskClickListener(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // The stored view supplies the Context; the clicked view only provides the tag.
        View view = this.view;
        switch (this.action) {
            case 0: {
                int def0 = HomeRewardTaskItemHolder.defaultState;
                Object tag = clicked.getTag();
                PalmZoneTaskBean data = null;
                if (tag instanceof PalmZoneTaskBean) {
                    data = (PalmZoneTaskBean) tag;
                }

                if (data != null) {
                    Context context = view.getContext();
                    // Unlike the banner branches, a null context here also skips the statistics
                    // event.
                    if (context != null) {
                        // A non-empty jump parameter routes through startJump with path, type and
                        // parameter; otherwise only the path is used to build an intent that
                        // ActivityUtils starts.
                        if (!TextUtils.isEmpty(data.taskJumpParam)) {
                            IntentFactory.startJump(data.taskJumpPath, data.taskJumpType, data.taskJumpParam);
                        } else {
                            ActivityUtils.startActivity(IntentFactory.buildIntent(context, data.taskJumpPath));
                        }

                        HomeRewardsStatisticsExtKt.sendStatisticsEvent(data, true);
                    }
                }
                break;
            }
            case 1: {
                int def1 = RewardBannerCommonHolder.defaultState;
                Object tag = clicked.getTag();
                RewardsInfo rewardsInfo = null;
                if (tag instanceof RewardsInfo) {
                    rewardsInfo = (RewardsInfo) tag;
                }

                // A null or empty androidUrl means no navigation and no statistics.
                if (rewardsInfo != null && !TextUtils.isEmpty(rewardsInfo.androidUrl)) {
                    Context context = view.getContext();
                    // A null context skips only the URL; the statistics event below is still sent.
                    if (context != null) {
                        IntentFactory.openUrl(context, rewardsInfo.androidUrl);
                    }

                    HomeRewardsStatisticsExtKt.sendStatisticsEvent(rewardsInfo, true);
                }
                break;
            }
            // Any action other than 0 or 1 ends up here; it mirrors branch 1 but reads
            // contentAndroidUrl instead.
            default: {
                int def2 = RewardBannerCommonHolder.defaultState;
                Object tag = clicked.getTag();
                RewardsInfo rewardsInfo = null;
                if (tag instanceof RewardsInfo) {
                    rewardsInfo = (RewardsInfo) tag;
                }

                if (rewardsInfo != null && !TextUtils.isEmpty(rewardsInfo.contentAndroidUrl)) {
                    Context context = view.getContext();
                    if (context != null) {
                        IntentFactory.openUrl(context, rewardsInfo.contentAndroidUrl);
                    }

                    HomeRewardsStatisticsExtKt.sendStatisticsEvent(rewardsInfo, true);
                }
            }
        }
    }
}
