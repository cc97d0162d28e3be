package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources12.ViewIds;
import app.resources9.CoreResourceRefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * A signed-in member opens the transaction history: the app fetches the filter options, asks for the bill list with
 * the filters the server marks as default, and lists the bills it gets back; a status picked in the filter bar asks
 * for the list again with that status.
 */
@RunWith(HostTestRunner.class)
public class TransactionHistoryActivityTest {

    private static final String FILTERS = "/api/c-bff-product/bill/v2/conditionsConfig";
    private static final String BILLS = "/api/c-bff-product/bill/v2/queryBillList";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /**
     * Opens the history (with the route's extras, if any) on a first page of ten bills (a full page), or of count, the
     * first "Transfer to Ada Obi". Option codes start with their group's name, as the route's saved conditions are
     * matched by it.
     */
    private Activity openHistory(Intent open) throws Exception {
        return openHistory(open, 10);
    }

    private Activity openHistory(Intent open, int count) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        StringBuilder bills = new StringBuilder();
        for (int i = 0; i < count; i++) {
            bills.append(i == 0 ? "" : ",").append("{\"title\":\"").append(i == 0 ? "Transfer to Ada Obi" : "Airtime " + i)
                    .append("\",\"orderNo\":\"B").append(i).append("\",\"amount\":-50000,\"orderStatus\":\"Successful\",")
                    .append("\"createTime\":").append(now - i).append(",\"updateTime\":").append(now - i).append('}');
        }
        gateway.answer(FILTERS, "{\"respCode\":\"00000000\",\"data\":{"
                        + "\"status\":[{\"name\":\"Status\",\"childTypeParam\":["
                        + "{\"name\":\"All Status\",\"code\":\"status_all\",\"defaultChoose\":true},"
                        + "{\"name\":\"Failed\",\"code\":\"status_failed\"}]}],"
                        + "\"conditions\":[{\"name\":\"Type\",\"childTypeParam\":["
                        + "{\"name\":\"Airtime\",\"code\":\"type_airtime\"},"
                        + "{\"name\":\"All Types\",\"code\":\"type_all\",\"defaultChoose\":true}]}]}}")
                .answer(BILLS, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"pageSize\":10,\"total\":" + count + ","
                        + "\"list\":[" + bills + "],"
                        + "\"extData\":{\"beginTime\":" + (now - 86_400_000L) + ",\"endTime\":" + now
                        + ",\"firstBillTime\":" + now + "}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        return Robolectric.buildActivity(TransactionHistoryActivity.class, open).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void openingTheHistoryListsTheBillsOfTheDefaultFilters() throws Exception {
        Activity history = openHistory(null);
        await(() -> shows(history.findViewById(ViewIds.rvBillList), "Transfer to Ada Obi"));
        assertTrue("the bill list was not asked for: " + gateway.requests, gateway.requests.contains(BILLS));
        JSONObject body = new JSONObject(gateway.bodies.get(BILLS));
        JSONArray conditions = body.getJSONArray("conditionCode");
        assertEquals(2, conditions.length());
        assertEquals("status_all", conditions.getString(0));
        assertEquals("type_all", conditions.getString(1));
        assertEquals(1, body.getInt("pageNum"));
        assertTrue("the bill is not listed", shows(history.findViewById(ViewIds.rvBillList), "Transfer to Ada Obi"));
    }

    @Test
    public void aStatusPickedInTheFilterBarAsksForTheListWithIt() throws Exception {
        Activity history = openHistory(null);
        await(() -> shows(history.findViewById(ViewIds.rvBillList), "Transfer to Ada Obi"));
        assertEquals(1, java.util.Collections.frequency(gateway.requests, BILLS));

        history.findViewById(com.galviza.jalrevo.main.R.id.filter_view).findViewById(ViewIds.flFilter).performClick();
        PopupMenu statuses = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("the status list did not open", statuses);
        assertEquals("Failed", statuses.getMenu().getItem(1).getTitle().toString());
        shadowOf(statuses).getOnMenuItemClickListener().onMenuItemClick(statuses.getMenu().getItem(1));
        await(() -> java.util.Collections.frequency(gateway.requests, BILLS) == 2);

        assertEquals("the list was not asked for again: " + gateway.requests, 2,
                java.util.Collections.frequency(gateway.requests, BILLS));
        JSONArray conditions = new JSONObject(gateway.bodies.get(BILLS)).getJSONArray("conditionCode");
        assertEquals(2, conditions.length());
        assertEquals("type_all", conditions.getString(0));
        assertEquals("status_failed", conditions.getString(1));
    }

    @Test
    public void conditionsHandedOnByTheRouteReplaceTheDefaults() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class)
                .putExtra("extra_data", "[\"type_airtime\"]");
        Activity history = openHistory(open);
        await(() -> gateway.requests.contains(BILLS));

        assertTrue("the bill list was not asked for: " + gateway.requests, gateway.requests.contains(BILLS));
        JSONArray conditions = new JSONObject(gateway.bodies.get(BILLS)).getJSONArray("conditionCode");
        assertEquals(1, conditions.length());
        assertEquals("type_airtime", conditions.getString(0));
        assertTrue("the bar does not name the handed-on type",
                shows(history.findViewById(com.galviza.jalrevo.main.R.id.filter_view), "Airtime"));
    }

    /**
     * A first page of nine bills, the server's window not yet reaching the first bill, leaves the list open: scrolled
     * to its end, the list draws the load-more footer and asks for page 2; that page answers fewer than a page, so the
     * list ends and the footer shows its end text.
     */
    @Test
    public void aShortNextPageEndsTheListWithTheFootersEndText() throws Exception {
        Activity history = openHistory(null, 9);
        RecyclerView bills = history.findViewById(ViewIds.rvBillList);
        await(() -> shows(bills, "Transfer to Ada Obi"));

        long earlier = System.currentTimeMillis() - 1_000L;
        gateway.answer(BILLS, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":2,\"pageSize\":10,\"total\":10,"
                + "\"list\":[{\"title\":\"Electricity token\",\"orderNo\":\"B9\",\"amount\":-20000,"
                + "\"orderStatus\":\"Successful\",\"createTime\":" + earlier + ",\"updateTime\":" + earlier + "}],"
                + "\"extData\":{\"beginTime\":" + (earlier - 86_400_000L) + ",\"endTime\":" + earlier
                + ",\"firstBillTime\":" + earlier + "}}}");
        // The list re-enables its load-more once a delayed check finds the first page fills the screen: the clock
        // moves on for it before the member scrolls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bills.scrollToPosition(bills.getAdapter().getItemCount() - 1);
        await(() -> java.util.Collections.frequency(gateway.requests, BILLS) == 2
                && ((BaseQuickAdapter<?, ?>) bills.getAdapter()).getLoadMoreModule().getLoadMoreStatus()
                == LoadMoreStatus.End);
        assertEquals("page 2 was not asked for: " + gateway.requests, 2,
                java.util.Collections.frequency(gateway.requests, BILLS));
        assertEquals(2, new JSONObject(gateway.bodies.get(BILLS)).getInt("pageNum"));

        bills.scrollToPosition(bills.getAdapter().getItemCount() - 1);
        String end = history.getString(com.galviza.jalrevo.custom_view.Strings.cv_load_end);
        await(() -> endShown(bills, end));
        assertTrue("the footer does not show the end of the list", endShown(bills, end));
        assertTrue("the next page is not listed", shows(bills, "Electricity token"));
    }

    /** The drawn footer row: the one holding the loader layout's status view. */
    private static View footer(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(CoreResourceRefs.ViewIds.tv_load_status) != null) {
                return row;
            }
        }
        return null;
    }

    private static boolean endShown(RecyclerView list, String end) {
        View row = footer(list);
        if (row == null) {
            return false;
        }
        TextView status = row.findViewById(CoreResourceRefs.ViewIds.tv_load_status);
        return status.getVisibility() == View.VISIBLE && end.contentEquals(status.getText());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
