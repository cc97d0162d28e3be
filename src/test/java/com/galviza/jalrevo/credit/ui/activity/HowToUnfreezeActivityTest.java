package com.galviza.jalrevo.credit.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Unfreeze: a signed-in member whose credit line is frozen opens the unfreeze page, which shows the frozen balance;
 * applying asks the gateway to unfreeze that card.
 */
@RunWith(HostTestRunner.class)
public class HowToUnfreezeActivityTest {

    private static final String BALANCE = "/api/flexi-service/queryAccountBalance";
    private static final String TASKS = "/api/scene-activity-product/flexiUnfreeze/getTaskList";
    private static final String UNFREEZE = "/api/flexi-service/unfreeze";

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
    public void theFrozenBalanceIsShownAndApplyAsksToUnfreezeItsCard() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BALANCE, "{\"respCode\":\"00000000\",\"data\":{\"flexiBalanceDto\":{\"cardNo\":\"OC-1001\","
                        + "\"accountType\":1,\"accountStatus\":4,\"availableBalance\":120000,\"frozenType\":1,"
                        + "\"frozenPrompt\":\"Overdue repayment\"}}}")
                .answer(TASKS, "{\"respCode\":\"00000000\",\"data\":{\"dailyTasks\":[]}}")
                .answer(UNFREEZE, "{\"respCode\":\"00000000\",\"data\":{\"unfreezeStatus\":2}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        HowToUnfreezeActivity page = Robolectric.buildActivity(HowToUnfreezeActivity.class).setup().get();
        View flexi = page.getFlexiCashItemPrimary();
        TextView reason = flexi.findViewById(R.id.tv_frozen_reason);
        await(() -> "Overdue repayment".equals(reason.getText().toString()));
        assertEquals(View.VISIBLE, flexi.getVisibility());
        assertEquals("(1st/16th each month)", ((TextView) flexi.findViewById(R.id.tv_payment_date)).getText().toString());

        clickPastTapGuard(flexi.findViewById(R.id.rtvApplyForUnfreeze));
        await(() -> gateway.requests.contains(UNFREEZE));
        JSONObject body = new JSONObject(gateway.bodies.get(UNFREEZE));
        assertEquals("OK_CARD", body.getString("loanProduct"));
        assertEquals("OC-1001", body.getString("cardNo"));
    }
}
