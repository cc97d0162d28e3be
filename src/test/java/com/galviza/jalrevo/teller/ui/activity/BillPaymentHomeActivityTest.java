package com.galviza.jalrevo.teller.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources2.ViewIds;
import app.resources9.ResourceIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentHomeNgBinding;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in member pays a water bill: picks the biller the gateway lists from the picker (its one payment item is
 * taken), types the customer number and the amount, and taps Next; the app orders the bill and opens the bill cashier,
 * where the member pays it with the PIN; the bill's result page shows the paid order.
 */
@RunWith(HostTestRunner.class)
public class BillPaymentHomeActivityTest {

    private static final String BILLERS = "/api/cfront/quickteller/queryFistClass";
    private static final String ITEMS = "/api/cfront/quickteller/querySecondClass";
    private static final String ORDER = "/api/gateway/airtime/recharge/createBizOrder";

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
    public void aWaterBillIsOrderedForTheCustomerNumberAndAmountTypedAndPaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"W1\",\"billerName\":\"Lagos Water\",\"status\":1}]}")
                .answer(ITEMS, "{\"respCode\":\"00000000\",\"data\":[{\"paymentItemId\":\"P1\",\"paymentItemName\":\"Water bill\","
                        + "\"billerId\":\"W1\",\"billerName\":\"Lagos Water\",\"isAmountFixed\":1}]}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"B-ORD1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, BillPaymentHomeActivity.class).putExtra("extra_type", "0");
        BillPaymentHomeActivity activity = Robolectric.buildActivity(BillPaymentHomeActivity.class, open).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_biller);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BillPaymentHomeNGFragment
                && !((BillPaymentHomeNGFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBillers().isEmpty());
        BillPaymentHomeNGFragment page = (BillPaymentHomeNGFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("the billers were not listed: " + gateway.requests, 1, page.getBillers().size());

        QtActivityBillPaymentHomeNgBinding binding = (QtActivityBillPaymentHomeNgBinding) page.binding;
        binding.inputBiller.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lagos Water") != null);
        View biller = Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lagos Water");
        assertNotNull("the picker does not list the biller", biller);
        biller.performClick();
        await(() -> page.getSelectedPaymentItem() != null);
        binding.modelInputCustomer.setNumber("0123456789");
        binding.editTextPayAmount.amountEditText.setText("2500");
        shadowOf(Looper.getMainLooper()).idle();
        binding.textViewNext.performClick();
        await(() -> gateway.requests.contains(ORDER));

        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("W1", order.getString("billerId"));
        assertEquals("P1", order.getString("paymentItemId"));
        assertEquals("0123456789", order.getString("customerId"));
        assertEquals(250000, order.getLong("businessAmount"));
        assertEquals("0", order.getString("categoryId"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashierBillPaymentPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("B-ORD1", cashier.getStringExtra("mOrderNo"));
        assertEquals(250000, cashier.getLongExtra("mOrderAmount", 0));

        Intent paid = Cashier.pay(gateway, cashier, 250000, "{\"payStatus\":\"1\"}",
                "{\"orderNo\":\"B-ORD1\",\"orderStatus\":1,\"payAmount\":250000,\"transType\":\""
                        + cashier.getStringExtra("mTransType") + "\"}");
        assertEquals(BillerTransactionResultActivity.class.getName(), paid.getComponent().getClassName());
        BillerTransactionResultActivity result =
                Robolectric.buildActivity(BillerTransactionResultActivity.class, paid).setup().get();
        assertEquals("B-ORD1", result.getOrderNo());
        assertEquals(result.getString(ResourceIds.core_successful),
                result.binding.headerModel.getOrderStatusTv().getText().toString());
        TextView amount = result.binding.headerModel.findViewById(R.id.tv_order_result_amount);
        assertEquals(CommonUtils.formatCurrency(250000L, true), amount.getText().toString());
    }
}
