package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.valrebex.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the fixed savings on its "Fixed Plans" tab: the plans show in the page's own container,
 * below the tabs, not inside a tab; the product list shows the newcomer offers on its top row, and the "My Plans" tab
 * asks for the member's plans and lists them.
 */
@RunWith(HostTestRunner.class)
public class UserWelvaRoActivityTest {

    private static final String INTRODUCTION = "/api/finance-saving-product/fixed/saving/getIntroduction";
    private static final String PLAN_LIST = "/api/finance-saving-product/fixed/saving/getPlanList";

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
    public void theFixedPlansShowBelowTheTabs() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, UserWelvaRoActivity.class)
                .putExtra("should_skip_loading", true).putExtra("identity_status", 0);
        FragmentActivity savings = (FragmentActivity) Robolectric.buildActivity(UserWelvaRoActivity.class, open).setup().get();
        await(() -> plans(savings) != null && plans(savings).getView() != null);
        View plansView = plans(savings).getView();
        assertNotNull("the fixed plans are not shown", plansView);
        ViewParent parent = plansView.getParent();
        assertEquals(R.id.container, ((View) parent).getId());
        for (ViewParent above = parent; above instanceof View; above = above.getParent()) {
            assertFalse("the plans sit inside a tab", ((View) above).getId() == R.id.tabLayout);
        }
    }

    @Test
    public void theProductListShowsItsNewcomerOffersAndMyPlansListsThePlans() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(INTRODUCTION, "{\"respCode\":\"00000000\",\"data\":{\"productList\":[{\"productId\":7,"
                        + "\"productName\":\"Fixed 30\",\"durationDay\":30,\"annualizedIncomeRatio\":0.12}],"
                        + "\"exclusiveList\":[{\"productId\":9,\"productName\":\"Newcomer 7\",\"introduction\":\"Newcomer offer\","
                        + "\"durationDay\":7,\"annualizedIncomeRatio\":0.2,\"productStatus\":2}],\"welvaRoShow\":false}}")
                .answer(PLAN_LIST, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"orderId\":\"FS1\",\"goal\":\"Rent\","
                        + "\"principal\":200000,\"planStatus\":2}],\"pageSize\":10}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, UserWelvaRoActivity.class)
                .putExtra("should_skip_loading", true).putExtra("identity_status", 0);
        FragmentActivity savings = (FragmentActivity) Robolectric.buildActivity(UserWelvaRoActivity.class, open).setup().get();
        await(() -> plans(savings) != null && plans(savings).getView() != null);
        View products = plans(savings).getView();
        await("the newcomer offer is not shown", () -> Touch.rowShowing(products, "Newcomer offer") != null);

        UserWelvaRoTabFragment tabs = (UserWelvaRoTabFragment) savings.getSupportFragmentManager().findFragmentByTag("1");
        tabs.binding.tabLayout.getChildAt(1).performClick();
        gateway.waitFor(PLAN_LIST);
        await("My Plans does not list the plan", () -> Touch.rowShowing(tabs.requireView(), "Rent") != null);
    }

    private static Fragment plans(FragmentActivity savings) {
        Fragment tabs = savings.getSupportFragmentManager().findFragmentByTag("1");
        return tabs == null || !tabs.isAdded() ? null : tabs.getChildFragmentManager().findFragmentByTag("1");
    }
}
