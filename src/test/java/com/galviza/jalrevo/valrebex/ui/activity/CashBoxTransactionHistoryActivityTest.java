package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.resources12.ViewIds;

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
 * A signed-in member opens the cash box history on the withdrawals (as the cash box screens open it, with the
 * transaction type): the app asks for the first page of that type and lists what it gets, under a month header that
 * shows the month's totals as they are answered.
 */
@RunWith(HostTestRunner.class)
public class CashBoxTransactionHistoryActivityTest {

    private static final String LIST = "/api/postpay-virtual-bank/v1/cashBoxTransactionHistory/queryList";
    private static final String STAT = "/api/postpay-virtual-bank/v1/cashBoxTransactionHistory/queryStat";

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
    public void openingOnATypeAsksForThatTypeAndListsTheRecords() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(LIST, "{\"respCode\":\"00000000\",\"data\":{\"pageSize\":10,\"list\":["
                        + "{\"transactionName\":\"Withdraw to Balance\",\"amount\":250000,\"gmtCreated\":" + now
                        + ",\"payId\":\"P1\",\"transactionDirection\":2,\"transactionStatus\":2}]}}")
                .answer(STAT, "{\"respCode\":\"00000000\",\"data\":{\"totalMoneyIn\":0,\"totalMoneyOut\":250000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent withdrawals = new Intent(app, CashBoxTransactionHistoryActivity.class).putExtra("orderType", 2);
        Activity history = Robolectric.buildActivity(CashBoxTransactionHistoryActivity.class, withdrawals).setup().get();
        for (int i = 0; i < 300 && !shows(history.getWindow().getDecorView(),
                "Withdraw to Balance"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the history was not asked for: " + gateway.requests, gateway.requests.contains(LIST));
        JSONObject body = new JSONObject(gateway.bodies.get(LIST));
        assertEquals(2, body.getInt("transactionType"));
        assertEquals(1, body.getInt("pageNum"));
        assertTrue("the record is not listed",
                shows(history.getWindow().getDecorView(), "Withdraw to Balance"));

        android.view.View list = history.findViewById(ViewIds.recycler_view);
        // a month's totals asked for again come from the view model's cache, posted 300 ms on
        gateway.awaitOverTime(() -> headerShows(list, "Out  ₦2,500"));
        assertTrue(headerShows(list, "In  ₦0"));
    }

    /** Whether the list's month header (the row with the money-out total) shows the text. */
    private static boolean headerShows(android.view.View list, String text) {
        android.view.View in = list.findViewById(app.resources.ViewIds.money_in_textViewSummary);
        android.view.View out = list.findViewById(app.resources.ViewIds.money_out_textViewSummary);
        return in != null && shows(in, text) || out != null && shows(out, text);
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
