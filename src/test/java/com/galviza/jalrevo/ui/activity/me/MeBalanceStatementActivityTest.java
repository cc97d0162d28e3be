package com.galviza.jalrevo.ui.activity.me;

import static org.junit.Assert.assertEquals;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The balance statement of a member whose balance account is known: the All page asks for this month's statement of
 * that account and lists the entries.
 */
@RunWith(HostTestRunner.class)
public class MeBalanceStatementActivityTest {

    private static final String ACCOUNT = "/api/cfront/account/queryBalanceAccount";
    private static final String FLOW = "/api/cfront/account/queryBalanceAccFlow";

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
    public void theAllPageListsThisMonthsEntries() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ACCOUNT, "{\"respCode\":\"00000000\",\"data\":{\"accountId\":\"7001\"}}")
                .answer(FLOW, "{\"respCode\":\"00000000\",\"data\":{\"total\":1,\"curPage\":1,\"totalPage\":1,"
                        + "\"list\":[{\"payId\":\"F9\",\"businessDesc\":\"Transfer to Ada\",\"amount\":150000,"
                        + "\"createTime\":" + System.currentTimeMillis() + "}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        app.getUser().setBalanceAccountId("7001");

        MeBalanceStatementActivity page = Robolectric.buildActivity(MeBalanceStatementActivity.class).setup().get();
        MeBalanceStatementFragment all = (MeBalanceStatementFragment) page.getPagerAdapter().getItem(0);
        gateway.waitFor(FLOW);
        LocalGateway.await("the statement was not listed", () -> all.getStatementAdapter().getItemCount() == 1);
        assertEquals("Transfer to Ada", all.getStatementAdapter().dataList.get(0).getBusinessDesc());
        JSONObject body = new JSONObject(gateway.bodies.get(FLOW));
        assertEquals("7001", body.getString("accountId"));
        assertEquals(1, body.getInt("pageNum"));
    }
}
