/*
 * Runs one fixed action for a view click, chosen by the integer code given at construction. Code 0
 * ends the process, code 1 opens a FAQ path through the shared URL opener, and code 3 sends the
 * current user either to a balance-application screen or to adding a new card. Any code outside
 * the listed cases opens a React Native premium page and records a click statistic. actionCode is
 * final, so one listener instance performs the same action on every click.
 */
package app;

import app.drawee.AppUtils2;
import app.event.EventPoster;
import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionCode;

    public ActionClickListener(int actionCode) {
        this.actionCode = actionCode;
    }

    private final void onMainAction(View view) {
    }


    private final void onSecondaryAction(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (actionCode) {
            case 0: {
                System.exit(0);
                break;
            }
            case 1: {
                AppCommonUtils.openUrl("/#/activity/faq/bind-card");
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                User user = BaseApplication.getInstance().getUser();
                // The balance screen is chosen only when a user is present and either
                // shouldApplyForBalance() is true or getSvaStatus() returns 2. A null user, or any
                // other combination, takes the add-card route.
                if (user != null && (user.shouldApplyForBalance()||user.getSvaStatus() == 2)) {
                    EventPoster.navigate("/account/ask_apply_for_balance");
                }else {
                    // ARouter builds the route, attaches the boolean extra real_name_auth set to
                    // true, and navigates in one chain.
                    ARouter.getInstance().
                            build("/coreImpl/add_new_card").
                            withBoolean("real_name_auth",true).
                            navigation();
                }
                break;
            }
            case 4: {
                break;
            }
            default: {
                // The page is opened before the click is tracked. The ClickEvent carries
                // event_type and element_name as extra key/value pairs.
                AppUtils2.goToRnPage(null, "JalreVoPremium");
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("PremiumBenefits").
                        add("event_type","Click_Event").
                        add("element_name","PremiumBenefits_Reward_More"));
                break;
            }
        }
    }
}
