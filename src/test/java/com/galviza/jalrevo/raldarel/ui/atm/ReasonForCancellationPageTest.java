package com.galviza.jalrevo.raldarel.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.raldarel.ui.atm.view.ReasonItemView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancel a cash booking: the reasons come from the gateway with "Other" added last; the member picks one and
 * submits; the app sends the cancellation and, once the gateway accepts it, closes the page.
 */
@RunWith(HostTestRunner.class)
public class ReasonForCancellationPageTest {

    private static final String REASONS = "/api/scene-offline-product/appointmentForm/getCancelOrderReason";
    private static final String CANCEL = "/api/scene-offline-product/appointmentForm/cancelOrderReason";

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
    public void aPickedReasonCancelsTheBookingAndClosesThePage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(REASONS, "{\"respCode\":\"00000000\",\"data\":[\"Agent is too far\",\"Changed my mind\"]}")
                .answer(CANCEL, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, ReasonForCancellationPage.class).putExtra("APPOINTMENT_ORDER_ID", "AP20261215001");
        ReasonForCancellationPage page = Robolectric.buildActivity(ReasonForCancellationPage.class, intent).setup().get();
        LinearLayout reasons = (LinearLayout) page.getContainerReasons().getValue();
        for (int i = 0; i < 300 && reasons.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < reasons.getChildCount(); i++) {
            shown.add(((ReasonItemView) reasons.getChildAt(i)).reasonText.getText().toString());
        }
        assertEquals(List.of("Agent is too far", "Changed my mind", "Other"), shown);

        // Nothing is picked yet, so submitting is off.
        assertEquals(2, page.getBtnSubmit().status);
        reasons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Changed my mind", page.getViewModel().getSelectReason());
        assertEquals(1, page.getBtnSubmit().status);
        page.getBtnSubmit().rootCard.performClick();
        for (int i = 0; i < 300 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the cancellation was not sent: " + gateway.requests, gateway.requests.contains(CANCEL));
        assertTrue("the page did not close", page.isFinishing());
    }
}
