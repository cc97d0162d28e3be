package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.security.SetSecurityQuestionFragment;
import com.galviza.jalrevo.account.ui.view.SecurityQuestionView;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A signed-in member chooses three security questions (Settings' security question row), answers them and saves. */
@RunWith(HostTestRunner.class)
public class SecurityQuestionActivityTest {

    private static final String QUESTIONS = "/api/cfront/securityVerify/queryAllSecurityQuestion";
    private static final String SET = "/api/cfront/securityVerify/setSecurityQuestion";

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
    public void threeAnsweredQuestionsAreSaved() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(QUESTIONS, "{\"respCode\":\"00000000\",\"question\":["
                        + "{\"id\":11,\"code\":\"Q11\",\"question\":\"First school?\"},"
                        + "{\"id\":12,\"code\":\"Q12\",\"question\":\"First pet?\"},"
                        + "{\"id\":13,\"code\":\"Q13\",\"question\":\"Home town?\"},"
                        + "{\"id\":14,\"code\":\"Q14\",\"question\":\"Favourite food?\"}]}")
                .answer(SET, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // As the route /account/security_question opens it with no extras.
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        SetSecurityQuestionFragment page = (SetSecurityQuestionFragment) activity.getSupportFragmentManager()
                .findFragmentById(ResourceIds.fragmentContainer);
        await("the questions were not loaded: " + gateway.requests, () -> page.questionBeanList.size() == 4);
        SecurityQuestionView[] slots = {page.viewQuestion1, page.viewQuestion2, page.viewQuestion3};
        for (int i = 0; i < slots.length; i++) {
            // Opening a slot offers the questions the other slots have not taken; the first of them is picked.
            slots[i].spinner.performClick();
            slots[i].setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            slots[i].editText.setText("answer " + (i + 1));
        }
        assertTrue(page.textViewComplete.isEnabled());
        page.textViewComplete.performClick();
        await("the answers were not saved: " + gateway.requests, () -> gateway.requests.contains(SET));
        String set = gateway.bodies.get(SET);
        assertTrue(set, set.contains("\"code\":\"Q11\"") && set.contains("\"code\":\"Q12\"") && set.contains("\"code\":\"Q13\"")
                && set.contains("\"answer\":\"answer 3\""));
        assertFalse(set, set.contains("Q14"));
        await("the page did not end", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
