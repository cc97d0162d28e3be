package com.galviza.jalrevo.ui.activity.minor;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.TransactionHistoryActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A guardian opens a child's account: its holder and the child's recent transactions. */
@RunWith(HostTestRunner.class)
public class TorneRaDetailActivityTest {

    private static final String DETAIL = "/api/online-agent-product/agent/teen/teenManageInfo";
    private static final String BILLS = "/api/c-bff-product/bill/v2/queryWardBillList";
    private static final String FILTERS = "/api/c-bff-product/bill/v2/conditionsConfig";
    private static final String OWN_BILLS = "/api/c-bff-product/bill/v2/queryBillList";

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
    public void theChildsAccountAndTransactionsAreShown() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"teenMemberId\":\"7001\","
                        + "\"teenMemberFullName\":\"Tobi Ade\",\"teenPhone\":\"2348099990000\",\"applyStatus\":\"1\"}}")
                .answer(BILLS, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"orderNo\":\"B1\",\"amount\":5000}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-guardian");

        Intent open = new Intent(app, TorneRaDetailActivity.class).putExtra("teenMemberId", "7001");
        TorneRaDetailActivity activity = Robolectric.buildActivity(TorneRaDetailActivity.class, open).setup().get();
        await("the child's transactions were not asked for: " + gateway.requests, () -> gateway.requests.contains(BILLS));
        assertTrue(gateway.bodies.get(BILLS), gateway.bodies.get(BILLS).contains("\"wardMemberId\":\"7001\""));
        await("the child's account was not asked for: " + gateway.requests, () -> gateway.requests.contains(DETAIL));
        await("the child's name was not shown", () -> "Tobi Ade".contentEquals(activity.binding.layoutTop.tvName.getText()));
        await("the transactions were not listed", () -> activity.mCashBoxTransactionAdapter.getItemCount() == 1);
        assertEquals(1, activity.binding.rvTxHistory.getAdapter().getItemCount());
    }

    /** The child's history link opens the transaction history, which asks for the child's bills, not the guardian's. */
    @Test
    public void theHistoryLinkOpensTheChildsHistory() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"teenMemberId\":\"7001\","
                        + "\"teenMemberFullName\":\"Tobi Ade\",\"applyStatus\":\"1\"}}")
                .answer(BILLS, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"orderNo\":\"B1\",\"amount\":5000}]}}")
                .answer(FILTERS, "{\"respCode\":\"00000000\",\"data\":{\"status\":[{\"name\":\"Status\",\"childTypeParam\":["
                        + "{\"name\":\"All Status\",\"code\":\"status_all\",\"defaultChoose\":true}]}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-guardian");

        Intent open = new Intent(app, TorneRaDetailActivity.class).putExtra("teenMemberId", "7001");
        TorneRaDetailActivity activity = Robolectric.buildActivity(TorneRaDetailActivity.class, open).setup().get();
        await("the transactions were not listed", () -> activity.mCashBoxTransactionAdapter.getItemCount() == 1);
        gateway.bodies.remove(BILLS);

        activity.binding.tvRevokeOp.performClick();
        await("the history did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(TransactionHistoryActivity.class.getName(), routed.getComponent().getClassName());
        Robolectric.buildActivity(TransactionHistoryActivity.class, routed).setup();
        await("the history did not ask for the child's bills: " + gateway.requests, () -> gateway.bodies.containsKey(BILLS));
        assertTrue(gateway.bodies.get(BILLS), gateway.bodies.get(BILLS).contains("\"wardMemberId\":\"7001\""));
        assertFalse("the history asked for the guardian's own bills", gateway.requests.contains(OWN_BILLS));
    }
}
