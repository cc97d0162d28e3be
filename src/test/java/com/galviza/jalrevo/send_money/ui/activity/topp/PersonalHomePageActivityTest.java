package com.galviza.jalrevo.send_money.ui.activity.topp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A contact's personal page, opened as the send-to-mobile page opens it for a wallet member: the page looks the
 * member up by id and keeps the member the gateway returns for its send and request actions.
 */
@RunWith(HostTestRunner.class)
public class PersonalHomePageActivityTest {

    private static final String MEMBER = "/api/transfer-product/transfer/queryMemberVoDetail";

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
    public void pageLooksTheMemberUpAndKeepsIt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MEMBER, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"M1001\",\"fullName\":\"Ada Obi\","
                + "\"phone\":\"08031234567\",\"ppAccountNo\":\"8031234567\",\"jalreVoTag\":\"adaobi\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, PersonalHomePageActivity.class).putExtra("MEMBER_ID", "M1001")
                .putExtra("extra_type", 2).putExtra("isHideInfo", false);
        PersonalHomePageActivity page =
                Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.getMemberDetail$jalrevo_app() != null);

        JsonObject asked = JsonParser.parseString(gateway.bodies.get(MEMBER)).getAsJsonObject();
        assertEquals("M1001", asked.get("accountNo").getAsString());
        assertEquals("Ada Obi", page.getMemberDetail$jalrevo_app().getFullName());
        assertEquals("adaobi", page.getMemberDetail$jalrevo_app().getJalreVoTag());
    }
}
