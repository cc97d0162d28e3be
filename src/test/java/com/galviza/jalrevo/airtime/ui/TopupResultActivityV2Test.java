package com.galviza.jalrevo.airtime.ui;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;

import app.resources9.ResourceIds;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The cashier's pay result opens an airtime order's result page (the extras the pay result router sends): the order
 * is still processing when paid, the page asks the gateway for the order and shows it successful once it is.
 */
@RunWith(HostTestRunner.class)
public class TopupResultActivityV2Test {

    private static final String DETAIL = "/api/airtime/airtimeOrderDetailV2";
    private static final String REWARDS = "/api/innovate-bff-product/reward/getRewardList";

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
    public void aProcessingOrderShowsSuccessfulOnceTheGatewaySaysSo() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"A9\",\"orderStatus\":1,"
                        + "\"payAmount\":10000,\"phone\":\"2348021234567\",\"transType\":\"04\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean paid = new PayByOrderResp.DataBean();
        paid.orderNo = "A9";
        paid.orderData = "{\"orderNo\":\"A9\",\"orderStatus\":4,\"payAmount\":10000,\"phone\":\"2348021234567\",\"transType\":\"04\"}";
        Intent opened = new Intent(app, TopupResultActivityV2.class)
                .putExtra("key_pending_count_down_message", "")
                .putExtra("pay_result_data", paid);
        TopupResultActivityV2 page = Robolectric.buildActivity(TopupResultActivityV2.class, opened).setup().get();
        assertEquals("A9", page.orderNo);
        String successful = page.getString(ResourceIds.core_successful);
        await(() -> successful.contentEquals(page.binding.aaturvResultProgressView.getOrderStatusTv().getText()));

        assertTrue("the order was not asked for: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals(successful, page.binding.aaturvResultProgressView.getOrderStatusTv().getText().toString());
        assertEquals(Integer.valueOf(1), page.detailData.getOrderStatus());
        assertTrue("the order's rows are missing", page.binding.llOrderInfo.getChildCount() > 0);
    }

    @Test
    public void aSuccessfulTopUpShowsItsRewardsWithTheirButtons() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"A10\",\"orderStatus\":1,"
                        + "\"payAmount\":10000,\"phone\":\"2348021234567\",\"transType\":\"04\"}}")
                .answer(REWARDS, "{\"respCode\":\"00000000\",\"data\":{\"rewardZoneTitle\":\"Your rewards\",\"rewardZoneList\":[["
                        + "{\"rewardTopic\":\"N50 cashback\",\"rewardIntroduce\":\"On your next top-up\",\"rewardStatus\":1,"
                        + "\"recordNo\":\"R1\",\"btnContentList\":[{\"rewardStatus\":1,\"buttonContent\":\"Claim\",\"functionType\":1}]},"
                        + "{\"rewardTopic\":\"20 points\",\"rewardIntroduce\":\"Added to your points\",\"rewardStatus\":2,"
                        + "\"recordNo\":\"R2\",\"btnContentList\":[{\"rewardStatus\":2,\"buttonContent\":\"Claimed\",\"functionType\":3}]}]]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean paid = new PayByOrderResp.DataBean();
        paid.orderNo = "A10";
        paid.orderData = "{\"orderNo\":\"A10\",\"orderStatus\":4,\"payAmount\":10000,\"phone\":\"2348021234567\",\"transType\":\"04\"}";
        Intent opened = new Intent(app, TopupResultActivityV2.class)
                .putExtra("key_pending_count_down_message", "")
                .putExtra("pay_result_data", paid);
        TopupResultActivityV2 page = Robolectric.buildActivity(TopupResultActivityV2.class, opened).setup().get();

        // The rewards come back under the successful order, each row with its topic and button.
        View screen = page.getWindow().getDecorView();
        gateway.awaitOverTime(() -> shown(screen, "20 points") != null);
        assertTrue("no Claimed shown", shown(screen, "Claimed") != null);
        assertTrue("no N50 cashback shown", shown(screen, "N50 cashback") != null);
        assertTrue("no Claim shown", shown(screen, "Claim") != null);
    }

    /** The view on screen (it and its parents visible) that shows the text, or null. */
    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
