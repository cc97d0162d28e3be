package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Reset the PIN through the account-history question: the security flow the server handed out goes to the question
 * page (as the reset-PIN page hands it on), which asks the gateway for the flow's question and shows it.
 */
@RunWith(HostTestRunner.class)
public class VerifyAccountHistoryActivityTest {

    private static final String QUESTION = "/api/cfront/securityVerify/getSecurityQuestion";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void stopGateway() throws Exception {
        gateway.stop();
    }

    @Test
    public void theQuestionPageAsksForTheQuestionOfTheFlowItWasSent() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(QUESTION, "{\"respCode\":\"00000000\",\"data\":{\"questionId\":\"Q7\","
                + "\"question\":\"Which of these did you pay last month?\",\"itemList\":[{\"itemId\":1,"
                + "\"itemName\":\"Airtime\"},{\"itemId\":2,\"itemName\":\"Electricity\"}]}}").start(app);
        GetSecurityFlowRsp flow = new GetSecurityFlowRsp();
        flow.flowId = "F1001";
        flow.action = 14;
        flow.mobile = "08031234567";
        flow.steps = new ArrayList<>(Arrays.asList("securityQuestion"));
        flow.nextStep(null, null);
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(VerifyAccountHistoryActivity.class.getName(), opened.getComponent().getClassName());

        VerifyAccountHistoryActivity page = Robolectric.buildActivity(VerifyAccountHistoryActivity.class, opened).setup().get();
        gateway.awaitOverTime(() -> gateway.bodies.containsKey(QUESTION));
        String body = gateway.bodies.get(QUESTION);
        assertTrue(body, body.contains("flowId=F1001"));
        assertTrue(body, body.contains("mobileNo=08031234567"));
        TextView question = page.findViewById(ResourceIds.tvQuestion);
        gateway.awaitOverTime(() -> question.getText().length() > 0);
        assertEquals("Which of these did you pay last month?", question.getText().toString());
    }
}
