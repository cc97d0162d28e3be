/*
 * Shows an OTC verification step for a risk-control result, or closes at once with RESULT_CANCELED
 * when none is needed. setupView injects riskResult from the Parcelable extra through ARouter.
 * initData parses JSON from "extra_rn_data" only if the field is still null. processLogic then
 * puts RiskControlCheckOtcFragment into the container, with the result as its "result" argument.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.resourceids.LayoutIds;
import app.resourceids.ViewIds;
import app.util.HandlerWrapper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.RiskControlResult;
import com.galviza.jalrevo.core.ui.fragment.RiskControlCheckOtcFragment;

@Route(path = "/coreImpl/risk_control_verify")
public class RiskControlVerifyActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_activity_risk_control_verify;
    }

    public RiskControlResult riskResult;

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public final void initData() {
        // Parsing runs only when injection left the field null, so the Parcelable extra takes
        // priority over the JSON one.
        if (riskResult == null) {
            riskResult = HandlerWrapper.fromJson2(getIntent().getStringExtra("extra_rn_data"), RiskControlResult.class);
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

        if (riskResult != null && riskResult.isRequireOtcVerify()) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
            // Skipped when the container already holds this fragment, so a repeated call does not
            // replace it with a second copy.
            if (!(fragment instanceof RiskControlCheckOtcFragment)) {
                RiskControlCheckOtcFragment checkOtcFragment = new RiskControlCheckOtcFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("result", riskResult);
                checkOtcFragment.setArguments(arguments);
                // commitAllowingStateLoss lets the transaction go through even after state has
                // been saved, at the cost of losing it on restore.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.fragmentContainer
                                , checkOtcFragment
                        )
                        .commitAllowingStateLoss();
            }
        } else {
            // A missing result, or one not requiring OTC verification, ends the screen as
            // cancelled.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
