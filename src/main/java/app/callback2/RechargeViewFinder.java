/*
 * Looks up one view of RechargeActivity each time invoke is called, choosing it by the index given
 * at construction. As a Kotlin Function0, it can be called as a no-argument function that yields
 * that view. Each index maps to one view id and casts the result to that view's class. Index 7
 * comes back as a plain View, and any value outside 0 to 13 falls through to the fee tips text.
 * Because lookups go through findViewById, calling invoke before the activity's layout is set
 * returns null.
 */
package app.callback2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIdRes;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity;

import kotlin.jvm.functions.Function0;

public final class RechargeViewFinder implements Function0 {
    /**
     * Indexes 0 to 13 select distinct ids, and any other value, negatives included, selects
     * tvFeeTips.
     */
    public final int type;
    public final RechargeActivity activity;

    public RechargeViewFinder(RechargeActivity rechargeActivity, int i) {
        this.type = i;
        this.activity = rechargeActivity;
    }

    @Override
    public final Object invoke() {
        RechargeActivity rechargeActivity = this.activity;
        switch (this.type) {
            case 0:
                String str = RechargeActivity.TYPE_USSD;
                // A null result passes the cast. A view of a different class under that id throws
                // ClassCastException.
                return (LinearLayout) rechargeActivity.findViewById(ViewIdRes.rl_select_bank);
            case 1:
                String str2 = RechargeActivity.TYPE_USSD;
                return (MarqueeView) rechargeActivity.findViewById(ViewIdRes.fun_txt_mv);
            case 2:
                String str3 = RechargeActivity.TYPE_USSD;
                return (SingleAdView) rechargeActivity.findViewById(ViewIdRes.ciarAdView);
            case 3:
                String str4 = RechargeActivity.TYPE_USSD;
                return (ScrollView) rechargeActivity.findViewById(ViewIdRes.ciarScrollView);
            case 4:
                String str5 = RechargeActivity.TYPE_USSD;
                return (PpTitleBar) rechargeActivity.findViewById(ViewIdRes.ciar_page_top);
            case 5:
                String str6 = RechargeActivity.TYPE_USSD;
                return (RecyclerView) rechargeActivity.findViewById(ViewIdRes.amount_rv);
            case 6:
                String str7 = RechargeActivity.TYPE_USSD;
                return (PpAmountEditText) rechargeActivity.findViewById(ViewIdRes.inputAmount);
            case 7:
                String str8 = RechargeActivity.TYPE_USSD;
                // This index has no cast, so the caller receives a View and casts it itself.
                return rechargeActivity.findViewById(ViewIdRes.ciar_mantle);
            case 8:
                String str9 = RechargeActivity.TYPE_USSD;
                return (TextView) rechargeActivity.findViewById(ViewIdRes.ciar_expire);
            case 9:
                String str10 = RechargeActivity.TYPE_USSD;
                return (TextView) rechargeActivity.findViewById(ViewIdRes.tv_bank_no);
            case 10:
                String str11 = RechargeActivity.TYPE_USSD;
                return (TextView) rechargeActivity.findViewById(ViewIdRes.tv_bank_name);
            case 11:
                String str12 = RechargeActivity.TYPE_USSD;
                return (ImageView) rechargeActivity.findViewById(ViewIdRes.iv_bank_icon);
            case 12:
                String str13 = RechargeActivity.TYPE_USSD;
                return (ConstraintLayout) rechargeActivity.findViewById(ViewIdRes.rl_bank_info);
            case 13:
                String str14 = RechargeActivity.TYPE_USSD;
                // Index 13 returns the add-bank-account container, which is cast to FrameLayout.
                return (FrameLayout) rechargeActivity.findViewById(ViewIdRes.fl_add_bank_account);
            default:
                String str15 = RechargeActivity.TYPE_USSD;
                // Reached by every index above 13 and by every negative index.
                return (TextView) rechargeActivity.findViewById(ViewIdRes.tvFeeTips);
        }
    }
}
