package com.galviza.jalrevo.credit.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Phone on instalments: a signed-in member opens the phone-instalment home, which asks the gateway for the member's
 * hire-purchase data; the member's phone card is shown in the tab's list.
 */
@RunWith(HostTestRunner.class)
public class OcHomeMobileInstalmentStandaloneActivityTest {

    private static final String HOME_DATA = "/api/flexi-service/mainLoan/v1/queryDataInfo";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * The router keeps the application it was first started with, and a test run starts a fresh one for every test
     * (a device has one): the router builds the tab from this test's application.
     */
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
    public void thePhoneCardOfTheHomeDataIsShown() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HOME_DATA, "{\"respCode\":\"00000000\",\"data\":{\"hirePurchaseProductContent\":["
                + "{\"itemLayoutType\":0,\"mobileInstallmentCardData\":{\"loanNo\":\"HP-3\",\"marketName\":\"Tecno Spark 20\","
                + "\"brand\":\"Tecno\",\"type\":\"Spark 20\",\"storage\":\"128GB\",\"memory\":\"8GB\","
                + "\"unpaidAmount\":4500000,\"locked\":false}}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        OcHomeMobileInstalmentStandaloneActivity home =
                Robolectric.buildActivity(OcHomeMobileInstalmentStandaloneActivity.class).setup().get();
        OcHomeMobileInstalmentTabFragment tab = (OcHomeMobileInstalmentTabFragment)
                home.getSupportFragmentManager().findFragmentByTag("oc_home_mobile_installment");
        await("the instalment list was not shown", () -> tab.getTabHolder() != null && tab.getTabHolder().binding != null
                && tab.getTabHolder().binding.getRoot().getVisibility() == View.VISIBLE);

        RecyclerView.Adapter<?> list = (RecyclerView.Adapter<?>) tab.getTabHolder().adapterLazy.getValue();
        assertEquals(1, list.getItemCount());
        assertEquals(0, list.getItemViewType(0));
        RecyclerView rows = tab.getView().findViewById(ViewIds.rvMobileInstallment);
        assertSame(list, rows.getAdapter());
        shadowOf(getMainLooper()).idle();
        assertEquals("no row of the list was laid out", 1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertTrue("the row has no size", row.getWidth() > 0 && row.getHeight() > 0);
        TextView title = row.findViewById(ViewIds.tvBrand);
        assertEquals("Tecno Spark 20,128GB+8GB", title.getText().toString());
    }
}
