package com.galviza.jalrevo.teller.ui.fragment;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.resources2.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.teller.ui.activity.BillPaymentHomeActivity;
import com.galviza.jalrevo.teller.ui.activity.CashierBillPaymentPreviewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Pay an electricity bill: the electricity page orders in its own category and opens the cashier. */
@RunWith(HostTestRunner.class)
public class BillPaymentElectricityHomeFragmentTest {

    private static final String BILLERS = "/api/airtime/live/biller";
    private static final String ITEMS = "/api/airtime/live/electricity/itemList";
    private static final String ITEM_TIPS = "/api/airtime/live/electricity/itemTips";
    private static final String CUSTOMER = "/api/airtime/live/electricity/queryAccount";
    private static final String ORDER = "/api/gateway/airtime/recharge/createBizOrder";
    private static final String LIMITS = "/api/cfront/pay/queryLimitAmtForOrder";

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
    public void anElectricityBillIsOrderedAsElectricityAndOpensTheCashier() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"E1\",\"billerName\":\"Ikeja Power\",\"status\":1}]}")
                .answer(ITEMS, "{\"respCode\":\"00000000\",\"data\":[{\"paymentItemId\":\"P1\",\"paymentItemName\":\"Prepaid\","
                        + "\"billerId\":\"E1\",\"billerName\":\"Ikeja Power\"}]}")
                .answer(ITEM_TIPS, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(CUSTOMER, "{\"respCode\":\"00000000\",\"data\":{\"familyAccountExist\":true}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"E-ORD1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, BillPaymentHomeActivity.class).putExtra("extra_type", "1");
        BillPaymentHomeActivity activity = Robolectric.buildActivity(BillPaymentHomeActivity.class, open).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_biller);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BillPaymentElectricityHomeFragment
                && !((BillPaymentElectricityHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBillers().isEmpty());
        BillPaymentElectricityHomeFragment page = (BillPaymentElectricityHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("the billers were not listed: " + gateway.requests, 1, page.getBillers().size());

        page.binding.tevSelectBiller.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ikeja Power") != null);
        View biller = Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ikeja Power");
        assertNotNull("the picker does not list the biller", biller);
        biller.performClick();
        await(() -> page.getMPaymentItem() != null);
        page.binding.modelInputCustomer.setNumber("45012345678");
        page.checkCustomerAccount();
        gateway.awaitOverTime(() -> gateway.requests.contains(CUSTOMER) && page.getMCustomerCheckResult() != null);
        page.binding.inputAmount.amountEditText.setText("3000");
        shadowOf(Looper.getMainLooper()).idle();
        page.binding.inputAmount.actionButton.performClick();
        await(() -> gateway.requests.contains(ORDER));

        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("E1", order.getString("billerId"));
        assertEquals("45012345678", order.getString("customerId"));
        assertEquals("1", order.getString("categoryId"));
        assertEquals("16", order.getString("transType"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashierBillPaymentPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("E-ORD1", cashier.getStringExtra("mOrderNo"));
    }

    @Test
    public void theLimitsCachedOnTheFirstOpeningAreKeptOnTheSecond() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"E1\",\"billerName\":\"Ikeja Power\",\"status\":1}]}")
                .answer(LIMITS, "{\"respCode\":\"00000000\",\"data\":{\"minAmount\":1500,\"maxAmount\":900000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, BillPaymentHomeActivity.class).putExtra("extra_type", "1");

        ActivityController<BillPaymentHomeActivity> first = Robolectric.buildActivity(BillPaymentHomeActivity.class, open).setup();
        Fragment firstHost = first.get().getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_biller);
        await("the first opening did not take the limits", () -> firstHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BillPaymentElectricityHomeFragment
                && ((BillPaymentElectricityHomeFragment) firstHost.getChildFragmentManager().getPrimaryNavigationFragment()).getMaxAmountCap() == 900000L);
        first.pause().stop().destroy();
        gateway.requests.clear();

        Fragment host = Robolectric.buildActivity(BillPaymentHomeActivity.class, open).setup().get()
                .getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_biller);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BillPaymentElectricityHomeFragment
                && gateway.requests.contains(LIMITS));
        shadowOf(Looper.getMainLooper()).idle();
        BillPaymentElectricityHomeFragment page = (BillPaymentElectricityHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("the cached minimum was lost: " + gateway.requests, 1500L, page.getMMinAmountBase());
        assertEquals("the cached maximum was lost: " + gateway.requests, 900000L, page.getMaxAmountCap());
    }
}
