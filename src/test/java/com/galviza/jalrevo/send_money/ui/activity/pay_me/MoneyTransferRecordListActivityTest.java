package com.galviza.jalrevo.send_money.ui.activity.pay_me;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * From the Pay-Me page a signed-in member opens the transaction history: the records are asked for with the page's
 * filter (money in, status 2, the three transfer types) and the list shows each record under its month.
 */
@RunWith(HostTestRunner.class)
public class MoneyTransferRecordListActivityTest {

    private static final String HISTORY = "/api/cfront/bill/transactionHistory";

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
    public void theHistoryFromPayMeAsksForMoneyInAndListsTheRecords() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer("/api/transfer-product/poster/queryMemberLabelInfo", "{\"respCode\":\"00000000\",\"data\":{\"status\":0}}")
                .answer("/api/transfer-product/poster/queryPosterAccountByMemberId", "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(HISTORY, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"list\":["
                        + "{\"amount\":250000,\"orderNo\":\"T1\",\"transType\":\"03\",\"transTypeDesc\":\"Received from Ada\","
                        + "\"orderStatus\":\"Successful\",\"updateTime\":" + now + "}],\"pageSize\":10,\"total\":1,\"totalPage\":1}}")
                .answer("/api/cfront/bill/billFlow", "{\"respCode\":\"00000000\",\"data\":{}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PayMeActivity payMe = Robolectric.buildActivity(PayMeActivity.class).setup().get();
        Touch.clickPastTapGuard(payMe.findViewById(R.id.tv_transaction_history));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("Pay-Me opened nothing", opened);
        assertEquals(MoneyTransferRecordListActivity.class.getName(), opened.getComponent().getClassName());

        MoneyTransferRecordListActivity records =
                Robolectric.buildActivity(MoneyTransferRecordListActivity.class, opened).setup().get();
        gateway.waitFor(HISTORY);
        JSONObject asked = new JSONObject(gateway.bodies.get(HISTORY));
        assertEquals(1, asked.getInt("inOutFlag"));
        assertEquals(2, asked.getInt("status"));
        assertEquals("03,60,s7", asked.getString("transType"));
        assertEquals(1, asked.getInt("pageNum"));

        View list = records.findViewById(R.id.fl_container);
        await("the record is not listed", () -> showsText(list, "Received from Ada"));
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
