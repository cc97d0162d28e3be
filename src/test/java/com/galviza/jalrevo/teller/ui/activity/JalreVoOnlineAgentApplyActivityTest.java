package com.galviza.jalrevo.teller.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import app.resources11.IdRes;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.dialog.TipsDialog2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Apply to be an online agent: the member ticks the terms, taps apply, picks a state on the state page, and the app
 * sends the application with that state.
 */
@RunWith(HostTestRunner.class)
public class JalreVoOnlineAgentApplyActivityTest {

    private static final String RULE = "/api/online-agent-product/agent/queryAgencyRule";
    private static final String COMMISSION = "/api/online-agent-product/agent/queryCommissionInfo";
    private static final String STATES = "/api/online-agent-product/agent/queryStateList";
    private static final String APPLY = "/api/online-agent-product/agent/updateState";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void thePickedStateIsSentAsTheApplication() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(RULE, "{\"respCode\":\"00000000\",\"data\":{\"ruleLink\":\"https://ng-m.localhost/rule\"}}")
                .answer(COMMISSION, "{\"respCode\":\"00000000\",\"data\":[{\"agencyService\":\"Airtime\",\"lv1Rate\":\"1.50\",\"lv2Rate\":\"2.00\",\"lv3Rate\":\"3.00\"}]}")
                .answer(STATES, "{\"respCode\":\"00000000\",\"data\":{\"state\":[{\"stateName\":\"Lagos\"},{\"stateName\":\"Kano\"}]}}")
                .answer(APPLY, "{\"respCode\":\"00000000\",\"data\":{\"agentLevel\":1}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        JalreVoOnlineAgentApplyActivity apply =
                Robolectric.buildActivity(JalreVoOnlineAgentApplyActivity.class).setup().get();
        gateway.waitFor(RULE);
        gateway.waitFor(COMMISSION);
        TextView applyButton = apply.findViewById(IdRes.qapoaa_apply);
        CheckBox terms = apply.findViewById(IdRes.qapoaa_checkbox);
        terms.performClick();
        assertTrue("ticking the terms did not enable apply", applyButton.isEnabled());
        Thread.sleep(600);
        applyButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(AgentSelectStateActivity.class.getName(), picker.intent.getComponent().getClassName());

        AgentSelectStateActivity states =
                Robolectric.buildActivity(AgentSelectStateActivity.class, picker.intent).setup().get();
        gateway.waitFor(STATES);
        for (int i = 0; i < 300 && states.findViewById(resources.IdRes.wv_state) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        states.findViewById(IdRes.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(states).getResultCode());
        Intent picked = shadowOf(states).getResultIntent();
        assertEquals("Lagos", picked.getStringExtra(AgentSelectStateActivity.Companion.getDATA_SELECT_STATE_NAME()));

        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        gateway.waitFor(APPLY);
        assertTrue("no application was sent: " + gateway.requests, gateway.requests.contains(APPLY));
        assertEquals("{\"stateName\":\"Lagos\"}", gateway.bodies.get(APPLY));
    }

    /** A member whose account must be upgraded first is offered the upgrade instead of a plain refusal. */
    @Test
    public void anAccountToUpgradeIsOfferedTheUpgrade() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(RULE, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(COMMISSION, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(APPLY, "{\"respCode\":\"11500003\",\"respMsg\":\"Tier too low\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        JalreVoOnlineAgentApplyActivity apply =
                Robolectric.buildActivity(JalreVoOnlineAgentApplyActivity.class).setup().get();
        gateway.waitFor(RULE);
        ((CheckBox) apply.findViewById(IdRes.qapoaa_checkbox)).performClick();
        Thread.sleep(600);
        apply.findViewById(IdRes.qapoaa_apply).performClick();
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(AgentSelectStateActivity.Companion.getDATA_SELECT_STATE_NAME(), "Lagos"));
        gateway.waitFor(APPLY);
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof TipsDialog2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("no upgrade offer: " + ShadowDialog.getLatestDialog(), ShadowDialog.getLatestDialog() instanceof TipsDialog2);
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.galviza.jalrevo.custom_view.IdResources.tips_msg);
        assertEquals(apply.getString(fk.StringRes.qt_agent_apply_user_update_t2), message.getText().toString());
    }
}
