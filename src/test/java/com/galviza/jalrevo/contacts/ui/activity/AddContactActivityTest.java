package com.galviza.jalrevo.contacts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Add a contact: the member types a number on the add-contact page and searches; the wallet member found (not yet a
 * friend) opens on the search result page.
 */
@RunWith(HostTestRunner.class)
public class AddContactActivityTest {

    private static final String QUERY = "/api/cfront/member/contacts/queryMemberContact";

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
    public void searchedNumberOpensTheMemberFound() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(QUERY, "{\"respCode\":\"00000000\",\"data\":{\"contactsMemberId\":\"M1001\","
                + "\"fullName\":\"Ada Obi\",\"phone\":\"08031234567\",\"isFriend\":false}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        AddContactActivity page = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        page.searchEditText.setText("8031234567");
        page.searchButton.performClick();

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("8031234567", JsonParser.parseString(gateway.bodies.get(QUERY)).getAsJsonObject()
                .get("phone").getAsString().replaceFirst("^\\+?234", ""));
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactSearchOrScanResultActivity.class.getName(), result.getComponent().getClassName());
    }
}
