package com.galviza.jalrevo.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the balance account: the app asks for this month's balance statement (first page) and
 * lists its entries, each drawn as a row of the statement list.
 */
@RunWith(HostTestRunner.class)
public class MeBalanceAccountActivityTest {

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
    public void openingAsksForThisMonthsStatementAndListsIt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(FLOW, "{\"respCode\":\"00000000\",\"data\":{\"total\":1,\"curPage\":1,\"totalPage\":1,"
                + "\"list\":[{\"payId\":\"F1\",\"businessDesc\":\"Airtime for 08030000000\",\"amount\":20000,"
                + "\"createTime\":" + now + "}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        MeBalanceAccountActivity account = Robolectric.buildActivity(MeBalanceAccountActivity.class).setup().get();
        View list = account.binding.mapbaRecyclerView;
        for (int i = 0; i < 300 && !shows(list, "Airtime for 08030000000"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the statement was not asked for: " + gateway.requests, gateway.requests.contains(FLOW));
        JSONObject body = new JSONObject(gateway.bodies.get(FLOW));
        Calendar monthStart = Calendar.getInstance();
        int year = monthStart.get(Calendar.YEAR);
        int month = monthStart.get(Calendar.MONTH);
        monthStart.clear();
        monthStart.set(year, month, 1);
        assertEquals(monthStart.getTimeInMillis(), body.getLong("beginTime"));
        assertEquals(1, body.getInt("pageNum"));
        assertEquals(10, body.getInt("pageSize"));
        assertEquals(1, account.statementAdapter.getItemCount());
        assertEquals("Airtime for 08030000000", account.statementAdapter.dataList.get(0).getBusinessDesc());
        assertTrue("the statement row is not drawn", shows(list, "Airtime for 08030000000"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
