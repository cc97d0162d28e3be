package com.galviza.jalrevo.teller.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Close the agent account: the agent ticks a listed reason and the "other" reason, types that reason and confirms;
 * the app sends both reasons and, once the gateway accepts, leaves the page.
 */
@RunWith(HostTestRunner.class)
public class AgentCloseActivityTest {

    private static final String CLOSE = "/api/online-agent-product/agent/closeAgent";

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
    public void theTickedAndTypedReasonsAreSentAndThePageCloses() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CLOSE, "{\"respCode\":\"00000000\"}").start(app);
        app.setToken("token-of-a-signed-in-agent");

        AgentCloseActivity page = Robolectric.buildActivity(AgentCloseActivity.class).setup().get();
        TextView confirm = page.findViewById(R.id.aac_confirm);
        page.findViewById(R.id.aac_layout2).performClick();
        assertTrue(confirm.isEnabled());
        Thread.sleep(600);
        page.findViewById(R.id.aac_layout4).performClick();
        // The "other" reason needs its text before confirm is on again.
        assertFalse(confirm.isEnabled());
        ((EditText) page.findViewById(R.id.aac_edit)).setText("Moving abroad");
        assertTrue(confirm.isEnabled());
        Thread.sleep(600);
        confirm.performClick();
        for (int i = 0; i < 300 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertTrue("nothing was sent: " + gateway.requests, gateway.requests.contains(CLOSE));
        JSONArray reasons = new JSONObject(gateway.bodies.get(CLOSE)).getJSONArray("closeReasons");
        assertEquals(2, reasons.length());
        assertEquals(((TextView) page.findViewById(R.id.aac_tv2)).getText().toString(), reasons.getString(0));
        assertEquals("Moving abroad", reasons.getString(1));
        assertTrue("the page did not close", page.isFinishing());
    }
}
