package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A payment another app starts through the payment SDK: the page takes the checkout token from the link; a member
 * who is not signed in is sent to sign up / log in first, and the checkout order is not asked for before that; a
 * signed-in member's page asks the gateway for the token's checkout order and opens its payment preview.
 */
@RunWith(HostTestRunner.class)
public class MerchantPaymentActivityTest {

    private static final String CHECKOUT = "/api/cfront/offline/merchant/queryCheckoutOrder";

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
    public void aSignedOutMemberIsSentToSignInBeforeTheCheckout() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalrevo://main/merchant_payment?token=CK-7f3a"));
        link.setClass(app, MerchantPaymentActivity.class);
        MerchantPaymentActivity page = Robolectric.buildActivity(MerchantPaymentActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("CK-7f3a", page.getToken());
        Intent next = null;
        for (int i = 0; i < 20 && (next == null || next.getComponent() == null); i++) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("sign-in did not open", next);
        assertTrue(next.getComponent().getClassName(),
                next.getComponent().getClassName().endsWith("SignUpActivity") || next.getComponent().getClassName().endsWith("LogInActivity"));
        assertTrue("the checkout was asked before signing in: " + gateway.requests, !gateway.requests.contains(CHECKOUT));
    }

    @Test
    public void aSignedInMemberGoesOnToTheCheckoutOrdersPreview() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CHECKOUT, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"MC20261215001\",\"orderType\":\"2\","
                + "\"orderAmount\":420000,\"transType\":\"b3\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalrevo://main/merchant_payment?token=CK-7f3a"));
        link.setClass(app, MerchantPaymentActivity.class);
        MerchantPaymentActivity page = Robolectric.buildActivity(MerchantPaymentActivity.class, link).setup().get();

        LocalGateway.await("the checkout order's preview did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(MerchantPaymentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("MC20261215001", preview.getStringExtra("mOrderNo"));
        assertTrue(gateway.bodies.get(CHECKOUT), gateway.bodies.get(CHECKOUT).contains("CK-7f3a"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void afterSigningInTheCheckoutStartsOnceAndTheNextReturnClosesThePayment() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalrevo://main/merchant_payment?token=CK-7f3a"));
        link.setClass(app, MerchantPaymentActivity.class);
        ActivityController<MerchantPaymentActivity> screen = Robolectric.buildActivity(MerchantPaymentActivity.class, link).setup();
        MerchantPaymentActivity page = screen.get();

        // The member signs in and comes back: the checkout starts.
        app.setToken("token-of-a-signed-in-member");
        screen.pause().stop().restart().resume();
        assertTrue("the checkout did not start", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The member leaves while it loads and comes back again: the payment closes, the checkout is not started over.
        screen.pause().stop().restart().resume();
        assertTrue("the checkout was started again", page.isFinishing());
    }
}
