/*
 * Handles clicks on the reward claim screen. Type 2 reloads the reward from the activity's intent,
 * and every other type, including 0 and 1, finishes the activity.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.view.View;

public final class ClaimRewardClickListener implements View.OnClickListener {
    /**
     * Only 2 changes the behaviour; 0, 1 and any other value all close the screen, so those values
     * lead to the same result.
     */
    public final int type;
    public final CommonClaimRewardActivity activity;

    public ClaimRewardClickListener(CommonClaimRewardActivity commonClaimRewardActivity, int i) {
        this.type = i;
        this.activity = commonClaimRewardActivity;
    }

    @Override
    public final void onClick(View view) {
        CommonClaimRewardActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultValue = CommonClaimRewardActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            case 1: {
                int defaultValue = CommonClaimRewardActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            case 2: {
                int defaultValue = CommonClaimRewardActivity.DEFAULT_VALUE;
                activity.loadRewardFromIntent();
                return;
            }
            default: {
                int defaultValue = CommonClaimRewardActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
        }
    }
}
