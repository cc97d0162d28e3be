package com.galviza.jalrevo.ui.activity.autodecuct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.adapter.AutoDeductAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Auto-debit agreements: the page asks the gateway for the signed and the cancelled agreements and lists them; when
 * the gateway refuses, the page shows its empty state instead of lists. (A tapped agreement's route,
 * /main/auto_deduct_detail, is in no route table of this build, so the tap is not followed here.)
 */
@RunWith(HostTestRunner.class)
public class AutoDeductHomeActivityTest {

    private static final String LIST = "/api/cfront/merchantdeduce/queryMerchantDecudeList";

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
    public void theAgreementsAreListed() throws Exception {
        AutoDeductHomeActivity page = open("{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"list\":[{\"orderNo\":\"AD001\","
                + "\"orderType\":\"SIGN\",\"merchantName\":\"StarTimes\",\"serviceName\":\"TV renewal\"}]}}");
        for (int i = 0; i < 300 && page.signAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        JSONObject query = new JSONObject(gateway.bodies.get(LIST));
        assertEquals(1, query.getInt("pageNum"));
        assertEquals(View.VISIBLE, page.list1.getVisibility());
        assertEquals(View.GONE, page.emptyView.getVisibility());

        RecyclerView rows = page.list1;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        AutoDeductAdapter.ItemViewHolder row = (AutoDeductAdapter.ItemViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertNotNull("the agreement is not shown", row);
        assertEquals("StarTimes", row.nameView.getText().toString());
        assertEquals("TV renewal", row.infoView.getText().toString());
    }

    @Test
    public void aRefusedQueryShowsTheEmptyState() throws Exception {
        AutoDeductHomeActivity page = open("{\"respCode\":\"10000001\",\"respMsg\":\"Service unavailable\"}");
        for (int i = 0; i < 300 && page.viewContainer.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.viewContainer.getVisibility());
    }

    private AutoDeductHomeActivity open(String answer) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(LIST, answer).start(app);
        app.setToken("token-of-a-signed-in-member");
        return Robolectric.buildActivity(AutoDeductHomeActivity.class).setup().get();
    }
}
