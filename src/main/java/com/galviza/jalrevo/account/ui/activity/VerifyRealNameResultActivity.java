/*
 * Shows the outcome of a real-name check. setupView injects the route extras, picks a title and
 * two button labels from type and result, and shows them in a CoreCommonResultFragment. That
 * fragment reports presses back through onButtonAction, which closes the screen, calls
 * finishToActivity on the home activity, or goes home, depending on the button id and type. Back
 * presses do nothing, so the screen is left only through those buttons.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.event.EventPoster;

import app.account.res.LayoutIds;
import app.account.res.ResourceIds;
import app.account.res.StringIds;

import app.theme.ColorRes2;
import app.util.AppCommonUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.ui.fragment.CoreCommonResultFragment;
import com.galviza.jalrevo.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

@Route(path = "/account/verify_real_name_result")
public class VerifyRealNameResultActivity extends BaseActivity implements CoreCommonResultFragment.OnButtonActionListener {

    @Autowired(name = "extra_type")
    public int type;
    /**
     * Defaults to 1 when extra_result is omitted. The value 2 switches the header to the pending
     * text and, for type 4, changes the first button label.
     */
    @Autowired(name = "extra_result")
    public int result = 1;
    @Autowired(name = "extra_message")
    public String message;

    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_activity_verify_real_name_result;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {
        // Injection must come before type, result and message are read below.
        ARouter.getInstance().inject(this);
        initStatusBar(getResources().getColor(ColorRes2.ppColorBackgroundDark));
        BarUtils.setStatusBarLightMode(this,true);
        // These defaults stay when type is outside 1 to 4: the card success title, a
        // banks-and-cards first label and a complete second label.
        String title = getResources().getString(StringIds.ac_msg_real_name_auth_success_by_card);
        String rule1Text = getResources().getString(StringIds.ac_go_banks_and_cards);
        String rule2Text = getResources().getString(app.resources9.ResourceIds.core_complete);
        if (type == 1) {
            title = getResources().getString(StringIds.ac_msg_real_name_auth_success_by_card);
        } else if (type == 2) {
            title = getResources().getString(StringIds.ac_msg_real_name_auth_success_by_account);
            // For type 2, when the add-bank-account activity is still in the stack, the first
            // label becomes complete and the second label is set empty.
            Activity bankOrCardActivity = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.core.ui.activity.AddNewBankAccountActivity");
            if (bankOrCardActivity != null) {
                rule1Text = getResources().getString(app.resources9.ResourceIds.core_complete);
                rule2Text = "";
            }
        } else if (type == 3) {
            rule1Text = getResources().getString(app.resources9.ResourceIds.core_complete);
            title = getResources().getString(StringIds.ac_msg_real_name_auth_success_by_bvn);
            rule2Text = "";
        } else if (type == 4) {
            rule1Text = getResources().getString(app.resources9.ResourceIds.core_complete);
            title = getResources().getString(StringIds.ac_msg_real_name_auth_success_by_id);
            // Example: type 4 with result 2 ends with the id success title, an ok-i-know-it first
            // label and an empty second label, under a pending header.
            if(result == 2) {
                rule1Text = getString(StringIds.ac_ok_i_know_it);
            }
            rule2Text = "";
        }
        // A non-empty message from the caller replaces whichever title was chosen above.
        if(!TextUtils.isEmpty(message)) {
            title = message;
        }

        String s = getResources().getString(app.resources9.ResourceIds.core_success_upper);
        if (result == 2) {
            s = getResources().getString(app.resources9.ResourceIds.core_pending_upper);
        }

        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing the transaction if that state is later restored.
        CoreCommonResultFragment fragment = CoreCommonResultFragment.newInstance(result, 0, s, title, rule1Text, rule2Text, true);
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onButtonAction(int buttonId) {
        if (buttonId == 1) {
            if (type == 1 || type == 2) {
                Activity bankOrCardActivity = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.core.ui.activity.AddNewBankAccountActivity");
                if (bankOrCardActivity != null) {
                    finish();
                } else {
                    Activity homeActivity = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity");
                    if (homeActivity != null) {
                        ActivityUtils.finishToActivity(homeActivity, false);
                    } else {
                        finish();
                    }
                    EventPoster.post("/main/bankCardAndAccount");
                }
            } else if (type == 3 || type == 4) {
                finish();
            }
        } else if (buttonId == 2) {
            finish();
        } else {
            AppCommonUtils.gotoHome(null);
        }
    }
}
