package com.galviza.jalrevo.airtime.ui;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.resources2.ViewIds;
import app.resources9.ResourceIds;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.airtime.bean.AirtimeItemsBean;
import com.galviza.jalrevo.airtime.bean.AirtimeSpecialRechargeItem;
import com.galviza.jalrevo.airtime.bean.BaseAirtimeItemsBean;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.jalrevo.lib.ui.edit.PpAmountEditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member buys airtime for a number: the operators come from the gateway, the order goes to it, the member
 * pays it at the cashier with the PIN and the airtime result page shows the paid order.
 */
@RunWith(HostTestRunner.class)
public class TopupAirtimeActivityTest {

    private static final String MENU = "/api/cfront/airtime/menu/v4";
    private static final String FLASH_SALES = "/api/cfront/airtime/buyProducts/v2";
    private static final String ORDER = "/api/gateway/airtime/createBizOrder";
    private static final String DETAIL = "/api/airtime/airtimeOrderDetailV2";
    private static final String TIPS = "/api/airtime/item/tipsByBillerV2";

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
    public void typingANumberAndAnAmountOrdersAirtimeAndPaysIt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MENU, "{\"respCode\":\"00000000\",\"data\":[{\"name\":\"MTN\",\"network\":\"MTN\",\"billerId\":\"MTN\","
                        + "\"minAmount\":5000,\"maxAmount\":5000000,\"airtimeItems\":[{\"itemId\":\"A1\",\"price\":10000}]}]}")
                .answer(FLASH_SALES, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"ORD1\",\"calculationExtInfo\":\"calc\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        TopupAirtimeActivity activity = Robolectric.buildActivity(TopupAirtimeActivity.class).setup().get();
        await(() -> gateway.requests.contains(MENU));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        TopUpAirtimeByNgFragment page = (TopUpAirtimeByNgFragment) host.getChildFragmentManager().getFragments().get(0);
        await(() -> page.selectedBean != null);
        assertNotNull("no operator was selected: " + gateway.requests, page.selectedBean);

        page.binding.mobileInputLayout.getPhoneNumberEdit().setText("08031234567");
        PpAmountEditText amount = activity.findViewById(ViewIds.inputAmount);
        amount.amountEditText.setText("150");
        // The member takes a moment before tapping Pay (the page ignores taps within half a second of another).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        amount.actionButton.performClick();
        await(() -> gateway.requests.contains(ORDER));

        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(15000, order.getLong("amount"));
        assertEquals("MTN", order.getString("network"));
        assertEquals("04", order.getString("transType"));
        assertEquals("2348031234567", order.getString("phone"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashierAirtimePreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("ORD1", cashier.getStringExtra("mOrderNo"));
        assertEquals(15000, cashier.getLongExtra("mOrderAmount", 0));

        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"ORD1\",\"orderStatus\":1,"
                + "\"payAmount\":15000,\"phone\":\"2348031234567\",\"transType\":\"04\"}}");
        Intent paid = Cashier.pay(gateway, cashier, 15000, "{\"payStatus\":\"1\"}",
                "{\"orderNo\":\"ORD1\",\"orderStatus\":1,\"payAmount\":15000,\"phone\":\"2348031234567\",\"transType\":\"04\"}");
        assertEquals(TopupResultActivityV2.class.getName(), paid.getComponent().getClassName());
        TopupResultActivityV2 result = Robolectric.buildActivity(TopupResultActivityV2.class, paid).setup().get();
        assertEquals("ORD1", result.orderNo);
        String successful = result.getString(ResourceIds.core_successful);
        await(() -> gateway.requests.contains(DETAIL)
                && successful.contentEquals(result.binding.aaturvResultProgressView.getOrderStatusTv().getText()));
        assertEquals(successful, result.binding.aaturvResultProgressView.getOrderStatusTv().getText().toString());
        assertTrue("the order's rows are missing", result.binding.llOrderInfo.getChildCount() > 0);
    }

    @Test
    public void anOperatorWithASpecialItemStillListsItsNormalAmounts() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MENU, "{\"respCode\":\"00000000\",\"data\":[{\"name\":\"MTN\",\"network\":\"MTN\",\"billerId\":\"MTN\","
                        + "\"minAmount\":5000,\"maxAmount\":5000000,\"airtimeItems\":[{\"itemId\":\"A1\",\"price\":10000},"
                        + "{\"itemId\":\"A2\",\"price\":20000}]}]}")
                .answer(FLASH_SALES, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(TIPS, "{\"respCode\":\"00000000\",\"data\":{\"billerId\":\"MTN\",\"airtimeCustomizedSpotVO\":"
                        + "{\"spotType\":\"AUTO_RENEW\",\"itemId\":\"S1\",\"price\":50000,\"discountAmount\":1000}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        TopupAirtimeActivity activity = Robolectric.buildActivity(TopupAirtimeActivity.class).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        TopUpAirtimeByNgFragment page = (TopUpAirtimeByNgFragment) host.getChildFragmentManager().getFragments().get(0);
        await(() -> page.getAmountAdapter().getData().stream().anyMatch(it -> it instanceof AirtimeSpecialRechargeItem));

        List<String> listed = new ArrayList<>();
        for (BaseAirtimeItemsBean row : page.getAmountAdapter().getData()) {
            listed.add(row instanceof AirtimeItemsBean ? ((AirtimeItemsBean) row).getItemId()
                    : ((AirtimeSpecialRechargeItem) row).getItemId());
        }
        assertEquals(Arrays.asList("A1", "A2", "S1"), listed);
    }
}
