package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.resources7.ViewIds;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Give feedback on the credit line: a signed-in member writes the feedback and a contact number and submits; the
 * app sends them with the topic the page was opened for, thanks the member and closes the page.
 */
@RunWith(HostTestRunner.class)
public class OcFeedbackActivityTest {

    private static final String FEEDBACK = "/api/cfront/okcard/addFeedback";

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
    public void submittedFeedbackIsSentWithItsTopicAndThePageCloses() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(FEEDBACK, "{\"respCode\":\"00000000\"}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcFeedbackActivity.class).putExtra("feedback_default_tag", "REPAYMENT");
        OcFeedbackActivity page = Robolectric.buildActivity(OcFeedbackActivity.class, open).setup().get();
        TextView submit = page.findViewById(ViewIds.feedback_submit_bt);
        assertFalse("submit is offered before anything is written", submit.isEnabled());

        ((EditText) page.findViewById(ViewIds.feedback_et)).setText("  My repayment is not showing  ");
        ((EditText) page.findViewById(ViewIds.feedback_phone_et)).setText("08031234567");
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(page::isFinishing);

        JSONObject body = new JSONObject(gateway.bodies.get(FEEDBACK));
        assertEquals("My repayment is not showing", body.getString("content"));
        assertEquals("REPAYMENT", body.getString("feedbackType"));
        assertEquals("08031234567", body.getString("mobileNo"));
        assertFalse(body.has("feedbackImage"));
        assertTrue(page.isFinishing());
        assertEquals("Feedback success", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
    }
}
