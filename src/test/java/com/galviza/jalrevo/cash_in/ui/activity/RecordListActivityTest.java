package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity;
import com.galviza.jalrevo.cash_in.ui.adapter.RecordListAdapter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Add-money records: the member opens the fund history by the records link of the bank transfer instructions page;
 * it asks the gateway for the first page; the record the gateway lists shows as a deposit; tapping it opens the record's detail, which loads the order and lists its rows.
 */
@RunWith(HostTestRunner.class)
public class RecordListActivityTest {

    private static final String LIST = "/api/cfront/cashin/queryCashInList";
    private static final String DETAIL = "/api/cfront/cashin/v2/queryCashInDetail";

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
    public void aListedDepositOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(LIST, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"total\":1,\"list\":[{\"orderNo\":\"CI001\","
                        + "\"transType\":\"01\",\"businessAmount\":250000,\"createTime\":1765800000000}]}}")
                .answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CI001\",\"orderTitle\":\"Add Money\","
                        + "\"totalAmount\":250000,\"bankName\":\"GT Bank\",\"bankAccNo\":\"0123456789\",\"transType\":\"01\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // The records link on the bank transfer instructions page opens the fund history.
        InterBankCashInInstructionActivity instructions = Robolectric.buildActivity(InterBankCashInInstructionActivity.class).setup().get();
        TextView recordsLink = ((PpTitleBar) instructions.findViewById(ViewIdRes.titleBar)).getRightTextView();
        assertEquals(View.VISIBLE, recordsLink.getVisibility());
        recordsLink.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordListActivity.class.getName(), open.getComponent().getClassName());
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, open).setup().get();
        RecyclerView rows = list.swipeRecyclerView.getRecyclerView();
        for (int i = 0; i < 300 && list.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        JSONObject page = new JSONObject(gateway.bodies.get(LIST));
        assertEquals(1, page.getInt("pageNum"));
        assertEquals(8, page.getInt("pageSize"));
        assertEquals(1, list.adapter.getItemCount());

        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        RecordListAdapter.ItemHolder row = (RecordListAdapter.ItemHolder) rows.findViewHolderForAdapterPosition(0);
        assertNotNull("the record is not shown", row);
        assertEquals("+2,500.00", row.billRecordItem.tradeAmountTv.getText().toString());
        row.billRecordItem.rootView.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CI001", next.getStringExtra("orderNo"));
        assertEquals("01", next.getStringExtra("extra_type"));

        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300 && !texts.contains("GT Bank"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            texts.clear();
            collect(detail.getWindow().getDecorView(), texts);
        }
        assertTrue("the detail did not load: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertTrue(texts.toString(), texts.contains("GT Bank"));
        assertTrue(texts.toString(), texts.contains("0123456789"));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
