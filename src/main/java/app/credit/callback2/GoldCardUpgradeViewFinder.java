/*
 * Resolves one view of the gold-card upgrade screen per invoke, from the index fixed at
 * construction, over indexes 0 to 18 plus a default. Most targets are text views and linear-layout
 * rows named for the first, second and selected repayment dates, along with images and two
 * buttons. Three targets are ViewStubs. The lookup runs again on every invoke and is not stored,
 * and each cast must match the view type the layout uses at that id.
 */
package app.credit.callback2;

import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcGoldCardUpgradeActivity;

import kotlin.jvm.functions.Function0;

public final class GoldCardUpgradeViewFinder implements Function0 {
    public final int index;
    public final OcGoldCardUpgradeActivity activity;

    public GoldCardUpgradeViewFinder(OcGoldCardUpgradeActivity ocGoldCardUpgradeActivity, int index) {
        this.index = index;
        this.activity = ocGoldCardUpgradeActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                // Reached by any index outside 0 to 18, such as 19 or -1, and all of these get the
                // selected image.
                return (ImageView)appCompatActivity.findViewById(ViewIds.selected_img);
            }
            // Once a ViewStub is inflated it is removed from the hierarchy. A later lookup of its
            // id then generally returns null, unless the inflated view carries the same id.
            case 18: {
                return (ViewStub)appCompatActivity.findViewById(ViewIds.no_gold_card_vs);
            }
            case 17: {
                return (ViewStub)appCompatActivity.findViewById(ViewIds.gold_card_selected_vs);
            }
            case 16: {
                return (ViewStub)appCompatActivity.findViewById(ViewIds.gold_card_unselected_vs);
            }
            case 15: {
                return (Button)appCompatActivity.findViewById(ViewIds.use_flexi_bt);
            }
            case 14: {
                return (TextView)appCompatActivity.findViewById(ViewIds.repayment_date_tv);
            }
            case 13: {
                return (TextView)appCompatActivity.findViewById(ViewIds.next_change_date_tv);
            }
            case 12: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_bill_period_content_tv);
            }
            case 11: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.selected_date_ll);
            }
            case 10: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.first_date_ll);
            }
            case 9: {
                return (TextView)appCompatActivity.findViewById(ViewIds.first_repayment_date_tv);
            }
            case 8: {
                return (TextView)appCompatActivity.findViewById(ViewIds.first_month_tv);
            }
            case 7: {
                return (TextView)appCompatActivity.findViewById(ViewIds.first_recommend_tv);
            }
            case 6: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.second_date_ll);
            }
            case 5: {
                return (TextView)appCompatActivity.findViewById(ViewIds.second_repayment_date_tv);
            }
            case 4: {
                return (TextView)appCompatActivity.findViewById(ViewIds.second_month_tv);
            }
            case 3: {
                return (TextView)appCompatActivity.findViewById(ViewIds.second_recommend_tv);
            }
            case 2: {
                return (TextView)appCompatActivity.findViewById(ViewIds.bottom_change_date_tips_tv);
            }
            case 1: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.upgrade_img);
            }
            // Index 0 matches no block, drops out of the switch and returns the change-date
            // button.
            case 0: 
        }
        return (Button)appCompatActivity.findViewById(ViewIds.change_date_bt);
    }
}
