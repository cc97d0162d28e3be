package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member verifies the real name for an identity check: the names go out with the check's token. */
@RunWith(HostTestRunner.class)
public class VerifyRealNameActivityTest {

    private static final String RULES = "/api/cfront/member/getRegularRule";
    private static final String CHANGE_NAME = "/api/cfront/authen/changeName";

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
    public void theNamesGoOutWithTheTokenAndTheResultOpens() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(RULES, "{\"respCode\":\"00000000\",\"data\":[{\"rule\":\"^[A-Za-z]+$\",\"pass\":true,\"msg\":\"Letters only.\"}]}")
                .answer(CHANGE_NAME, "{\"respCode\":\"00000000\"}")
                .answer("/api/cfront/member/queryCurMemberInfo", "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"9001\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, VerifyRealNameActivity.class).putExtra("extra_type", 4).putExtra("extra_data", "verify-token-1");
        VerifyRealNameActivity activity = Robolectric.buildActivity(VerifyRealNameActivity.class, open).setup().get();
        await("the name rules were not asked for: " + gateway.requests,
                () -> activity.regularRules != null && !activity.regularRules.isEmpty());

        activity.firstNameInput.setEditText("Ada");
        activity.lastNameInput.setEditText("ADA");
        activity.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.lastNameInput.errorTextView.getVisibility());
        assertFalse("the same first and last name went out", gateway.requests.contains(CHANGE_NAME));

        activity.lastNameInput.setEditText("Lovelace");
        activity.nextButton.performClick();
        await("the names were not sent: " + gateway.requests, () -> gateway.requests.contains(CHANGE_NAME));
        String body = gateway.bodies.get(CHANGE_NAME);
        assertTrue(body, body.contains("\"firstName\":\"Ada\"") && body.contains("\"lastName\":\"Lovelace\"")
                && body.contains("\"token\":\"verify-token-1\""));
        await("the result did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyRealNameResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("extra_type", 0));
    }
}
