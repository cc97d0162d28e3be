package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member corrects the name on the account; the server's name rules decide what may go out. */
@RunWith(HostTestRunner.class)
public class EditUserNameActivityTest {

    private static final String RULES = "/api/cfront/member/getRegularRule";
    private static final String MODIFY = "/api/cfront/member/v2/modifyName";
    private static final String MEMBER = "/api/cfront/member/queryCurMemberInfo";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /** Opens the screen once the rules (two to eight letters) are in, types the names and taps Next. */
    private EditUserNameActivity submit(String first, String last) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(RULES, "{\"respCode\":\"00000000\",\"data\":[{\"rule\":\"^[A-Za-z]{2,8}$\",\"pass\":true,"
                        + "\"msg\":\"Two to eight letters, please.\"}]}")
                .answer(MODIFY, "{\"respCode\":\"00000000\"}")
                .answer(MEMBER, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"9001\",\"firstName\":\"Ada\",\"lastName\":\"Lovelace\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        EditUserNameActivity activity = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
        await("the name rules were not asked for: " + gateway.requests,
                () -> activity.regularRules != null && !activity.regularRules.isEmpty());
        activity.firstNameView.setEditText(first);
        activity.lastNameView.setEditText(last);
        shadowOf(Looper.getMainLooper()).idle();
        activity.nextView.performClick();
        return activity;
    }

    @Test
    public void aNameThatKeepsTheRulesIsSent() throws Exception {
        submit("Ada", "Lovelace");
        await("the name was not sent: " + gateway.requests, () -> gateway.requests.contains(MODIFY));
        String body = gateway.bodies.get(MODIFY);
        assertTrue(body, body.contains("\"firstName\":\"Ada\"") && body.contains("\"lastName\":\"Lovelace\""));
        await("the member was not fetched again after the change: " + gateway.requests, () -> gateway.requests.contains(MEMBER));
    }

    @Test
    public void aNameThatBreaksARuleShowsTheRuleAndIsNotSent() throws Exception {
        EditUserNameActivity activity = submit("Ada", "Featherstonehaugh");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Two to eight letters, please.", activity.lastNameView.errorTextView.getText().toString());
        assertFalse(gateway.requests.contains(MODIFY));
    }
}
