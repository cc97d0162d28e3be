/*
 * Shows a P2P transfer success screen with a fixed hint text, an evaluation widget and a complete
 * button that closes the screen. setupView looks up the views, gives the evaluation widget a
 * callback built with this activity, attaches the click listener, and runs ARouter injection so
 * orderNo and orderType come from the intent extras. processLogic notifies AccountNoFormatter that
 * a transfer succeeded, and initData does nothing.
 */
package com.galviza.jalrevo.raldarel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.raldarel.ui.view_model.ModelEvaluation;

import p2pcallback.EvaluationStarCallback;
import p2pres.P2pIds;
import p2pres.P2pLayouts;
import p2pres.P2pStrings;

import com.galviza.jalrevo.core.util.AccountNoFormatter;

@Route(path = "/p2p/result_success")
public class ResultSuccessActivity extends BaseActivity {

    /**
     * The generated injector fills this from the "orderNo" extra, and a missing extra keeps the
     * current value.
     */
    @Autowired(name = "orderNo")
    public String orderNo;
    /**
     * Filled from the "p2p_orderType" extra, under the same keep-current-value rule as orderNo.
     */
    @Autowired(name = "p2p_orderType")
    public String orderType;
    public Button completeButton;
    public ModelEvaluation evaluationModel;
    public TextView hintText;

    @Override
    public int getLayoutId() {
        return P2pLayouts.p2p_activity_result_success;
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        AccountNoFormatter.onTransferSuccess();
    }

    @Override
    public void setupView() {

        ARouter.getInstance().inject(this);

        completeButton = findViewById(P2pIds.ciap_complete_btn);
        evaluationModel = findViewById(P2pIds.ars_evaluation_model);
        hintText = findViewById(P2pIds.atubd_hint_tv);
        evaluationModel.setCallback(new EvaluationStarCallback(this));
        completeButton.setOnClickListener(completeClickListener);

        ARouter.getInstance().inject(this);

        hintText.setText(P2pStrings.p2p_transfer_success);
    }

    @Override
    public void initData() {

    }


    /**
     * The listener is created as a field initializer, so it exists before setupView attaches it.
     * Every click is reported to AutoTrackHelper first. The id check then finishes the activity
     * only for the complete button.
     */
    public View.OnClickListener completeClickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            AutoTrackHelper.trackViewOnClick(v);
            if (v.getId() == P2pIds.ciap_complete_btn) {
                finish();
            }
        }
    };
}
