package com.galviza.jalrevo.teller.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Close the agent account from the agent home's menu: the agent ticks a listed reason and the "other" reason, types
 * that reason and confirms; the app sends the ticked reason's words and the typed reason and, once the gateway
 * accepts, leaves the page.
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

        // The agent home's title bar menu opens the close page.
        JalreVoOnlineAgentActivity home = Robolectric.buildActivity(JalreVoOnlineAgentActivity.class).setup().get();
        ((PpTitleBar) home.findViewById(com.galviza.jalrevo.R.id.qapoa_title)).rightImageView1.performClick();
        Intent close = shadowOf(home).getNextStartedActivity();
        assertEquals(AgentCloseActivity.class.getName(), close.getComponent().getClassName());
        AgentCloseActivity page = Robolectric.buildActivity(AgentCloseActivity.class, close).setup().get();
        assertEquals("I have too few customers", ((TextView) page.findViewById(R.id.aac_tv2)).getText().toString());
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
        assertEquals("I have too few customers", reasons.getString(0));
        assertEquals("Moving abroad", reasons.getString(1));
        assertTrue("the page did not close", page.isFinishing());
    }
}
