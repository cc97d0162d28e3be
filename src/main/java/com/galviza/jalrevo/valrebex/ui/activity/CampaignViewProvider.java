/*
 * Looks up one view of the campaign main activity each time invoke is called, choosing the view by
 * kind. Each provider is fixed to one kind at construction, so one instance covers one view. Every
 * call runs findViewById again and casts the result to that view's type. The lookup returns null
 * when the id is not in the current layout, so invoke gives null before the activity has set its
 * content view.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

import kotlin.jvm.functions.Function0;
import app.resources.ViewIds;

public final class CampaignViewProvider implements Function0 {
    /**
     * Chooses the view id. Values 0 to 15 map to specific ids, and any other value, including a
     * negative one, returns the save-now-for-free animation view.
     */
    public final int kind;
    /**
     * The activity whose view tree is searched. The provider keeps a strong reference to it for as
     * long as the provider lives.
     */
    public final CashBoxCampaignMainActivity activity;

    public CampaignViewProvider(CashBoxCampaignMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (TextView) activity.findViewById(ViewIds.tvProtocol);
                }
            case 1:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    // The cast is checked at runtime, so a layout that uses another widget type
                    // under this id throws a ClassCastException instead of returning null.
                    return (CheckBox) activity.findViewById(ViewIds.ckProtocol);
                }
            case 2:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (ImageView) activity.findViewById(ViewIds.ivWinLotteryPrize);
                }
            case 3:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (TextView) activity.findViewById(ViewIds.tvCouponAmount);
                }
            case 4:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    // Group ids return the ConstraintLayout Group helper. Setting its visibility
                    // applies to every view it references, such as the whole old-user section.
                    return (Group) activity.findViewById(ViewIds.groupOldUser);
                }
            case 5:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    // The save-now, open-now and save-now-for-free containers (kinds 5, 10 and the
                    // default) are ConstraintLayouts. The open-box animation at kind 11 is a
                    // LottieAnimationView that can be played directly.
                    return (ConstraintLayout) activity.findViewById(ViewIds.saveNowAnimView);
                }
            case 6:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (ImageView) activity.findViewById(ViewIds.ivOldCampaignDice);
                }
            case 7:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (ImageView) activity.findViewById(ViewIds.ivOldCashboxUsersText);
                }
            case 8:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (Group) activity.findViewById(ViewIds.groupWinLotteryPrize);
                }
            case 9:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (Group) activity.findViewById(ViewIds.groupNewUserNoLotter);
                }
            case 10:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (ConstraintLayout) activity.findViewById(ViewIds.openNowAnimView);
                }
            case 11:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (LottieAnimationView) activity.findViewById(ViewIds.openBoxAnimView);
                }
            case 12:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    // The dice background here and the old-campaign dice at kind 6 are separate
                    // ids with separate lookups.
                    return (ImageView) activity.findViewById(ViewIds.ivCampaignDiceBg);
                }
            case 13:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    return (ImageView) activity.findViewById(ViewIds.ivNewUserCampaignTop);
                }
            case 14:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    // Kind 14 returns the title bar as a PpTitleBar from the shared UI library.
                    return (PpTitleBar) activity.findViewById(ViewIds.ctb);
                }
            case 15:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    // Only this image is cast to AppCompatImageView. Callers that expect an
                    // ImageView still work because AppCompatImageView extends ImageView.
                    return (AppCompatImageView) activity.findViewById(ViewIds.ivDivergenceBg);
                }
            default:
                {
                    int flag = CashBoxCampaignMainActivity.DEFAULT_FLAG;
                    // Reached for every kind not matched above.
                    return (ConstraintLayout) activity.findViewById(ViewIds.saveNowForFreeAnimView);
                }
        }
    }
}
