package app.jara.refer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources11.IdRes;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRewardDialogActivity;

import kotlin.jvm.functions.Function0;

/** Lazily looks up one of the reward dialog's views, chosen by index. */
public final class RewardDialogViewLookup implements Function0 {
    public final ReferEarnRewardDialogActivity activity;
    public final int index;

    public RewardDialogViewLookup(ReferEarnRewardDialogActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (index) {
            case 0:
                return (TextView) activity.findViewById(IdRes.jarrd_case_three_received);
            case 1:
                return (TextView) activity.findViewById(IdRes.jarrd_earn);
            case 2:
                return (ImageView) activity.findViewById(IdRes.jarrd_case_three_img);
            case 3:
                return (ImageView) activity.findViewById(IdRes.jarrd_pick_title);
            case 4:
                return (LinearLayout) activity.findViewById(IdRes.jarrd_invite_claim_layout);
            case 5:
                return (LottieAnimationView) activity.findViewById(IdRes.jarrd_lottie);
            case 6:
                return (RelativeLayout) activity.findViewById(IdRes.jarrd_case_three);
            case 7:
                return (ImageView) activity.findViewById(IdRes.ivClose);
            case 8:
                return (TextView) activity.findViewById(IdRes.jarrd_invite_claim_auto_close);
            case 9:
                return (TextView) activity.findViewById(IdRes.jarrd_action_btn);
            case 10:
                return activity.findViewById(IdRes.jarrd_cases_reward_one);
            case 11:
                return activity.findViewById(IdRes.jarrd_cases_reward_two);
            case 12:
                return activity.findViewById(IdRes.jarrd_pick);
            case 13:
                return activity.findViewById(IdRes.jarrd_reward_cases_one_1);
            case 14:
                return activity.findViewById(IdRes.jarrd_reward_cases_one_2);
            case 15:
                return activity.findViewById(IdRes.jarrd_reward_cases_one_3);
            case 16:
                return activity.findViewById(IdRes.jarrd_reward_cases_two_1);
            case 17:
                return activity.findViewById(IdRes.jarrd_reward_cases_two_2);
            case 18:
                return activity.findViewById(IdRes.jarrd_reward_cases_two_3);
            case 19:
                return (RelativeLayout) activity.findViewById(IdRes.jarrd_pick_3);
            case 20:
                return (RelativeLayout) activity.findViewById(IdRes.jarrd_pick_2);
            case 21:
                return (RelativeLayout) activity.findViewById(IdRes.jarrd_pick_1);
            default:
                return (LinearLayout) activity.findViewById(IdRes.jarrd_pick_layout);
        }
    }
}
