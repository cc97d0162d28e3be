package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the target savings transaction history: the app asks for the first page of records and
 * lists them.
 */
@RunWith(HostTestRunner.class)
public class TargetSavingsTransactionHistoryActivityTest {

    private static final String LIST = "/api/finance-account-core/v1/targetSaving/account/queryList";
    private static final String STAT = "/api/finance-account-core/v1/targetSaving/account/queryStat";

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
    public void theRecordsAreListed() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(LIST, "{\"respCode\":\"00000000\",\"data\":{\"pageSize\":10,\"list\":["
                        + "{\"transactionName\":\"Save to Target\",\"amount\":500000,\"gmtCreated\":" + now
                        + ",\"payId\":\"T1\",\"transactionDirection\":2,\"transactionStatus\":2}]}}")
                .answer(STAT, "{\"respCode\":\"00000000\",\"data\":{\"totalMoneyIn\":0,\"totalMoneyOut\":750000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent target = new Intent(app, TargetSavingsTransactionHistoryActivity.class);
        Activity history = Robolectric.buildActivity(TargetSavingsTransactionHistoryActivity.class, target).setup().get();
        for (int i = 0; i < 300 && !shows(history.getWindow().getDecorView(), "Save to Target"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the history was not asked for: " + gateway.requests, gateway.requests.contains(LIST));
        assertEquals(1, new JSONObject(gateway.bodies.get(LIST)).getInt("pageNum"));
        assertTrue("the record is not listed", shows(history.getWindow().getDecorView(), "Save to Target"));
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.contentEquals(((android.widget.TextView) view).getText());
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
