package com.galviza.jalrevo.teller.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.resources2.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.TransactionHistoryActivity;
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentHomeNgBinding;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The bill payment page's history icon opens the transaction history with the bill orders' links. */
@RunWith(HostTestRunner.class)
public class BillPaymentHistoryIconTest {

    private static final String BILLERS = "/api/cfront/quickteller/queryFistClass";
    private static final String LINK = "/api/online-agent-product/order/history/page/link";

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
    public void theHistoryIconOpensTheTransactionHistoryWithTheLinkedOrders() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"W1\",\"billerName\":\"Lagos Water\",\"status\":1}]}")
                .answer(LINK, "{\"respCode\":\"00000000\",\"data\":[\"15\"]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, BillPaymentHomeActivity.class).putExtra("extra_type", "0");
        BillPaymentHomeActivity activity = Robolectric.buildActivity(BillPaymentHomeActivity.class, open).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_biller);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BillPaymentHomeNGFragment);
        BillPaymentHomeNGFragment page = (BillPaymentHomeNGFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((QtActivityBillPaymentHomeNgBinding) page.binding).titleBar.getRightImageView1().performClick();
        gateway.waitFor(LINK);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent history = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened after the link answer: " + gateway.requests, history);
        assertEquals(TransactionHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("[\"15\"]", history.getStringExtra("extra_data"));
        assertEquals("[\"15\"]", new JSONObject(gateway.bodies.get(LINK)).getJSONArray("transType").toString());
    }
}
