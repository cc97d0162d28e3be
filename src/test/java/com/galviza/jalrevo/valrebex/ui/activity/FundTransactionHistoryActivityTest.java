package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the transaction history of a mutual fund: the app asks for that fund's records and lists
 * them under their month, whose header shows the month's totals.
 */
@RunWith(HostTestRunner.class)
public class FundTransactionHistoryActivityTest {

    private static final String LIST = "/api/finance-account-core/v1/fund/account/queryList";
    private static final String STAT = "/api/finance-account-core/v1/fund/account/queryStat";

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
    public void theFundsRecordsAreListed() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(LIST, "{\"respCode\":\"00000000\",\"data\":{\"pageSize\":10,\"list\":["
                        + "{\"transactionName\":\"Fund Purchase\",\"amount\":500000,\"gmtCreated\":" + now
                        + ",\"orgOrderNo\":\"FO1\",\"transactionDirection\":2,\"transactionStatus\":2}]}}")
                .answer(STAT, "{\"respCode\":\"00000000\",\"data\":{\"totalMoneyIn\":0,\"totalMoneyOut\":750000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent fund = new Intent(app, FundTransactionHistoryActivity.class).putExtra("fundId", "F1");
        Activity history = Robolectric.buildActivity(FundTransactionHistoryActivity.class, fund).setup().get();
        for (int i = 0; i < 300 && !shows(history.getWindow().getDecorView(), "Fund Purchase"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the history was not asked for: " + gateway.requests, gateway.requests.contains(LIST));
        assertEquals("F1", new JSONObject(gateway.bodies.get(LIST)).getString("fundId"));
        assertTrue("the record is not listed", shows(history.getWindow().getDecorView(), "Fund Purchase"));
        LocalGateway.await("the month's totals are not shown",
                () -> showsPart(history.getWindow().getDecorView(), "7,500"));
    }

    private static boolean showsPart(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsPart(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.contentEquals(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
