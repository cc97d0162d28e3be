package com.galviza.jalrevo.raldarel.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PItemView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * See a cash booking's deposit in the transaction history: the detail page of a "s9" transaction asks for the
 * booking and shows the paid deposit, its status and the transaction ID.
 */
@RunWith(HostTestRunner.class)
public class TransactionDetailPageTest {

    private static final String DETAIL = "/api/scene-offline-product/appointmentForm/orderDetail";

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
    public void aPaidDepositShowsItsAmountStatusAndTransactionId() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"AP20261215001\",\"payStatus\":1,"
                        + "\"depositMoney\":2000,\"orderStatus\":4}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, TransactionDetailPage.class)
                .putExtra("orderNo", "AP20261215001").putExtra("transType", "s9");
        TransactionDetailPage page = Robolectric.buildActivity(TransactionDetailPage.class, intent).setup().get();
        for (int i = 0; i < 300 && page.getPresenter().getDepositOrderData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the page did not ask for the booking: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals("Book Cash Deposit", ((TextView) page.getRefLabel().getValue()).getText().toString());
        assertEquals("\u20a620", ((TextView) page.getDateView().getValue()).getText().toString());
        assertEquals("Successful", TransactionDetailPage.getTextView(page).getText().toString());
        LinearLayout rows = TransactionDetailPage.getDetailContainer(page);
        assertEquals("AP20261215001", ((P2PItemView) rows.getChildAt(2)).valueText.getText().toString());
    }
}
