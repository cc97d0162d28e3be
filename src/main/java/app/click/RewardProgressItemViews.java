package app.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one reward progress node: its root, the reward icon, the claimed check mark and the
 * reward amount. Any of them is null when the node view is missing.
 */
public final class RewardProgressItemViews {
    public final View root;
    public final ImageView ivIcon;
    public final ImageView ivCheck;
    public final TextView tvRewardAmt;

    public RewardProgressItemViews(View root, ImageView ivIcon, ImageView ivCheck, TextView tvRewardAmt) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.ivCheck = ivCheck;
        this.tvRewardAmt = tvRewardAmt;
    }
}
