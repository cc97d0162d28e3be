package com.galviza.jalrevo.ui.activity.points;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources9.ResourceIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.message.NotificationsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A member taps a points message in the message list: it opens the points statement detail for its loyalty order, which
 * asks for that statement and shows its reference, transaction type, that the points were earned and when they
 * expire.
 */
@RunWith(HostTestRunner.class)
public class PointStatementDetailActivityTest {

    private static final String MESSAGES = "/api/cfront/message/v2/queryMsgBySceneType";
    private static final String STATEMENT = "/api/cfront/loyalty/statementView";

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
    public void theStatementOfTheLoyaltyOrderShowsItsReferenceTypeAndExpiry() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(STATEMENT, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"loyaltyOrderId\":\"LO-42\","
                        + "\"businessType\":\"Award\",\"outOrderType\":\"Airtime top-up\",\"drCrAmount\":120,"
                        + "\"createTime\":" + now + ",\"expireTime\":" + (now + 90L * 86_400_000L) + "}]}}")
                .answer(MESSAGES, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"id\":7,\"msgType\":1,"
                        + "\"createtime\":" + now + ",\"title\":\"You earned 120 points\","
                        + "\"content\":\"{\\\"messageType\\\":\\\"1516\\\",\\\"orderId\\\":\\\"LO-42\\\"}\"}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        NotificationsActivity messages = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent("com.galviza.jalrevo.action.notification.common")).setup().get();
        gateway.waitFor(MESSAGES);
        await("the points message is not listed", () -> firstRow(messages.getWindow().getDecorView()) != null);
        firstRow(messages.getWindow().getDecorView()).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PointStatementDetailActivity.class.getName(), opened.getComponent().getClassName());

        PointStatementDetailActivity page = Robolectric.buildActivity(PointStatementDetailActivity.class, opened).setup().get();
        gateway.waitFor(STATEMENT);
        assertTrue(gateway.bodies.get(STATEMENT), gateway.bodies.get(STATEMENT).contains("LO-42"));
        await("the statement is not shown", () -> page.flowBean != null);
        assertEquals("LO-42", page.orderNoItem.getItemValueTv().getText().toString());
        assertEquals("Airtime top-up", page.transTypeItem.getItemValueTv().getText().toString());
        assertEquals(page.getString(ResourceIds.core_points_earned), page.pointsItem.contentText.getText().toString());
        assertEquals(page.getString(ResourceIds.core_expired_data), page.expiredDateItem.getItemKeyTv().getText().toString());
        assertEquals(View.GONE, page.originTradingNumberItem.getVisibility());
    }

    private static View firstRow(View view) {
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getChildCount() > 0 ? ((RecyclerView) view).getChildAt(0) : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = firstRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
