package com.galviza.jalrevo.teller.ui.fragment;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.resources2.StringResources;
import app.resources2.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean;
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity;
import com.galviza.jalrevo.teller.ui.activity.BillPaymentHomeActivity;
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Check a TV card number: a card not available is refused under the number box; an available one opens the pre-check. A
 * beneficiary picked from the contact icon fills its biller and card number.
 */
@RunWith(HostTestRunner.class)
public class BillPaymentTvHomeFragmentTest {

    private static final String BILLERS = "/api/cfront/quickteller/queryFistClass";
    private static final String BOUQUETS = "/api/airtime/live/tv/item";
    private static final String BOUQUET_TIPS = "/api/airtime/live/tv/item/tips";
    private static final String BENEFICIARY = "/api/airtime/live/biller/customer/validation";
    private static final String CHECK = "/api/gateway/airtime/recharge/tv/validation";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /** The router keeps the application it was first started with; it starts screens from this test's application. */
    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void aCardNotAvailableIsRefusedUnderTheNumberAndAnAvailableOneOpensThePreCheck() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"SV\",\"billerName\":\"StarView\","
                        + "\"status\":1,\"userIdTips\":\"Smart card number\"}]}")
                .answer(BOUQUETS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"SV\",\"billerName\":\"StarView\","
                        + "\"businessCategoryId\":1,\"businessCategoryName\":\"Monthly\",\"itemList\":[{\"itemId\":\"B1\","
                        + "\"itemName\":\"Compact\",\"price\":250000}]}]}")
                .answer(BOUQUET_TIPS, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(BENEFICIARY, "{\"respCode\":\"00000000\",\"data\":{\"familyAccountExist\":true}}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"available\":false}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, BillPaymentHomeActivity.class).putExtra("extra_type", "2");
        BillPaymentHomeActivity activity = Robolectric.buildActivity(BillPaymentHomeActivity.class, open).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_biller);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BillPaymentTvHomeFragment
                && !((BillPaymentTvHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBillerList().isEmpty());
        BillPaymentTvHomeFragment page = (BillPaymentTvHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("the billers were not listed: " + gateway.requests, 1, page.getBillerList().size());

        page.binding.tevSelectBiller.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "StarView") != null);
        Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "StarView").performClick();
        await("the biller's bouquets are not listed: " + gateway.requests,
                () -> Touch.rowShowing(page.binding.vpTvCategory, "Compact") != null);
        page.binding.modelInputCustomer.setNumber("7023456789");
        gateway.awaitOverTime(() -> !page.getCustomerIdCache().isEmpty());

        // A card the biller does not know: the refusal shows under the number box, and nothing opens.
        Touch.clickPastTapGuard(Touch.rowShowing(page.binding.vpTvCategory, "Compact"));
        await("picking the bouquet sent no check: " + gateway.requests, () -> gateway.requests.contains(CHECK));
        await("the refusal is not shown under the number box",
                () -> page.binding.modelInputCustomer.getErrorTv().isShown());
        assertEquals(app.getString(StringResources.qt_msg_customer_id_invalid, "Smart card number"),
                page.binding.modelInputCustomer.getErrorTv().getText().toString());
        assertNull("a refused card opened a page", shadowOf(app).getNextStartedActivity());
        assertNull("a refused card opened a page", shadowOf(activity).getNextStartedActivity());
        JSONObject check = new JSONObject(gateway.bodies.get(CHECK));
        assertEquals("7023456789", check.getString("customerId"));
        assertEquals("B1", check.getString("paymentItemId"));

        // The same card, now available: the pre-check opens with the card's renewal data.
        gateway.requests.clear();
        gateway.answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"available\":true,\"fullName\":\"Ada Obi\"}}");
        Touch.clickPastTapGuard(Touch.rowShowing(page.binding.vpTvCategory, "Compact"));
        await("the second pick sent no check", () -> gateway.requests.contains(CHECK));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preCheck = shadowOf(app).getNextStartedActivity();
        assertNotNull("an available card opened nothing", preCheck);
        assertEquals(TvPreCheckActivity.class.getName(), preCheck.getComponent().getClassName());
        TvRenewDataInfoBean renew = (TvRenewDataInfoBean) preCheck.getSerializableExtra("extra_renew_data");
        assertNotNull("the pre-check got no renewal data", renew);
        assertEquals("7023456789", renew.getAccountNumber());
        assertTrue(renew.getAvailable());
    }

    @Test
    public void aBeneficiaryPickedFromTheContactIconFillsTheBillerAndTheCardNumber() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"SV\",\"billerName\":\"StarView\",\"status\":1}]}")
                .answer(BOUQUETS, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(BOUQUET_TIPS, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(BENEFICIARY, "{\"respCode\":\"00000000\",\"data\":{\"familyAccountExist\":true}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, BillPaymentHomeActivity.class).putExtra("extra_type", "2");
        BillPaymentHomeActivity activity = Robolectric.buildActivity(BillPaymentHomeActivity.class, open).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_biller);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BillPaymentTvHomeFragment
                && !((BillPaymentTvHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBillerList().isEmpty());
        BillPaymentTvHomeFragment page = (BillPaymentTvHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        page.binding.modelInputCustomer.getContactIv().performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the contact icon opened no beneficiary picker", picker);
        assertEquals(BeneficiariesActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_data_1", "SV").putExtra("customerId", "7023456789"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("the picked biller was not selected", page.selectedBiller);
        assertEquals("SV", page.selectedBiller.getBillerId());
        assertEquals("7023456789", page.binding.modelInputCustomer.getNumber());
    }
}
