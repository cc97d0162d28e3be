package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.valrebex.ui.fragment.UserWelvaRoFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the fixed savings transaction history (as the savings page's balance opens it): the
 * "saving" tab lists the member's plan deposits from the gateway, and tapping one opens its order detail with the
 * deposit's main order.
 */
@RunWith(HostTestRunner.class)
public class TransactionHistoryActivityTest {

    private static final String HISTORY = "/api/finance-saving-product/fixed/saving/getHistoryPlanList";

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
    public void theSavingTabListsDepositsAndOpensOne() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HISTORY, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"pageSize\":10,\"total\":1,\"totalPage\":1,"
                        + "\"list\":[{\"orderId\":\"FX-1\",\"mainOrderId\":\"MO-1\",\"cashOrderId\":\"CO-1\",\"goal\":\"School fees\","
                        + "\"principal\":1000000,\"totalPayback\":1050000,\"payTime\":1798804800000}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        UserWelvaRoFragment saving = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserWelvaRoFragment && ((UserWelvaRoFragment) fragment).getSavingType() == 1) {
                saving = (UserWelvaRoFragment) fragment;
            }
        }
        assertNotNull("no saving tab", saving);
        UserWelvaRoFragment tab = saving;
        await(() -> tab.mUserWelvaRoAdapter.getItemCount() > 0);
        assertEquals("history not listed: " + gateway.requests, 1, tab.mUserWelvaRoAdapter.getItemCount());
        assertTrue(gateway.requests.contains(HISTORY));

        RecyclerView list = tab.getSwipeRecyclerView().getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("School fees", ((TextView) row.itemView.findViewById(ViewIds.tvTransactionName)).getText().toString());
        assertTrue(((TextView) row.itemView.findViewById(ViewIds.tvTransactionAmount)).getText().toString().startsWith("+10,000"));

        row.itemView.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertNotNull("the deposit's detail did not open", detail);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("MO-1", detail.getStringExtra("orderNo"));
        assertEquals("r1", detail.getStringExtra("transType"));
    }
}
