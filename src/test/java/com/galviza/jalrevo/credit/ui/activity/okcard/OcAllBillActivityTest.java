package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * See credit bills: a signed-in member opens all bills of a card; the bills the gateway returns are listed overdue
 * first, then current, then future, and tapping one opens that bill.
 */
@RunWith(HostTestRunner.class)
public class OcAllBillActivityTest {

    private static final String BILLS = "/api/cfront/okcard/query/outstanding/bills";
    private static final String HISTORY = "/api/cfront/okcard/queryBillList";
    private static final String BILL = "/api/cfront/okcard/querBillById";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * The router keeps the application it was first started with, and a test run starts a fresh one for every test
     * (a device has one): the router starts screens from this test's application.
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
    public void billsAreListedOverdueFirstAndATapOpensTheBill() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLS, "{\"respCode\":\"00000000\",\"data\":{"
                + "\"currentBillList\":[{\"id\":12,\"outstandingAmount\":200000,\"repaymentDateStamp\":1780000000}],"
                + "\"featureBillList\":[{\"id\":13,\"outstandingAmount\":300000}],"
                + "\"overdueBillList\":[{\"id\":11,\"outstandingAmount\":100000,\"unpaidPenalty\":500}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcAllBillActivity.class).putExtra("oc_card_no", "OC-1001");
        OcAllBillActivity bills = Robolectric.buildActivity(OcAllBillActivity.class, open).setup().get();
        RecyclerView list = bills.findViewById(R.id.rv_loan_order_2);
        await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 1080, list.getTop() + 1920);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        String[] amounts = new String[3];
        for (int i = 0; i < 3; i++) {
            amounts[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.all_bill_amount_tv))
                    .getText().toString();
        }
        assertEquals("[1,000.00, 2,000.00, 3,000.00]", Arrays.toString(amounts).replace("\u20a6", ""));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcBillActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OC-1001", next.getStringExtra("oc_card_no"));
        assertEquals(12L, next.getLongExtra("oc_bill_id", 0));
        assertEquals(1780000000L, next.getLongExtra("oc_future_repayment_date", 0));
    }

    /**
     * Past bills: History on the bills page opens the bill history, and a past bill opens its detail, titled with
     * its period.
     */
    @Test
    public void historyListsPastBillsAndAPastBillOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLS, "{\"respCode\":\"00000000\",\"data\":{"
                        + "\"currentBillList\":[{\"id\":12,\"outstandingAmount\":200000}]}}")
                .answer(HISTORY, "{\"respCode\":\"00000000\",\"data\":{\"total\":1,\"list\":[{\"id\":7,"
                        + "\"cardNo\":\"OC-1001\",\"outstandingAmount\":0,\"billStatus\":3}]}}")
                .answer(BILL, "{\"respCode\":\"00000000\",\"data\":{\"id\":7,\"beginTimeStamp\":1767268800000,"
                        + "\"endTimeStamp\":1769860800000,\"usedAmount\":300000,\"paidPrincipal\":300000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcAllBillActivity.class).putExtra("oc_card_no", "OC-1001");
        OcAllBillActivity bills = Robolectric.buildActivity(OcAllBillActivity.class, open).setup().get();
        PpTitleBar bar = bills.findViewById(R.id.title_bar);
        await(() -> gateway.requests.contains(BILLS) && bar.getRightTextView().getVisibility() == View.VISIBLE);
        clickPastTapGuard(bar.getRightTextView());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcBillHistoryActivity.class.getName(), next.getComponent().getClassName());

        OcBillHistoryActivity history = Robolectric.buildActivity(OcBillHistoryActivity.class, next).setup().get();
        RecyclerView list = history.getRecyclerView();
        await(() -> history.getMData().size() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 1080, list.getTop() + 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(OcBillDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(7L, detailIntent.getLongExtra("oc_bill_id", 0));

        OcBillDetailActivity detail = Robolectric.buildActivity(OcBillDetailActivity.class, detailIntent).setup().get();
        PpTitleBar title = detail.findViewById(R.id.title_bar);
        await(() -> gateway.requests.contains(BILL) && title.getTitle() != null && title.getTitle().toString().contains("Jan"));
        assertEquals("01-31.Jan", title.getTitle().toString());
    }
}
