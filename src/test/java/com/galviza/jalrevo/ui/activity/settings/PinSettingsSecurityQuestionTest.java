package com.galviza.jalrevo.ui.activity.settings;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.activity.SecurityQuestionActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.main.R;
import com.galviza.jalrevo.ui.fragment.PinSettingsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Change PIN in the PIN settings, for a member with no security questions, opens the security question page. */
@RunWith(HostTestRunner.class)
public class PinSettingsSecurityQuestionTest {

    private static final String QUESTIONS = "/api/cfront/securityVerify/queryMySecurityQuestion";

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
    public void changePinWithNoSecurityQuestionsOpensTheSecurityQuestionPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(QUESTIONS, "{\"respCode\":\"00000000\",\"question\":[]}").start(app);
        app.setToken("token-of-a-signed-in-member");

        SubSettingsActivity pinSettings = Robolectric.buildActivity(SubSettingsActivity.class,
                new Intent(app, SubSettingsActivity.class).putExtra("pageId", "0")).setup().get();
        PinSettingsFragment page = (PinSettingsFragment) pinSettings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        page.changePinPreference.performClick();
        gateway.waitFor(QUESTIONS);

        await("no screen was started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityQuestionActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(SecurityQuestionActivity.class, opened).setup();
    }
}
