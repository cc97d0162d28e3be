package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** After the extra details are sent, the result page shows the server's message and refreshes the member's info. */
@RunWith(HostTestRunner.class)
public class AddUserExtraInfoResultActivityTest {

    private static final String MEMBER_INFO = "/api/cfront/member/queryCurMemberInfo";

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
    public void theResultShowsTheMessageAndKeepsTheRefreshedMemberInfo() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MEMBER_INFO, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"9001\",\"firstName\":\"Ada\","
                + "\"lastName\":\"Lovelace\",\"phone\":\"2348012345678\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, AddUserExtraInfoResultActivity.class).putExtra("extra_data",
                "{\"submitPopUpTitle\":\"All set\",\"submitPopUpBody\":\"Your details were received.\"}");
        AddUserExtraInfoResultActivity activity =
                Robolectric.buildActivity(AddUserExtraInfoResultActivity.class, open).setup().get();
        assertEquals("All set", ((TextView) activity.findViewById(ResourceIds.tvTitle)).getText().toString());
        assertEquals("Your details were received.", ((TextView) activity.findViewById(ResourceIds.tvMsg)).getText().toString());

        await("the member info was not asked for: " + gateway.requests, () -> gateway.requests.contains(MEMBER_INFO));
        await("the refreshed member info was not kept",
                () -> "Ada".equals(app.getUserDataSource().getUser().getFirstName()));
        assertEquals("9001", app.getUserDataSource().getUser().getMemberId());
    }
}
